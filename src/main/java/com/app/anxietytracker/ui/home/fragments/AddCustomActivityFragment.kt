/*
 * Lets the user name a custom activity and pick an icon from a Firebase list, then either saves a
 * new custom group holding that activity under the current user or returns the name and icon to
 * the calling activity. onViewCreated sets up the toolbar, then calls initViewObjects before
 * setListener and loadAllIcons, because those two use the database reference, icon list and
 * adapter it creates. The adapter and fragment share one mCustomIcons list, and tapping an icon
 * stores its name in imageName, which the save button checks.
 */
package com.app.anxietytracker.ui.home.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentAddCustomActivityFragmentBinding
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.readText
import com.app.anxietytracker.extension.saveDataIntoFirebase
import com.app.anxietytracker.extension.showMessage
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.model.CustomIcon
import com.app.anxietytracker.model.SubActivity
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.ui.home.adapters.AddCustomIconAdapter
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class AddCustomActivityFragment : BaseFragment() {

    private lateinit var mBinding: FragmentAddCustomActivityFragmentBinding
    private lateinit var database: DatabaseReference
    private lateinit var mCustomIcons: MutableList<CustomIcon>
    /**
     * Stays null until an icon row is tapped, so saving is refused until then.
     */
    private var imageName: String? = null
    private lateinit var mAddCustomIconAdapter: AddCustomIconAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAddCustomActivityFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        toolbar?.apply {
            showToolbar(true)
            showBackButton(true)
            setToolBarIcon(R.drawable.bak_button) {
                requireActivity().onBackPressed()
            }
            showToolbarTitle(true)
            setToolbarTitle(R.string.btn_add_activity, R.color.black)
        }
        initViewObjects()
        setListener()
        loadAllIcons()
    }

    private fun initViewObjects() {
        mBinding.apply {
            database = Firebase.database.reference
            // The adapter receives this same list instance, so icons added later in loadAllIcons
            // appear after notifyDataSetChanged without building a new adapter.
            mCustomIcons = mutableListOf()
            mAddCustomIconAdapter = AddCustomIconAdapter(mCustomIcons,
                object : OnRecyclerViewItemClick {

                    override fun onItemClick(position: Int, view: View) {
                        // The position indexes mCustomIcons directly, which works because the
                        // adapter shows this list in the same order.
                        imageName = mCustomIcons[position].iconImageName
                    }
                })
            recyclerViewTrack.adapter = mAddCustomIconAdapter
        }
    }

    private fun setListener() {
        mBinding.apply {

            buttonSave.setOnClickListener {

                // All spaces are stripped only for this check, so a name like "   " becomes empty
                // and is rejected, while the saved name is still read untrimmed.
                if (editTextName.readText().trim().replace(" ", "").isEmpty()) {
                    showMessage("Please enter activity name")
                    return@setOnClickListener
                }

                if (imageName == null) {
                    showMessage("Please select icon for activity")
                    return@setOnClickListener
                }

                // A group name in the arguments means a new custom group is created with this activity
                if (arguments!!.containsKey("group_name")) {
                    val subActivity = SubActivity()
                    // Seconds since the epoch, truncated to Int, serve as both id and order id, so
                    // a later activity sorts after an earlier one.
                    val key = (System.currentTimeMillis() / 1000).toInt()
                    subActivity.activityId = key
                    subActivity.activityOrderId = key
                    subActivity.activityCustom = true
                    subActivity.activityName = editTextName.readText()
                    subActivity.activityIcon = imageName

                    // Read separately from key, so the two can differ by a second; this value is
                    // the group's node key, id and order id.
                    val timeStamp = System.currentTimeMillis() / 1000

                    val whatTrackData = WhatTrackData()
                    // Throws if group_name was passed without group_icon.
                    whatTrackData.categoryImageName = requireArguments().getString("group_icon")!!
                    whatTrackData.categoryTitle = requireArguments().getString("group_name")
                    whatTrackData.categoryId = timeStamp.toInt()
                    whatTrackData.categoryOrderId = timeStamp.toInt()
                    whatTrackData.customGroup = true
                    whatTrackData.categorySelected = false
                    whatTrackData.categoryVisible = true
                    whatTrackData.categoryActivities = arrayListOf(subActivity)

                    showProgressBar(true)
                    // Writes to USER_TRACK_ACTIVITY_TABLE/userId/timeStamp and throws if no user
                    // is stored in appPreference.
                    database.child(Constant.USER_TRACK_ACTIVITY_TABLE)
                        .child(appPreference.readUser()!!.userId)
                        .child(timeStamp.toString())
                        .saveDataIntoFirebase(whatTrackData) {
                            // Finishes the host activity once the save callback runs.
                            requireActivity().finish()
                            showProgressBar(false)
                        }
                } else {
                    // Without a group name, the caller receives the name and icon as extras with
                    // RESULT_OK instead of anything being written here.
                    val resultIntent = Intent()
                    resultIntent.putExtra("name", editTextName.readText())
                    resultIntent.putExtra("icon", imageName)
                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                    requireActivity().finish()
                }
            }
        }
    }


    private fun loadAllIcons() {
        // With no connection, no query runs and the list stays empty, so no icon can be chosen and
        // saving stays blocked.
        if (isInternetAvailable()) {

            showProgressBar(true)
            // Only icons whose iconVisible field equals true are returned.
            database.child(Constant.CUSTOM_ACTIVITY_ICON_TABLE)
                .orderByChild("iconVisible")
                .equalTo(true)
                .get().addOnSuccessListener {
                    showProgressBar(false)
                    for (ds in it.children) {
                        // Each child is mapped to a CustomIcon, and a child that maps to null
                        // throws here.
                        mCustomIcons.add(ds.getValue(CustomIcon::class.java)!!)
                    }
                    if (mCustomIcons.size > 1) {
                        // Sorts ascending by orderId, so icons with orderIds 3, 1, 2 are shown as
                        // 1, 2, 3.
                        mCustomIcons.sortWith { o1: CustomIcon, o2: CustomIcon ->
                            o1.orderId.compareTo(o2.orderId)
                        }
                    }
                    mAddCustomIconAdapter.notifyDataSetChanged()
                }.addOnFailureListener {
                    // On failure the spinner is hidden and the error text shown, leaving the icon
                    // list empty.
                    showProgressBar(false)
                    showMessage(it.localizedMessage)
                }
        }
    }
}
