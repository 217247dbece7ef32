/*
 * Lists the tracking categories stored under the Firebase node named by Constant.TRACK_TABLE and
 * sends the one the user taps to an activity-scoped SharedViewModel. onCreate gets the database
 * reference and the view model. onViewCreated then builds the adapter over trackOptions and starts
 * the read. The read callback fills trackOptions, sorts it and notifies the adapter. initView must
 * run before loadTracks, because the callback uses the lateinit whatTrackAdapter.
 */
package com.app.anxietytracker.ui.customize.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentWhatTrackBinding
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.ui.customize.adapters.WhatTrackAdapter
import com.app.anxietytracker.ui.viewmodels.SharedViewModel
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class WhatTrackFragment : BaseFragment() {
    private lateinit var mBinding: FragmentWhatTrackBinding
    private lateinit var whatTrackAdapter: WhatTrackAdapter
    private val trackOptions: MutableList<WhatTrackData> = mutableListOf()
    private var sharedViewModel: SharedViewModel? = null
    private lateinit var database: DatabaseReference
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        database = Firebase.database.reference
        // The view model comes from the activity's provider, so fragments of the same activity
        // share this instance.
        sharedViewModel = requireActivity().run {
            ViewModelProvider(this).get(SharedViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWhatTrackBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadTracks()
    }

    private fun initView() {
        whatTrackAdapter = WhatTrackAdapter(trackOptions, object :
            OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                // The position indexes the sorted list, because sorting finishes before the
                // adapter is notified.
                sharedViewModel?.selectWhatTrackData(trackOptions[position])
            }
        })
        mBinding.recyclerViewTrack.adapter = whatTrackAdapter
    }

    private fun loadTracks() {
        // The list outlives the view, so it is emptied before each read; a recreated view would
        // otherwise list every category again.
        trackOptions.clear()
        val reference = database.child(Constant.TRACK_TABLE)
        readDataFromFirebase(reference) {
            showProgressBar(false)
            // The snapshot is asserted non-null, and an empty node leaves the list cleared and the
            // adapter unnotified.
            if (it!!.childrenCount > 0) {
                for (datas in it.children) {
                    // Only children with categoryVisible set are kept. Each kept child is also
                    // passed to selectWhatTrackData in read order, before sorting.
                    if (datas.getValue(WhatTrackData::class.java)!!.categoryVisible) {
                        sharedViewModel?.selectWhatTrackData(
                            datas.getValue(
                                WhatTrackData::class.java
                            )!!
                        )
                        trackOptions.add(datas.getValue(WhatTrackData::class.java)!!)
                    }
                }
                if (trackOptions.size > 1) {
                    // Sorts ascending by categoryOrderId, so ids 3, 1, 2 end up as 1, 2, 3.
                    trackOptions.sortBy { orderBy -> orderBy.categoryOrderId }
                }
                whatTrackAdapter.notifyDataSetChanged()
            }
        }
    }
}
