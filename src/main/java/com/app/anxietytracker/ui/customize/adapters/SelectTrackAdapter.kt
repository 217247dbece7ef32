/*
 * Binds a list of track categories into RecyclerView rows, each showing a check icon, an image, a
 * title and the category's activity names. Each click toggles the item's `categorySelected` flag
 * in place on the list object, updates the check icon directly and reports the adapter position
 * and clicked view to the shared `OnRecyclerViewItemClick`. The `editable` flag, read at bind
 * time, decides which rows take clicks. In edit mode every row is toggleable; otherwise only
 * unselected rows are, and selected rows are dimmed.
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

class SelectTrackAdapter(
    var trackOption: List<WhatTrackData>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) :
    RecyclerView.Adapter<SelectTrackAdapter.WhatTrackHolder>() {


    var setOldUnChange = false
    /**
     * Read only inside `setTrackOptions`, so calling `editModeEnable` changes only rows bound
     * after the call; rows already on screen keep their old listener until the list is rebound.
     */
    var editable:Boolean = false

    fun setDisable(){
        setOldUnChange = true
    }

    fun editModeEnable(){
        editable = true
    }


    inner class WhatTrackHolder(var itemWhatTrackBinding: ItemWhatTrackBinding) :
        RecyclerView.ViewHolder(itemWhatTrackBinding.root) {
        fun setTrackOptions(whatTrackData: WhatTrackData) {

            if (whatTrackData.categorySelected) {
                itemWhatTrackBinding.imageViewCheck.setImageResource(R.drawable.ic_check)
            } else {
                itemWhatTrackBinding.imageViewCheck.setImageResource(R.drawable.ic_uncheck)
            }

            // The stored name carries a ".png" suffix that is stripped before lookup, e.g.
            // "walk.png" becomes "walk".
            itemWhatTrackBinding.imageViewTrack.setImageResource(
                getImage(
                    whatTrackData.categoryImageName.replace(".png", "")
                )
            )

            itemWhatTrackBinding.textViewTrack.text = whatTrackData.categoryTitle

            // Every activity and every `activityName` must be non-null here; the default separator
            // gives e.g. "Walk, Read".
            itemWhatTrackBinding.textViewDetail.text = whatTrackData.categoryActivities.joinToString { it!!.activityName!! }

            if (editable){
                itemWhatTrackBinding.root.alpha = 1F
                // The icon is swapped before the flag flips, so the branch tests the old value;
                // the list is not notified, so the change shows without a rebind.
                itemWhatTrackBinding.root.setOnClickListener {
                    if (whatTrackData.categorySelected) {
                        itemWhatTrackBinding.imageViewCheck.setImageResource(R.drawable.ic_uncheck)
                    } else {
                        itemWhatTrackBinding.imageViewCheck.setImageResource(R.drawable.ic_check)
                    }
                    whatTrackData.categorySelected = !whatTrackData.categorySelected
                    onRecyclerViewItemClick.onItemClick(
                        adapterPosition, it
                    )
                }
            } else {
                // Outside edit mode a row selected by a click keeps its listener and full alpha
                // until it is rebound, when the else branch dims it.
                if (!whatTrackData.categorySelected){
                    itemWhatTrackBinding.root.alpha = 1F
                    itemWhatTrackBinding.root.setOnClickListener {
                        if (whatTrackData.categorySelected) {
                            itemWhatTrackBinding.imageViewCheck.setImageResource(R.drawable.ic_uncheck)
                        } else {
                            itemWhatTrackBinding.imageViewCheck.setImageResource(R.drawable.ic_check)
                        }
                        whatTrackData.categorySelected = !whatTrackData.categorySelected
                        onRecyclerViewItemClick.onItemClick(
                            adapterPosition, it
                        )
                }

            }else{
                    // Already selected categories are dimmed and not clickable outside edit mode
                    itemWhatTrackBinding.root.alpha = 0.6F
                    // Holders are recycled, so a listener left by an earlier bind of an unselected
                    // item must be cleared here.
                    itemWhatTrackBinding.root.setOnClickListener(null)
                }
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatTrackHolder {
        val from = LayoutInflater.from(parent.context)
        val itemWhatTrackBinding = ItemWhatTrackBinding.inflate(from, parent, false)
        return WhatTrackHolder(itemWhatTrackBinding)
    }

    override fun onBindViewHolder(holder: WhatTrackHolder, position: Int) {
        holder.setTrackOptions(trackOption[position])
    }

    override fun getItemCount(): Int {
        return trackOption.size
    }


}
