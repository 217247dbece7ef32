/*
 * Binds SelectedGoalData items to rows showing a goal title, a banner image and a check toggle.
 * Tapping the check icon flips goalSelected on the item itself and reports the position to
 * OnRecyclerViewItemClick. It then swaps the icon to match the new value without rebinding.
 * Tapping anywhere else on the row only reports the position.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemGoalAchivedBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.model.SelectedGoalData
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class GoalAchievedAdapter(
    var selectedGoals: List<SelectedGoalData>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) :
    RecyclerView.Adapter<GoalAchievedAdapter.GoalAchievedHolder>() {

    inner class GoalAchievedHolder(var itemGoalAchievedBinding: ItemGoalAchivedBinding) :
        RecyclerView.ViewHolder(itemGoalAchievedBinding.root) {
        fun setGoalData(selectedGoalData: SelectedGoalData) {
            itemGoalAchievedBinding.apply {
                textViewGoalName.text = selectedGoalData.goalTitle
                // goalSelected is nullable; the !! throws NullPointerException for an item whose
                // flag is null.
                if (selectedGoalData.goalSelected!!) {
                    imageViewCheck.setImageResource(R.drawable.ic_check)


                } else {
                    imageViewCheck.setImageResource(R.drawable.ic_uncheck)
                }
                imageViewCheck.setOnClickListener {
                    // The list item is changed in place, so the new value stays in selectedGoals
                    // and shows on later binds. The callback runs after the flip, so it sees the
                    // updated flag on the item.
                    selectedGoalData.goalSelected = !selectedGoalData.goalSelected!!
                    onRecyclerViewItemClick.onItemClick(adapterPosition, it)

                    if (selectedGoalData.goalSelected!!) {
                        imageViewCheck.setImageResource(R.drawable.ic_check)


                    } else {
                        imageViewCheck.setImageResource(R.drawable.ic_uncheck)
                    }
                }
                root.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(adapterPosition, it)
                }
                // The drawable name is the goal's image name plus "_banner"; a goal with image
                // name x resolves through getImage("x_banner").
                imageViewGoal.setImageResource(
                    this@GoalAchievedHolder.getImage(
                        "${selectedGoalData.goalImageName}_banner"
                    )
                )
                // Every row gets this same fixed streak text.
                textViewGoalStreak.text = " 1 Day Streak"
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalAchievedHolder {

        val itemGoalAchievedBinding = ItemGoalAchivedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return GoalAchievedHolder(itemGoalAchievedBinding)
    }

    override fun onBindViewHolder(holder: GoalAchievedHolder, position: Int) {
        holder.setGoalData(selectedGoals[position])
    }

    override fun getItemCount(): Int {
        return selectedGoals.size
    }
}
