/*
 * Holds an icon's id, order, image name and visible, local and paid flags.
 */
package com.app.anxietytracker.model

class CustomIcon {

    var iconId: Int = 0
    var orderId: Int = 0
    var iconImageName: String? = ""
    var iconVisible: Boolean? = true
    var iconLocal: Boolean? = true
    var iconPaid: Boolean? = false
}
