/*
 * Lists activity totals as rows that each show an icon, a count and a name, taken from one HashMap
 * per row. The holder reads the keys "activityIcon", "count" and "activityName" from the map, and
 * onBindViewHolder passes it the map at the bound position. The maps are untyped, so any value
 * type works and is shown through its string form; the adapter adds no checks on its own.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemActivityCountBinding
import com.app.anxietytracker.extension.getImage
import java.util.HashMap

class ActivityCountAdapter(
    var activityList: MutableList<HashMap<String, Any>>
) : RecyclerView.Adapter<ActivityCountAdapter.ActivityHolder>() {
    inner class ActivityHolder(var mItemActivityCountBinding: ItemActivityCountBinding) :
        RecyclerView.ViewHolder(mItemActivityCountBinding.root) {
        fun setActivityCount(map: HashMap<String, Any>) {
            val binding: ItemActivityCountBinding = mItemActivityCountBinding

            // The string template turns a missing or null activityIcon into the text "null" rather
            // than throwing, and that text is then passed to the name lookup like any other name.
            val icon: Int = getImage("${map["activityIcon"]}")
            // Fall back to the thumb icon when no drawable matches the name
            if (icon == 0) {
                binding.imageView.setImageResource(R.drawable.ic_thumb)
            } else {
                binding.imageView.setImageResource(icon)

            }

            // A missing key shows the literal text null. A count stored as the Int 3 shows as "3".
            binding.textViewCount.text = "${map["count"]}"
            binding.textViewName.text = "${map["activityName"]}"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityHolder {
        return ActivityHolder(
            mItemActivityCountBinding = ItemActivityCountBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ActivityHolder, position: Int) {
        holder.setActivityCount(activityList[position])
    }

    override fun getItemCount(): Int {
        return activityList.size
    }

}
