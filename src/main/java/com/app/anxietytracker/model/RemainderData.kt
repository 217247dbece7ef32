/*
 * Holds an alarm's time text, id, time stamp, message and removal flag.
 */
package com.app.anxietytracker.model

data class RemainderData(
    var time: String? = null,
    var alarmId: Int = 1,
    var timeStamp: Int =0,
    var isRemove: Boolean = false,
    var msg: String? = ""
)
