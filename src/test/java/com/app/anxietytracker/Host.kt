package com.app.anxietytracker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.anxietytracker.core.AppPreference
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Plays the Android system's part for the start and the tests: it starts each activity that the
 * app asks for, in turn, the way a device would.
 */
object Host {

    /** Robolectric makes a new Application for each test; the app's static preference holder is bound to it again. */
    fun reset() {
        AppPreference.appPreference = null
    }

    /** The launcher intent that the manifest's MAIN/LAUNCHER activity answers. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Lets the main looper run for [seconds], then starts the activities the app asked for, until none is asked for. */
    fun follow(first: Activity, seconds: Long = 2): Activity {
        var activity = first
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return activity
            activity = start(next)
        }
    }

    /** Creates and resumes the activity that [intent] names. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts shown on the activity's screen, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
