/*
 * Lets the signed-in user pick track categories from the user's node in the Firebase Realtime
 * Database track-activity table. Each resume clears the three lists, reloads visible categories
 * sorted by categoryOrderId, and refreshes the adapter. Taps toggle a category in both selection
 * lists, and the Done menu item shows only while selectedTrackOptions is non-empty. Done runs
 * updateGroup, which writes categorySelected back. When the arguments hold "isFromSetting" it
 * writes every loaded category's flag; otherwise it writes true for each selected one and returns
 * selectedTrackList as JSON in the activity result.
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
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentSelectGroupBinding
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.showMessage
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.model.SubActivity
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.ui.customize.adapters.SelectTrackAdapter
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

class SelectGroupFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentSelectGroupBinding
    private lateinit var database: DatabaseReference
    private lateinit var whatTrackAdapter: SelectTrackAdapter
    /**
     * Backing list handed to the adapter; it is mutated in place, so each change needs
     * notifyDataSetChanged to show.
     */
    private val trackOptions: ArrayList<WhatTrackData> = arrayListOf()
    /**
     * Seeded with categories whose stored categorySelected is true, then toggled by taps; whether
     * it is empty decides if the Done item is shown.
     */
    private val selectedTrackOptions: ArrayList<WhatTrackData> = arrayListOf()

    /**
     * Holds only the taps made since the last reload and is not seeded from stored flags, so
     * tapping a preselected category removes it from selectedTrackOptions but adds it here; this
     * list is what the result JSON carries.
     */
    private val selectedTrackList: ArrayList<WhatTrackData> = arrayListOf()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSelectGroupBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObjects();
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // The reload below clears both selection lists, so the Done item stays hidden until the
        // next tap.
        setHasOptionsMenu(false)
        loadCustomTracks();
    }

    private fun initViewObjects() {
        with(toolbar) {
            this?.showToolbar(true)
            this?.showBackButton(true)
            this?.setToolbarTitle(SpannableString("Group"))
            this?.showToolbarTitle(true)
            this?.setToolBarIcon(R.drawable.bak_button) {
                requireActivity().finish()
            }
        }
        database = Firebase.database.reference
        whatTrackAdapter = SelectTrackAdapter(trackOptions, object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                // Membership is tested with contains and remove, so it follows WhatTrackData's
                // equals; a second tap on the same row undoes the first.
                if (selectedTrackOptions.contains(trackOptions[position])) {
                    selectedTrackOptions.remove(trackOptions[position])
                }else{
                    selectedTrackOptions.add(trackOptions[position])
                }
                if (selectedTrackList.contains(trackOptions[position])) {
                    selectedTrackList.remove(trackOptions[position])
                }else{
                    selectedTrackList.add(trackOptions[position])
                }

                if(selectedTrackOptions.isEmpty()){
                    setHasOptionsMenu(false)
                }else{
                    setHasOptionsMenu(true)
                }
            }

        })

        // Only the presence of the key matters, not its value; the !! means the fragment must be
        // given arguments, or this throws.
        if(arguments?.containsKey("isFromSetting")!!){
            whatTrackAdapter.editModeEnable();
        }
        with(mBinding.recyclerViewActivity) {
            adapter = whatTrackAdapter
            whatTrackAdapter.setDisable()
        }
    }

    private fun setListeners() {
        mBinding.buttonAddNew.setOnClickListener(this)
    }

    override fun onBackActionPerform(): Boolean =
        arguments?.containsKey("isFromSetting")!!

    private fun loadCustomTracks() {
      if (isInternetAvailable()){
          // The lists are cleared before each read so that repeated resumes do not append the same
          // categories again, nor keep choices that the reloaded rows no longer show.
          trackOptions.clear()
          selectedTrackOptions.clear()
          selectedTrackList.clear()
          // readUser() must return a user here, since its userId is force-unwrapped to build the
          // path.
          readDataFromFirebase(
              database.child(Constant.USER_TRACK_ACTIVITY_TABLE)
                  .child(appPreference.readUser()!!.userId)
          ) { dataSnapshot ->
              for (snapshot in dataSnapshot.children) {
                  if (snapshot.exists()) {
                      // Skips a row whose categoryId is already in trackOptions; each check
                      // deserializes the snapshot again and scans the whole list.
                      if (trackOptions.filter { whatTrackData: WhatTrackData ->
                              whatTrackData.categoryId == ((snapshot.getValue(
                                  WhatTrackData::class.java
                              ))!!.categoryId)
                          }.none()) {
                          WhatTrackData().apply {
                              // Rows with categoryVisible false never enter trackOptions, so they
                              // can be neither shown nor preselected.
                              if (snapshot.getValue(WhatTrackData::class.java)!!.categoryVisible) {
                                  // Each field goes through a string template, so a missing value
                                  // becomes "null": toInt() then throws NumberFormatException, and
                                  // toBoolean() gives false.
                                  categoryId = "${snapshot.child("categoryId").value}".toInt()
                                  categoryTitle = "${snapshot.child("categoryTitle").value}"
                                  categoryImageName = "${snapshot.child("categoryImageName").value}"
                                  categoryOrderId =
                                      "${snapshot.child("categoryOrderId").value}".toInt()
                                  categoryVisible =
                                      "${snapshot.child("categoryVisible").value}".toBoolean()
                                  categorySelected =
                                      "${snapshot.child("categorySelected").value}".toBoolean()
                                  customGroup =
                                      "${snapshot.child("customGroup").value}".toBoolean()
                                  snapshot.child("categoryActivities").children.forEach { activitySnapshot ->
                                      if (activitySnapshot.exists() && activitySnapshot.hasChildren()) {
                                          var activity = SubActivity()
                                          activity.apply {
                                              activityIcon = "${activitySnapshot.child("activityIcon").value}"
                                              activityId = "${activitySnapshot.child("activityId").value}".toInt()
                                              activityName = "${activitySnapshot.child("activityName").value}"
                                              activityOrderId = "${activitySnapshot.child("activityOrderId").value}".toInt()
                                          }
                                          categoryActivities.add(activity)
                                      }
                                  }
                                  trackOptions.add(this)

                                  // Preselects stored choices in selectedTrackOptions but not in
                                  // selectedTrackList, which stays empty until the user taps.
                                  if (categorySelected) {
                                      selectedTrackOptions.add(this)
                                  }
                              }
                          }

                      }

                  }

              }
              if (trackOptions.size > 1) {
                  // sortBy is stable, so categories with equal categoryOrderId keep their read
                  // order.
                  trackOptions.sortBy { data -> data.categoryOrderId }
              }

              whatTrackAdapter.notifyDataSetChanged()
              showProgressBar(false)
          }
      }
    }

    override fun onClick(p0: View?) {
        when (p0) {
            mBinding.buttonAddNew -> {
                // Opens AddCustomGroupFragment in DetailsActivity; the new group appears when
                // onResume reloads the list on return.
                loadActivity(DetailsActivity::class.java, AddCustomGroupFragment::class.java)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        with(menu) {
            // Clearing first keeps a rebuilt menu from showing a second Done item.
            clear()
            add("Done")
                .setIcon(R.drawable.button_done)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item selected from this fragment's menu starts a save, not only Done.
        updateGroup()
        return super.onOptionsItemSelected(item)
    }


    private fun updateGroup() {
        showProgressBar(true)
        if(arguments?.containsKey("isFromSetting")!!) {
            // Writes data.categorySelected for every loaded category, whether or not it was
            // tapped.
            trackOptions.forEachIndexed { index, data ->
                database.child(Constant.USER_TRACK_ACTIVITY_TABLE)
                    .child(appPreference.readUser()!!.userId)
                    .child("${data.categoryId}")
                    .child("categorySelected")
                    .setValue(data.categorySelected)
                    .addOnFailureListener {
                        // A failed write hides the progress bar and shows the error, but the other
                        // writes already started keep running.
                        showProgressBar(false)
                        showMessage(it.localizedMessage!!)
                    }.addOnSuccessListener {
                        // The screen closes when the write with the last index succeeds, whatever
                        // the order the other writes finish in; with three categories, success at
                        // index 2 finishes the activity.
                        if (index == trackOptions.size - 1) {
                            showProgressBar(false)
                            requireActivity().finish()

                            // Counts completed settings saves: 0→1→2→3. At 3 it emits showReview
                            // if "write_review" reads "0", then resets the counter to 0 in either
                            // case.
                            val changeMood = appPreference.readInt("changeMood",0)+1
                            appPreference.writeInt("changeMood",changeMood)
                            if(changeMood==3) {
                                 if(appPreference.readString("write_review","0").toInt()==0){
                                     AppUtil.showReview.onNext(true)
                                 }
                                appPreference.writeInt("changeMood",0)
                            }

                        }
                    }
            }
        }else{
            // Writes true only for selected categories; deselected ones keep their stored flag. If
            // none are selected, no write runs and nothing finishes the screen.
            selectedTrackOptions.forEachIndexed {index, data ->
                database.child(Constant.USER_TRACK_ACTIVITY_TABLE)
                    .child(appPreference.readUser()!!.userId)
                    .child("${data.categoryId}")
                    .child("categorySelected")
                    .setValue(true)
                    .addOnFailureListener {
                        showProgressBar(false)
                        showMessage(it.localizedMessage!!)
                    }.addOnSuccessListener {
                        if (index == selectedTrackOptions.size - 1) {
                            // The caller receives the tapped categories as JSON under "data" with
                            // RESULT_OK, set before finish() so the result is delivered.
                            requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra(
                                    "data",
                                    Gson().toJson(selectedTrackList)
                                )
                            })
                            showProgressBar(false)
                            requireActivity().finish()
                        }
                    }
            }
        }
    }


}
