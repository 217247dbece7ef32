/*
 * Describes a goal: its id, title, visibility, scheduled days joined by '$' and a time stamp.
 */
package com.app.anxietytracker.model

import com.google.firebase.database.Exclude

class GoalData() {

    var goalId: Int = 0
    var selectedDays = "1\$2\$3\$4\$5\$6\$7"
    var selectedTimeStamp: Int? = 1646364614
    var goalTitle: String = ""

    /**
     * Exclude on the setter stops Firebase's mapper from filling this field, and each later
     * annotated field, when reading.
     */
    @set:Exclude
    var isSelected = false
    var goalVisible: Boolean? = true

    @set:Exclude
    var goalOrderId: Int? = 0

    @set:Exclude
    var displayName: String? = "Every Day"

    @set:Exclude
    var goalImageName: String? = ""

    @set:Exclude
    var selectedTime: String? = "09:00 AM"
}
