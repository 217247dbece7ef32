/*
 * Lists daily learning quotes, one per row, and labels each row with a date counted back from
 * today by the row's position. Row 0 gets today's date and a "Today" label, and row 1 gets
 * yesterday and "Day Before". Later rows show only the date, with the label hidden. Dates are
 * formatted with an English ordinal suffix by the private getFormattedDate extension.
 */
package com.app.anxietytracker.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.databinding.ItemDailyLearningBinding
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DailyLearningAdapter(var dailyLearning: List<String>) :
    RecyclerView.Adapter<DailyLearningAdapter.DailyLearningHolder>() {

    inner class DailyLearningHolder(var mItemDailyLearningBinding: ItemDailyLearningBinding) :
        RecyclerView.ViewHolder(mItemDailyLearningBinding.root) {
        fun setQuotes(quote: String) {
            mItemDailyLearningBinding.apply {
                textViewTodayQuote.text = quote
                val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
                // Subtracts the position from the day of month; Calendar is lenient by default, so
                // position 3 on the 2nd rolls back into the last days of the previous month
                // instead of failing.
                cal.set(Calendar.DATE, cal.get(Calendar.DATE) - adapterPosition)
                textViewDateLbl.text = cal.time.getFormattedDate()
                // Every branch sets visibility explicitly because a recycled holder may still
                // carry the label state of an earlier row.
                when (adapterPosition) {
                    0 -> {
                        textViewTodayLbl.text = "Today"
                        textViewTodayLbl.viewVisible()
                    }

                    1 -> {
                        textViewTodayLbl.text = "Day Before"
                        textViewTodayLbl.viewVisible()
                    }
                    else -> textViewTodayLbl.viewGone()
                }
            }
        }

        private fun Date.getFormattedDate(): String {
            val cal = Calendar.getInstance()
            cal.time = this
            // Days 11 to 18 all take "th" so that 11, 12 and 13 do not get st, nd or rd from their
            // last digit; for example 12 gives "12th", while 22 falls through to the last-digit
            // rule and gives "22nd".
            return when (cal.get(Calendar.DAY_OF_MONTH)) {
                in 11..18 -> SimpleDateFormat("d'th' MMM,yyyy", Locale.ENGLISH).format(this)
                else -> {
                    // Only the last digit picks the suffix here: 1, 21 and 31 give "st", 2 and 22
                    // give "nd", 3 and 23 give "rd", and all other days give "th".
                    when (cal.get(Calendar.DAY_OF_MONTH) % 10) {
                        1 -> SimpleDateFormat("d'st' MMM,yyyy", Locale.ENGLISH).format(this)
                        2 -> SimpleDateFormat("d'nd' MMM,yyyy", Locale.ENGLISH).format(this)
                        3 -> SimpleDateFormat("d'rd' MMM,yyyy", Locale.ENGLISH).format(this)
                        else -> SimpleDateFormat("d'th' MMM,yyyy", Locale.ENGLISH).format(this)
                    }
                }

            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyLearningHolder {

        val mItemDailyLearningBinding = ItemDailyLearningBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return DailyLearningHolder(mItemDailyLearningBinding)
    }

    override fun onBindViewHolder(holder: DailyLearningHolder, position: Int) {
        holder.setQuotes(dailyLearning[position])
    }

    override fun getItemCount(): Int {
        return dailyLearning.size
    }
}
