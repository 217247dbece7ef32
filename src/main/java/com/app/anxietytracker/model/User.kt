/*
 * Groups a user's profile and choices: goals are kept as SelectedGoalData objects, reminders and
 * track ids as single strings, and unset sets as -1.
 */
package com.app.anxietytracker.model

import java.util.ArrayList

data class User(
    var selectedColorSet: Int = -1,
    var selectedGoals: ArrayList<SelectedGoalData> = arrayListOf(),
    var selectedIconSet: Int = -1,
    var selectedReminders: String = "",
    var selectedTrackIds: String = "",
    var userEmail: String = "",
    var userId: String = "",
    var userName: String = "Guest User"
)
