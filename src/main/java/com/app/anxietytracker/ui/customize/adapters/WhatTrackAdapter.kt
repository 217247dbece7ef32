/*
 * Lists WhatTrackData categories, one row each. A row shows the category icon, title, a
 * comma-separated list of the category's activity names and a check mark, and the user can toggle
 * each category. Binding sets every view from the item. A tap flips categorySelected on the item
 * itself, swaps the check image directly and then reports the position and view to the
 * OnRecyclerViewItemClick callback.
 */
package com.app.anxietytracker.ui.customize.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemWhatTrackBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class WhatTrackAdapter(
    var trackOption: List<WhatTrackData>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<WhatTrackAdapter.WhatTrackHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatTrackHolder {
        return WhatTrackHolder(
            ItemWhatTrackBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: WhatTrackHolder, position: Int) {
        holder.setTrackOptions(trackOption[position])
    }

    override fun getItemCount(): Int {
        return trackOption.size
    }

    inner class WhatTrackHolder(var itemWhatTrackBinding: ItemWhatTrackBinding) :
        RecyclerView.ViewHolder(itemWhatTrackBinding.root) {

        fun setTrackOptions(whatTrackData: WhatTrackData) {
            if (whatTrackData.categorySelected) {
                itemWhatTrackBinding.imageViewCheck.setImageResource(R.drawable.ic_check)
            } else {
                itemWhatTrackBinding.imageViewCheck.setImageResource(R.drawable.ic_uncheck)
            }
            // Removes every ".png" from categoryImageName before passing it to getImage, so
            // "walk.png" becomes "walk".
            itemWhatTrackBinding.imageViewTrack.setImageResource(
                getImage(whatTrackData.categoryImageName.replace(".png", ""))
            )

            itemWhatTrackBinding.textViewTrack.text = whatTrackData.categoryTitle
            // joinToString uses its default ", " separator, so activities "Run" and "Swim" show as
            // "Run, Swim". A null activity or a null activityName throws here.
            itemWhatTrackBinding.textViewDetail.text =
                whatTrackData.categoryActivities.joinToString { it!!.activityName!! }
            itemWhatTrackBinding.root.setOnClickListener {

                // The image is chosen from the old flag before it is flipped on the next step, so
                // the row ends up showing the new state.
                if (whatTrackData.categorySelected) {
                    itemWhatTrackBinding.imageViewCheck.setImageResource(R.drawable.ic_uncheck)
                } else {
                    itemWhatTrackBinding.imageViewCheck.setImageResource(R.drawable.ic_check)
                }
                whatTrackData.categorySelected = !whatTrackData.categorySelected
                onRecyclerViewItemClick.onItemClick(adapterPosition, it)
            }
        }
    }
}
