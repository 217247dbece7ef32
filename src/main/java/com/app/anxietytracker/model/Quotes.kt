/*
 * Wraps a single quote's text, which stays null until set.
 */
package com.app.anxietytracker.model

class Quotes {
    var quoteText: String? = null
}
