// Stands in for com.chauthai.swipereveallayout.SwipeRevealLayout (a row that reveals a view behind
// it on a horizontal swipe), which no registry serves here. Written from ItemAddActivitiesBinding
// and AddActivityAdapter.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds two children: the secondary view first (behind) and the main view second (on top).
 * The secondary view's layout_gravity picks the edge it is revealed at: start/left reveals it by
 * moving the main view right; anything else (end/right, the usual case) by moving it left.
 * Opening shifts the main view by the secondary view's width; there is no animation.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var opened = false
    private var lockDrag = false
    private var dragging = false
    private var downX = 0f
    private var downY = 0f
    private var downOffset = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val mainView: View? get() = if (childCount >= 2) getChildAt(1) else null
    private val secondaryView: View? get() = if (childCount >= 2) getChildAt(0) else null

    /** The main view's offset when fully open: negative when it moves left. */
    private fun openOffset(): Float {
        val secondary = secondaryView ?: return 0f
        val revealFromLeft = secondary.left <= paddingLeft && secondary.right < width - paddingRight
        return if (revealFromLeft) secondary.width.toFloat() else -secondary.width.toFloat()
    }

    /** Reveals the secondary view. The row has no animation, so [animate] changes nothing. */
    fun open(animate: Boolean) {
        opened = true
        mainView?.translationX = openOffset()
    }

    /** Covers the secondary view again. The row has no animation, so [animate] changes nothing. */
    fun close(animate: Boolean) {
        opened = false
        mainView?.translationX = 0f
    }

    fun isOpened(): Boolean = opened

    /** While locked, swipes do nothing; open() and close() still work. */
    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // open() before the first layout had no width to use.
        if (!dragging) mainView?.translationX = if (opened) openOffset() else 0f
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag || mainView == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(event.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val main = mainView
        if (lockDrag || main == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(event.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    val full = openOffset()
                    val offset = downOffset + dx
                    main.translationX =
                        if (full < 0) offset.coerceIn(full, 0f) else offset.coerceIn(0f, full)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    // Settle on whichever end the main view is nearer.
                    val nearOpen = abs(main.translationX) > abs(openOffset()) / 2
                    if (nearOpen) open(false) else close(false)
                }
                dragging = false
            }
        }
        return true
    }

    private fun startDrag(event: MotionEvent) {
        downX = event.x
        downY = event.y
        downOffset = mainView?.translationX ?: 0f
        dragging = false
    }
}
