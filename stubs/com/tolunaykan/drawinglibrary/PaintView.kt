// Stands in for com.tolunaykan.drawinglibrary.PaintView (a finger-drawing View), which no registry
// serves here. Written from its use in fragment_draw / FragmentDrawBinding.drawingView.
package com.tolunaykan.drawinglibrary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Draws the paths a finger traces. Each stroke keeps the colour, width and eraser state that were
 * set when it began. Eraser strokes clear what lies under them, so the view's background shows.
 */
class PaintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private class Stroke(val path: Path, val color: Int, val width: Float, val eraser: Boolean)

    private val strokes = mutableListOf<Stroke>()
    private val undone = mutableListOf<Stroke>()
    private var current: Stroke? = null

    private var brushColor = Color.BLACK
    private var brushSize = 8f * resources.displayMetrics.density
    private var eraser = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    /** Colour (ARGB) of the strokes drawn from now on. */
    fun setBrushColor(color: Int) {
        brushColor = color
    }

    /** Width in pixels of the strokes (brush and eraser) drawn from now on. */
    fun setBrushSize(size: Float) {
        brushSize = size
    }

    /** While on, new strokes erase instead of paint. */
    fun setEraser(enabled: Boolean) {
        eraser = enabled
    }

    /** Removes the last stroke; redo() brings it back. Does nothing when there is none. */
    fun undo() {
        if (strokes.isEmpty()) return
        undone.add(strokes.removeAt(strokes.size - 1))
        invalidate()
    }

    /** Restores the last undone stroke. A new stroke empties the redo list. */
    fun redo() {
        if (undone.isEmpty()) return
        strokes.add(undone.removeAt(undone.size - 1))
        invalidate()
    }

    /** Removes every stroke, including those that could be redone. */
    fun clear() {
        strokes.clear()
        undone.clear()
        current = null
        invalidate()
    }

    /**
     * The drawing at the view's size, over the view's background or over white when it has
     * none. Returns a 1x1 white bitmap before the view is laid out.
     */
    fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A layer of its own, so eraser strokes clear only the drawing and not the background.
        val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        for (stroke in strokes) {
            paint.color = stroke.color
            paint.strokeWidth = stroke.width
            paint.xfermode = if (stroke.eraser) clearMode else null
            canvas.drawPath(stroke.path, paint)
        }
        paint.xfermode = null
        canvas.restoreToCount(save)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val stroke = Stroke(Path().apply { moveTo(x, y) }, brushColor, brushSize, eraser)
                current = stroke
                strokes.add(stroke)
                undone.clear()
            }
            MotionEvent.ACTION_MOVE -> {
                val path = current?.path ?: return false
                for (i in 0 until event.historySize) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                path.lineTo(x, y)
            }
            MotionEvent.ACTION_UP -> {
                val path = current?.path ?: return false
                // A tap with no movement still leaves a dot.
                path.lineTo(x + 0.1f, y)
                current = null
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> current = null
            else -> return false
        }
        invalidate()
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
