/*
 * Mutable category record with title, image name, order, visibility and selection flags, and its
 * sub-activities.
 */
package com.app.anxietytracker.model

import com.google.firebase.database.IgnoreExtraProperties

import java.util.ArrayList

/**
 * Firebase skips stored keys that have no matching property here.
 */
@IgnoreExtraProperties
class WhatTrackData {


    var customGroup: Boolean = false
    var categoryVisible = true
    var categoryId = 0
    var categoryImageName: String = ""
    var categoryOrderId = 0
    var categoryTitle: String? = null
    var categorySelected = false
    var categoryActivities: ArrayList<SubActivity> = ArrayList()


}
