/*
 * Shows CustomIcon items as images in a RecyclerView with single selection. Each bind looks up the
 * drawable from the icon's image name and marks the row selected when its position equals
 * lastSelected. A click stores the position, reports it to the OnRecyclerViewItemClick callback,
 * then redraws every row.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.databinding.ItemCustomIconBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.model.CustomIcon
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class AddCustomIconAdapter(
    var customIcons: List<CustomIcon>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) :
    RecyclerView.Adapter<AddCustomIconAdapter.AddCustomIconHolder>() {

    /**
     * Position of the selected row; -1 matches no adapter position, so nothing is highlighted
     * until the first click.
     */
    var lastSelected = -1

    inner class AddCustomIconHolder(var itemCustomIconBinding: ItemCustomIconBinding) :
        RecyclerView.ViewHolder(itemCustomIconBinding.root) {
        fun setCustomIcons(customIcon: CustomIcon) {

            itemCustomIconBinding.apply {
                imageViewIcon.apply {

                    // iconImageName is nullable, and the !! throws NullPointerException for an
                    // icon without one.
                    setImageResource(this@AddCustomIconHolder.getImage(customIcon.iconImageName!!))
                    isSelected = adapterPosition == lastSelected
                    setOnClickListener {
                        lastSelected = adapterPosition
                        onRecyclerViewItemClick.onItemClick(adapterPosition, it)
                        // Rebinds all rows because the previously selected row, wherever it is,
                        // must drop its selected state.
                        notifyDataSetChanged()
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddCustomIconHolder {

        val itemCustomIconBinding = ItemCustomIconBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return AddCustomIconHolder(itemCustomIconBinding)
    }

    override fun onBindViewHolder(holder: AddCustomIconHolder, position: Int) {
        holder.setCustomIcons(customIcons[position])
    }

    override fun getItemCount(): Int {
        return customIcons.size
    }
}
