// Stands in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartView of AAChartCore (a
// WebView that renders charts with a script library), which no registry serves here. Written from
// FragmentStatisticsBinding and StatisticsFragment: a plain View that keeps the model it is given
// and draws it on a canvas.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Draws the model's background colour, then a Pie chart as slices of the first series (slice i in
 * colorsTheme[i]) or any other type as columns (one bar per data entry and series, in the series'
 * color or else colorsTheme[series index]), with the categories under the columns when x-axis
 * labels are on and the values over the points when data labels are on. Shadows, gradients,
 * tooltips, the legend and y-axis labels are kept on the model but not drawn.
 */
class AAChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** The model last given to aa_drawChartWithChartModel, or null before the first one. */
    var chartModel: AAChartModel? = null
        private set

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    fun aa_drawChartWithChartModel(chartModel: AAChartModel) {
        this.chartModel = chartModel
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val model = chartModel ?: return
        colorOf(model.backgroundColor)?.let { canvas.drawColor(it) }
        val series = model.series.orEmpty().filterIsInstance<AASeriesElement>()
        if (model.chartType == AAChartType.Pie) drawPie(canvas, model, series.firstOrNull())
        else drawColumns(canvas, model, series)
    }

    private fun drawPie(canvas: Canvas, model: AAChartModel, element: AASeriesElement?) {
        val points = element?.data.orEmpty()
        val total = points.sumOf { valueOf(it).toDouble() }.toFloat()
        if (total <= 0f) return
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val radius = min(contentWidth, contentHeight) / 2f
        val cx = paddingLeft + contentWidth / 2f
        val cy = paddingTop + contentHeight / 2f
        val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        var start = -90f
        points.forEachIndexed { i, point ->
            val value = valueOf(point)
            val sweep = value / total * 360f
            fill.color = themeColor(model, i)
            canvas.drawArc(oval, start, sweep, true, fill)
            if (labelsOn(model, element) && value > 0f) {
                val middle = Math.toRadians((start + sweep / 2).toDouble())
                val x = cx + radius * 0.65f * cos(middle).toFloat()
                val y = cy + radius * 0.65f * sin(middle).toFloat()
                canvas.drawText(format(value), x, y, text)
            }
            start += sweep
        }
    }

    private fun drawColumns(canvas: Canvas, model: AAChartModel, series: List<AASeriesElement>) {
        val categories = model.categories.orEmpty()
        val count = max(categories.size, series.maxOfOrNull { it.data.orEmpty().size } ?: 0)
        if (count == 0 || series.isEmpty()) return
        val showCategories = model.xAxisLabelsEnabled != false && categories.isNotEmpty()
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop + text.fontSpacing
        val bottom = height - paddingBottom - if (showCategories) text.fontSpacing else 0f
        val highest = series.flatMap { it.data.orEmpty().map(::valueOf) }.maxOrNull() ?: 0f
        val scale = if (highest > 0f) (bottom - top) / highest else 0f
        val slot = (right - left) / count
        val barWidth = slot * 0.6f / series.size
        series.forEachIndexed { s, element ->
            fill.color = colorOf(element.color) ?: themeColor(model, s)
            element.data.orEmpty().forEachIndexed { i, point ->
                val value = valueOf(point)
                val x = left + slot * i + slot * 0.2f + barWidth * s
                val y = bottom - value * scale
                canvas.drawRect(x, y, x + barWidth, bottom, fill)
                if (labelsOn(model, element)) canvas.drawText(format(value), x + barWidth / 2, y - text.descent(), text)
            }
        }
        if (model.xAxisVisible != false) canvas.drawLine(left, bottom, right, bottom, text)
        if (showCategories) categories.forEachIndexed { i, name ->
            canvas.drawText(name, left + slot * (i + 0.5f), height - paddingBottom - text.descent(), text)
        }
    }

    private fun labelsOn(model: AAChartModel, element: AASeriesElement?): Boolean =
        element?.dataLabels?.enabled ?: model.dataLabelsEnabled ?: false

    private fun themeColor(model: AAChartModel, index: Int): Int {
        val theme = model.colorsTheme
        val fromTheme = if (theme.isNullOrEmpty()) null else colorOf(theme[index % theme.size])
        return fromTheme ?: DEFAULT_COLORS[index % DEFAULT_COLORS.size]
    }

    private companion object {
        val DEFAULT_COLORS = intArrayOf(
            Color.parseColor("#1E90FF"), Color.parseColor("#EF476F"), Color.parseColor("#FFD066"),
            Color.parseColor("#04D69F"), Color.parseColor("#25547C")
        )

        /** A point's number: the point itself, or the last entry of an array such as ["Happy", 3]. */
        fun valueOf(point: Any?): Float = when (point) {
            is Number -> point.toFloat()
            is Array<*> -> valueOf(point.lastOrNull())
            is List<*> -> valueOf(point.lastOrNull())
            else -> 0f
        }

        fun colorOf(value: Any?): Int? = when (value) {
            is Int -> value
            is String -> try {
                Color.parseColor(value)
            } catch (e: IllegalArgumentException) {
                null
            }
            else -> null
        }

        fun format(value: Float): String =
            if (value % 1f == 0f) value.toInt().toString() else String.format("%.1f", value)
    }
}
