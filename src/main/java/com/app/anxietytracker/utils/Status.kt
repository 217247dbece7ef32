/*
 * Marks a result as succeeded, failed or still in progress.
 */
package com.app.anxietytracker.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
