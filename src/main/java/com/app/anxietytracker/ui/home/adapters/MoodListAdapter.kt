/*
 * Binds each mood log entry to one row of a timeline. The icon is picked from the icon set and the
 * mood index, then tinted with the colour at that index. Selected sub-activities from every
 * category feed a nested list, and the note, mood name and 12-hour time are filled in. Dotted
 * connectors are hidden at the ends of the list. Taps on the row or on its activity list both go
 * to the click callback with the row's current adapter position.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.ItemMoodLogsBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.model.MoodTrackData
import com.app.anxietytracker.model.SubActivity
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * colors is indexed directly by moodIndex, so it needs an entry for every mood index that appears
 * in moodList.
 */
class MoodListAdapter(
    var moodList: List<MoodTrackData>, var colors: IntArray,
    var iconSet: Int,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) :
    RecyclerView.Adapter<MoodListAdapter.MoodHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodHolder {
        return MoodHolder(
            ItemMoodLogsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MoodHolder, position: Int) {
        holder.setMood(moodList[position])
    }

    override fun getItemCount(): Int = moodList.size


    inner class MoodHolder(var itemMoodLogsBinding: ItemMoodLogsBinding) :
        RecyclerView.ViewHolder(itemMoodLogsBinding.root) {
        fun setMood(moodTrackData: MoodTrackData) {
            val activityList = ArrayList<SubActivity>()
            // Clearing first drops the recycled row's old image before the new resource is set.
            itemMoodLogsBinding.imageViewMood.setImageResource(0)
            // The drawable name is built from the icon set and mood index, e.g. iconSet 2 and
            // moodIndex 3 give "ic_2_3", and getImage's result is used as the resource id.
            itemMoodLogsBinding.imageViewMood.setImageResource(
                getImage(
                    "ic_" + iconSet + "_" + moodTrackData.moodIndex
                )
            )
            itemMoodLogsBinding.imageViewMood.setColorFilter(colors[moodTrackData.moodIndex!!])

            // activityList grows across categories and the nested adapter is replaced on each
            // pass, so after the last pass it shows the selected sub-activities of all categories
            // together.
            for (moodActivity in moodTrackData.moodActivities) {
                val categoryActivities = moodActivity.categoryActivities
                val activities =
                    categoryActivities.filter { subActivity -> subActivity!!.activitySelected }
                activityList.addAll(activities as MutableList<SubActivity>)

                itemMoodLogsBinding.recyclerViewActivity.adapter =
                    AchievedActivityListAdapter(activityList)

            }
            // With three entries, row 0 shows only its bottom line, row 1 shows both lines and row
            // 2 shows only its top line, so the timeline has no loose ends.
            if (adapterPosition == 0) {
                itemMoodLogsBinding.imageViewDottedTop.viewGone()
            } else {
                itemMoodLogsBinding.imageViewDottedTop.viewVisible()
            }
            if (adapterPosition == moodList.lastIndex) {
                itemMoodLogsBinding.imageViewDottedBottom.viewGone()
            } else {
                itemMoodLogsBinding.imageViewDottedBottom.viewVisible()
            }
            // A null or empty note hides the view, so a recycled row never shows the previous
            // entry's note.
            if (moodTrackData.moodNote == null || moodTrackData.moodNote!!.isEmpty()) {
                itemMoodLogsBinding.textViewNote.viewGone()

            } else {
                itemMoodLogsBinding.textViewNote.text = moodTrackData.moodNote
                itemMoodLogsBinding.textViewNote.viewVisible()

            }
            itemMoodLogsBinding.textViewMood.text = moodTrackData.moodName
            // Both listeners read adapterPosition at tap time, not at bind time, so they report
            // where the row is now.
            itemMoodLogsBinding.recyclerViewActivity.setOnClickListener {
                onRecyclerViewItemClick.onItemClick(adapterPosition, it)
            }
            itemMoodLogsBinding.root.setOnClickListener {
                onRecyclerViewItemClick.onItemClick(adapterPosition, it)
            }
            val calendar = Calendar.getInstance(Locale.ENGLISH)

            // Timestamp is stored in seconds
            calendar.timeInMillis = moodTrackData.createTimeStamp!! * 1000L
            // The seconds value has been scaled to milliseconds, e.g. 90 becomes 90000, and is
            // formatted with the app's 12-hour pattern in English regardless of device language.
            val sdf = SimpleDateFormat(Constant.TIME_FORMAT_12_HOURS, Locale.ENGLISH)
            itemMoodLogsBinding.textViewTime.text = sdf.format((calendar.time))


        }
    }

}
