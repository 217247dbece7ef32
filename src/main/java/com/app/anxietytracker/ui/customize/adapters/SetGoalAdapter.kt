/*
 * Binds goal items into RecyclerView rows showing an image, a title, a check icon and, for
 * selected goals, a day and time group. Tapping a row toggles `isSelected` on the list item and
 * shows or hides that group on the spot. Taps on the days, repeat, time and reminder views go to
 * the shared `OnRecyclerViewItemClick` with the adapter position and the tapped view, so the
 * caller can tell them apart. Row toggles are not reported to the listener; the caller reads
 * `isSelected` back from the list.
 */
package com.app.anxietytracker.ui.customize.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.ItemSetGoalBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.model.GoalData
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SetGoalAdapter(
    var goalData: List<GoalData>, var onRecyclerViewItemClick: OnRecyclerViewItemClick
) :
    RecyclerView.Adapter<SetGoalAdapter.SetGoalHolder>() {

    inner class SetGoalHolder(var itemSetGoalBinding: ItemSetGoalBinding) :
        RecyclerView.ViewHolder(itemSetGoalBinding.root) {
        fun setGoalData(goalData: GoalData) {
                // `goalImageName` must be non-null; its ".png" suffix is dropped before the
                // drawable lookup.
                itemSetGoalBinding.imageViewGoal.setImageResource(
                    getImage(
                        goalData.goalImageName!!.replace(".png", "")
                    )
                )

                itemSetGoalBinding.textViewGoal.text = goalData.goalTitle

            // The calendar uses the device's default time zone, so the same stamp can show a
            // different clock time on another device.
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            // selectedTimeStamp is stored in seconds
            calendar.timeInMillis = goalData.selectedTimeStamp!! * 1000L
            val selectedTime = SimpleDateFormat(Constant.TIME_FORMAT_12_HOURS, Locale.ENGLISH).format(calendar.time)

            itemSetGoalBinding.textViewSelectedTimes.text = selectedTime
            itemSetGoalBinding.textViewSelectedDays.text = goalData.displayName

            // Sets both the icon and the group's visibility on every bind, so a recycled holder
            // never keeps a previous item's state.
            if (goalData.isSelected){
                itemSetGoalBinding.imageViewCheck.setImageResource(R.drawable.ic_check)
                itemSetGoalBinding.groupDateTime.viewVisible()
            }else{
                itemSetGoalBinding.imageViewCheck.setImageResource(R.drawable.ic_uncheck)
                itemSetGoalBinding.groupDateTime.viewGone()
            }

                // Each of these four views passes itself as the view argument, so the caller can
                // branch on its id to open the matching picker.
                itemSetGoalBinding.textViewSelectedDays.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(
                        adapterPosition, it
                    )
                }
                itemSetGoalBinding.textViewRepeat.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(
                        adapterPosition, it
                    )
                }
                itemSetGoalBinding.textViewSelectedTimes.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(
                        adapterPosition, it
                    )
                }
                itemSetGoalBinding.textViewReminder.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(
                        adapterPosition, it
                    )
                }
                // The toggle changes only this item and this row; because the flag lives on the
                // list item, a later rebind shows the same state.
                itemSetGoalBinding.root.setOnClickListener {
                    if (goalData.isSelected) {
                        itemSetGoalBinding.imageViewCheck.setImageResource(R.drawable.ic_uncheck)
                        itemSetGoalBinding.groupDateTime.viewGone()
                    } else {
                        itemSetGoalBinding.groupDateTime.viewVisible()
                        itemSetGoalBinding.imageViewCheck.setImageResource(R.drawable.ic_check)
                    }
                    goalData.isSelected = !goalData.isSelected
                }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetGoalHolder {
        val from = LayoutInflater.from(parent.context)
        val itemSetGoalBinding = ItemSetGoalBinding.inflate(from, parent, false)
        return SetGoalHolder(itemSetGoalBinding)
    }

    override fun onBindViewHolder(holder: SetGoalHolder, position: Int) {
        holder.setGoalData(goalData[position])
    }

    override fun getItemCount(): Int {
        return goalData.size
    }

}
