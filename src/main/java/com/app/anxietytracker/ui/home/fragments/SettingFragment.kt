/*
 * Builds the settings screen as a list of title and icon maps shown through SettingAdapter, and
 * routes each tap by matching the tapped row's title against string resources. Anonymous users get
 * an extra sign-up row at the top. Most rows check connectivity and then open DetailsActivity
 * hosting a customisation fragment, while share and rate hand off to other apps. Logout reads the
 * goal catalogue from Firebase, cancels the reminders for selected goals and for daily reminders,
 * then signs out, clears preferences and restarts at the authentication screen. The row list built
 * in initViewObjects is read by the click handler by position, so it must stay the same list the
 * adapter shows.
 */
package com.app.anxietytracker.ui.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentSettingBinding
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.model.GoalData
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.ui.authentication.AuthenticationActivity
import com.app.anxietytracker.ui.customize.fragments.CustomizePackFragment
import com.app.anxietytracker.ui.customize.fragments.SetAGoalFragment
import com.app.anxietytracker.ui.customize.fragments.SetUpRemainderFragment
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.ui.home.adapters.SettingAdapter
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.app.anxietytracker.utils.ReminderUtil
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

/**
 * Settings tab fragment; the view must be inflated in onCreateView before onViewCreated fills the
 * greeting and list.
 */
class SettingFragment : BaseFragment() {

    /**
     * Root reference of the Realtime Database, assigned in initViewObjects; loadGoals reads
     * through it, so logout depends on that setup having run.
     */
    private lateinit var database: DatabaseReference
    private lateinit var mBinding: FragmentSettingBinding
    private lateinit var settingAdapter: SettingAdapter
    /**
     * Each row map carries a "title" key, used both for display and for dispatch, and an "image"
     * key holding a name string handed to the adapter.
     */
    private lateinit var settingList: MutableList<Map<String, String>>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSettingBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no user is stored, the safe call yields null and the Kotlin template prints the
        // text "null" after the comma.
        mBinding.textViewWelcomeUser.text = "Welcome, ${appPreference.readUser()?.userName}"
        // Runs before setListeners, so the adapter and database reference exist once the view is
        // ready.
        initViewObjects()
        setListeners()
    }


    private fun initViewObjects() {
        database = Firebase.database.reference

        settingList = mutableListOf(
            mapOf("title" to getString(R.string.lbl_setting_goal), "image" to "ic_setting_goal"),
            mapOf("title" to getString(R.string.lbl_setting_reminder), "image" to "ic_setting_remainder"),
            mapOf("title" to getString(R.string.lbl_setting_edit_moods), "image" to "ic_setting_edit_mood"),
            mapOf("title" to getString(R.string.lbl_setting_edit_activity), "image" to "ic_setting_activity"),
            mapOf("title" to getString(R.string.lbl_setting_tell_friends), "image" to "ic_setting_invite"),
            mapOf("title" to getString(R.string.lbl_setting_rate_us), "image" to "ic_setting_rateus"),
            mapOf("title" to getString(R.string.lbl_setting_logout), "image" to "ic_setting_logout"),

            )

        // Comparing with true treats a missing current user as not anonymous, so the sign-up row
        // appears only for an anonymous session.
        if (Firebase.auth.currentUser?.isAnonymous == true)
            // Inserting at index 0 shifts every other row down by one, so row positions differ
            // between anonymous and signed-in users.
            settingList.add(
                0, mapOf(
                    "title" to getString(R.string.btn_sign_up),
                    "image" to "ic_setting_goal"
                )
            )

        settingAdapter = SettingAdapter(settingList, object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                // Dispatch goes by title, not index, so the shifted positions still resolve
                // correctly; for an anonymous user position 0 yields the sign-up title.
                val title = settingList[position]["title"].toString()
                if (title == getString(R.string.btn_sign_up)) {
                    // Assumes a current user exists; with none, the !! throws before any activity
                    // starts.
                    if (Firebase.auth.currentUser?.isAnonymous!!) {
                        startActivity(
                            Intent(
                                requireContext(),
                                AuthenticationActivity::class.java
                            ).also {
                                // The authentication screen receives the extra "Guest Signup" with
                                // value "on".
                                it.putExtra("Guest Signup", "on")
                            })
                    }
                } else if (title == getString(R.string.lbl_setting_goal)) {
                    // Without a connection the tap returns without opening anything.
                    if (!isInternetAvailable()) {
                        return
                    }
                    // Each of the four customisation branches clears this flag and passes
                    // isFromSetting as true before opening DetailsActivity.
                    AppUtil.needToShowReview = false
                    val mBundle = Bundle()
                    mBundle.putBoolean("isFromSetting", true)
                    // DetailsActivity is told which fragment class to host, here SetAGoalFragment,
                    // together with the bundle.
                    loadActivity(
                        data = mBundle,
                        mClassName = DetailsActivity::class.java,
                        mFragmentName = SetAGoalFragment::class.java
                    )
                } else if (title == getString(R.string.lbl_setting_reminder)) {
                    if (!isInternetAvailable()) {
                        return
                    }
                    AppUtil.needToShowReview = false
                    val mBundle = Bundle()
                    mBundle.putBoolean("isFromSetting", true)
                    loadActivity(
                        data = mBundle,
                        mClassName = DetailsActivity::class.java,
                        mFragmentName = SetUpRemainderFragment::class.java
                    )
                } else if (title == getString(R.string.lbl_setting_edit_moods)) {
                    if (!isInternetAvailable()) {
                        return
                    }
                    AppUtil.needToShowReview = false
                    val mBundle = Bundle()
                    mBundle.putBoolean("isFromSetting", true)
                    loadActivity(
                        data = mBundle,
                        mClassName = DetailsActivity::class.java,
                        mFragmentName = CustomizePackFragment::class.java
                    )
                } else if (title == getString(R.string.lbl_setting_edit_activity)) {
                    if (!isInternetAvailable()) {
                        return
                    }
                    AppUtil.needToShowReview = false
                    val mBundle = Bundle()
                    mBundle.putBoolean("isFromSetting", true)
                    loadActivity(
                        data = mBundle,
                        mClassName = DetailsActivity::class.java,
                        mFragmentName = SelectGroupFragment::class.java
                    )
                } else if (title == getString(R.string.lbl_setting_rate_us)) {
                    // Rate and share run without the connectivity check used by the other rows.
                    rateApp()
                } else if (title == getString(R.string.lbl_setting_tell_friends)) {
                    shareApplicationLink()
                } else if (title == getString(R.string.lbl_setting_terms_condifion)) {
                    if (!isInternetAvailable()) {
                        return
                    }
                    AppUtil.openUrl(this@SettingFragment, "https://tracker-site.example/terms-of-use/")
                } else if (title == getString(R.string.lbl_setting_privacy_policy)) {
                    if (!isInternetAvailable()) {
                        return
                    }
                    AppUtil.openUrl(this@SettingFragment, "https://tracker-site.example/")
                } else if (title == getString(R.string.lbl_setting_logout)) {
                    if (!isInternetAvailable()) {
                        return
                    }
                    // Logout needs a connection because it reads the goal catalogue from Firebase
                    // before signing out.
                    doLogout()
                }
            }
        })

        // The adapter is attached only after the full list, including any sign-up row, is built.
        mBinding.recyclerViewOptions.adapter = settingAdapter
    }
    private fun rateApp() {
        // Opens the store page using the hosting activity.
        AppUtil.openStorePage(requireActivity())
    }

    private fun shareApplicationLink() {
        // Any exception while building or starting the share chooser is caught and ignored, so the
        // tap then has no visible effect.
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.app_name)
            )
            // The shared text combines the app name with a store link built from this app's
            // package name.
            val shareMessage = "You have been invited to experience " + getString(R.string.app_name) + ".  Enjoy - " +
                    "https://play.google.com/store/apps/details?id=" + requireContext().packageName
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // Wrapping in a chooser lets the user pick the target app each time.
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: Exception) {
        }

    }

    /**
     * Reads the goal catalogue and keeps only visible goals. The user's saved time and days are
     * merged onto goals the user selected. The callback is invoked once the catalogue is read, with
     * an empty list when it holds no visible goal.
     */
    private fun loadGoals(mCallback: (ArrayList<GoalData>) -> Unit) {
        // Filled inside the asynchronous read and handed back only through mCallback.
        val mainList = ArrayList<GoalData>()

        val mChildRef = database.child(Constant.GOAL_LIST)

        readDataFromFirebase(mChildRef) { goalSnapshot ->

            if (goalSnapshot.childrenCount > 0) {

                for (mData in goalSnapshot.children) {
                    val mGoal = mData.getValue(GoalData::class.java)
                    // The !! operators require every catalogue entry to deserialize and to carry
                    // goalVisible; entries with false are skipped.
                    if (mGoal!!.goalVisible!!) {
                        showLoge("mdata is ${Gson().toJson(mGoal)}")
                        if (mGoal.goalVisible == true) {
                            // The result is null when no user or no saved goal list is stored, and
                            // the !! below then throws.
                            val isGoalSelected =
                                appPreference.readUser()?.selectedGoals?.any { it.goalId == mGoal.goalId }
                            if (isGoalSelected!!) {
                                // Takes the first saved goal with the same id; any() above
                                // guarantees at least one match exists.
                                val mGoalData =
                                    appPreference.readUser()?.selectedGoals?.filter { it.goalId == mGoal.goalId }
                                        ?.get(0)
                                mGoal.selectedTimeStamp = mGoalData!!.selectedTimeStamp
                                mGoal.selectedDays = mGoalData.selectedDays
                                mGoal.isSelected = true
                            }

                            // All seven days selected
                            if ("1$2$3$4$5$6$7".equals(
                                    mGoal.selectedDays,
                                    ignoreCase = true
                                )
                            )
                                mGoal.displayName = "Every Day"
                            else {
                                // Days are appended with a leading comma that is stripped
                                // afterwards; for example "2$4" becomes ",Mon,Wed" and then
                                // "Mon,Wed".
                                mGoal.displayName = ""
                                // Tokens outside 1 to 7 match no branch and add nothing to the
                                // name.
                                for (day in mGoal.selectedDays.split("$")) {
                                    when (day) {
                                        "1" -> {
                                            mGoal.displayName += ",Sun"
                                        }
                                        "2" -> {
                                            mGoal.displayName += ",Mon"
                                        }
                                        "3" -> {
                                            mGoal.displayName += ",Tue"
                                        }
                                        "4" -> {
                                            mGoal.displayName += ",Wed"
                                        }
                                        "5" -> {
                                            mGoal.displayName += ",Thu"
                                        }
                                        "6" -> {
                                            mGoal.displayName += ",Fri"
                                        }
                                        "7" -> {
                                            mGoal.displayName += ",Sat"
                                        }
                                    }
                                }

                                // Drops the single leading comma added by the first matched day.
                                mGoal.displayName = mGoal.displayName!!.substring(1)
                            }
                            mainList.add(mGoal)
                        }
                    }
                }
                // Sorts ascending by goalOrderId; lists with zero or one entry are left as they
                // are.
                if (mainList.size > 1) {
                    mainList.sortBy { it.goalOrderId }
                }

            }
            // Called even when the catalogue has no children, in which case the list is empty.
            mCallback(mainList)
        }

    }


    private fun doLogout() {
        // The progress bar is hidden only after the goal loop below.
        showProgressBar(true)
        // Everything below runs inside the loadGoals callback, so sign-out waits for the catalogue
        // read to finish.
        loadGoals { goalList ->
            goalList.forEach { goalData ->
                if (goalData.isSelected) {
                    // The timestamp is converted to Int only for this log line.
                    showLoge(
                        "stop goal: ${goalData.goalId} ${goalData.selectedTimeStamp!!.toInt()}"
                    )
                    // Only goals the user had selected are passed with cancel = true.
                    ReminderUtil.getRemindUtils().setReminder(
                        mContext = requireContext(),
                        remainderData = RemainderData(
                            time = goalData.selectedDays,
                            alarmId = goalData.goalId,
                            timeStamp = goalData.selectedTimeStamp!!,
                            msg = getString(R.string.lbl_notification_goal_msg,goalData.goalTitle)
                        ),
                        cancel = true
                    )
                }
            }
            // Sign-out and navigation run after every goal has been handled, also when there is none.
            val reminderList =
                ReminderUtil.getRemindUtils().dailyReminders(appPreference.readUser()?.selectedReminders)

            // The daily reminder list comes from the stored user's selected reminders and is built
            // before clearPreference runs, while that user is still readable; each entry is
            // cancelled with the same setReminder call used for goals.
            reminderList.forEach {
                showLoge(
                    "stop reminder: ${it.timeStamp}"
                )
                ReminderUtil.getRemindUtils().setReminder(
                    mContext = requireContext(),
                    remainderData = it,
                    cancel = true
                )
            }

            // Hidden after all cancellations and before sign-out and navigation.
            showProgressBar(false)
            // Ends the Firebase session before local preferences are reset.
            FirebaseAuth.getInstance().signOut()
            // These two counters are set to 0 before clearPreference runs.
            appPreference.writeInt("SpotViewPending", 0)
            appPreference.writeInt("FirstTimeSelfHarm", 0)
            appPreference.clearPreference()
            // The authentication screen replaces the current activity and the previous activities
            // are cleared, so back navigation cannot return to the signed-in screens.
            loadActivity(
                mClassName = AuthenticationActivity::class.java,
                finishPreviousActivity = true,
                clearPreviousActivity = true
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Emits this class's simple name, "SettingFragment", each time the fragment resumes.
        AppUtil.changeHomePage.onNext(javaClass.simpleName)
    }

    private fun setListeners() {
    }

}
