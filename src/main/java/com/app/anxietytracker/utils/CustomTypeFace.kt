package com.app.anxietytracker.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Span that draws and measures its text in the given typeface (TypefaceSpan(Typeface) needs API
 * 28). When the text around it is bold or italic and the typeface is not, the style is faked, as
 * the platform does.
 */
class CustomTypeFace(family: String, private val typeface: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds)

    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint)

    private fun applyTypeface(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        val missing = oldStyle and typeface.style.inv()
        if (missing and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missing and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}
