/*
 * Sign-up screen that creates or upgrades a Firebase account, either from the email and password
 * form or from a Google ID token. It then makes sure a User record exists at USER_TABLE/<uid>,
 * caches that record in appPreference, and opens CustomizeActivity or HomeActivity. If the current
 * Firebase user is anonymous, the new credential is linked to that account instead of creating a
 * new one. In that case updateUserData rewrites the record, and setReminder schedules goal and
 * daily reminders before HomeActivity opens. The Google path runs doGoogleLogin, then the
 * googleLoginResult callback, then handleSignInResult, then navigateNextScreen or updateUserData.
 * onCreate must have set auth, database and googleSignInClient before any click can reach these
 * methods.
 */
package com.app.anxietytracker.ui.authentication.fragments

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant.GOAL_LIST
import com.app.anxietytracker.core.Constant.USER_TABLE
import com.app.anxietytracker.core.Validator
import com.app.anxietytracker.core.ValidatorException
import com.app.anxietytracker.databinding.FragmentSignupBinding
import com.app.anxietytracker.extension.goBack
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.replaceFragment
import com.app.anxietytracker.extension.saveDataIntoFirebase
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
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

/**
 * Implements View.OnClickListener, so both buttons registered in setListener route through the
 * single onClick below.
 */
class SignUpFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentSignupBinding
    private lateinit var mValidator: Validator

    /**
     * Built in onCreate from googleSingInOption; doGoogleLogin takes its sign-in intent from this
     * client.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var googleSingInOption: GoogleSignInOptions
    /**
     * Root of the Realtime Database. User records are read and written at USER_TABLE/<uid>, and
     * goals are read from GOAL_LIST.
     */
    private lateinit var database: DatabaseReference
    /**
     * Nullable, but set in onCreate and then used with !!. The code also calls Firebase.auth
     * directly; both return the default FirebaseAuth instance, so they share one current user.
     */
    private var auth: FirebaseAuth? = null

    /**
     * Registered as a field initializer, so it happens before the fragment is created, as the
     * Activity Result API requires. Only RESULT_OK is handled; a cancelled picker does nothing,
     * and the progress bar has not been shown at that point.
     */
    private val googleLoginResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                // The progress bar shown here is hidden in the catch block or later by the
                // listeners in handleSignInResult.
                showProgressBar(true)
                val account = GoogleSignIn
                    .getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)!!

                // The Google display name is stored under "username" before the Firebase step,
                // because updateUserData reads the name back from this key after an anonymous
                // account is linked.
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

        // requestIdToken with the web client id makes the returned account carry the ID token that
        // handleSignInResult turns into a Firebase credential. requestEmail supplies the email
        // that is later saved in the User record.
        googleSingInOption = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSingInOption)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the framework attaches the returned root itself.
        mBinding = FragmentSignupBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewObjects()
        setListener()
    }

    private fun initViewObjects() {
        // The toolbar from BaseFragment may be null, and in that case the toolbar setup is
        // skipped.
        toolbar?.let { toolbar ->
            toolbar.showToolbar(true)
            toolbar.showToolbarTitle(false)
            toolbar.showBackButton(true)
            toolbar.setToolBarIcon(R.drawable.bak_button) { goBack() }
        }

        mValidator = Validator()

        // Builds the "already have an account" label in three steps. Each AppUtil helper takes the
        // sign-in substring and the previous spannable, adding the click target, then the brown
        // color, then the heavy font.
        val strFullMessage = SpannableString(getString(R.string.lbl_already_have))
        val strSubMessage: String = getString(R.string.btn_sign_in)
        // A tap on the sign-in part swaps in LoginFragment; updateDrawState turns off the default
        // link underline.
        val stringClickable: SpannableString =
            AppUtil.getClickableSpannableString(strSubMessage, strFullMessage, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    replaceFragment(LoginFragment::class.java)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            })
        val stringWithColor: SpannableString = AppUtil.getColorSpannable(
            requireContext(), getString(R.string.btn_sign_in), stringClickable, R.color.colorAppBrown
        )
        val stringWithFont: SpannableString = AppUtil.getFontSpannableString(
            requireContext(), getString(R.string.btn_sign_in), stringWithColor, R.font.sf_ui_display_heavy
        )
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mBinding.textViewAlreadyLbl.movementMethod = LinkMovementMethod.getInstance()
        mBinding.textViewAlreadyLbl.text = stringWithFont
    }

    private fun setListener() {
        mBinding.buttonLoginGoogle.setOnClickListener(this)
        mBinding.buttonSignUp.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Compares the view by reference against the two bound buttons; a click from any other
        // view is ignored.
        if (view == mBinding.buttonLoginGoogle) {
            doGoogleLogin()
        } else if (view == mBinding.buttonSignUp) {
            registerUser()
        }
    }

    /**
     * Each check() throws ValidatorException on the first failed rule, so doSignUp runs only when
     * all four fields pass and the two passwords match. The exception's message is shown as-is.
     */
    private fun registerUser() { // Validate Username
        try {
            mValidator.submit(mBinding.editTextUserName).checkEmpty().errorMessage(getString(R.string.error_msg_username))
                .check()

            mValidator.submit(mBinding.editTextEmail).checkEmpty().errorMessage(getString(R.string.error_msg_email))
                .checkValidEmail().errorMessage(getString(R.string.error_msg_valid_email)).check()

            // Both password fields use the same min_password_length resource, so the confirm field
            // enforces the same minimum length.
            mValidator.submit(mBinding.editTextPassword).checkEmpty().errorMessage(getString(R.string.error_msg_password))
                .checkMinDigits(resources.getInteger(R.integer.min_password_length))
                .errorMessage(getString(R.string.error_msg_invalid_password)).check()

            mValidator.submit(mBinding.editTextConfirmPassword).checkEmpty()
                .errorMessage(getString(R.string.error_msg_confirm_password))
                .checkMinDigits(resources.getInteger(R.integer.min_password_length))
                .errorMessage(getString(R.string.error_msg_invalid_confirm_password)).check()

            // Runs only after every field check has passed, so a mismatch is reported only when
            // both passwords are non-empty and long enough.
            if (mBinding.editTextConfirmPassword.readText() != mBinding.editTextPassword.readText())
                throw ValidatorException(getString(R.string.error_msg_valid_confirm_password))

            doSignUp()
        } catch (e: ValidatorException) {
            showMessage(e.localizedMessage!!)
        }
    }

    private fun doSignUp() {
        showProgressBar(true)
        val currentUser = Firebase.auth.currentUser
        // An anonymous guest keeps its data by linking the new credentials to the same account
        if (currentUser != null && currentUser.isAnonymous) {
            // The credential is built from the same email and password fields that passed
            // validation in registerUser.
            val credential = EmailAuthProvider.getCredential(
                mBinding.editTextEmail.readText(), mBinding.editTextPassword.readText()
            )

            // Linking keeps the anonymous uid, so updateUserData overwrites the guest's existing
            // node at USER_TABLE/<uid> rather than creating a new one.
            Firebase.auth.currentUser!!.linkWithCredential(credential).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // updateUserData takes userName from this preference key, so it must be
                    // written before that call.
                    appPreference.writeString("username", mBinding.editTextUserName.readText())
                    showMessage(getString(R.string.signup_successfully))
                    updateUserData()
                } else {
                    showProgressBar(false)
                    Log.e("res", "firebase error ${task.exception}")
                    showMessage(task.exception?.message!!)
                }
            }
        } else {
            // Non-anonymous path. createUserWithEmailAndPassword also signs the new user in, which
            // is why the success listener can read auth.currentUser.uid for both the record and
            // its key.
            auth!!.createUserWithEmailAndPassword(
                mBinding.editTextEmail.readText(), mBinding.editTextPassword.readText()
            ).addOnFailureListener { exception ->
                showProgressBar(false)
                showMessage(exception.localizedMessage!!)
            }.addOnSuccessListener {
                val user = User(
                    userEmail = mBinding.editTextEmail.readText(),
                    userName = mBinding.editTextUserName.readText(),
                    userId = auth!!.currentUser!!.uid
                )
                // The record goes under the new uid. When saveDataIntoFirebase runs its callback,
                // the user is cached and CustomizeActivity opens, so every new email account goes
                // through customization first.
                val userRef = database.child(USER_TABLE).child(auth!!.currentUser!!.uid)
                saveDataIntoFirebase(userRef, user) {
                    showProgressBar(false)
                    appPreference.writeUser(user)
                    loadActivity(CustomizeActivity::class.java, true, true)
                }
            }
        }
    }

    /**
     * Opens the Google account picker; the result comes back in googleLoginResult.
     */
    private fun doGoogleLogin() {
        val signInIntent = googleSignInClient.signInIntent
        googleLoginResult.launch(signInIntent)
    }

    private fun handleSignInResult(idToken: String) {
        // Only the ID token is used, so the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        val currentUser = Firebase.auth.currentUser
        // Follows the same rule as doSignUp: an anonymous user gets the Google credential linked,
        // and a successful link continues in updateUserData with the name saved in
        // googleLoginResult.
        if (currentUser != null && currentUser.isAnonymous) {
            Firebase.auth.currentUser!!.linkWithCredential(credential).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    showMessage(getString(R.string.login_successfully))
                    updateUserData()
                } else {
                    showProgressBar(false)
                    Log.e("res", "google guest sign in ${task.exception} ${task.exception?.localizedMessage}")
                    showMessage(task.exception?.message!!)
                }
            }

        } else {
            // Non-anonymous path. After a successful sign-in, navigateNextScreen runs only when
            // isInternetAvailable returns true; otherwise the screen stays open with the progress
            // bar hidden and no message.
            auth!!.signInWithCredential(credential)
                .addOnFailureListener { exception ->
                    showProgressBar(false)
                    showMessage(exception.localizedMessage!!)
                }.addOnSuccessListener {
                    showProgressBar(false)

                    if (isInternetAvailable()) {
                        navigateNextScreen()
                    }
                }
        }
    }

    /**
     * Used after an anonymous account is linked. It starts from the cached user, which must
     * already exist in appPreference. It replaces the email with the Firebase account's and the
     * name with the "username" preference, writes the whole object back to the database, then
     * schedules reminders and opens HomeActivity.
     */
    private fun updateUserData() {
        showProgressBar(true)
        val user = appPreference.readUser()!!
        user.userEmail = Firebase.auth.currentUser!!.email!!
        // Falls back to "Guest User" when no "username" preference has been written.
        user.userName = appPreference.readString("username", "Guest User")
        // setValue replaces the whole node with this object. On failure only the progress bar is
        // hidden and the user stays on this screen.
        database.child(USER_TABLE).child(Firebase.auth.currentUser!!.uid).setValue(user)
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

    private fun navigateNextScreen() {
        // Reads the signed-in user's node once to decide where a Google sign-in goes next.
        val userRef = database.child(USER_TABLE).child(auth!!.currentUser!!.uid)
        readDataFromFirebase(userRef) { value ->
            if (value!!.exists()) {
                showProgressBar(false)
                appPreference.writeUser(value.getValue(User::class.java))
                // The cached record decides the next screen. An empty selectedTrackIds (compared
                // ignoring case) means customization is not done, so CustomizeActivity opens;
                // otherwise reminders are set and HomeActivity opens. If readUser returns null,
                // neither branch runs.
                if (appPreference.readUser()?.selectedTrackIds.equals("", true)) {
                    loadActivity(CustomizeActivity::class.java, true, true)
                } else if (appPreference.readUser() != null) {
                    setReminder {
                        loadActivity(HomeActivity::class.java, true, true)
                    }
                }
            } else {
                // First Google sign-in with no stored record: a User is built from the Firebase
                // uid, display name and email, written, cached, and then CustomizeActivity opens.
                val user = User(userId = auth!!.currentUser!!.uid)
                user.userName = auth!!.currentUser!!.displayName!!
                user.userEmail = auth!!.currentUser!!.email!!
                database.child(USER_TABLE).child(auth!!.currentUser!!.uid).setValue(user)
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

    private fun updateUserInformation() {
        val userRef = database.child(USER_TABLE).child(appPreference.readUser()!!.userId)
        readDataFromFirebase(userRef) { value ->
            if (value!!.exists()) {
                showProgressBar(false)
                val user = value.getValue(User::class.java)!!
                user.userName = auth!!.currentUser!!.displayName!!
                user.userEmail = auth!!.currentUser!!.email!!
                appPreference.writeUser(user)
                if (user.selectedColorSet < 0) {
                    loadActivity(CustomizeActivity::class.java, true, true)
                } else {
                    loadActivity(HomeActivity::class.java)
                }
            } else {
                val user = User(userId = auth!!.currentUser!!.uid)
                user.userName = auth!!.currentUser!!.displayName!!
                user.userEmail = auth!!.currentUser!!.email!!
                database.child(USER_TABLE).child(auth!!.currentUser!!.uid).setValue(user)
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
     * mCallback runs also when GOAL_LIST has no child, with an empty list.
     */
    private fun loadGoals(mCallback: (arrayList: ArrayList<GoalData>) -> Unit) {
        // Goals are collected into this list and handed to mCallback once the single database read
        // completes.
        val mList: ArrayList<GoalData> = ArrayList()
        readDataFromFirebase(database.child(GOAL_LIST)) { value ->
            if (value!!.childrenCount > 0) {
                for (child in value.children) {
                    val mData: GoalData = child.getValue(GoalData::class.java)!!
                    if (mData.goalVisible!!) {
                        showLoge("mdata is ${Gson().toJson(mData)}")
                        if (mData.goalVisible!!) {
                            if (appPreference.readUser()?.selectedGoals?.filter { it.goalId == mData.goalId }
                                    ?.isNotEmpty()!!) {
                                val selectedGoal = appPreference.readUser()?.selectedGoals?.filter {
                                    it.goalId == mData.goalId
                                }?.get(0)!!

                                mData.selectedTimeStamp = selectedGoal.selectedTimeStamp
                                mData.selectedDays = selectedGoal.selectedDays

                                mData.isSelected = true
                            }

                            // selectedDays is a "$"-separated list of day numbers where 1 is
                            // Sunday; the complete list shows "Every Day". For example, "2$4"
                            // builds ",Mon,Wed", and substring(1) drops the leading comma to give
                            // "Mon,Wed". Tokens outside 1 to 7 add nothing.
                            if (mData.selectedDays.equals("1$2$3$4$5$6$7", true)) {
                                mData.displayName = "Every Day"
                            } else {
                                mData.displayName = ""
                                for (item in mData.selectedDays.split("$")) {
                                    when (item) {
                                        "1" -> {
                                            mData.displayName = "${mData.displayName},Sun"
                                        }

                                        "2" -> {
                                            mData.displayName = "${mData.displayName},Mon"
                                        }

                                        "3" -> {
                                            mData.displayName = "${mData.displayName},Tue"
                                        }

                                        "4" -> {
                                            mData.displayName = "${mData.displayName},Wed"
                                        }

                                        "5" -> {
                                            mData.displayName = "${mData.displayName},Thu"
                                        }

                                        "6" -> {
                                            mData.displayName = "${mData.displayName},Fri"
                                        }

                                        "7" -> {
                                            mData.displayName = "${mData.displayName},Sat"
                                        }
                                    }
                                }
                                mData.displayName =
                                    mData.displayName!!.substring(1, mData.displayName!!.length)
                            }

                            mList.add(mData)
                        }
                    }
                }

                // Sorts ascending by goalOrderId; a list with zero or one goal is left as it is.
                if (mList.size > 1) {
                    mList.sortBy { it.goalOrderId }
                }
            }

            mCallback.invoke(mList)
        }
    }

    /**
     * mCallback is invoked once, after every goal, also for an empty goal list. The progress bar
     * is not hidden here.
     */
    private fun setReminder(mCallback: () -> Unit) {
        // Shown here because loadGoals reads the database before any scheduling starts.
        showProgressBar(true)
        loadGoals { array ->
            array.forEach { goalData ->
                if (goalData.isSelected) {
                    showLoge("set alarm goal: ${goalData.goalId} ${goalData.selectedTimeStamp!!}")
                    ReminderUtil.getRemindUtils().setReminder(requireContext(),
                        RemainderData(
                            goalData.selectedDays, goalData.goalId, goalData.selectedTimeStamp!!, false,
                            getString(R.string.lbl_notification_goal_msg, goalData.goalTitle)
                        )
                    )
                }
            }
            // Daily reminders are scheduled once, after every goal, and also with no goal
            val remainderList =
                ReminderUtil.getRemindUtils().dailyReminders(appPreference.readUser()?.selectedReminders)

            remainderList.forEach { remainderData ->
                showLoge("set alarm reminder: ${remainderData.timeStamp}")
                ReminderUtil.getRemindUtils().setReminder(requireContext(), remainderData)
            }

            // Callers pass the HomeActivity navigation here, so the new screen opens only after
            // every reminder has been handed to ReminderUtil.
            mCallback.invoke()
        }
    }
}
