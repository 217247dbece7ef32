/*
 * Holds one goal a user picked, in a shape Firebase Realtime Database can map; fields marked
 * Exclude are neither written nor read, so they keep their defaults after a load.
 */
package com.app.anxietytracker.model

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class SelectedGoalData(
    var goalId: Int = 0,
    var goalTitle: String = "",
    var goalImageName: String = "",
    var selectedDays: String = "1\$2\$3\$4\$5\$6\$7",
    var selectedTimeStamp: Int? = 1646364614,
    var goalOrderId: Int? = 0,
    var goalSelected: Boolean?=false,
    @get:Exclude @set:Exclude
    var isSelected: Boolean = false
) {
    /**
     * Kept only in memory, so each deserialized object starts with this default.
     */
    @get:Exclude @set:Exclude
    var displayName: String? = "Every Day"

    @get:Exclude @set:Exclude
    var goalTimeStamp: Int? = 0
}
