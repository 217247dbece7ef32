/*
 * Runs a paged customization flow in a ViewPager2 whose swiping is turned off, so the back and
 * next buttons are the only way to move, and each button's selected state serves as its enabled
 * flag. Observers on an activity-scoped SharedViewModel collect the chosen custom pack, toggled
 * track categories and reminder alarms as the pages report them. On page 2, next schedules every
 * reminder, then after three seconds saves the user's choices to preferences and Firebase. It then
 * writes one entry per track and opens the goal screen.
 */
package com.app.anxietytracker.ui.customize.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentCustomizeBinding
import com.app.anxietytracker.extension.replaceFragment
import com.app.anxietytracker.extension.saveDataIntoFirebase
import com.app.anxietytracker.extension.showMessage
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.extension.updateDataIntoFirebase
import com.app.anxietytracker.model.CustomPackData
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.ui.customize.adapters.CustomizePagerAdapter
import com.app.anxietytracker.ui.viewmodels.SharedViewModel
import com.app.anxietytracker.utils.ReminderUtil
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class CustomizeFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentCustomizeBinding
    private lateinit var mCustomizePagerAdapter: CustomizePagerAdapter
    private lateinit var customPackData: CustomPackData
    /**
     * Scoped to the activity, so the pager's pages can share the same instance and push selections
     * into it.
     */
    private var sharedViewModel: SharedViewModel? = null
    private lateinit var remainderDatas: MutableList<RemainderData>
    private lateinit var database: DatabaseReference
    /**
     * Holds one entry per categoryId, with categorySelected flipped on each repeat report.
     * Deselected entries stay in the list.
     */
    lateinit var selectedTrack: MutableList<WhatTrackData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // The observers are registered before onViewCreated creates the lists they write to.
        // LiveData delivers only once the owner is started, which comes after onViewCreated, so
        // the lateinit lists are set by then.
        registerObservers()
    }

    private fun registerObservers() {
        sharedViewModel!!.getSelectedWhatTrackData().observe(this) { response ->
            if (selectedTrack.filter { it.categoryId == response.categoryId }.isEmpty()) {
                selectedTrack.add(response)
            } else {
                selectedTrack.filter { it.categoryId == response.categoryId }[0]
                    .categorySelected =
                    !selectedTrack.filter { it.categoryId == response.categoryId }[0]
                        .categorySelected
            }
            // Only page 1 requires at least one selected category before next is enabled.
            if (mBinding.viewPager.currentItem == 1) {
                mBinding.buttonNext.isSelected = selectedTrack.any { it.categorySelected }
            }
        }

        sharedViewModel!!.alarm.observe(this) {
            // Works as an upsert keyed by alarmId. A replaced alarm is removed and re-added, so it
            // moves to the end of the list.
            if (!remainderDatas.any { data -> data.alarmId == it.alarmId }) {
                remainderDatas.add(it)
            } else {
                if (it.isRemove) {
                    remainderDatas.remove(it)
                } else {
                    remainderDatas.remove(remainderDatas.filter { data -> data.alarmId == it.alarmId }[0])
                    remainderDatas.add(it)
                }
            }
        }

        sharedViewModel!!.selectedCustomPack.observe(this) {
            customPackData = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCustomizeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObject()
        setListener()
        loadData()
    }

    private fun initViewObject() {
        toolbar?.showToolbar(false)
        customPackData = CustomPackData()
        remainderDatas = arrayListOf()
        database = Firebase.database.reference
        selectedTrack = arrayListOf()
        // With swiping off, a user cannot skip page 1's selection check.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.buttonBack.isSelected = false
        mBinding.buttonNext.isSelected = true
    }

    private fun setListener() {
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Back is enabled on every page except the first.
                mBinding.buttonBack.isSelected = mBinding.viewPager.currentItem != 0
                if (mBinding.viewPager.currentItem == 0) {
                    // Page 0 never blocks next.
                    mBinding.buttonNext.isSelected = true
                }
                if (mBinding.viewPager.currentItem == 1) {
                    mBinding.buttonNext.isSelected = selectedTrack.any { it.categorySelected }
                }
            }
        })
        mBinding.buttonBack.setOnClickListener(this)
        mBinding.buttonNext.setOnClickListener(this)
    }

    private fun loadData() {
        mCustomizePagerAdapter = CustomizePagerAdapter(this@CustomizeFragment)
        mBinding.viewPager.adapter = mCustomizePagerAdapter
    }

    override fun onClick(view: View?) {
        if (view == mBinding.buttonBack) {
            if (mBinding.buttonBack.isSelected) {
                // Back moves one page down only while enabled.
                mBinding.viewPager.currentItem = mBinding.viewPager.currentItem - 1
            }
        } else if (view == mBinding.buttonNext) {
            if (mBinding.buttonNext.isSelected) {
                // Page 2 is the final page, where next saves instead of advancing.
                if (mBinding.viewPager.currentItem == 2) {
                    setAlarm()
                } else {
                    mBinding.viewPager.currentItem = mBinding.viewPager.currentItem + 1
                }
            } else {
                // A tap on a disabled next button on page 1 explains why it is blocked.
                if (mBinding.viewPager.currentItem == 1) {
                    if (selectedTrack.filter { it.categorySelected }.isEmpty()) {
                        showMessage(
                            getString(R.string.lbl_what_track)
                        )
                    }
                }
            }
        }
    }


    /*
        Required:: For the set alarm and saving the data into database
    */

    private fun setAlarm() {
        showProgressBar(true)
        // Ids are reassigned from list order, so whatever alarmId the observer stored is
        // overwritten here.
        remainderDatas.forEachIndexed { index, data ->
            Log.e("setReminder", javaClass.simpleName)
            // Saved alarms take ids 1000 + position, as login and logout count them.
            data.alarmId = 1000 + index
            ReminderUtil.getRemindUtils().setReminder(requireContext(), data)
        }
        // Saving runs on the main thread three seconds after all reminders are scheduled.
        mBinding.buttonNext.postDelayed({
            saveDataOnDatabase()
        }, 3000)
    }

    private fun saveDataOnDatabase() {
        val user = appPreference.readUser()!!
        user.selectedColorSet = customPackData.colorSet
        user.selectedIconSet = customPackData.iconSet
        // The selected ids are joined into one string with "$" between them. For example, ids 3
        // and 7 give "3, 7", which becomes "3$ 7" and then "3$7". No selection gives an empty
        // string.
        user.selectedTrackIds =
            selectedTrack.filter { it.categorySelected }.joinToString { it.categoryId.toString() }
                .replace(",", "$").replace(" ", "").trim()
        // Every reminder's timestamp is included in list order, packed with the same "$" format.
        user.selectedReminders =
            remainderDatas.joinToString { it.timeStamp.toString() }
                .replace(",", "$").replace(" ", "").trim()
        // The user is saved locally first. The Firebase writes below read it back through
        // readUser.
        appPreference.writeUser(user)
        saveDataIntoFirebase(database.child(Constant.USER_TABLE).child(user.userId), user) {
            // Every track is written, deselected ones included, each under its own categoryId key
            // in the user's track-activity node. The writes run only after the user record's save
            // callback fires.
            selectedTrack.forEachIndexed { index, it ->
                val map = hashMapOf(
                    it.categoryId.toString() to it
                )
                updateDataIntoFirebase(
                    database.child(
                        Constant.USER_TRACK_ACTIVITY_TABLE
                    ).child(
                        appPreference.readUser()!!.userId
                    ), map
                ) {
                    // The progress bar is hidden and the goal screen opened only from the callback
                    // of the last track written.
                    if (index == selectedTrack.lastIndex) {
                        showProgressBar(false)
                        replaceFragment(SetAGoalFragment::class.java)
                    }
                }
            }
        }
    }
}
