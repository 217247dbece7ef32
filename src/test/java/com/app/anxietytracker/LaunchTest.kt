/*
 * Drives the app from its launcher intent and through the intro screens under Robolectric, then
 * checks which activity Host ends on after it follows every activity start. Each test begins with
 * the preference holder cleared. The test that needs a signed-in user writes the same user to the
 * in-memory Firebase database and to the app preferences before launching. The intro test clicks
 * one button across page turns, and the last test checks that destroying an activity leaves no
 * connectivity receiver registered.
 */
package com.app.anxietytracker

import android.content.Intent
import android.widget.TextView
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.model.User
import com.app.anxietytracker.ui.authentication.AuthenticationActivity
import com.app.anxietytracker.ui.customize.CustomizeActivity
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.ui.intro.IntroActivity
import com.app.anxietytracker.utils.NetworkStateReceiver
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 1 and 2: the launch and the intro pages. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * Robolectric's Application for the current test; the preference writes in store go to it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Host.reset()

    @Test
    fun `the launcher shows the splash, then the intro`() {
        // follow keeps starting each requested activity until one requests none; for a fresh
        // install that chain must end on the intro.
        val activity = Host.follow(Host.start(Host.launcherIntent()))
        assertEquals(IntroActivity::class.java, activity.javaClass)
    }

    @Test
    fun `a stored user goes on to customize without tracks and home with them`() {
        // Only selectedTrackIds differs between the two launches: left empty, the launch routes to
        // customize; set to "1", it routes to home.
        store(User(userId = "u1"))
        assertEquals(CustomizeActivity::class.java, Host.follow(Host.start(Host.launcherIntent())).javaClass)

        store(User(userId = "u1", selectedTrackIds = "1"))
        assertEquals(HomeActivity::class.java, Host.follow(Host.start(Host.launcherIntent())).javaClass)
    }

    private fun store(user: User) {
        // The user is written to both the database and the preferences, so the two stores agree on
        // it.
        Firebase.database.reference.child(Constant.USER_TABLE).child(user.userId).setValue(user)
        AppPreference.getInstance(app)!!.writeUser(user)
    }

    @Test
    fun `next moves through the three intro pages and get started opens authentication`() {
        val intro = Host.start(Intent(app, IntroActivity::class.java))
        // The same button stays on screen across the pages, so one reference is clicked three
        // times.
        val next = intro.findViewById<TextView>(R.id.buttonNext)!!
        next.performClick()
        Host.follow(intro)
        next.performClick()
        // The second tap started nothing, so follow hands back the intro itself, now on its last
        // page.
        assertEquals(intro, Host.follow(intro))
        assertEquals(app.getString(R.string.btn_get_started), next.text.toString())

        next.performClick()
        assertEquals(AuthenticationActivity::class.java, Host.follow(intro).javaClass)
    }

    @Test
    fun `a destroyed activity stops listening for connectivity`() {
        // Created, started, resumed and then destroyed in one chain, without going through Host.
        Robolectric.buildActivity(IntroActivity::class.java).setup().destroy()
        // After onDestroy, no registered receiver may be a NetworkStateReceiver.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is NetworkStateReceiver })
    }
}
