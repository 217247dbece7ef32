/*
 * Shows tracking categories, each with a title, an add button and a nested list of its
 * sub-activities drawn by LogActivityAdapter. One click listener receives two kinds of tap. Tile
 * taps report the tile's position within its category, and add-button taps report the category's
 * position. The listener alone cannot tell them apart by position, only by the view passed in.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.databinding.ItemWhattrackDetailBinding
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class LogMoodDetailAdapter(
    var whatTrackDataList: List<WhatTrackData>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<LogMoodDetailAdapter.LogMoodDetailHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogMoodDetailHolder {
        return LogMoodDetailHolder(
            ItemWhattrackDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LogMoodDetailHolder, position: Int) {
        holder.setTrackCategory(whatTrackDataList[position])
    }

    override fun getItemCount() = whatTrackDataList.size

    inner class LogMoodDetailHolder(var itemWhatTrackDetailBinding: ItemWhattrackDetailBinding) :
        RecyclerView.ViewHolder(itemWhatTrackDetailBinding.root) {
        private lateinit var mLogActivityAdapter: LogActivityAdapter
        fun setTrackCategory(whatTrackData: WhatTrackData) {
            itemWhatTrackDetailBinding.apply {
                // A new nested adapter is built on every bind, so a recycled holder never shows
                // the previous category's activities.
                mLogActivityAdapter = LogActivityAdapter(
                    whatTrackData.categoryActivities,onRecyclerViewItemClick
                )
                recyclerViewActivity.adapter = mLogActivityAdapter
                textViewTrackName.text = whatTrackData.categoryTitle

                // adapterPosition is read when the click happens, not when the row is bound.
                buttonAdActivity.setOnClickListener { onRecyclerViewItemClick.onItemClick(adapterPosition,it) }
            }
        }
    }
}
