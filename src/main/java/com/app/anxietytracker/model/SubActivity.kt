/*
 * Describes one activity entry; its nullable fields default to empty or zero, while
 * activitySelected is never null.
 */
package com.app.anxietytracker.model

data class SubActivity(
    var activityId: Int? = 0,
    var activityName: String? = "",
    var activityOrderId: Int? = 0,
    var activityIcon: String? = "",
    var activityCustom: Boolean? = false,
    var activitySelected: Boolean = false
)
