/*
 * Shows and saves one mood log entry: the user picks one of twelve moods, adjusts the tracked
 * activity categories, writes a note and marks daily goals, and the save button writes the entry
 * to Firebase Realtime Database. Fragment arguments set the mode: "mood_data" holds a saved entry
 * as JSON that onResume loads once to prefill the screen, "timestamp" gives the time of a new
 * entry, and "current_mood" and "current_index" override the chosen mood at save time. Track
 * categories come from the saved entry and from loadTracks, merged by categoryId into one list
 * that LogMoodDetailAdapter shows, and DetailsActivity launches return edits that change that list
 * in place. Goals of the stored user are shown by LogGoalAdapter, with their selection read from
 * and written back to a per-day record keyed by 08:00 of the entry's day. The resumeCodeOn flag
 * makes the resume that follows an activity result skip reloading, so the returned change is kept.
 */
package com.app.anxietytracker.ui.home.fragments

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentLogMoodDetailsBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.extension.showReviewDialog
import com.app.anxietytracker.extension.updateDataIntoFirebase
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.extension.readText
import com.app.anxietytracker.model.MoodTrackData
import com.app.anxietytracker.model.SelectedGoalData
import com.app.anxietytracker.model.SubActivity
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.ui.home.adapters.LogGoalAdapter
import com.app.anxietytracker.ui.home.adapters.LogMoodDetailAdapter
import com.app.anxietytracker.ui.home.dialogs.AddOptionsDialog
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LogMoodDetailFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentLogMoodDetailsBinding

    /**
     * Categories shown in the track list. The code changes this list in place (clear, add, remove,
     * sort) and then calls notifyDataSetChanged on the adapter it was given to. It is also the
     * value saved as moodActivities.
     */
    private lateinit var mWhatTrackDataList: MutableList<WhatTrackData>
    private lateinit var mLogMoodDetailAdapter: LogMoodDetailAdapter

    /**
     * User goals sorted by goalOrderId. Their goalSelected flags are reset in initViews, then
     * overwritten from the day's stored record by retrieveGoalData, and the list is saved as
     * moodGoals.
     */
    private lateinit var mGoalDataList: MutableList<SelectedGoalData>
    private lateinit var mLogGoalAdapter: LogGoalAdapter

    /**
     * Index of the user's colour set. loadData maps 0 to 5 onto six colour arrays.
     */
    private var colorSet = 0
    /**
     * Name of the chosen mood. It is set by loadData or by a mood tap, so a save that has neither
     * and no "current_mood" argument reads it before it is initialised.
     */
    private lateinit var currentMood: String
    /**
     * Position 0 to 11 of the chosen mood. It stays -1 and is saved that way when no mood was
     * picked and no "current_index" argument is given.
     */
    private var moodIndex = -1
    private lateinit var database: DatabaseReference
    /**
     * Drawable name of the chosen mood's icon, built as "ic_<selectedIconSet>_<index>" by onClick.
     */
    private var currentMoodEmoji = ""
    /**
     * Time of the entry, filled by initViews from seconds. The date and time labels, the saved
     * timestamp and the goal day key all derive from it.
     */
    private val mCalander = Calendar.getInstance(Locale.ENGLISH)
    /**
     * Lazy, so the JSON is parsed on first access and then cached. "mood_data" stays in the
     * arguments, so a screen recreated by the system reads the same entry again.
     */
    private val savedMoodTrackData by lazy {
        Gson().fromJson(requireArguments().getString("mood_data"), MoodTrackData::class.java)
    }
    /** Set once onResume has rebuilt the list from "mood_data"; later resumes merge the tracks. */
    private var moodDataLoaded = false
    /**
     * Row of the track list last tapped. It is -1 until the first tap, and showAddOptions and
     * addActivityLauncher index mWhatTrackDataList with it, so they need a tap to have happened
     * first.
     */
    private var lastSelected = -1
    /**
     * When false, the next onResume only sets it back to true and skips both loadData and
     * loadTracks. That keeps a change just made by a launcher result from being overwritten or
     * reloaded.
     */
    var resumeCodeOn = true
    /**
     * Returns one edited category as JSON in the "data" extra. It replaces the row at
     * lastSelected, so the category keeps its position in the list.
     */
    private val addActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The callback runs only for RESULT_OK and assumes the intent is present.
            val data =
                Gson().fromJson(result.data!!.getStringExtra("data"), WhatTrackData::class.java)
            mWhatTrackDataList.removeAt(lastSelected)
            mWhatTrackDataList.add(lastSelected, data)
            mLogMoodDetailAdapter.notifyDataSetChanged()
            // Skips the reload on the resume that follows the return from DetailsActivity.
            resumeCodeOn = false
        }
    }
    /**
     * Returns a JSON array of categories picked in SelectGroupFragment. The TypeToken is needed so
     * Gson builds WhatTrackData items rather than generic maps.
     */
    private val addGroupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val type: Type = object : TypeToken<ArrayList<WhatTrackData?>?>() {}.type
            val data: ArrayList<WhatTrackData> =
                Gson().fromJson(result.data!!.getStringExtra("data"), type)
            // Appends without checking categoryId, unlike the merge in loadTracks.
            mWhatTrackDataList.addAll(data)
            mLogMoodDetailAdapter.notifyDataSetChanged()
            resumeCodeOn = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentLogMoodDetailsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * initViews must run first, because setListeners and the later onResume use the binding, the
     * lists and the adapters that it creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setListeners()
    }

    /**
     * The first resume with "mood_data" rebuilds the list from the saved entry and does not query
     * the server. Resumes without "mood_data" call loadTracks each time, and its merge by
     * categoryId keeps a repeated query from adding duplicates.
     */
    override fun onResume() {
        super.onResume()
        if (resumeCodeOn) {
            // Clearing first drops anything that was added before the saved entry is loaded, so
            // the list holds exactly the saved activities.
            if (!moodDataLoaded && arguments!!.containsKey("mood_data")) {
                mWhatTrackDataList.clear()
                loadData()
                // Every later resume of this screen takes the loadTracks path instead of
                // re-reading the saved entry.
                moodDataLoaded = true
            } else {
                loadTracks()
            }
        } else {
            resumeCodeOn = true
        }
    }

    /**
     * Sets up the toolbar, the entry time, both lists with their adapters, and the goal section.
     * It runs once per view from onViewCreated.
     */
    private fun initViews() {
        toolbar?.apply {
            showToolbar(true)
            showBackButton(true)
            // The back icon finishes the host activity directly instead of popping the fragment.
            setToolBarIcon(R.drawable.bak_button) {
                requireActivity().finish()
            }
        }
        // Hidden by default, and loadData shows it again when an entry is being edited.
        mBinding.editGroup.viewGone()
        // "timestamp" wins over the saved entry. Both are seconds since the epoch held in an Int.
        val timeStamp = if (arguments!!.containsKey("timestamp")) {
            requireArguments().getInt("timestamp")
        } else {
            savedMoodTrackData.createTimeStamp!!
        }
        // toLong comes before the multiply because an Int seconds value above 2,147,483 (under 25
        // days after the epoch) times 1000 would overflow Int.
        mCalander.timeInMillis = timeStamp.toLong() * 1000
        database = Firebase.database.reference
        mWhatTrackDataList = mutableListOf()
        // Each tap records its row in lastSelected before the view id is checked, so
        // showAddOptions and both launchers work on the row that was tapped.
        val trackDataListener = object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                lastSelected = position
                when (view.id) {
                    R.id.constraintLayoutItemActivity -> {
                        // Ask for a review after every third tap on an activity
                        val openActivityCount = appPreference.readInt("activity_tap", 0)
                        val openActivityTap = openActivityCount + 1
                        appPreference.writeInt("activity_tap", openActivityTap)
                        // The counter is kept in preferences, so taps from different visits add
                        // up. On the third it returns to 0 whether or not the dialog was shown,
                        // and the dialog appears only while write_review reads as 0.
                        if (openActivityTap == 3) {
                            val writeReview = appPreference.readString("write_review", "0")
                            if (writeReview.toInt() == 0) {
                                showReviewDialog {

                                }
                            }
                            appPreference.writeInt("activity_tap", 0)
                        }
                    }
                    R.id.buttonAdActivity -> {
                        showAddOptions()
                    }
                }
            }
        }
        // The adapter receives the list before any data arrives. loadData or loadTracks fill it
        // later and then notify the adapter.
        mLogMoodDetailAdapter = LogMoodDetailAdapter(mWhatTrackDataList, trackDataListener)
        mBinding.recyclerViewTrack.adapter = mLogMoodDetailAdapter

        // Requires a stored user, since readUser is force-unwrapped here and in most methods
        // below.
        val selectedGoals = appPreference.readUser()!!.selectedGoals
        // Run for its side effect: it clears goalSelected on every goal object, and sortedBy on
        // the next line returns those same objects, so the shown goals all start unselected.
        selectedGoals.sortedBy { it.goalOrderId }.map { data ->
            with(data) {
                goalSelected = false
            }
            data
        }
        mGoalDataList = mutableListOf()
        mGoalDataList.addAll(selectedGoals.sortedBy { it.goalOrderId })

        val goalDataListener = object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {

            }
        }
        mLogGoalAdapter = LogGoalAdapter(mGoalDataList, goalDataListener)
        mBinding.recyclerViewSetGoal.adapter = mLogGoalAdapter
        // A user with no goals gets the goal title and list hidden. Otherwise the day's stored
        // goal state is fetched and applied.
        if (appPreference.readUser()?.selectedGoals?.isEmpty()!!) {
            mBinding.textViewGoals.viewGone()
            mBinding.recyclerViewSetGoal.viewGone()
        } else {
            retrieveGoalData()
        }
    }

    /**
     * Fills the screen from the saved entry: the date and time labels from mCalander, the note,
     * the twelve mood icons, names and colours, the saved activities, and the saved mood. It is
     * called only from onResume when "mood_data" is present.
     */
    private fun loadData() {
        if (arguments!!.containsKey("mood_data")) {
            mBinding.editGroup.viewVisible()
        } else {
            mBinding.editGroup.viewGone()
        }
        // Read from the stored user, not from the saved entry, so an edited entry shows the
        // current colour set.
        colorSet = appPreference.readUser()!!.selectedColorSet
        val dateFormat = SimpleDateFormat(Constant.DATE_MONTH_FORMAT, Locale.ENGLISH)
        val timeFormat = SimpleDateFormat(Constant.TIME_FORMAT_12_HOURS, Locale.ENGLISH)
        // The same formatted string is passed both as text and as a SpannableString to the
        // underline helper.
        mBinding.textViewDate.text =
            AppUtil.getUnderLineSpannableString(
                dateFormat.format(mCalander.time),
                SpannableString(dateFormat.format(mCalander.time))
            )
        mBinding.textViewTime.text =
            AppUtil.getUnderLineSpannableString(
                timeFormat.format(mCalander.time),
                SpannableString(timeFormat.format(mCalander.time))
            )
        mBinding.editTextNotes.setText(savedMoodTrackData.moodNote)
        // The indexed reads below need at least twelve colours, so selectedColorSet must be 0 to
        // 5. Any other value gives an empty array.
        val colors = when (colorSet) {
            0 -> requireContext().resources.getIntArray(R.array.colorSet1)
            1 -> requireContext().resources.getIntArray(R.array.colorSet2)
            2 -> requireContext().resources.getIntArray(R.array.colorSet3)
            3 -> requireContext().resources.getIntArray(R.array.colorSet4)
            4 -> requireContext().resources.getIntArray(R.array.colorSet5)
            5 -> requireContext().resources.getIntArray(R.array.colorSet6)
            else -> {
                intArrayOf()
            }
        }
        // Mood i uses drawable "ic_<selectedIconSet>_i". For icon set 2, the fourth mood shows
        // "ic_2_3".
        mBinding.imageViewOne.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_0")
        )
        mBinding.imageViewTwo.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_1")
        )
        mBinding.imageViewThree.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_2")
        )
        mBinding.imageViewFour.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_3")
        )
        mBinding.imageViewFive.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_4")
        )
        mBinding.imageViewSix.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_5")
        )
        mBinding.imageViewSeven.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_6")
        )
        mBinding.imageViewEight.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_7")
        )
        mBinding.imageViewNine.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_8")
        )
        mBinding.imageViewTen.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_9")
        )
        mBinding.imageViewEleven.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_10")
        )
        mBinding.imageViewTwelve.setImageResource(
            getImage("ic_${appPreference.readUser()!!.selectedIconSet}_11")
        )
        // Position i in emoji_name names the mood whose icon is "_i". onClick reads the same
        // positions, so these three resources must stay aligned.
        mBinding.textViewOne.text = resources.getStringArray(R.array.emoji_name)[0]
        mBinding.textViewTwo.text = resources.getStringArray(R.array.emoji_name)[1]
        mBinding.textViewThree.text = resources.getStringArray(R.array.emoji_name)[2]
        mBinding.textViewFour.text = resources.getStringArray(R.array.emoji_name)[3]
        mBinding.textViewFive.text = resources.getStringArray(R.array.emoji_name)[4]
        mBinding.textViewSix.text = resources.getStringArray(R.array.emoji_name)[5]
        mBinding.textViewSeven.text = resources.getStringArray(R.array.emoji_name)[6]
        mBinding.textViewEight.text = resources.getStringArray(R.array.emoji_name)[7]
        mBinding.textViewNine.text = resources.getStringArray(R.array.emoji_name)[8]
        mBinding.textViewTen.text = resources.getStringArray(R.array.emoji_name)[9]
        mBinding.textViewEleven.text = resources.getStringArray(R.array.emoji_name)[10]
        mBinding.textViewTwelve.text = resources.getStringArray(R.array.emoji_name)[11]
        mBinding.textViewOne.setTextColor(colors[0])
        mBinding.textViewTwo.setTextColor(colors[1])
        mBinding.textViewThree.setTextColor(colors[2])
        mBinding.textViewFour.setTextColor(colors[3])
        mBinding.textViewFive.setTextColor(colors[4])
        mBinding.textViewSix.setTextColor(colors[5])
        mBinding.textViewSeven.setTextColor(colors[6])
        mBinding.textViewEight.setTextColor(colors[7])
        mBinding.textViewNine.setTextColor(colors[8])
        mBinding.textViewTen.setTextColor(colors[9])
        mBinding.textViewEleven.setTextColor(colors[10])
        mBinding.textViewTwelve.setTextColor(colors[11])
        mBinding.imageViewOne.setColorFilter(colors[0])
        mBinding.imageViewTwo.setColorFilter(colors[1])
        mBinding.imageViewThree.setColorFilter(colors[2])
        mBinding.imageViewFour.setColorFilter(colors[3])
        mBinding.imageViewFive.setColorFilter(colors[4])
        mBinding.imageViewSix.setColorFilter(colors[5])
        mBinding.imageViewSeven.setColorFilter(colors[6])
        mBinding.imageViewEight.setColorFilter(colors[7])
        mBinding.imageViewNine.setColorFilter(colors[8])
        mBinding.imageViewTen.setColorFilter(colors[9])
        mBinding.imageViewEleven.setColorFilter(colors[10])
        mBinding.imageViewTwelve.setColorFilter(colors[11])
        currentMood = resources.getStringArray(R.array.emoji_name)[0]
        // Appended after the clear in onResume, so the list matches the saved entry. Later resumes
        // merge server categories into it by categoryId.
        mWhatTrackDataList.addAll(savedMoodTrackData.moodActivities)
        currentMood = savedMoodTrackData.moodName!!
        moodIndex = savedMoodTrackData.moodIndex!!
        // performClick goes through onClick, which highlights the card and sets currentMoodEmoji
        // and moodIndex the same way a real tap does. It works only because setListeners ran in
        // onViewCreated before this first onResume. An index outside 0 to 11 selects no card.
        when (savedMoodTrackData.moodIndex) {
            0 -> {
                mBinding.imageViewOne.performClick()
            }
            1 -> {
                mBinding.imageViewTwo.performClick()
            }
            2 -> {
                mBinding.imageViewThree.performClick()
            }
            3 -> {
                mBinding.imageViewFour.performClick()
            }
            4 -> {
                mBinding.imageViewFive.performClick()
            }
            5 -> {
                mBinding.imageViewSix.performClick()
            }
            6 -> {
                mBinding.imageViewSeven.performClick()
            }
            7 -> {
                mBinding.imageViewEight.performClick()
            }
            8 -> {
                mBinding.imageViewNine.performClick()
            }
            9 -> {
                mBinding.imageViewTen.performClick()
            }
            10 -> {
                mBinding.imageViewEleven.performClick()
            }
            11 -> {
                mBinding.imageViewTwelve.performClick()
            }
        }
    }

    /**
     * Opens AddOptionsDialog for the tapped row. Its callback passes a string: "1" in any letter
     * case edits that single category, and any other value opens group selection for the whole
     * list. Each path uses the launcher that handles its result.
     */
    private fun showAddOptions() {
        val addOptionsDialog = AddOptionsDialog.getAddOptionsDialog {
            if (it.equals("1", true)) {
                val bundle = Bundle()
                bundle.putString("data", Gson().toJson(mWhatTrackDataList[lastSelected]))
                loadActivity(
                    DetailsActivity::class.java,
                    AddActivityFragment::class.java,
                    bundle,
                    addActivityLauncher
                )
            } else {
                val bundle = Bundle()
                bundle.putString("data", Gson().toJson(mWhatTrackDataList))
                // Set before launching, so the resume after returning skips the reload even if the
                // result is not OK, while addGroupLauncher sets it again on success.
                resumeCodeOn = false
                loadActivity(
                    DetailsActivity::class.java,
                    SelectGroupFragment::class.java,
                    bundle,
                    addGroupLauncher
                )
            }
        }
        val bundle = Bundle()
        // The dialog receives the tapped category's title under "activity".
        bundle.putString("activity", mWhatTrackDataList[lastSelected].categoryTitle)
        addOptionsDialog.arguments = bundle
        addOptionsDialog.show(childFragmentManager, "AddOptionsDialog")
    }

    /**
     * All fourteen views route to onClick, which tells them apart by identity.
     */
    private fun setListeners() {
        mBinding.buttonClose.setOnClickListener(this)
        mBinding.buttonSave.setOnClickListener(this)
        mBinding.imageViewOne.setOnClickListener(this)
        mBinding.imageViewTwo.setOnClickListener(this)
        mBinding.imageViewThree.setOnClickListener(this)
        mBinding.imageViewFour.setOnClickListener(this)
        mBinding.imageViewFive.setOnClickListener(this)
        mBinding.imageViewSix.setOnClickListener(this)
        mBinding.imageViewSeven.setOnClickListener(this)
        mBinding.imageViewEight.setOnClickListener(this)
        mBinding.imageViewNine.setOnClickListener(this)
        mBinding.imageViewTen.setOnClickListener(this)
        mBinding.imageViewEleven.setOnClickListener(this)
        mBinding.imageViewTwelve.setOnClickListener(this)
    }

    /**
     * Queries the user's categories whose categorySelected is true and builds each one field by
     * field. It adds only categories whose categoryId is not already listed, so rows taken from a
     * saved entry or edited through a launcher keep their content. It then re-sorts by
     * categoryOrderId and hides the progress bar in the read callback.
     */
    private fun loadTracks() {
        showProgressBar(true)
        val trackListTable =
            database.child(Constant.USER_TRACK_ACTIVITY_TABLE)
                .child(appPreference.readUser()!!.userId)
                .orderByChild("categorySelected").equalTo(true)
        readDataFromFirebase(trackListTable) {
            it.children.forEach { data ->
                if (data.exists()) {
                    val whatTrackData = WhatTrackData()
                    with(whatTrackData) {
                        // Numeric fields are parsed from value.toString(), so a missing child
                        // gives "null" and toInt throws. For the boolean, "true" in any case gives
                        // true and anything else, "null" included, gives false.
                        categoryId = data.child("categoryId").value.toString().toInt()
                        categoryTitle = data.child("categoryTitle").value.toString()
                        categoryImageName = data.child("categoryImageName").value.toString()
                        categoryOrderId = data.child("categoryOrderId").value.toString().toInt()
                        categoryVisible = data.child("categoryVisible").value.toString().toBoolean()
                        data.child("categoryActivities").children.forEach { activityData ->
                            if (activityData.exists() && activityData.hasChildren()) {
                                val subActivity = SubActivity()
                                with(subActivity) {
                                    activityIcon = activityData.child("activityIcon").value.toString()
                                    activityId = activityData.child("activityId").value.toString().toInt()
                                    activityName = activityData.child("activityName").value.toString()
                                    activityOrderId =
                                        activityData.child("activityOrderId").value.toString()
                                            .toInt()
                                }
                                categoryActivities.add(subActivity)
                            }
                        }
                    }
                    showLoge("track ${Gson().toJson(whatTrackData)}")
                    mWhatTrackDataList.forEach { track ->
                        showLoge("trackData before ${track.categoryTitle} ${track.categoryId}")
                    }
                    // Duplicate check by id. Example: the list has ids 3 and 5 and the server
                    // returns 3 and 4, so only 4 is added and the listed 3 is kept unchanged.
                    if (!mWhatTrackDataList.any { activity -> activity.categoryId == whatTrackData.categoryId }) {
                        mWhatTrackDataList.add(whatTrackData)
                    }
                    mWhatTrackDataList.forEach { track ->
                        showLoge("trackData after ${track.categoryTitle} ${track.categoryId}")
                    }
                }
            }
            // Sorting by categoryOrderId puts merged categories in their configured order. Server
            // rows are appended at the end, so without the sort they would follow the saved ones.
            if (mWhatTrackDataList.size > 1) {
                mWhatTrackDataList.sortBy { activity -> activity.categoryOrderId }
            }
            mLogMoodDetailAdapter.notifyDataSetChanged()
            showProgressBar(false)
        }
    }

    /**
     * Mood cards, close and save share this handler. Each mood branch follows the same steps for
     * its index i: it clears every card, marks the tapped view selected, takes emoji_name[i],
     * draws a brown stroke on card i, and records the icon name and moodIndex = i.
     */
    override fun onClick(view: View?) {
        when (view) {
            mBinding.imageViewOne -> {
                // Clearing first leaves exactly one card with the brown stroke and the selected
                // state.
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[0]
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_0"
                mBinding.cardViewOne.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                moodIndex = 0
            }
            mBinding.imageViewTwo -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[1]
                mBinding.cardViewTwo.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_1"
                moodIndex = 1
            }
            mBinding.imageViewThree -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[2]
                mBinding.cardViewThree.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_2"
                moodIndex = 2
            }
            mBinding.imageViewFour -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[3]
                mBinding.cardViewFour.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_3"
                moodIndex = 3
            }
            mBinding.imageViewFive -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[4]
                mBinding.cardViewFive.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_4"
                moodIndex = 4
            }
            mBinding.imageViewSix -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[5]
                mBinding.cardViewSix.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_5"
                moodIndex = 5
            }
            mBinding.imageViewSeven -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[6]
                mBinding.cardViewSeven.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_6"
                moodIndex = 6
            }
            mBinding.imageViewEight -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[7]
                mBinding.cardViewEight.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_7"
                moodIndex = 7
            }
            mBinding.imageViewNine -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[8]
                mBinding.cardViewNine.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_8"
                moodIndex = 8
            }
            mBinding.imageViewTen -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[9]
                mBinding.cardViewTen.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_9"
                moodIndex = 9
            }
            mBinding.imageViewEleven -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[10]
                mBinding.cardViewEleven.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_10"
                moodIndex = 10
            }
            mBinding.imageViewTwelve -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[11]
                mBinding.cardViewTwelve.strokeColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorAppBrown
                )
                currentMoodEmoji = "ic_${appPreference.readUser()!!.selectedIconSet}_11"
                moodIndex = 11
            }
            mBinding.buttonClose -> {
                requireActivity().onBackPressed()
            }
            mBinding.buttonSave -> {
                // Without a connection nothing is saved, and the shown code gives no message.
                if (isInternetAvailable()) {
                    showProgressBar(true)
                    // Seconds are used both as the stored createTimeStamp and as the child key. An
                    // edited entry keeps the time it was opened with, so it uses the same key.
                    // toInt fits while seconds stay below 2,147,483,647.
                    val baseTime = mCalander.timeInMillis / 1000
                    val moodTrackData = MoodTrackData()
                    moodTrackData.createTimeStamp = baseTime.toInt()
                    moodTrackData.moodActivities = mWhatTrackDataList as ArrayList<WhatTrackData>
                    moodTrackData.moodNote = mBinding.editTextNotes.readText()
                    // Arguments override the mood picked on screen, for both the name and the
                    // index.
                    moodTrackData.moodName = if (arguments!!.containsKey("current_mood"))
                        requireArguments().getString("current_mood") else currentMood
                    moodTrackData.moodIndex = if (arguments!!.containsKey("current_index"))
                        requireArguments().getInt("current_index") else moodIndex
                    val moodTrackDataMap =
                        hashMapOf<String, Any>(
                            baseTime.toString() to moodTrackData
                        )
                    val moodTrackDataTable =
                        database.child(Constant.USER_MOOD_TRACK_LIST)
                            .child(appPreference.readUser()!!.userId)
                    // The goal record is written only in the completion callback of the mood
                    // write, and the screen finishes only after the goal write completes, so the
                    // two writes run one after the other.
                    updateDataIntoFirebase(
                        moodTrackDataTable,
                        moodTrackDataMap
                    ) {
                        // Goals are stored per day under 08:00 of the mood's day and month
                        val calendar = Calendar.getInstance(Locale.ENGLISH)
                        // Day, month and year come from the mood's calendar.
                        calendar[Calendar.DAY_OF_MONTH] = mCalander[Calendar.DAY_OF_MONTH]
                        // Only hour, minute and second are fixed. The milliseconds left over from
                        // now are dropped by the division into seconds, so entries at 07:10 and at
                        // 21:30 on the same day both resolve to that day's 08:00 key.
                        calendar[Calendar.HOUR_OF_DAY] = 8
                        calendar[Calendar.MONTH] = mCalander[Calendar.MONTH]
                        calendar[Calendar.YEAR] = mCalander[Calendar.YEAR]
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        // This must be derived exactly as in retrieveGoalData, because that method
                        // reads goals back from this same key.
                        val timeStampGoal = calendar.timeInMillis / 1000
                        val moodGoalData = hashMapOf<String, Any>(
                            "moodGoals" to mGoalDataList,
                            "createTimeStamp" to timeStampGoal.toDouble()
                        )
                        val moodGoalTrackTable =
                            database.child(
                                Constant
                                    .USER_GOAL_TRACK_TABLE
                            )
                                .child(appPreference.readUser()!!.userId)
                                .child(timeStampGoal.toString())
                        updateDataIntoFirebase(
                            moodGoalTrackTable,
                            moodGoalData
                        ) {
                            showProgressBar(false)
                            if (arguments!!
                                    .containsKey(
                                        "otherDaySelected"
                                    )
                            ) {
                                // Counts saves made from screens opened with "otherDaySelected".
                                // On the third such save it resets to 0 and, while write_review
                                // reads as 0, emits true on AppUtil.showReview.
                                var otherDaySelected =
                                    appPreference.readInt("otherDaySelected", 0)
                                otherDaySelected += 1
                                appPreference.writeInt(
                                    "otherDaySelected",
                                    otherDaySelected
                                )
                                if (otherDaySelected == 3) {
                                    val writeCount =
                                        appPreference.readString("write_review", "0")
                                            .toInt()
                                    if (writeCount == 0) {
                                        AppUtil.showReview.onNext(true)
                                    }
                                    appPreference.writeInt("otherDaySelected", 0)
                                }
                            }
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the goal record of the entry's day and copies each stored goalSelected onto the goal
     * in mGoalDataList with the same goalId. Goals that are not stored keep the false set in
     * initViews, and stored goals the user no longer has are ignored. If no moodGoals children
     * exist, every goal is set to false.
     */
    private fun retrieveGoalData() {
        val calendar =
            Calendar.getInstance(Locale.ENGLISH)
        // The same 08:00 day key as the one built on save, so the goals saved for that day are the
        // ones read back.
        calendar[Calendar.DAY_OF_MONTH] = mCalander[Calendar.DAY_OF_MONTH]
        calendar[Calendar.HOUR_OF_DAY] = 8
        calendar[Calendar.MONTH] = mCalander[Calendar.MONTH]
        calendar[Calendar.YEAR] = mCalander[Calendar.YEAR]
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        showLoge("goal date time is ${calendar.time} and time stamp is ${calendar.timeInMillis / 1000}")
        val moodGoalTrackTable =
            database.child(
                Constant
                    .USER_GOAL_TRACK_TABLE
            ).child(
                appPreference.readUser()!!.userId
            ).child(
                (calendar.timeInMillis / 1000).toString()
            )
        readDataFromFirebase(moodGoalTrackTable) {
            showLoge("it.exis ${it.exists()} ${it.child("moodGoals")}")
            showLoge("moodGoal child count is ${it.child("moodGoals").childrenCount}")
            if (it.child("moodGoals").childrenCount > 0) {
                it.child("moodGoals").children.forEach { childSnapshot ->
                    val selectedGoalData = childSnapshot.getValue(SelectedGoalData::class.java)
                    // Only the first goal with a matching goalId is updated.
                    if (mGoalDataList.any { goalData -> goalData.goalId == selectedGoalData?.goalId }) {
                        val matchingGoal =
                            mGoalDataList.first { goalData -> goalData.goalId == selectedGoalData?.goalId }
                        matchingGoal.apply {
                            goalSelected = selectedGoalData?.goalSelected
                        }
                    }
                }
                mLogGoalAdapter.notifyDataSetChanged()
            } else {
                // Run for its side effect: apply sets goalSelected to false on each goal object in
                // place.
                mGoalDataList.map { goalData ->
                    goalData.apply { goalSelected = false }
                }
                mLogGoalAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Resets all twelve cards to a white stroke and clears their selected state, so a mood branch
     * in onClick can then mark a single card.
     */
    private fun clearSelection() {
        mBinding.cardViewOne.strokeColor = Color.WHITE
        mBinding.cardViewTwo.strokeColor = Color.WHITE
        mBinding.cardViewThree.strokeColor = Color.WHITE
        mBinding.cardViewFour.strokeColor = Color.WHITE
        mBinding.cardViewFive.strokeColor = Color.WHITE
        mBinding.cardViewSix.strokeColor = Color.WHITE
        mBinding.cardViewSeven.strokeColor = Color.WHITE
        mBinding.cardViewEight.strokeColor = Color.WHITE
        mBinding.cardViewNine.strokeColor = Color.WHITE
        mBinding.cardViewTen.strokeColor = Color.WHITE
        mBinding.cardViewEleven.strokeColor = Color.WHITE
        mBinding.cardViewTwelve.strokeColor = Color.WHITE

        mBinding.imageViewOne.isSelected = false
        mBinding.imageViewTwo.isSelected = false
        mBinding.imageViewThree.isSelected = false
        mBinding.imageViewFour.isSelected = false
        mBinding.imageViewFive.isSelected = false
        mBinding.imageViewSix.isSelected = false
        mBinding.imageViewSeven.isSelected = false
        mBinding.imageViewEight.isSelected = false
        mBinding.imageViewNine.isSelected = false
        mBinding.imageViewTen.isSelected = false
        mBinding.imageViewEleven.isSelected = false
        mBinding.imageViewTwelve.isSelected = false
    }
}
