/*
 * Records one mood entry: its name, index, creation time stamp, note and linked activity entries.
 */
package com.app.anxietytracker.model

import java.util.ArrayList

class MoodTrackData {

    var moodName:String? = ""
    var moodIndex: Int? = 0
    var createTimeStamp: Int? = 0
    var moodNote: String? = ""

    var moodActivities: ArrayList<WhatTrackData> = arrayListOf()
}
