/*
 * Shows a tally per mood: an icon, a count and a name, all tinted by mood. The mood index selects
 * both the drawable, by the name pattern ic_<iconSet>_<moodIndex>, and the tint from colors. For
 * that reason, colors needs an entry at every index that appears in moodDatas.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.databinding.ItemMoodCalanderBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.model.MoodData

class MoodCountAdapter(
    var moodDatas: List<MoodData>,
    var colors: IntArray,
    var iconSet: Int
) : RecyclerView.Adapter<MoodCountAdapter.MoodCountHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodCountHolder {
        return MoodCountHolder(
            ItemMoodCalanderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MoodCountHolder, position: Int) {
        holder.setMoodDatas(moodDatas[position])
    }

    override fun getItemCount() = moodDatas.size

    inner class MoodCountHolder(var mItemMoodCalanderBinding: ItemMoodCalanderBinding) :
        RecyclerView.ViewHolder(mItemMoodCalanderBinding.root) {
        fun setMoodDatas(moodData: MoodData) {
            mItemMoodCalanderBinding.apply {
                imageViewMood.setImageResource(0)
                // For example, iconSet 2 and moodIndex 3 look up "ic_2_3".
                imageViewMood.setImageResource(
                    this@MoodCountHolder.getImage(
                        "ic_${iconSet}_${moodData.moodIndex}"
                    )
                )
                // moodIndex must be non-null and inside the bounds of colors, or this throws. The
                // same color then tints the count text.
                imageViewMood.setColorFilter(colors[moodData.moodIndex!!])

                textViewCount.text = moodData.moodCount.toString()
                textViewCount.setTextColor(colors[moodData.moodIndex!!])
                textViewMoodName.text = moodData.moodName
            }
        }
    }
}
