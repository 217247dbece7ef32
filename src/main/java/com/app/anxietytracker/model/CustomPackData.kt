/*
 * Pairs a chosen color set with an icon set, both defaulting to 0.
 */
package com.app.anxietytracker.model

data class CustomPackData(
    var colorSet: Int = 0,
    var iconSet: Int = 0,
)
