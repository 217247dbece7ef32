package com.app.anxietytracker.utils

/**
 * Answer of a yes/no dialog: onConfirm for the positive button, onDecline for the negative one.
 */
interface OnConfirmationListener {
    fun onConfirm()
    fun onDecline()
}
