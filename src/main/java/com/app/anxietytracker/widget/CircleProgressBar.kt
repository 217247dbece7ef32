package com.app.anxietytracker.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.app.anxietytracker.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A round progress view: a background ring (or disc) with the done part drawn over it from
 * progress_start_degree clockwise, and the percentage written in the middle.
 *
 * Attributes (R.styleable.CircleProgressBar); the enum values are the ints in brackets:
 * - progress_style: line [0] draws line_count ticks of line_width length round the edge, solid [1]
 *   a filled pie, solid_line [2] (default) an arc of progress_stroke_width.
 * - progress_start_color / progress_end_color: the done part's colours, blended by
 *   progress_shader linear [0] (top to bottom), radial [1] (centre outwards) or sweep [2] (along
 *   the circle from the start degree).
 * - progress_background_color: the rest of the circle; drawBackgroundOutsideProgress draws it only
 *   where there is no progress instead of under the whole circle.
 * - progress_stroke_cap: butt [0], round [1], square [2]. progress_blur_radius with
 *   progress_blur_style normal [0], solid [1], outer [2], inner [3] blurs the done part.
 * - progress_text_color, progress_text_size: the percentage; a size of 0 hides it.
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The value that counts as 100 %. */
    var max: Int = 100
        set(value) {
            field = value.coerceAtLeast(1)
            progress = progress
            invalidate()
        }

    /** Done amount, kept within 0..max. */
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val style: Int
    private val shaderType: Int
    private val lineCount: Int
    private val lineWidth: Float
    private val startDegree: Float
    private val startColor: Int
    private val endColor: Int
    private val drawBackgroundOutsideProgress: Boolean

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    private val bounds = RectF()
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0)
        try {
            style = a.getInt(R.styleable.CircleProgressBar_progress_style, STYLE_SOLID_LINE)
            shaderType = a.getInt(R.styleable.CircleProgressBar_progress_shader, SHADER_LINEAR)
            lineCount = a.getInt(R.styleable.CircleProgressBar_line_count, 45).coerceAtLeast(1)
            lineWidth = a.getDimension(R.styleable.CircleProgressBar_line_width, dp(4f))
            startDegree = a.getInt(R.styleable.CircleProgressBar_progress_start_degree, -90).toFloat()
            startColor = a.getColor(R.styleable.CircleProgressBar_progress_start_color, DEFAULT_COLOR)
            endColor = a.getColor(R.styleable.CircleProgressBar_progress_end_color, startColor)
            drawBackgroundOutsideProgress =
                a.getBoolean(R.styleable.CircleProgressBar_drawBackgroundOutsideProgress, false)

            val strokeWidth = a.getDimension(R.styleable.CircleProgressBar_progress_stroke_width, dp(4f))
            val cap = a.getInt(R.styleable.CircleProgressBar_progress_stroke_cap, 0)
            for (paint in arrayOf(progressPaint, backgroundPaint)) {
                paint.strokeWidth = strokeWidth
                paint.strokeCap = Paint.Cap.values()[cap.coerceIn(0, 2)]
                paint.style = if (style == STYLE_SOLID) Paint.Style.FILL else Paint.Style.STROKE
            }
            progressPaint.color = startColor
            backgroundPaint.color = a.getColor(
                R.styleable.CircleProgressBar_progress_background_color, DEFAULT_BACKGROUND_COLOR
            )

            val blurRadius = a.getDimension(R.styleable.CircleProgressBar_progress_blur_radius, 0f)
            if (blurRadius > 0f) {
                val blurStyle = a.getInt(R.styleable.CircleProgressBar_progress_blur_style, 0)
                progressPaint.maskFilter =
                    BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.values()[blurStyle.coerceIn(0, 3)])
                // Mask filters are not drawn on hardware layers.
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            }

            textPaint.color = a.getColor(R.styleable.CircleProgressBar_progress_text_color, startColor)
            textPaint.textSize = a.getDimension(
                R.styleable.CircleProgressBar_progress_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
            )
        } finally {
            a.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (w - paddingRight).toFloat()
        val bottom = (h - paddingBottom).toFloat()
        centerX = (left + right) / 2f
        centerY = (top + bottom) / 2f
        // The stroke is centred on the circle, so half of it is kept inside the view.
        val inset = if (style == STYLE_SOLID) 0f else progressPaint.strokeWidth / 2f
        radius = (min(right - left, bottom - top) / 2f - inset).coerceAtLeast(0f)
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        updateShader()
    }

    private fun updateShader() {
        if (startColor == endColor || radius <= 0f) {
            progressPaint.shader = null
            return
        }
        progressPaint.shader = when (shaderType) {
            SHADER_RADIAL -> RadialGradient(
                centerX, centerY, radius, startColor, endColor, Shader.TileMode.CLAMP
            )
            SHADER_SWEEP -> SweepGradient(
                centerX, centerY, intArrayOf(startColor, endColor), floatArrayOf(0f, 1f)
            ).apply {
                // A sweep gradient starts at 3 o'clock; turn it to start where the progress does.
                setLocalMatrix(Matrix().apply { setRotate(startDegree, centerX, centerY) })
            }
            else -> LinearGradient(
                bounds.left, bounds.top, bounds.left, bounds.bottom,
                startColor, endColor, Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sweep = 360f * progress / max
        when (style) {
            STYLE_LINE -> drawLines(canvas)
            else -> {
                val solid = style == STYLE_SOLID
                if (drawBackgroundOutsideProgress) {
                    canvas.drawArc(bounds, startDegree + sweep, 360f - sweep, solid, backgroundPaint)
                } else {
                    canvas.drawArc(bounds, 0f, 360f, solid, backgroundPaint)
                }
                canvas.drawArc(bounds, startDegree, sweep, solid, progressPaint)
            }
        }
        if (textPaint.textSize > 0f) {
            val text = "${progress * 100 / max}%"
            val baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(text, centerX, baseline, textPaint)
        }
    }

    /** Ticks pointing at the centre; those up to the progress are drawn in the progress paint. */
    private fun drawLines(canvas: Canvas) {
        val done = lineCount * progress / max
        val inner = (radius - lineWidth).coerceAtLeast(0f)
        for (i in 0 until lineCount) {
            val angle = Math.toRadians((startDegree + 360f * i / lineCount).toDouble())
            val cos = cos(angle).toFloat()
            val sin = sin(angle).toFloat()
            canvas.drawLine(
                centerX + inner * cos, centerY + inner * sin,
                centerX + radius * cos, centerY + radius * sin,
                if (i < done) progressPaint else backgroundPaint
            )
        }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private companion object {
        const val STYLE_LINE = 0
        const val STYLE_SOLID = 1
        const val STYLE_SOLID_LINE = 2

        const val SHADER_LINEAR = 0
        const val SHADER_RADIAL = 1
        const val SHADER_SWEEP = 2

        val DEFAULT_COLOR = Color.parseColor("#3F51B5")
        val DEFAULT_BACKGROUND_COLOR = Color.parseColor("#E0E0E0")
    }
}
