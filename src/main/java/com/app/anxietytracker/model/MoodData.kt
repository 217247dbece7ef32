/*
 * Pairs a mood name and index with a count, all nullable.
 */
package com.app.anxietytracker.model

data class MoodData(
    var moodName: String? = "",
    var moodCount: Int? = 0,
    var moodIndex: Int? = 0
)
