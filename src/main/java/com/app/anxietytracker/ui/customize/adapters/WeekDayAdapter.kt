/*
 * Shows a list of WeekdaysData as rows, each with a check or uncheck icon after the day name, and
 * lets the user toggle each day in place. Binding draws the icon from the item and also sets the
 * item's shortName. A tap flips isSelected on the shared list object and swaps the icon directly,
 * without a rebind. It then tells the OnRecyclerViewItemClick callback the position and the view.
 */
package com.app.anxietytracker.ui.customize.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemWeekdayBinding
import com.app.anxietytracker.model.WeekdaysData
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class WeekDayAdapter(
    var weekDays: List<WeekdaysData>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<WeekDayAdapter.WeekDayHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekDayHolder {
        return WeekDayHolder(
            ItemWeekdayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: WeekDayHolder, position: Int) {
        holder.setWeekDays(weekDays[position])
    }

    override fun getItemCount(): Int {
        return weekDays.size
    }

    inner class WeekDayHolder(var itemWeekdayBinding: ItemWeekdayBinding) :
        RecyclerView.ViewHolder(itemWeekdayBinding.root) {

        fun setWeekDays(days: WeekdaysData) {
            itemWeekdayBinding.textViewDay.text = days.name
            // shortName is the first three characters of name, so "Monday" gives "Mon". A name
            // shorter than three characters makes substring throw. This writes to the list item on
            // every bind.
            days.shortName = days.name.substring(0, 3)
            // The trailing drawable always follows the stored flag, so a recycled holder never
            // keeps the previous item's icon.
            if (days.isSelected) {
                itemWeekdayBinding.textViewDay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_check,
                    0
                )
            } else {
                itemWeekdayBinding.textViewDay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_uncheck,
                    0
                )
            }

            // Each bind replaces this listener with one that captures the current item, so a
            // reused holder toggles only the day it now shows.
            itemWeekdayBinding.textViewDay.setOnClickListener {
                if (days.isSelected) {
                    days.isSelected = false
                    itemWeekdayBinding.textViewDay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_uncheck,
                        0
                    )
                } else {
                    days.isSelected = true
                    itemWeekdayBinding.textViewDay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_check,
                        0
                    )
                }
                onRecyclerViewItemClick.onItemClick(adapterPosition, it)
            }
        }
    }
}
