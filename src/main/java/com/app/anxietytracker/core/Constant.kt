/*
 * Holds app-wide constants: a page key, date and time format patterns, storage path fragments and
 * table names, plus one mutable in-memory quotes list.
 */
package com.app.anxietytracker.core

import com.app.anxietytracker.model.Quotes

object Constant {
    val PAGE = "page"

    /**
     * Pattern letters follow date-format syntax: MMM is an abbreviated month name, hh a 12-hour
     * clock hour, and a the AM/PM marker.
     */
    val FULL_MONTH_YEAR: String by lazy {
        "MMM-yyyy"
    }
    val DATE_MONTH_FORMAT: String  by lazy {
        "dd-MMM-yyyy"
    }
    val TIME_FORMAT_12_HOURS: String by lazy {
        "hh:mm a"
    }

    object DLC {
        val PROJECT_LOCATION = "/projects/"

        /**
         * Resolves to "/projects/temp/".
         */
        val TEMP_PATH = PROJECT_LOCATION + "temp/"
    }

    val USER_TABLE: String  by lazy {
        "UserList"
    }
    val MINDFULL_QUOTES_TABLE: String  by lazy {
        "MindfulQuotes"
    }
    val USER_GOAL_TRACK_TABLE: String  by lazy {
        "UserGoalTrackListTable"
    }
    val USER_MOOD_TRACK_LIST: String  by lazy {
        "UserMoodTrackListTable"
    }
    val USER_TRACK_ACTIVITY_TABLE: String  by lazy {
        "UserTrackActivityList"
    }
    val CUSTOM_ACTIVITY_ICON_TABLE: String  by lazy {
        "CustomActivityIconList"
    }
    val CUSTOM_GROUP_ICON_TABLE: String  by lazy {
        "CustomGroupIconList"
    }
    val TRACK_TABLE: String  by lazy {
        "TrackCategoryList"
    }
    val GOAL_LIST: String  by lazy {
        "GoalList"
    }
    /**
     * Mutable and shared by every caller for the life of the process; nothing here fills or clears
     * it.
     */
    var quotes: MutableList<Quotes> = ArrayList<Quotes>()
}
