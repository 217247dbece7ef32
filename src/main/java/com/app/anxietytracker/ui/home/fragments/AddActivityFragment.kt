/*
 * Lists the activities of one tracking category, lets the user delete them or add custom ones, and
 * saves each change to Firebase. The category arrives as JSON in the "data" argument and is parsed
 * into mWhatTrackData, whose categoryActivities list is the same list the adapter displays.
 * Deletions and additions change that list in place, tell the adapter, then overwrite the whole
 * list under USER_TRACK_ACTIVITY_TABLE/userId/categoryId/categoryActivities. Pressing back, or
 * tapping the menu item a second time, returns the updated category as JSON with RESULT_OK and
 * finishes the host activity.
 */
package com.app.anxietytracker.ui.home.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentAddActivityBinding
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showReviewDialog
import com.app.anxietytracker.model.SubActivity
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.ui.home.adapters.AddActivityAdapter
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

class AddActivityFragment : BaseFragment() {

    private lateinit var mBinding : FragmentAddActivityBinding
    private lateinit var mAddActivityAdapter : AddActivityAdapter
    /**
     * Set in initViewObjects. Its categoryActivities list is handed to the adapter, so changes
     * made here only show after the matching notify call.
     */
    private lateinit var mWhatTrackData: WhatTrackData
    private lateinit var database: DatabaseReference
    /**
     * Captured on the first menu selection. onCreateOptionsMenu adds just the Edit item, so this
     * is that item.
     */
    private var menuItem: MenuItem? = null
    /**
     * False shows the edit icon and true shows the done icon. enableEditOptions flips it.
     */
    private var isEditEnable: Boolean = false
    /**
     * Sends the possibly edited category back to the caller as JSON before closing, so deletions
     * and additions reach the previous screen.
     */
    override fun onBackActionPerform(): Boolean {
        val returnIntent = Intent()
        val gson = Gson()
        returnIntent.putExtra("data", gson.toJson(mWhatTrackData))
        requireActivity().setResult(Activity.RESULT_OK, returnIntent);
        requireActivity().finish()
        return false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAddActivityBinding.inflate(layoutInflater)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val toolbar = this.toolbar
        if (toolbar != null){
            toolbar.showToolbar(true)
            toolbar.showBackButton(true)
            toolbar.setToolBarIcon(R.drawable.bak_button){
                requireActivity().onBackPressed()
            }
        }
        // Without this, onCreateOptionsMenu is not called and the Edit item never appears.
        setHasOptionsMenu(true)
        initViewObjects()
        setListener()
    }


    private fun initViewObjects() {
        database = Firebase.database.reference
        val data = requireArguments().getString("data")
        // Requires a "data" argument holding a JSON WhatTrackData.
        mWhatTrackData = Gson().fromJson(data, WhatTrackData::class.java)
        toolbar!!.setToolbarTitle(SpannableString(mWhatTrackData.categoryTitle))
        toolbar!!.showToolbarTitle(true)

        mAddActivityAdapter = AddActivityAdapter(mWhatTrackData.categoryActivities,
            object :OnRecyclerViewItemClick{
                override fun onItemClick(position: Int, view: View) {
                    // Offline taps change nothing, so the local list and Firebase stay in step.
                    if (isInternetAvailable()) {
                        // The item is removed and the adapter notified at the same position. The
                        // full remaining list is then written, so items after it are saved at
                        // shifted indices.
                        mWhatTrackData.categoryActivities.removeAt(position)
                        mAddActivityAdapter.notifyItemRemoved(position)
                        database.child(Constant.USER_TRACK_ACTIVITY_TABLE)
                            .child(appPreference.readUser()!!.userId)
                            .child(mWhatTrackData.categoryId.toString())
                            .child("categoryActivities").setValue(mWhatTrackData.categoryActivities)
                            .addOnFailureListener {
                                showLoge("failed")
                            }.addOnSuccessListener {
                                showLoge("Success")
                            }
                    }
                }

            })
        mBinding.recyclerViewActivity.adapter = mAddActivityAdapter
    }

    private fun setListener() {
        mBinding.buttonAddNew.setOnClickListener {
            loadActivity(
                DetailsActivity::class.java,
                AddCustomActivityFragment::class.java,
                null,
                addActivityLauncher
            )
        }
    }


    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires.
     */
    private val addActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (isInternetAvailable()) {

                    val subActivity = SubActivity();
                    // Seconds since the epoch, for example 1,700,000,000. This fits in Int, whose
                    // maximum is 2,147,483,647, and is used as both the id and the order id, so
                    // later additions get larger values.
                    val timeSeconds = System.currentTimeMillis() / 1000
                    val orderId = timeSeconds.toInt()
                    subActivity.activityId = orderId
                    subActivity.activityOrderId = orderId
                    subActivity.activityCustom = true
                    // Expects the launched screen to return "name" and "icon" extras in its result
                    // intent.
                    subActivity.activityName = result.data!!.getStringExtra("name")
                    subActivity.activityIcon = result.data!!.getStringExtra("icon")
                    // Appended at the end, so the new row's index is size - 1. With three items
                    // before the add, row 3 is inserted.
                    mWhatTrackData.categoryActivities.add(subActivity)
                    mAddActivityAdapter.notifyItemInserted(mWhatTrackData.categoryActivities.size - 1)

                    database.child(Constant.USER_TRACK_ACTIVITY_TABLE)
                        .child(appPreference.readUser()!!.userId)
                        .child(mWhatTrackData.categoryId.toString())
                        .child("categoryActivities").setValue(mWhatTrackData.categoryActivities)
                        .addOnFailureListener {
                            showLoge("failed")
                        }.addOnSuccessListener {
                            // Counts successful custom additions across sessions.
                            var count = appPreference.readInt("addCustomActivityCount",0)
                            count++
                            appPreference.writeInt("addCustomActivityCount",count)
                            // On the fourth success, the review dialog shows only if
                            // "write_review" reads "0". The counter then resets either way, so the
                            // check repeats every fourth addition.
                            if (count == 4){
                                // The stored value is read as a string and parsed. The default "0"
                                // means the dialog shows when the key has never been written.
                                val write_review = Integer.parseInt(appPreference.readString("write_review","0"))
                                if (write_review==0) {
                                    showReviewDialog {
                                    }
                                }
                                appPreference.writeInt("addCustomActivityCount",0)
                            }

                            showLoge("Success")
                        }

                }
            }
        }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so only this fragment's single Edit item is present.
        menu.clear()

        menu.add("Edit").setIcon(R.drawable.button_edit)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Any selected item toggles edit mode.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (menuItem == null)
            menuItem = item
        enableEditOptions()
        return super.onOptionsItemSelected(item)
    }


    /**
     * The first tap switches to the done icon. The second tap restores the edit icon and returns
     * the category the same way back does.
     */
    private fun enableEditOptions() {
        if (isEditEnable) {
            isEditEnable = false
            menuItem!!.setIcon(R.drawable.button_edit)
            val returnIntent = Intent()
            val gson = Gson()
            returnIntent.putExtra("data", gson.toJson(mWhatTrackData))
            requireActivity().setResult(Activity.RESULT_OK, returnIntent);
            requireActivity().finish()

        } else {
            isEditEnable = true
            menuItem!!.setIcon(R.drawable.button_done)
        }
        // Runs in both branches, so the adapter's delete option is toggled on each tap.
        mAddActivityAdapter.enableDeleteOption()
    }


}
