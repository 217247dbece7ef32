/*
 * Shows one quote for each of the last seven days, counting back from today, in a list. It picks
 * each quote from Constant.quotes by day of month.
 */
package com.app.anxietytracker.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentDailyLearningBinding
import com.app.anxietytracker.ui.home.adapters.DailyLearningAdapter
import java.util.Calendar
import java.util.Locale

class DailyLearningFragment : BaseFragment() {

    private lateinit var mBinding: FragmentDailyLearningBinding
    private lateinit var mDailyLearningAdapter: DailyLearningAdapter
    private val quotes = mutableListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentDailyLearningBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObjects()
    }

    private fun initViewObjects() {
        toolbar?.apply {
            showToolbar(true)
            showBackButton(true)
            showToolbarTitle(true)
            setToolbarTitle(R.string.lbl_learning, R.color.colorTextBlack)
            setToolBarIcon(R.drawable.bak_button) { requireActivity().finish() }
        }
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        // Collects the quotes of the last seven days, stopping at the first failure
        try {
            // Seven passes; on the 10th of a month the indexes used are 9, 8, 7, 6, 5, 4 and 3.
            for (i in 7 downTo 1) {
                // The day of month starts at 1, so subtracting 1 turns it into a list index from
                // 0.
                val item = Constant.quotes[calendar.get(Calendar.DAY_OF_MONTH) - 1]
                quotes.add(item.quoteText!!)
                calendar.set(Calendar.DAY_OF_MONTH, (calendar.get(Calendar.DAY_OF_MONTH) - 1))
            }
        } catch (e: Exception) {
        }
        // If the loop stopped early, the adapter gets only the quotes added before that point.
        mDailyLearningAdapter = DailyLearningAdapter(quotes)
        mBinding.recyclerViewLearning.adapter = mDailyLearningAdapter
    }
}
