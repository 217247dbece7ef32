package com.app.anxietytracker.utils

import android.view.View

/**
 * Click callback the adapters take. position is the clicked row's adapter position and view is
 * the view that was tapped inside it.
 */
interface OnRecyclerViewItemClick {
    fun onItemClick(position: Int, view: View)
}
