/*
 * Sorts SubActivity items ascending by activityOrderId; compareValues places a null id before any
 * value.
 */
package com.app.anxietytracker.ui.home.fragments

import com.app.anxietytracker.model.SubActivity

class ActivityOrderComparator : Comparator<SubActivity> {
    override fun compare(o1: SubActivity, o2: SubActivity): Int {
        return compareValues(o1.activityOrderId, o2.activityOrderId)
    }
}
