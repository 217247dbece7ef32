/*
 * Shows setting options as rows of text with a start icon, where each option is a map carrying a
 * title and an image name. Row clicks are forwarded by position to the given listener. Binding
 * follows the usual create, bind and count steps, and setSettingOptions does the work for each
 * row.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.databinding.ItemSettingBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class SettingAdapter(
    var settingOptions: List<Map<String, String>>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) :
    RecyclerView.Adapter<SettingAdapter.SettingHolder>() {

    /**
     * Create view holder
     * @param parent Parent viewGroup
     * @param viewType view type of the item
     * @return viewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingHolder {
        val itemSettingBinding = ItemSettingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SettingHolder(itemSettingBinding)
    }

    /**
     * @param holder ViewHolder
     * @param position current holder position
     */
    override fun onBindViewHolder(holder: SettingHolder, position: Int) {
        holder.setSettingOptions(settingOptions[position])
    }

    /**
     * @return total list items
     */
    override fun getItemCount(): Int {
        return settingOptions.size
    }

    /**
     * ViewHolder class
     */
    inner class SettingHolder(var mItemSettingBinding: ItemSettingBinding) :
        RecyclerView.ViewHolder(mItemSettingBinding.root) {

        fun setSettingOptions(settingOptions: Map<String, String>) {
            mItemSettingBinding.apply {

                // A missing "title" key gives null, and toString turns that into the text "null"
                // instead of failing.
                textView.text = settingOptions["title"].toString()
                // The name under "image" goes through getImage, and the result is used as the
                // start drawable resource. The zeros leave the top, end and bottom empty.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    this@SettingHolder.getImage(settingOptions["image"].toString()),
                    0,
                    0,
                    0
                )

                this.root.setOnClickListener {
                    // The position is read at click time, so it matches where the row is now.
                    onRecyclerViewItemClick.onItemClick(adapterPosition, it)
                }
            }
        }
    }
}
