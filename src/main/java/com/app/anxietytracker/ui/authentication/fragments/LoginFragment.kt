/*
 * Runs the login screen, signing the user in to Firebase Auth with either email and password or a
 * Google account, then loading or creating their record under Constant.USER_TABLE in the Realtime
 * Database. A successful sign-in always ends in navigateNextScreen or updateUserData. These cache
 * the user in appPreference, schedule alarms through setReminder and loadGoals, and open
 * CustomizeActivity or HomeActivity. For Google, the launcher callback stores the display name as
 * "username" before handleSignInResult runs, and updateUserData reads it back. The Google client
 * and the auth and database handles are built in onCreate, so every click handler relies on
 * onCreate having run.
 */
package com.app.anxietytracker.ui.authentication.fragments

import android.app.Activity
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.core.Validator
import com.app.anxietytracker.core.ValidatorException
import com.app.anxietytracker.databinding.FragmentLoginBinding
import com.app.anxietytracker.extension.goBack
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.replaceFragment
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showMessage
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.extension.readText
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
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

class LoginFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so initViewObjects, setListeners and the sign-in methods may only
     * run after the view exists.
     */
    private lateinit var mBinding: FragmentLoginBinding
    private lateinit var mValidator: Validator
    private lateinit var googleSingInOption: GoogleSignInOptions
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var database: DatabaseReference
    /**
     * Nullable, but it is set in onCreate and every later use asserts it with !!.
     */
    private var auth: FirebaseAuth? = null

    /**
     * Registered as a property initializer, so registration happens during fragment construction,
     * which the Activity Result API requires before the fragment reaches STARTED. A result other
     * than RESULT_OK, such as a cancelled picker, is ignored.
     */
    private val googleLoginResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                try {
                    showProgressBar(true)
                    val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                    // getResult throws ApiException when Google sign-in failed. That exception, or
                    // a null display name or id token hitting a !!, lands in the catch, which only
                    // hides the progress bar and shows the user no message.
                    val account = task.getResult(ApiException::class.java)!!
                    // updateUserData reads this value back when a guest account is linked, falling
                    // back to "Guest User".
                    appPreference.writeString("username", account.displayName!!)
                    handleSignInResult(account.idToken!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showProgressBar(false)
                }
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth = FirebaseAuth.getInstance()
        database = Firebase.database.reference
        // requestIdToken with the web client id makes the returned account carry the idToken that
        // handleSignInResult exchanges for a Firebase credential.
        googleSingInOption =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(
                R.string.default_web_client_id))
                .requestEmail().build()
        // doGoogleLogin launches this client's signInIntent, so it must not be called before
        // onCreate.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSingInOption)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding root is returned without being attached to container; the fragment manager
        // attaches it.
        mBinding = FragmentLoginBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObjects()
        setListeners()
    }

    // Initialise the view objects
    private fun initViewObjects() {
        // toolbar comes from BaseFragment; when it is null, the toolbar setup is skipped.
        toolbar?.let { toolBar ->
            toolBar.showToolbar(true)
            toolBar.showToolbarTitle(false)
            toolBar.showBackButton(true)
            toolBar.setToolBarIcon(R.drawable.bak_button) {
                goBack()
            }
        }

        mValidator = Validator()

        //Sign up
        val alreadySpannableText: SpannableString =
            SpannableString(getString(R.string.lbl_don_t_have))

        // The sign-up label is built in three passes. Each AppUtil call receives the previous
        // call's result, and only the last one, signUpfont, is put on the TextView.
        val signUpSpannableText = AppUtil.getClickableSpannableString(
            getString(R.string.btn_sign_up),
            alreadySpannableText,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    replaceFragment(SignUpFragment::class.java)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    // Should be underlined or not
                    ds.isUnderlineText = false
                }
            })
        val stringWithColor = AppUtil.getColorSpannable(
            requireContext(),
            getString(R.string.btn_sign_up),
            signUpSpannableText,
            R.color.colorAppBrown
        )
        val signUpfont = AppUtil.getFontSpannableString(
            requireContext(),
            getString(R.string.btn_sign_up),
            stringWithColor,
            R.font.sf_ui_display_heavy
        )

        // Without LinkMovementMethod, the TextView does not deliver touches to the ClickableSpan,
        // so onClick would never open SignUpFragment.
        mBinding.textViewAlreadyLbl.movementMethod = LinkMovementMethod.getInstance()
        mBinding.textViewAlreadyLbl.text = signUpfont

        //Forgot password
        val forgotSpannableText: SpannableString =
            SpannableString(getString(R.string.lbl_forgot_your_password))

        val forgotPasswordText =
            AppUtil.getUnderLineSpannableString(
                getString(R.string.lbl_forgot_your_password),
                forgotSpannableText
            )

        // This label gets no clickable span; navigation to ForgotPasswordFragment comes from the
        // plain click listener in setListeners.
        mBinding.textViewForgotLbl.text = forgotPasswordText
    }

    // Set listener
    private fun setListeners() {
        mBinding.buttonLoginGoogle.setOnClickListener {
            doGoogleLogin()
        }

        //Login with email password
        mBinding.buttonSignIn.setOnClickListener {
            doSignIn()
        }

        //forgot password
        mBinding.textViewForgotLbl.setOnClickListener { replaceFragment(ForgotPasswordFragment::class.java) }
    }

    /**
     *  Login with Email Id and Password
     */
    private fun doSignIn() {
        // Validator throws ValidatorException at the first failing check, so the email is checked
        // before the password and only one error message is shown at a time.
        try {
            // Email validation
            mValidator.submit(mBinding.editTextEmail).checkEmpty()
                .errorMessage(getString(R.string.error_msg_email)).checkValidEmail()
                .errorMessage(getString(R.string.error_msg_valid_email)).check()

            // Password validation
            mValidator.submit(mBinding.editTextPassword).checkEmpty()
                .errorMessage(getString(R.string.error_msg_password))
                .checkMinDigits(resources.getInteger(R.integer.min_password_length))
                .errorMessage(getString(R.string.error_msg_invalid_password)).check()
            if (isInternetAvailable()) {

                doLoginWithEmailPassword()
            }
        } catch (e: ValidatorException) {
            showMessage(e.localizedMessage!!)
        }
    }

    /*Login with Firebase using Email & Password*/
    private fun doLoginWithEmailPassword() {
        if (isInternetAvailable()) {
            showProgressBar(true)
            // Email and password are read again from the fields here, so they are the same text
            // the validator just checked.
            auth!!.signInWithEmailAndPassword(
                mBinding.editTextEmail.readText(),
                mBinding.editTextPassword.readText()
            ).addOnFailureListener {
                showProgressBar(false)
                showMessage(it.localizedMessage!!)
            }
                .addOnSuccessListener {
                    showProgressBar(false)
                    // The snapshot from this read is not used; once it completes,
                    // navigateNextScreen performs its own read of the same user node.
                    readDataFromFirebase(
                        database.child(Constant.USER_TABLE)
                            .child(auth!!.currentUser!!.uid)
                    ) {
                        showProgressBar(false)
                        navigateNextScreen()
                    }
                }
        }
    }

    private fun doGoogleLogin() {
        val signInIntent = googleSignInClient.signInIntent
        googleLoginResult.launch(signInIntent)
    }


    /**
     * Exchanges the Google id token for a Firebase credential. If the current user is anonymous,
     * the credential is linked so the guest's uid keeps its data; otherwise it is a plain sign-in.
     */
    private fun handleSignInResult(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        if (Firebase.auth.currentUser != null && Firebase.auth.currentUser?.isAnonymous!!) {
            Firebase.auth.currentUser!!.linkWithCredential(credential)
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (task.isSuccessful) {
                        showMessage(getString(R.string.login_successfully))
                        // Linking kept the anonymous uid, so updateUserData writes the cached
                        // profile to that uid before continuing.
                        updateUserData()
                    } else {
                        Log.e("res", "google guest sign in ${task.exception} ${task.exception?.localizedMessage}")
                        if (task.exception is FirebaseAuthUserCollisionException) {
                            val authUserCollisionException: FirebaseAuthUserCollisionException =
                                task.exception as FirebaseAuthUserCollisionException
                            // ERROR_CREDENTIAL_ALREADY_IN_USE means this Google account already
                            // belongs to another Firebase user. The code therefore signs in as
                            // that user, which replaces the anonymous session, and then loads that
                            // user's record.
                            if (authUserCollisionException.errorCode == "ERROR_CREDENTIAL_ALREADY_IN_USE") {
                                Firebase.auth.signInWithCredential(credential)
                                    .addOnCompleteListener(requireActivity(),
                                        OnCompleteListener<AuthResult?> { signInTask ->
                                            if (signInTask.isSuccessful) {
                                                // Sign in success, update UI with the signed-in user's information
                                                showProgressBar(false)
                                                // When offline, the progress bar is already hidden
                                                // and nothing further happens.
                                                if (isInternetAvailable()) {
                                                    navigateNextScreen()
                                                }
                                            } else {
                                                showProgressBar(false)
                                                Log.e(
                                                    "res",
                                                    "google sign in fail 2 " + signInTask.exception?.localizedMessage
                                                )

                                                showMessage(signInTask.exception?.message!!)
                                            }
                                        })

                            } else {
                                showProgressBar(false)
                                showMessage(task.exception?.message!!)
                            }
                        } else {
                            showProgressBar(false)
                            showMessage(task.exception?.message!!)
                        }
                    }
                })
        } else {

            // Non-guest path: a plain credential sign-in. Failure shows the error, and success
            // proceeds to navigateNextScreen if online.
            auth!!.signInWithCredential(credential)
                .addOnFailureListener {
                    showProgressBar(false)
                    showMessage(it.localizedMessage!!)
                }
                .addOnSuccessListener {
                    showProgressBar(false)
                    if (isInternetAvailable()) {
                        navigateNextScreen()
                    }
                }
        }
    }

    /**
     * Reads the cached user with !!, so a prior writeUser is required. Email comes from the linked
     * Firebase user and the name from the "username" preference. The record is saved under the
     * current uid, then cached and followed by reminders and HomeActivity. A failed write only
     * hides the progress bar.
     */
    private fun updateUserData() {
        showProgressBar(true)
        val user = appPreference.readUser()!!
        user.userEmail = Firebase.auth.currentUser!!.email!!
        user.userName = appPreference.readString("username", "Guest User")
        database.child(Constant.USER_TABLE)
            .child(Firebase.auth.currentUser!!.uid).setValue(user)
            .addOnFailureListener {
                showProgressBar(false)
            }.addOnSuccessListener {
                showProgressBar(false)
                appPreference.writeUser(user)
                setReminder {
                    loadActivity(HomeActivity::class.java, true, true)
                }
            }
    }

    /**
     * Reads the current uid's record. If it exists, it is cached and the user goes to
     * CustomizeActivity when selectedTrackIds is empty, otherwise to HomeActivity after
     * setReminder. If it is missing, a new record is created first. Requires a signed-in user
     * because of the !! on currentUser.
     */
    fun navigateNextScreen() {
        readDataFromFirebase(
            database.child(Constant.USER_TABLE)
                .child(auth!!.currentUser!!.uid)
        ) { snapshot ->
            if (snapshot!!.exists()) {
                showProgressBar(false)
                val user = snapshot.getValue(User::class.java)
                appPreference.writeUser(user)
                // If readUser() returns null, the nullable equals yields false and the else-if
                // also fails, so no screen is opened.
                if (appPreference.readUser()?.selectedTrackIds.equals("", ignoreCase = true)) {
                    loadActivity(CustomizeActivity::class.java, true, true)
                } else if (appPreference.readUser() != null) {
                    setReminder {
                        loadActivity(HomeActivity::class.java, true, true)
                    }
                }
            } else {
                // First login for this uid: the record holds only the id, Firebase display name
                // and email, both asserted non-null, and the user always goes to CustomizeActivity
                // to make selections.
                val user = User(userId = auth!!.currentUser!!.uid)
                user.userName = auth!!.currentUser!!.displayName!!
                user.userEmail = auth!!.currentUser!!.email!!
                database.child(Constant.USER_TABLE).child(auth!!.currentUser!!.uid)
                    .setValue(user)
                    .addOnFailureListener {
                        showProgressBar(false)
                    }.addOnSuccessListener {
                        showProgressBar(false)
                        appPreference.writeUser(user)
                        loadActivity(CustomizeActivity::class.java, true, true)
                    }
            }

        }
    }


    /**
     * Reads every child of Constant.GOAL_LIST, keeps the visible goals, merges in the cached
     * user's selected time and days for goals they chose, builds a day label, and returns them
     * ordered by goalOrderId.
     */
    private fun loadGoals(mCallback: (ArrayList<GoalData>) -> Unit) {
        val goalList = ArrayList<GoalData>()
        readDataFromFirebase(database.child(Constant.GOAL_LIST)) { snapshot ->
            if (snapshot!!.childrenCount > 0) {
                snapshot.children.forEach {
                    val data = it.getValue(GoalData::class.java)
                    if (data?.goalVisible!!) {
                        showLoge("mdata is " + Gson().toJson(data))
                        if (data.goalVisible!!) {
                            // Requires a cached user with non-null selectedGoals; otherwise the !!
                            // throws inside the read callback.
                            val isSelected = (appPreference.readUser()?.selectedGoals
                                ?.let { selectedGoals ->
                                    selectedGoals.filter { goalData -> goalData.goalId == data.goalId }
                                }?.isNotEmpty())!!
                            if (isSelected) {
                                // Takes the first selected entry with the same goalId, so its
                                // timestamp and days override the catalogue values.
                                val selectedData = appPreference.readUser()?.let { user ->
                                    user.selectedGoals?.let { selectedGoals ->
                                        selectedGoals.filter { goalData -> goalData.goalId == data.goalId }[0]
                                    }
                                }
                                data.selectedTimeStamp = selectedData!!.selectedTimeStamp
                                data.selectedDays = selectedData.selectedDays
                                data.isSelected = true
                            }
                            // Only the exact string "1$2$3$4$5$6$7" becomes "Every Day". Other
                            // strings are split on "$", with 1 mapping to Sun through 7 to Sat.
                            // For example, "2$4" builds ",Mon,Wed", and codes outside 1 to 7 add
                            // nothing.
                            if (data.selectedDays.equals("1$2$3$4$5$6$7", true)) {
                                data.displayName = "Every Day"
                            } else {
                                data.displayName = ""
                                data.selectedDays.split("$").forEach { day ->
                                    when (day) {
                                        "1" -> {
                                            data.displayName = data.displayName + ",Sun"
                                        }

                                        "2" -> {
                                            data.displayName = data.displayName + ",Mon"
                                        }

                                        "3" -> {
                                            data.displayName = data.displayName + ",Tue"
                                        }

                                        "4" -> {
                                            data.displayName = data.displayName + ",Wed"
                                        }

                                        "5" -> {
                                            data.displayName = data.displayName + ",Thu"
                                        }

                                        "6" -> {
                                            data.displayName = data.displayName + ",Fri"
                                        }

                                        "7" -> {
                                            data.displayName = data.displayName + ",Sat"
                                        }
                                    }
                                }
                                // Drops the leading comma added before every day name, so
                                // ",Mon,Wed" becomes "Mon,Wed".
                                data.displayName =
                                    data.displayName!!.substring(1, data.displayName!!.length)
                            }
                            goalList.add(data)
                        }
                    }
                }
                // sortBy sorts in place and is stable, so goals sharing a goalOrderId keep their
                // read order.
                if (goalList.size > 1) {
                    goalList.sortBy {
                        it.goalOrderId
                    }
                }
            }
            // The callback runs also when the goal node is empty, with an empty list.
            mCallback(goalList)

        }
    }

    // Set alarm for notification
    private fun setReminder(mCallback: () -> Unit) {
        // The progress bar shown here is not hidden by this method; mCallback is expected to move
        // on to another screen.
        showProgressBar(true)
        loadGoals {
            it.forEach { goalData ->
                // Sets alarm for particular task at particular date & time
                if (goalData.isSelected) {
                    showLoge("set alarm goal: ${goalData.goalId} ${goalData.selectedTimeStamp!!}")
                    ReminderUtil.getRemindUtils().setReminder(
                        requireContext(),
                        RemainderData(
                            goalData.selectedDays,
                            goalData.goalId,
                            goalData.selectedTimeStamp!!,
                            false,
                            getString(R.string.lbl_notification_goal_msg, goalData.goalTitle)
                        )
                    )
                }
            }
            // The fixed reminders are scheduled once, after every goal alarm, and mCallback is
            // called also when the goal list is empty.
            val reminderList =
                ReminderUtil.getRemindUtils().dailyReminders(appPreference.readUser()?.selectedReminders)
            reminderList.forEach { reminderData ->
                showLoge("set alarm reminder: ${reminderData.timeStamp}")
                ReminderUtil.getRemindUtils().setReminder(
                    requireContext(),
                    reminderData
                )

            }
            // Runs synchronously after every setReminder call has been issued, inside the
            // loadGoals callback.
            mCallback()

        }
    }
}
