package com.app.anxietytracker.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that turns a horizontal fling into onSwipeLeft or onSwipeRight. A fling counts
 * when it moves further sideways than up or down, by at least SWIPE_DISTANCE px and at
 * SWIPE_VELOCITY px/s or more. Override the two callbacks; the defaults do nothing.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    /**
     * Returns true for the gesture's down event (see onDown below), so the view keeps receiving
     * the moves and the up of that gesture even when it is not clickable itself.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val start = e1 ?: return false
            val diffX = e2.x - start.x
            val diffY = e2.y - start.y
            if (abs(diffX) <= abs(diffY) || abs(diffX) < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) {
                return false
            }
            if (diffX > 0) onSwipeRight() else onSwipeLeft()
            return true
        }
    }

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
