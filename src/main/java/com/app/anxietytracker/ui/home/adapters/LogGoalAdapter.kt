/*
 * Lists goals with an image, a title and a check mark, and flips a goal's goalSelected flag on
 * tap. The tap swaps the check icon directly and changes the SelectedGoalData in place, without a
 * rebind and without a call to the click listener. Selection therefore lives in the goal objects
 * the caller passed in. The check icon always tracks the flag, both at bind time and after each
 * tap.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemAchiveGoalBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.model.SelectedGoalData
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.google.gson.Gson

class LogGoalAdapter(
    var goalDatas: List<SelectedGoalData>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<LogGoalAdapter.LogGoalHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogGoalHolder {
        return LogGoalHolder(
            ItemAchiveGoalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LogGoalHolder, position: Int) {
        holder.setGoalData(goalDatas[position])
    }

    override fun getItemCount() = goalDatas.size

    inner class LogGoalHolder(
        var mItemAchiveGoalBinding: ItemAchiveGoalBinding
    ) : RecyclerView.ViewHolder(mItemAchiveGoalBinding.root) {
        fun setGoalData(goalData: SelectedGoalData) {
            // Every bind serializes the whole goal to JSON for the log.
            showLoge("goal data is "+Gson().toJson(goalData))
            mItemAchiveGoalBinding.apply {
                // Every ".png" in the image name is removed before the lookup, so "walk.png"
                // becomes "walk".
                imageViewGoal.setImageResource(
                    this@LogGoalHolder.getImage(
                        goalData.goalImageName.replace(".png", "")
                    )
                )
                textViewGoal.text = goalData.goalTitle
                // goalSelected is nullable, and a null throws here and in the click handler.
                if (goalData.goalSelected!!)
                    imageViewCheck.setImageResource(R.drawable.ic_check)
                else
                    imageViewCheck.setImageResource(R.drawable.ic_uncheck)
                root.setOnClickListener {
                    // The icon is picked from the value before the flip, so it already shows the
                    // new state. For example, true shows ic_uncheck and then becomes false.
                    if (goalData.goalSelected!!)
                        imageViewCheck.setImageResource(R.drawable.ic_uncheck)
                    else
                        imageViewCheck.setImageResource(R.drawable.ic_check)
                    goalData.goalSelected = !goalData.goalSelected!!
                }
            }
        }
    }
}
