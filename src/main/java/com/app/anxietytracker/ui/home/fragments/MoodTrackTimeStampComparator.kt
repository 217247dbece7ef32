/*
 * Orders MoodTrackData entries ascending by createTimeStamp, with compareValues putting a null
 * timestamp first.
 */
package com.app.anxietytracker.ui.home.fragments

import com.app.anxietytracker.model.MoodTrackData

class MoodTrackTimeStampComparator : Comparator<MoodTrackData> {
    override fun compare(o1: MoodTrackData, o2: MoodTrackData): Int {
        return compareValues(o1.createTimeStamp, o2.createTimeStamp)
    }
}
