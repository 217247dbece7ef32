/*
 * Shows the splash layout for one second, then moves on to IntroActivity through the loadActivity
 * extension.
 */
package com.app.anxietytracker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.anxietytracker.databinding.ActivitySplashBinding
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.ui.intro.IntroActivity

class SplashActivity : AppCompatActivity(){
    lateinit var binding: ActivitySplashBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Posting on the root view runs the switch on the main thread 1000 ms after onCreate.
        binding.root.postDelayed({
            loadActivity(IntroActivity::class.java, true, true)
        }, 1000)
    }
}
