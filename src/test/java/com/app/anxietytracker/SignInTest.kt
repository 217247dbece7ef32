/*
 * Drives the authentication screen under Robolectric through sign up, log in, forgot password,
 * Google sign-in and the guest skip. The tests check toasts, Firebase auth and database state, the
 * saved preferences and the activity the app asks to start. Each test opens AuthenticationActivity
 * with open and taps through to the form it needs. The helpers type into fields, click, and idle
 * the main looper so Firebase callbacks finish before asserting. account, store and logOut set
 * server and local state directly rather than through the UI. started idles, reads one class name
 * and empties the queue, so each check sees only what the latest action launched.
 */
package com.app.anxietytracker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.model.User
import com.app.anxietytracker.ui.authentication.AuthenticationActivity
import com.app.anxietytracker.ui.customize.CustomizeActivity
import com.app.anxietytracker.ui.home.HomeActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 3 to 7: sign up, log in, forgot password, Google sign-in and guest, from OptionLoginFragment. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * The Robolectric application whose shadow records the start requests that started reads.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Host.reset()

    @Test
    fun `sign up creates the account, its row and the saved user, then opens customize`() {
        signUp(open(R.id.buttonSignUp), "Ann", "ann@mail.com", "secret1", "secret1")
        val uid = Firebase.auth.currentUser!!.uid
        // Only email, name and the new uid are set; every other field keeps User's default, both
        // in the row and in the saved user.
        val user = User(userEmail = "ann@mail.com", userName = "Ann", userId = uid)
        assertEquals(user, row(uid))
        assertEquals(user, AppPreference.getInstance(app)!!.readUser())
        assertEquals(CustomizeActivity::class.java.name, started())
    }

    @Test
    fun `sign up checks each field in turn`() {
        val screen = open(R.id.buttonSignUp)
        // Each row expects the toast for the first rule it breaks, checked in field order. The
        // name must not be blank; the two-space row is refused like an empty one. The email must
        // be present, then well formed, so ann@mail fails. The password must be present and six
        // characters long, so 12345 fails and 123456 passes. The confirmation must be present, six
        // characters long, then equal to the password, so 654321 fails last.
        listOf(
            arrayOf("", "", "", "") to R.string.error_msg_username,
            arrayOf("  ", "", "", "") to R.string.error_msg_username,
            arrayOf("Ann", "", "", "") to R.string.error_msg_email,
            arrayOf("Ann", "ann@mail", "", "") to R.string.error_msg_valid_email,
            arrayOf("Ann", "ann@mail.com", "", "") to R.string.error_msg_password,
            arrayOf("Ann", "ann@mail.com", "12345", "") to R.string.error_msg_invalid_password,
            arrayOf("Ann", "ann@mail.com", "123456", "") to R.string.error_msg_confirm_password,
            arrayOf("Ann", "ann@mail.com", "123456", "12345") to R.string.error_msg_invalid_confirm_password,
            arrayOf("Ann", "ann@mail.com", "123456", "654321") to R.string.error_msg_valid_confirm_password
        ).forEach { (fields, message) ->
            signUp(screen, fields[0], fields[1], fields[2], fields[3])
            // The joined fields become the failure message, so a failure names the row that broke.
            assertEquals(fields.joinToString(), app.getString(message), ShadowToast.getTextOfLatestToast())
        }
        // No row gets through, so no account exists and nothing is started.
        assertNull(Firebase.auth.currentUser)
        assertNull(started())
    }

    @Test
    fun `a used email is refused, for a new account and for a guest`() {
        signUp(open(R.id.buttonSignUp), "Ann", "ann@mail.com", "secret1", "secret1")
        logOut()
        val used = "The email address is already in use by another account."

        signUp(open(R.id.buttonSignUp), "Bob", "ANN@mail.com", "secret2", "secret2")
        assertEquals(used, ShadowToast.getTextOfLatestToast())
        assertNull(started())

        skip()
        val guest = Firebase.auth.currentUser!!
        // The guest tries the taken email from guest sign-up; afterwards it must still be
        // anonymous, with nothing started.
        signUp(open(R.id.buttonSignUp, guestSignUp = true), "Bob", "ann@mail.com", "secret2", "secret2")
        assertEquals(used, ShadowToast.getTextOfLatestToast())
        assertTrue(guest.isAnonymous)
        assertNull(started())
    }

    @Test
    fun `log in loads the user and opens customize or home as the user's tracks decide`() {
        val uid = account("ann@mail.com", "secret1")
        // A stored row with no tracks chosen sends log in to customize.
        store(User(userEmail = "ann@mail.com", userId = uid))
        logIn(open(R.id.buttonLogin), "ann@mail.com", "secret1")
        assertEquals(uid, AppPreference.getInstance(app)!!.readUser()!!.userId)
        assertEquals(CustomizeActivity::class.java.name, started())

        logOut()
        // With tracks and a reminder stored, log in opens home and schedules the reminder again.
        val done = customized(User(userEmail = "ann@mail.com", userId = uid))
        store(done)
        logIn(open(R.id.buttonLogin), "ann@mail.com", "secret1")
        assertEquals(done, AppPreference.getInstance(app)!!.readUser())
        assertEquals(HomeActivity::class.java.name, started())
        assertNotNull(Flow.alarm(1000)) // the stored daily reminder is scheduled again

        // every reminder deleted in the settings
        logOut()
        // An empty reminders string still opens home.
        store(done.copy(selectedReminders = ""))
        logIn(open(R.id.buttonLogin), "ann@mail.com", "secret1")
        assertEquals(HomeActivity::class.java.name, started())
    }

    @Test
    fun `log in opens home when no goal is offered, or none is stored`() {
        val uid = account("ann@mail.com", "secret1")
        store(customized(User(userEmail = "ann@mail.com", userId = uid)))
        // One update writes the paths "0/goalVisible" through "5/goalVisible" as false, hiding
        // goals 0 to 5; with none visible, log in opens home.
        Firebase.database.reference.child(Constant.GOAL_LIST)
            .updateChildren((0..5).associate { "$it/goalVisible" to false })
        logIn(open(R.id.buttonLogin), "ann@mail.com", "secret1")
        assertEquals(HomeActivity::class.java.name, started())

        logOut()
        // This time the whole goal list node is gone.
        Firebase.database.reference.child(Constant.GOAL_LIST).removeValue()
        logIn(open(R.id.buttonLogin), "ann@mail.com", "secret1")
        assertEquals(HomeActivity::class.java.name, started())
    }

    @Test
    fun `log in refuses bad fields, a wrong password and an unknown email`() {
        account("ann@mail.com", "secret1")
        val screen = open(R.id.buttonLogin)
        // Rows are checked in order: email present, then valid ("ann" fails), then password
        // present, then six characters long. After that come the server's messages for a wrong
        // password and for an unknown email.
        listOf(
            arrayOf("", "") to app.getString(R.string.error_msg_email),
            arrayOf("ann", "") to app.getString(R.string.error_msg_valid_email),
            arrayOf("ann@mail.com", "") to app.getString(R.string.error_msg_password),
            arrayOf("ann@mail.com", "12345") to app.getString(R.string.error_msg_invalid_password),
            arrayOf("ann@mail.com", "secret2") to "The password is invalid or the user does not have a password.",
            arrayOf("bob@mail.com", "secret1") to NO_USER
        ).forEach { (fields, message) ->
            logIn(screen, fields[0], fields[1])
            assertEquals(fields.joinToString(), message, ShadowToast.getTextOfLatestToast())
        }
        assertNull(Firebase.auth.currentUser)
        assertNull(started())
    }

    @Test
    fun `forgot password sends the reset message to a known email, and going back before it is safe`() {
        account("ann@mail.com", "secret1")
        // The forgot form is reached through log in and then the forgot label.
        forgot(open(R.id.buttonLogin, R.id.textViewForgotLbl), "ann@mail.com")
        assertEquals(app.getString(R.string.send_email_forgot_password), ShadowToast.getTextOfLatestToast())

        // back to log in before the answer arrives
        val screen = open(R.id.buttonLogin, R.id.textViewForgotLbl)
        type(screen, R.id.editTextEmail, "ann@mail.com")
        // Back is pressed before idling, so the reset answer arrives after the forgot form is
        // gone. Once the queue drains, the log in form must be showing.
        screen.findViewById<View>(R.id.buttonSend)!!.performClick()
        screen.onBackPressed()
        idle()
        assertTrue(screen.findViewById<View>(R.id.buttonSignIn)!!.isShown)
    }

    @Test
    fun `forgot password refuses an empty, a bad and an unknown email`() {
        val screen = open(R.id.buttonLogin, R.id.textViewForgotLbl)
        // Empty, malformed, and well formed but unknown, in that order.
        listOf(
            "" to app.getString(R.string.error_msg_email),
            "ann@" to app.getString(R.string.error_msg_valid_email),
            "ann@mail.com" to NO_USER
        ).forEach { (email, message) ->
            forgot(screen, email)
            assertEquals(email, message, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun `continue with google launches the sign-in and a returned account gets a new user`() {
        // A first Google sign-in creates the row from the account's email and display name. With
        // no tracks yet, it goes to customize.
        google(open(), "ann@gmail.com", "Ann")
        val current = Firebase.auth.currentUser!!
        assertEquals("ann@gmail.com", current.email)
        val user = User(userEmail = "ann@gmail.com", userName = current.displayName!!, userId = current.uid)
        assertEquals(user, row(current.uid))
        assertEquals(user, AppPreference.getInstance(app)!!.readUser())
        assertEquals(CustomizeActivity::class.java.name, started())
    }

    @Test
    fun `google from log in loads a returning account, from sign up links a guest`() {
        google(open(), "ann@gmail.com", "Ann")
        val ann = Firebase.auth.currentUser!!.uid
        // Giving the Google user tracks makes the next Google log in open home under the same uid.
        store(customized(row(ann)!!))
        logOut()
        google(open(R.id.buttonLogin), "ann@gmail.com", "Ann")
        assertEquals(ann, Firebase.auth.currentUser!!.uid)
        assertEquals(HomeActivity::class.java.name, started())

        logOut()
        skip()
        // The guest's tracks are put both in the row and in the preferences. After linking, the
        // row must equal the guest with only email and name replaced.
        val guest = customized(AppPreference.getInstance(app)!!.readUser()!!)
        store(guest)
        AppPreference.getInstance(app)!!.writeUser(guest)
        google(open(R.id.buttonSignUp, guestSignUp = true), "bob@gmail.com", "Bob")
        assertEquals(guest.userId, Firebase.auth.currentUser!!.uid)
        assertEquals(false, Firebase.auth.currentUser!!.isAnonymous)
        assertEquals(guest.copy(userEmail = "bob@gmail.com", userName = "Bob"), row(guest.userId))
        assertEquals(HomeActivity::class.java.name, started())
    }

    @Test
    fun `a guest whose google account is taken signs in as that account`() {
        // Ann signed up through Google but never chose tracks, so the guest who signs in as Ann
        // lands on customize.
        google(open(), "ann@gmail.com", "Ann")
        val ann = Firebase.auth.currentUser!!.uid
        logOut()
        skip()
        google(open(guestSignUp = true), "ann@gmail.com", "Ann")
        assertEquals(ann, Firebase.auth.currentUser!!.uid)
        assertEquals(ann, AppPreference.getInstance(app)!!.readUser()!!.userId)
        assertEquals(CustomizeActivity::class.java.name, started())
    }

    @Test
    fun `skip signs in a guest and opens customize`() {
        click(open(), R.id.textViewSkip)
        val guest = Firebase.auth.currentUser!!
        assertTrue(guest.isAnonymous)
        assertEquals(User(userId = guest.uid), AppPreference.getInstance(app)!!.readUser())
        assertEquals(CustomizeActivity::class.java.name, started())
    }

    /** Starts the authentication screen (the login options) and taps [taps] in turn. */
    private fun open(vararg taps: Int, guestSignUp: Boolean = false): Activity {
        val intent = Intent(app, AuthenticationActivity::class.java)
        if (guestSignUp) intent.putExtra("Guest Signup", "on")
        val screen = Host.start(intent)
        // Taps run in order with an idle after each; for example, open(R.id.buttonLogin,
        // R.id.textViewForgotLbl) reaches the forgot form through log in.
        taps.forEach { click(screen, it) }
        return screen
    }

    private fun skip() {
        click(open(), R.id.textViewSkip)
        // Takes off the customize start that the guest sign-in causes, so later checks see only
        // later requests.
        started()
    }

    /** What log out in the settings does: auth signs out and the preferences are cleared. */
    private fun logOut() {
        Firebase.auth.signOut()
        AppPreference.getInstance(app)!!.clearPreference()
        // Empties the start queue, so the next check begins from nothing.
        started()
    }

    /** The user as the customize flow leaves it: tracks and a reminder chosen. */
    private fun customized(user: User) = user.copy(selectedTrackIds = "1", selectedReminders = "1700000000")

    private fun signUp(screen: Activity, name: String, email: String, password: String, confirm: String) {
        type(screen, R.id.editTextUserName, name)
        type(screen, R.id.editTextEmail, email)
        type(screen, R.id.editTextPassword, password)
        type(screen, R.id.editTextConfirmPassword, confirm)
        click(screen, R.id.buttonSignUp)
    }

    private fun logIn(screen: Activity, email: String, password: String) {
        type(screen, R.id.editTextEmail, email)
        type(screen, R.id.editTextPassword, password)
        click(screen, R.id.buttonSignIn)
    }

    private fun forgot(screen: Activity, email: String) {
        type(screen, R.id.editTextEmail, email)
        click(screen, R.id.buttonSend)
    }

    /**
     * Taps Continue with Google and answers the launched sign-in intent as the Google sign-in screen
     * does: RESULT_OK with the account in the "googleSignInAccount" extra, which
     * GoogleSignIn.getSignedInAccountFromIntent reads. The account is built with the library's own
     * JSON reader (GoogleSignInAccount.zaa, used by its account Storage); the auth stand-in takes an
     * id token that is an email as that account.
     */
    private fun google(screen: Activity, email: String, name: String) {
        click(screen, R.id.buttonLoginGoogle)
        // receiveResult needs the very intent that was started for result, so the answer goes back
        // to the caller that asked.
        val request = shadowOf(screen).nextStartedActivityForResult!!.intent
        // Every identifier field, the token included, is set to the email, so the signed-in user's
        // email matches the Google account's.
        val account = GoogleSignInAccount.zaa(
            JSONObject().put("id", email).put("tokenId", email).put("email", email).put("displayName", name)
                .put("expirationTime", "4102444800").put("obfuscatedIdentifier", email)
                .put("grantedScopes", JSONArray()).toString()
        )
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Lets the sign-in task and the database writes finish before the caller asserts.
        idle()
    }

    private fun account(email: String, password: String): String {
        // Creating the account signs it in. The uid is kept and the user signed out, so tests
        // begin logged out with the account on the server. currentUser is read with no idle, so
        // the !! fails if it is not set at once.
        Firebase.auth.createUserWithEmailAndPassword(email, password)
        val uid = Firebase.auth.currentUser!!.uid
        Firebase.auth.signOut()
        return uid
    }

    private fun store(user: User) {
        // setValue replaces the whole row under USER_TABLE/uid.
        Firebase.database.reference.child(Constant.USER_TABLE).child(user.userId).setValue(user)
        idle()
    }

    private fun row(uid: String): User? {
        // get() returns a Task; idling lets it finish so result is ready. getValue yields null
        // when no row is stored.
        val read = Firebase.database.reference.child(Constant.USER_TABLE).child(uid).get()
        idle()
        return read.result!!.getValue(User::class.java)
    }

    /** The activity the app asked to start last, if any; the requests are used up. */
    private fun started(): String? {
        // Idling first lets starts posted by callbacks be recorded before the queue is read.
        idle()
        val last = shadowOf(app).nextStartedActivity?.component?.className
        shadowOf(app).clearNextStartedActivities()
        return last
    }

    /**
     * Only sets the text; the form reads it when a button is clicked.
     */
    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id)!!.setText(text)

    private fun click(screen: Activity, id: Int) {
        screen.findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Runs what is due now on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private companion object {
        // The auth backend's message for an unknown email, shared by log in and forgot password.
        const val NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted."
    }
}
