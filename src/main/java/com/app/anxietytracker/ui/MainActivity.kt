/*
 * An activity that only runs the base creation step and sets no content view.
 */
package com.app.anxietytracker.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
