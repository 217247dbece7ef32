/*
 * Holds one weekday's name, short name, position and selection flag.
 */
package com.app.anxietytracker.model

data class WeekdaysData(
    var name: String = "Sunday",
    var isSelected: Boolean = true,
    var index: Int = 0,
    var shortName: String = ""
)
