/*
 * Shows each SubActivity in a mutable list as one icon in a RecyclerView. onCreateViewHolder
 * inflates an icon row, onBindViewHolder passes the item at that position to its holder, and the
 * holder turns the item's icon name into a drawable resource. The adapter reads the list it was
 * given each time it binds a row, so code that changes the list must notify the adapter before the
 * rows refresh.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemAchiveActivityIconBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.model.SubActivity

class AchievedActivityListAdapter(
    var subActivities: MutableList<SubActivity>
) : RecyclerView.Adapter<AchievedActivityListAdapter.AchievedActivityHolder>() {
    inner class AchievedActivityHolder(var mItemAchiveActivityIconBinding: ItemAchiveActivityIconBinding) :
        RecyclerView.ViewHolder(mItemAchiveActivityIconBinding.root) {
        fun setActivity(subActivity: SubActivity) {
            val binding: ItemAchiveActivityIconBinding = mItemAchiveActivityIconBinding
            // The !! throws a NullPointerException while the row is bound if activityIcon is null,
            // so every item must carry an icon name.
            val icon: Int = getImage(subActivity.activityIcon!!)
            // Fall back to the thumb icon when no drawable matches the name
            if (icon == 0) {
                binding.imageViewIcon.setImageResource(R.drawable.ic_thumb)
            } else {
                binding.imageViewIcon.setImageResource(icon)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievedActivityHolder {
        return AchievedActivityHolder(
            mItemAchiveActivityIconBinding = ItemAchiveActivityIconBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AchievedActivityHolder, position: Int) {
        holder.setActivity(subActivities[position])
    }

    override fun getItemCount(): Int {
        // The size is read from the shared list on each call, so it stays in step with
        // subActivities as long as the list is changed before notifying.
        return subActivities.size
    }

}
