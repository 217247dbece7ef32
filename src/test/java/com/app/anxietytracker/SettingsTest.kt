/*
 * Drives the settings tab, the review prompt and the first-run guide under Robolectric, and checks
 * four kinds of state: the start requests the app records, the stored preferences, and the
 * Firebase auth and database. Each test clears shared state in setUp and signs a user in with
 * Signed.user. It then reaches the screen through Signed.home, and from there the settings button
 * where needed. Rows are found by title. The helpers scroll the RecyclerView before each lookup
 * and idle the main looper after each tap, so posted work and listeners finish before the asserts
 * run. started takes one request off the recorded queue, so two calls in a row read two different
 * starts.
 */
package com.app.anxietytracker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.Signed.click
import com.app.anxietytracker.Signed.text
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.model.User
import com.app.anxietytracker.ui.authentication.AuthenticationActivity
import com.app.anxietytracker.ui.authentication.fragments.OptionLoginFragment
import com.app.anxietytracker.ui.customize.fragments.CustomizePackFragment
import com.app.anxietytracker.ui.customize.fragments.SetAGoalFragment
import com.app.anxietytracker.ui.customize.fragments.SetUpRemainderFragment
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.ui.home.fragments.SelectGroupFragment
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.ReminderUtil
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import smartdevelop.ir.eram.showcaseviewlib.GuideView

/** Jobs 27 and 28: the settings tab, the review prompt's triggers and the first-run guide. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * The Robolectric application; its shadow keeps the queue of start requests that started
     * reads.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks AppPreference.getInstance anew instead of holding one instance;
     * the !! fails the test if none is returned.
     */
    private val preference get() = AppPreference.getInstance(app)!!

    @Before
    fun setUp() {
        Host.reset()
        // AppUtil.needToShowReview is shared across tests, so it is put back to false before each
        // one.
        AppUtil.needToShowReview = false
    }

    /** Home, then the bottom bar's settings button. */
    private fun settings(): Activity = Signed.home().also { it.click(R.id.buttonSetting); Host.follow(it) }

    /** The titles of the settings list, scrolling through it. */
    private fun Activity.rows(): List<String> {
        // The count comes from the adapter, not from the visible children, so rows that are off
        // screen are read too: each position is scrolled to first, because only bound holders can
        // be found.
        val list = findViewById<RecyclerView>(R.id.recyclerViewOptions)!!
        return (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.textView)!!.text.toString() }
    }

    /** Scrolls to the row titled [title] and taps it, as the user does. */
    private fun Activity.tap(title: String) {
        val list = findViewById<RecyclerView>(R.id.recyclerViewOptions)!!
        // rows() is read again here, so the index matches the adapter's current contents.
        row(list, rows().indexOf(title)).performClick()
        Signed.idle()
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling only requests a layout; idling lets that layout run, so the holder for
        // position is bound before findViewHolderForAdapterPosition looks it up.
        list.scrollToPosition(position)
        Signed.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Takes one recorded start request off the queue, or null when the queue is empty.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun `settings greet the user and open goals, reminders, mood pack and activities in details`() {
        Signed.user()
        val screen = settings()
        // Signed.user() with its defaults yields the name Ann, which the greeting shows.
        assertEquals("Welcome, Ann", screen.text(R.id.textViewWelcomeUser))
        // All seven rows, in order, for a user who is not a guest; a guest sees sign up first, as
        // the guest test checks.
        val titles = listOf(
            R.string.lbl_setting_goal, R.string.lbl_setting_reminder, R.string.lbl_setting_edit_moods,
            R.string.lbl_setting_edit_activity, R.string.lbl_setting_tell_friends, R.string.lbl_setting_rate_us,
            R.string.lbl_setting_logout
        ).map { app.getString(it) }
        assertEquals(titles, screen.rows())

        val pages = listOf(SetAGoalFragment::class.java, SetUpRemainderFragment::class.java,
            CustomizePackFragment::class.java, SelectGroupFragment::class.java)
        // take(4) pairs the first four titles with the fragment each one opens; for example, the
        // goal title goes with SetAGoalFragment. Share, rate and logout start other intents and
        // are tested separately.
        titles.take(4).zip(pages).forEach { (title, page) ->
            screen.tap(title)
            val intent = started()
            // The flag is checked on the request itself before the same intent is launched below.
            assertTrue(intent.getBooleanExtra("isFromSetting", false))
            // Launching the recorded intent checks which activity and container fragment it really
            // produces, not just its component name.
            val details = Host.start(intent) as AppCompatActivity
            Signed.idle()
            assertEquals(DetailsActivity::class.java, details.javaClass)
            assertEquals(page, details.supportFragmentManager.findFragmentById(R.id.frameLayoutContainer)!!.javaClass)
        }
    }

    @Test
    fun `tell friends shares the invitation text and rate us opens the store`() {
        Signed.user()
        val screen = settings()
        screen.tap(app.getString(R.string.lbl_setting_tell_friends))
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The getParcelableExtra overload that takes a class exists only from API 33, so the older
        // form is used and its warning suppressed.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.getString(R.string.app_name)))
        // For a package p, the shared text must end in details?id=p, the same store link that rate
        // us opens.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.packageName))

        screen.tap(app.getString(R.string.lbl_setting_rate_us))
        val store = started()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.data.toString())
    }

    @Test
    fun `log out signs out, clears the preferences and returns to authentication`() {
        Signed.user()
        // The 1000 passed here is the value Flow.alarm is queried with after logout.
        ReminderUtil.getRemindUtils().setReminder(app, RemainderData(null, 1000, 1700000000))
        val screen = settings()
        // write_review is set after the screen opens, so reading the default "0" afterwards shows
        // that logout cleared it.
        preference.writeString("write_review", "1")
        screen.tap(app.getString(R.string.lbl_setting_logout))
        assertNull(Flow.alarm(1000)) // the stored daily reminder is cancelled

        assertNull(Firebase.auth.currentUser)
        assertNull(preference.readUser())
        assertEquals("0", preference.readString("write_review", "0"))
        assertTrue(screen.isFinishing)
        val intent = started()
        assertEquals(AuthenticationActivity::class.java.name, intent.component!!.className)
        // The mask checks only that CLEAR_TASK is set, whatever other flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val authentication = Host.start(intent) as AppCompatActivity
        assertTrue(authentication.supportFragmentManager.findFragmentById(R.id.frameLayoutContainer) is OptionLoginFragment)
    }

    @Test
    fun `a user who removed every reminder, and is offered no goal, can log out too`() {
        Signed.user(reminders = "")
        // Both inputs are emptied: there are no stored reminders and no goal list node. Logout
        // must still sign out and start authentication.
        Firebase.database.reference.child(Constant.GOAL_LIST).removeValue()
        val screen = settings()
        screen.tap(app.getString(R.string.lbl_setting_logout))
        assertNull(Firebase.auth.currentUser)
        assertEquals(AuthenticationActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun `a guest sees sign up, which links the guest account to the new email`() {
        val guest = Signed.user(anonymous = true)
        val screen = settings()
        assertEquals(app.getString(R.string.btn_sign_up), screen.rows().first())
        screen.tap(app.getString(R.string.btn_sign_up))
        val intent = started()
        // This extra on the request is what puts the authentication screen into guest sign-up
        // mode.
        assertEquals("on", intent.getStringExtra("Guest Signup"))

        val authentication = Host.start(intent)
        // The first tap on the sign-up button opens the form and Host.follow settles it; the
        // second tap, after typing, submits the form.
        authentication.click(R.id.buttonSignUp)
        Host.follow(authentication)
        authentication.findViewById<EditText>(R.id.editTextUserName)!!.setText("Bea")
        authentication.findViewById<EditText>(R.id.editTextEmail)!!.setText("bea@example.com")
        authentication.findViewById<EditText>(R.id.editTextPassword)!!.setText("secret12")
        authentication.findViewById<EditText>(R.id.editTextConfirmPassword)!!.setText("secret12")
        authentication.click(R.id.buttonSignUp)

        val user = Firebase.auth.currentUser!!
        // Linking keeps the guest's uid: the same uid is now a non-anonymous user carrying the new
        // email.
        assertEquals(guest.userId, user.uid)
        assertFalse(user.isAnonymous)
        assertEquals("bea@example.com", user.email)
        // The row under USER_TABLE/uid must carry the new email and name.
        val stored = read(Constant.USER_TABLE + "/" + guest.userId).getValue(User::class.java)!!
        assertEquals("bea@example.com", stored.userEmail)
        assertEquals("Bea", stored.userName)
        assertEquals(HomeActivity::class.java, Host.follow(authentication).javaClass)
    }

    private fun read(path: String): DataSnapshot {
        var snapshot: DataSnapshot? = null
        // A one-shot listener; idling lets it fire before returning. If onCancelled runs instead,
        // snapshot stays null and the !! fails the test.
        Firebase.database.reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(data: DataSnapshot) {
                snapshot = data
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        Signed.idle()
        return snapshot!!
    }

    @Test
    fun `thirty seconds on home ask for a review, no stores nothing`() {
        Signed.user()
        Signed.home()
        // No prompt shows right after home opens; it appears only after Signed.idle(30).
        assertNull(ReviewPopup.shown())
        Signed.idle(30)
        ReviewPopup.answer(yes = false)
        // Answering no leaves write_review at its default and starts nothing.
        assertEquals("0", preference.readString("write_review", "0"))
        assertNull(started())
    }

    @Test
    fun `every third self-help tool opened asks for a review, yes stores write_review and opens the store`() {
        Signed.user()
        val home = Signed.home()
        home.click(R.id.buttonSelfHarm)
        Host.follow(home)
        val tools = home.findViewById<RecyclerView>(R.id.recyclerViewSelfHarm)!!
        // tool % 3 cycles the first three tools as 0,1,2,0,1,2. Only the third tap (tool == 2)
        // shows the prompt. The sixth tap is also a multiple of three, yet it shows none once yes
        // has been answered.
        for (tool in 0..5) {
            tools.getChildAt(tool % 3).performClick()
            Signed.idle()
            // Each tap starts DetailsActivity; taking that request off here leaves the store
            // intent as the next one read after yes.
            assertEquals(DetailsActivity::class.java.name, started().component!!.className)
            if (tool == 2) {
                ReviewPopup.answer(yes = true)
                assertEquals("1", preference.readString("write_review", "0"))
                assertEquals(Uri.parse("market://details?id=" + app.packageName), started().data)
            } else {
                assertNull(ReviewPopup.shown())
            }
        }
    }

    @Test
    fun `a first home chains the guide steps and the last stores SpotViewPending`() {
        Signed.user()
        val home = Signed.home()
        val steps = mutableListOf<String>()
        while (true) {
            // Each step's title is the first child of the guide's first child. Clicking the guide
            // advances to the next step, and the loop ends when no guide is left.
            val guide = guideOn(home) ?: break
            steps += ((guide.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString()
            guide.performClick()
            Signed.idle()
        }
        assertEquals(listOf(R.string.spot1, R.string.spot2, R.string.spot3, R.string.spot4, R.string.spot5)
            .map { app.getString(it) }, steps)
        // The last step stores SpotViewPending as 1, and a fresh home then shows no guide.
        assertEquals(1, preference.readInt("SpotViewPending", 0))
        assertNull(guideOn(Signed.home()))
    }

    private fun guideOn(activity: Activity): GuideView? {
        val decor = activity.window.decorView as ViewGroup
        // The guide is looked for among the decor view's direct children; lastOrNull picks the
        // most recently added one if several are present.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<GuideView>().lastOrNull()
    }
}
