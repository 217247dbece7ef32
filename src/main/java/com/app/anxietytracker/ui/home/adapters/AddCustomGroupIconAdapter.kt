/*
 * Shows a grid or list of CustomIcon images and keeps exactly one of them framed as selected. A
 * tap on an icon stores its position in lastSelected, tells the OnRecyclerViewItemClick listener,
 * and rebinds every row. On each bind a holder compares its own position with lastSelected to show
 * or hide the frame, so the frame always follows that single shared index.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.databinding.ItemCustomGroupIconBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.model.CustomIcon
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class AddCustomGroupIconAdapter(
    var customIcons: MutableList<CustomIcon>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<AddCustomGroupIconAdapter.AddCustomIconHolder>() {
    inner class AddCustomIconHolder(var itemCustomIconBinding: ItemCustomGroupIconBinding) :
        RecyclerView.ViewHolder(itemCustomIconBinding.root) {
        fun setCustomIcons(customIcon: CustomIcon) {
            val binding = itemCustomIconBinding
            binding.imageViewIcon.setImageResource(
                getImage(
                    customIcon.iconImageName!!
                )
            )
            // The frame marks the currently selected icon
            if (adapterPosition == lastSelected) {
                binding.imageViewFrame.viewVisible()
            } else {
                binding.imageViewFrame.viewGone()
            }
            binding.imageViewIcon.setOnClickListener { view ->
                lastSelected = adapterPosition
                onRecyclerViewItemClick.onItemClick(
                    adapterPosition,
                    view
                )
                // The full rebind is what clears the frame from the row that was selected before;
                // refreshing only the tapped row would leave two frames visible.
                notifyDataSetChanged()
            }
        }

    }

    /**
     * -1 matches no position, so no icon is framed until one is tapped. The field is public, so
     * the owner can set it to preselect an icon or read it to learn the choice.
     */
    var lastSelected: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddCustomIconHolder {
        val binding: ItemCustomGroupIconBinding =
            ItemCustomGroupIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddCustomIconHolder(binding)
    }

    override fun onBindViewHolder(holder: AddCustomIconHolder, position: Int) {
        holder.setCustomIcons(customIcons[position])
    }

    override fun getItemCount(): Int {
        return customIcons.size
    }

}
