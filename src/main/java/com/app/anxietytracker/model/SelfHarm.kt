/*
 * Pairs a display name with an integer image value, both defaulting empty or zero.
 */
package com.app.anxietytracker.model

data class SelfHarm(
    var name: String = "",
    var image: Int = 0
)
