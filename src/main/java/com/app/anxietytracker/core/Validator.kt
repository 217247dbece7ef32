package com.app.anxietytracker.core

import android.util.Patterns
import android.widget.EditText

/**
 * Checks one field with a chain of rules:
 * `Validator().submit(editText).checkEmpty().errorMessage(a).checkValidEmail().errorMessage(b).check()`.
 * errorMessage sets the message of the rule just before it. check() runs the rules in chain order
 * on the field's current text and throws a ValidatorException with the message of the first rule
 * that fails, so an empty email reports a and never reaches the email rule.
 */
class Validator {

    fun submit(editText: EditText): Rules = Rules(editText)

    class Rules internal constructor(private val editText: EditText) {

        private class Rule(var message: String, val passes: (String) -> Boolean)

        private val rules = mutableListOf<Rule>()

        /** Fails when the text is empty or only blanks. */
        fun checkEmpty(): Rules = add("This field is required") { it.isNotBlank() }

        /** Fails when the trimmed text is not an email address. */
        fun checkValidEmail(): Rules =
            add("Please enter a valid email") { Patterns.EMAIL_ADDRESS.matcher(it.trim()).matches() }

        /** Fails when the text has fewer than length characters. */
        fun checkMinDigits(length: Int): Rules =
            add("Please enter at least $length characters") { it.length >= length }

        /** Message of the rule added just before; ignored when no rule was added yet. */
        fun errorMessage(message: String): Rules {
            rules.lastOrNull()?.message = message
            return this
        }

        @Throws(ValidatorException::class)
        fun check() {
            val text = editText.text?.toString() ?: ""
            val failed = rules.firstOrNull { !it.passes(text) } ?: return
            throw ValidatorException(ValidatorException.Type.VALIDATION, failed.message)
        }

        private fun add(message: String, passes: (String) -> Boolean): Rules {
            rules.add(Rule(message, passes))
            return this
        }
    }
}
