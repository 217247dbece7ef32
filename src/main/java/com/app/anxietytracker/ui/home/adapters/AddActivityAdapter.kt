/*
 * Lists SubActivity rows that can be swiped open to reveal a delete action, with a confirmation
 * popup before anything is reported. A single edit-mode flag is shared by every holder:
 * enableDeleteOption flips it and rebinds all rows, and each bind then locks or unlocks the swipe
 * and shows or hides the delete button. Deletion itself is left to the OnRecyclerViewItemClick
 * passed in, which receives the row position only after the user confirms. The adapter never
 * removes items from subActivities itself.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemAddActivitiesBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.model.SubActivity
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnConfirmationListener
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class AddActivityAdapter(
    var subActivities: MutableList<SubActivity>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) :
    RecyclerView.Adapter<AddActivityAdapter.AddActivityHolder>() {
    /**
     * Read by every holder on each bind. It changes only through enableDeleteOption.
     */
    private var isEditModeEnable: Boolean = false

    inner class AddActivityHolder(var itemAddActivitiesBinding: ItemAddActivitiesBinding) :
        RecyclerView.ViewHolder(itemAddActivitiesBinding.root) {
        fun setAddActivity(subActivity: SubActivity) {
            val binding = itemAddActivitiesBinding
            // Swiping to reveal the delete action is only allowed in edit mode
            if (isEditModeEnable) {
                binding.buttonDelete.viewVisible()
                binding.swipeRevealLayout.setLockDrag(false)
            } else {
                binding.buttonDelete.viewGone()
                binding.swipeRevealLayout.setLockDrag(true)
                // Closing the layout as well as locking it keeps a row that was left swiped open
                // in edit mode from staying open once edit mode ends.
                binding.swipeRevealLayout.close(true)
            }
            // The delete button does not delete anything; it only swipes the row open so that
            // textViewDelete can be tapped.
            binding.buttonDelete.setOnClickListener { binding.swipeRevealLayout.open(true) }
            binding.textViewDelete.setOnClickListener { view ->
                AppUtil.showConfirmationPopup(
                    R.string.confirm_delete_activity,
                    object : OnConfirmationListener {
                        override fun onConfirm() {
                            // adapterPosition is read when the user confirms, not when the
                            // listener was set, so it gives the row's position at that moment.
                            onRecyclerViewItemClick.onItemClick(
                                adapterPosition,
                                view
                            )
                        }

                        // Declining leaves the row as it is, including left open.
                        override fun onDecline() {
                        }

                    },
                    binding.root.context
                )
            }
            binding.textViewActivity.text = subActivity.activityName
            // The !! throws during binding if activityIcon is null.
            val image: Int = getImage(subActivity.activityIcon!!)
            // Fall back to the thumb icon when no drawable matches the name
            if (image == 0) {
                binding.textViewActivity.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_thumb, 0, 0, 0
                )
            } else {
                binding.textViewActivity.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    image, 0, 0, 0
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddActivityHolder {
        val binding: ItemAddActivitiesBinding =
            ItemAddActivitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddActivityHolder(binding)
    }

    override fun onBindViewHolder(holder: AddActivityHolder, position: Int) {
        holder.setAddActivity(subActivities[position])
    }

    override fun getItemCount(): Int {
        return subActivities.size
    }

    /**
     * Despite the name, this toggles the mode: the first call turns edit mode on and the second
     * turns it off. notifyDataSetChanged rebinds every visible row so each one picks up the new
     * flag.
     */
    fun enableDeleteOption() {
        isEditModeEnable = !isEditModeEnable
        notifyDataSetChanged()
    }

}
