/*
 * Presents the sign-in choice screen, where the user can continue as an anonymous guest, open the
 * email login or sign-up fragment, or sign in with Google through Firebase. A Google result goes
 * from the activity-result launcher into handleSignInResult, which links the credential to a
 * current anonymous user or signs in directly. After a direct sign-in, navigateNextScreen reads
 * the user's record under USER_TABLE, creating it if absent, and routes to CustomizeActivity or
 * HomeActivity. Before HomeActivity opens, setReminder loads the visible goals, schedules alarms
 * for the selected goals and the daily reminders, then runs the navigation callback.
 */
package com.app.anxietytracker.ui.authentication.fragments

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentChooseLoginBinding
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.replaceFragment
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showMessage
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.model.GoalData
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.model.User
import com.app.anxietytracker.ui.customize.CustomizeActivity
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.ReminderUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

class OptionLoginFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentChooseLoginBinding
    private lateinit var database: DatabaseReference
    private lateinit var googleSingInOption: GoogleSignInOptions
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Nullable but assigned in onCreate and again in initViewObjects. FirebaseAuth.getInstance()
     * and Firebase.auth both return the default app's instance, so the code below mixes them
     * freely.
     */
    private var auth: FirebaseAuth? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        database = Firebase.database.reference
        auth = FirebaseAuth.getInstance()
        // requestIdToken makes the returned account carry the idToken that handleSignInResult
        // turns into a Firebase credential, and requestEmail makes the email available for the
        // user record.
        googleSingInOption = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // Built in onCreate because requireActivity needs the fragment to be attached, and
        // onCreate runs before any click can launch the sign-in intent.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSingInOption)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentChooseLoginBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The skip label is hidden when the current user is already anonymous, so continueAsGuest
        // can only be reached when no user is signed in or the signed-in user is not anonymous.
        if (Firebase.auth.currentUser != null) {
            if (Firebase.auth.currentUser?.isAnonymous!!) {
                mBinding.textViewSkip.visibility = View.GONE
            }
        }
        initViewObjects()
        setListeners()
    }

    private fun initViewObjects() {
        toolbar?.showToolbar(false)
        auth = FirebaseAuth.getInstance()
        val skipText = SpannableString(getString(R.string.btn_skip))
        val content = getString(R.string.btn_skip)
        // Underlines the skip label by combining the plain string with its spannable copy.
        val spannableString = AppUtil.getUnderLineSpannableString(content, skipText)
        mBinding.textViewSkip.text = spannableString
    }

    private fun setListeners() {
        mBinding.textViewSkip.setOnClickListener(this)
        mBinding.buttonLogin.setOnClickListener(this)
        mBinding.buttonLoginGoogle.setOnClickListener(this)
        mBinding.buttonSignUp.setOnClickListener(this)
    }

    /**
     * Each button is matched by view identity, and a view that matches none of them does nothing.
     */
    override fun onClick(view: View?) {
        if (view == mBinding.textViewSkip) {
            continueAsGuest()
        } else if (view == mBinding.buttonLogin) {
            replaceFragment(LoginFragment::class.java)
        } else if (view == mBinding.buttonLoginGoogle) {
            doGoogleLogin()
        } else if (view == mBinding.buttonSignUp) {
            replaceFragment(SignUpFragment::class.java)
        }
    }

    private fun doGoogleLogin() {
        val signInIntent: Intent = googleSignInClient.signInIntent
        googleLoginResult.launch(signInIntent)
    }

    /**
     * Created as a property initializer because the Activity Result API requires registration
     * before the fragment is started, while launching it later from a click is allowed.
     */
    private val googleLoginResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            try {
                // When offline, the result is dropped without showing the progress bar or any
                // message.
                if (isInternetAvailable()) {
                    showProgressBar(true)
                    val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                    // getResult throws ApiException when the user cancels or Google sign-in fails.
                    // That exception, and a null from any of the !! calls here, lands in the catch
                    // below, which hides the progress bar.
                    val account = task.getResult(ApiException::class.java)!!
                    // The Google display name is stored before the Firebase step. updateUserData
                    // and the existing-record branch of navigateNextScreen read it back, with
                    // "Guest User" as the default.
                    appPreference.writeString(
                        "username",
                        account.displayName!!
                    )
                    handleSignInResult(account.idToken!!)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                showProgressBar(false)
            }
        }

    private fun handleSignInResult(idToken: String) {
        // Only the ID token is used; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        if (Firebase.auth.currentUser != null) {
            // Linking keeps the guest's uid, so the guest's local User is kept and updateUserData
            // writes it to the database with the Google email and name.
            if (Firebase.auth.currentUser?.isAnonymous!!) {
                // Link the Google credential to the current guest account
                Firebase.auth.currentUser!!.linkWithCredential(credential)
                    .addOnCompleteListener { task: Task<AuthResult> ->
                        if (task.isSuccessful) {
                            showMessage(getString(R.string.login_successfully))
                            updateUserData()
                        } else {
                            Log.e("res", "google guest sign in ${task.exception} ${task.exception?.localizedMessage}")
                            // ERROR_CREDENTIAL_ALREADY_IN_USE means the Google account already
                            // belongs to another Firebase user. The code then signs in as that
                            // user instead, leaving the guest session, and continues like a fresh
                            // sign-in through navigateNextScreen.
                            if (task.exception is FirebaseAuthUserCollisionException) {
                                if ((task.exception as FirebaseAuthUserCollisionException).errorCode == "ERROR_CREDENTIAL_ALREADY_IN_USE") {
                                    Firebase.auth.signInWithCredential(credential)
                                        .addOnCompleteListener(
                                            requireActivity()
                                        ) { taskAcc: Task<AuthResult?> ->
                                            if (taskAcc.isSuccessful) {
                                                showProgressBar(false)
                                                if (isInternetAvailable()) {
                                                    navigateNextScreen()
                                                }
                                            } else {
                                                showProgressBar(false)
                                                Log.e("res", "google sign in fail 2 ${taskAcc.exception?.localizedMessage}")
                                                showMessage(taskAcc.exception?.message!!)
                                            }
                                        }
                                } else {
                                    showProgressBar(false)
                                    showMessage(task.exception?.message!!)
                                }
                            } else {
                                showProgressBar(false)
                                showMessage(task.exception?.message!!)
                            }
                        }
                    }
                // Returning here stops the anonymous path from also running the direct sign-in
                // below.
                return
            }
        }
        // Reached when no user is signed in or the current user is not anonymous. After a
        // successful sign-in while offline, the progress bar is hidden and the screen does not
        // change.
        auth!!.signInWithCredential(credential).addOnFailureListener {
            showProgressBar(false)
            showMessage(it.localizedMessage!!)
        }.addOnSuccessListener {
            showProgressBar(false)
            if (isInternetAvailable()) {
                navigateNextScreen()
            }
        }
    }

    private fun updateUserData() {
        showProgressBar(true)
        // Relies on the local User saved by continueAsGuest when the guest signed in, since only
        // the anonymous-link path calls this method.
        val userData = appPreference.readUser()!!
        userData.userEmail = Firebase.auth.currentUser!!.email!!
        userData.userName = appPreference.readString("username", "Guest User")
        database.child(Constant.USER_TABLE)
            .child(Firebase.auth.currentUser!!.uid)
            .setValue(userData)
            .addOnFailureListener {
                // On a database write failure, only the progress bar is hidden, and the user stays
                // on this screen with no message.
                showProgressBar(false)
            }
            .addOnSuccessListener {
                showProgressBar(false)
                appPreference.writeUser(userData)
                // Reminders are scheduled first, and HomeActivity opens only from inside the
                // setReminder callback.
                setReminder {
                    loadActivity(HomeActivity::class.java, finishPreviousActivity = true, clearPreviousActivity = true)
                }
            }
    }

    private fun continueAsGuest() {
        if (isInternetAvailable()) {
            showProgressBar(true)
            // The new anonymous user is not written to USER_TABLE here; only a local User holding
            // the uid is saved before CustomizeActivity opens.
            auth!!.signInAnonymously()
                .addOnSuccessListener {
                    showProgressBar(false)
                    val userData = User()
                    appPreference.writeString("username", "Guest User")
                    userData.userId = auth!!.currentUser?.uid!!
                    appPreference.writeUser(userData)
                    loadActivity(
                        CustomizeActivity::class.java,
                        finishPreviousActivity = true,
                        clearPreviousActivity = true
                    )
                }.addOnFailureListener {
                    showProgressBar(false)
                    showMessage(it.localizedMessage!!)
                }
        }
    }

    private fun navigateNextScreen() {
        // The callback receives the snapshot at USER_TABLE/<uid> of the user now signed in.
        readDataFromFirebase(
            database.child(Constant.USER_TABLE)
                .child(auth!!.currentUser!!.uid)
        ) {
            if (it!!.exists()) {
                showProgressBar(false)
                val userData = it.getValue(User::class.java)!!
                // An existing record keeps its stored fields, but its name is replaced by the
                // locally saved "username" and its email by the Firebase account email before it
                // is saved locally.
                userData.userName = appPreference.readString("username", "Guest User")
                userData.userEmail = auth!!.currentUser!!.email!!
                appPreference.writeUser(userData)
                val appUserData = appPreference.readUser()
                // A case-insensitive match with "" means no track has been chosen yet, so the user
                // is sent to customization instead of home. Any other value leads to scheduling
                // reminders and then opening HomeActivity.
                if (appUserData?.selectedTrackIds.equals("",true)) {
                    loadActivity(
                        CustomizeActivity::class.java,
                        finishPreviousActivity = true,
                        clearPreviousActivity = true
                    )
                } else if (appPreference.readUser() != null) {
                    setReminder {
                        loadActivity(
                            HomeActivity::class.java,
                            finishPreviousActivity = true,
                            clearPreviousActivity = true
                        )
                    }
                }
            } else {
                // With no record yet, a new one is built from the Firebase profile, so its name
                // comes from displayName rather than the saved preference. It is written to the
                // database, and CustomizeActivity opens without scheduling reminders.
                val userData = User(userId = auth!!.currentUser!!.uid)
                userData.userName = auth!!.currentUser!!.displayName!!
                userData.userEmail = auth!!.currentUser!!.email!!
                database.child(Constant.USER_TABLE)
                    .child(auth!!.currentUser!!.uid)
                    .setValue(userData)
                    .addOnFailureListener {
                        showProgressBar(false)
                    }
                    .addOnSuccessListener {
                        showProgressBar(false)
                        appPreference.writeUser(userData)
                        loadActivity(
                            CustomizeActivity::class.java,
                            finishPreviousActivity = true,
                            clearPreviousActivity = true
                        )
                    }
            }
        }
    }

    /**
     * The callback fires also when GOAL_LIST has no child, with an empty list.
     */
    private fun loadGoals(mCallback: (goals: ArrayList<GoalData>) -> Unit) {
        // Filled inside the asynchronous read, and passed to mCallback only after the snapshot has
        // been processed.
        val goalList = ArrayList<GoalData>()
        readDataFromFirebase(database.child(Constant.GOAL_LIST)) {
            if (it!!.childrenCount > 0) {
                for (data in it.children) {
                    val mdata = data.getValue(GoalData::class.java)!!
                    // Only goals whose goalVisible is true are kept; a null goalVisible throws.
                    if (mdata.goalVisible!!) {
                        showLoge("mdata is ${Gson().toJson(mdata)}")
                        if (mdata.goalVisible!!) {
                            // A goal counts as selected when the local user's selectedGoals has
                            // the same goalId. The first match gives the timestamp and days, and
                            // the goal is marked selected.
                            if (appPreference.readUser()?.selectedGoals?.any { x -> x.goalId == mdata.goalId }!!) {
                                val selectedGoal = appPreference.readUser()?.selectedGoals?.filter { x ->
                                    x.goalId == mdata.goalId
                                }?.get(0)
                                mdata.selectedTimeStamp = selectedGoal!!.selectedTimeStamp
                                mdata.selectedDays = selectedGoal.selectedDays
                                mdata.isSelected = true
                            }
                            // selectedDays is a "$"-separated list in which 1 is Sunday and 7 is
                            // Saturday. Only the exact full sequence 1 to 7, compared ignoring
                            // case, becomes "Every Day"; the same days in another order take the
                            // per-day branch.
                            if (mdata.selectedDays.equals("1${'$'}2${'$'}3${'$'}4${'$'}5${'$'}6${'$'}7", true)) {
                                mdata.displayName = "Every Day"
                            } else {
                                mdata.displayName = ""
                                // Tokens outside 1 to 7 add nothing. For example, "2$4" builds
                                // ",Mon,Wed".
                                for (days in mdata.selectedDays.split("$")) {
                                    when (days) {
                                        "1" -> mdata.displayName += ",Sun"
                                        "2" -> mdata.displayName += ",Mon"
                                        "3" -> mdata.displayName += ",Tue"
                                        "4" -> mdata.displayName += ",Wed"
                                        "5" -> mdata.displayName += ",Thu"
                                        "6" -> mdata.displayName += ",Fri"
                                        "7" -> mdata.displayName += ",Sat"
                                    }
                                }
                                // Drops the leading comma, so ",Mon,Wed" becomes "Mon,Wed".
                                mdata.displayName =
                                    mdata.displayName!!.substring(1, mdata.displayName!!.length)
                            }
                            goalList.add(mdata)
                        }
                    }
                }
                if (goalList.size > 1) {
                    // Sorts ascending by goalOrderId, so the callback receives the goals in that
                    // order.
                    goalList.sortBy { it.goalOrderId }
                }
            }

            mCallback(goalList)
        }
    }

    private fun setReminder(mCallback: () -> Unit) {
        showProgressBar(true)
        loadGoals { goalList ->
            goalList.forEach { goalData ->
                if (goalData.isSelected) {
                    showLoge("set alarm goal: ${goalData.goalId} ${goalData.selectedTimeStamp!!}")
                    ReminderUtil.getRemindUtils().setReminder(
                        requireContext(), RemainderData(
                            goalData.selectedDays,
                            goalData.goalId,
                            goalData.selectedTimeStamp!!,
                            msg = getString(R.string.lbl_notification_goal_msg, goalData.goalTitle)
                        )
                    )
                }
            }
            // The daily reminders and the callback run once, after every goal alarm is set, and
            // also when goalList is empty.
            val reminderList =
                ReminderUtil.getRemindUtils().dailyReminders(appPreference.readUser()?.selectedReminders)
            // Daily reminders come from the local user's selectedReminders and are scheduled once,
            // after all goal alarms, even when the goal list is empty.
            reminderList.forEach { remainderData ->
                showLoge("set alarm reminder: ${remainderData.timeStamp}")
                ReminderUtil.getRemindUtils()
                    .setReminder(requireContext(), remainderData)
            }
            // Runs after all alarms are scheduled. Both callers pass the navigation to
            // HomeActivity here.
            mCallback()

        }
    }
}
