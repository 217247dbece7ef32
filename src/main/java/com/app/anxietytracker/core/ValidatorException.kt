/*
 * Carries a failure message and an optional category through a Throwable; the one-argument
 * constructor leaves the category null.
 */
package com.app.anxietytracker.core

class ValidatorException: Throwable {

    override var message: String? = null
    var type: Type? = null

    constructor(message: String?) {
        this.message = message
    }

    constructor(type: Type?, message: String) {
        this.type = type
        this.message = message
    }

    enum class Type {
        NO_INTERNET,
        NO_DATA,
        VALIDATION,
    }
}
