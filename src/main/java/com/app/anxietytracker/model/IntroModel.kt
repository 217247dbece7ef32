/*
 * Holds a styled title plus plain subtitle and description text, all nullable.
 */
package com.app.anxietytracker.model

import android.text.SpannableString

data class IntroModel(
    var title: SpannableString? = null,
    var subTitle: String? = null,
    var description: String? = null
)
