/*
 * Shows five calming activities in a list, a quote chosen by the day of the month, and an info
 * dialog. onViewCreated builds the list and adapter first and then wires the two buttons. Tapping
 * an item opens its fragment inside DetailsActivity and raises a stored counter that can bring up
 * the review prompt. The first visit also shows the info dialog once, tracked by a preference
 * flag, and onResume reports the fragment's class name through AppUtil.changeHomePage.
 */
package com.app.anxietytracker.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentSelfHarmBinding
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.showReviewDialog
import com.app.anxietytracker.model.SelfHarm
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.ui.home.adapters.SelfHarmAdapter
import com.app.anxietytracker.ui.home.dialogs.InfoAnxietyDialog
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import java.util.Calendar
import java.util.Locale

class SelfHarmFragment : BaseFragment() {
    private lateinit var mBinding: FragmentSelfHarmBinding
    private lateinit var selfHarmAdapter: SelfHarmAdapter
    private lateinit var selfHarm: MutableList<SelfHarm>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no container, so the root is only
        // attached when it is returned.
        mBinding = FragmentSelfHarmBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObject()
        setListener()
    }

    private fun setListener() {
        mBinding.buttonInfo.setOnClickListener {
            InfoAnxietyDialog.getInfoAnxietyDialog().show(childFragmentManager, "InfoAnxietyDialog")
        }

        mBinding.textViewLblShowAll.setOnClickListener {
            loadActivity(DetailsActivity::class.java,DailyLearningFragment::class.java)
        }
    }

    private fun initViewObject() {
        // The position mapping in onItemClick depends on this order: indexes 0 to 3 open pop it,
        // draw, focus and Tibetan bowl, and index 4 opens BreathFragment through the else branch.
        selfHarm = listOf(
            SelfHarm(getString(R.string.lbl_pop_it), R.drawable.ic_popit),
            SelfHarm(getString(R.string.lbl_draw), R.drawable.ic_draw),
            SelfHarm(getString(R.string.lbl_focus), R.drawable.ic_focus),
            SelfHarm(getString(R.string.lbl_tibetien_bowl), R.drawable.ic_tibetan),
            SelfHarm(getString(R.string.lbl_breath), R.drawable.ic_breath),
        ).toMutableList()

        if(Constant.quotes.isNotEmpty()){
            val calender = Calendar.getInstance(Locale.ENGLISH)
            // DAY_OF_MONTH starts at 1, so minus(1) turns it into a list index: on the 1st quote 0
            // is shown, and on the 31st quote 30.
            mBinding.textViewTodayQuote.text = Constant.quotes[calender.get(Calendar.DAY_OF_MONTH).minus(1)].quoteText
        } else {
            // Fixed fallback text, used when no quotes are held in Constant.quotes.
            mBinding.textViewTodayQuote.text = "Do no worry about the world. Go at your speed, stress less."
        }

        selfHarmAdapter = SelfHarmAdapter(selfHarm, onRecyclerViewItemClick = object :
            OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                when (position) {
                    0 -> loadActivity(DetailsActivity::class.java, PopupItFragment::class.java)
                    1 -> loadActivity(DetailsActivity::class.java, DrawFragment::class.java)
                    2 -> loadActivity(DetailsActivity::class.java, FocusFragment::class.java)
                    3 -> loadActivity(DetailsActivity::class.java, TibatianBowlFragment::class.java)
                    else -> loadActivity(DetailsActivity::class.java, BreathFragment::class.java)
                }

                // Ask for a review after every third opened activity
                val counter = appPreference.readInt("selfHarmActivityCount", 0)+1
                appPreference.writeInt("selfHarmActivityCount", counter)
                // The count is reset only when it reaches exactly 3. For example, a stored 2
                // becomes 3, is written back as 0 and may prompt, and the next tap stores 1.
                if(counter==3){
                    appPreference.writeInt("selfHarmActivityCount",0)
                    // write_review is kept as a string. The prompt appears only while it parses to
                    // 0, which is also its default when it was never written.
                    val isRated = appPreference.readString("write_review", "0").toInt()
                    if (isRated == 0) {
                        showReviewDialog{}
                    }
                }
            }

        }, isTablet = checkIsTablet())
        mBinding.recyclerViewSelfHarm.adapter = selfHarmAdapter

        // FirstTimeSelfHarm defaults to 0, so the info dialog opens on the first visit, and
        // writing 1 stops it from opening again.
        val firstTime = appPreference.readInt("FirstTimeSelfHarm", 0)
        if (firstTime == 0) {
            InfoAnxietyDialog.getInfoAnxietyDialog()
                .show(childFragmentManager, "InfoAnxietyDialog")
            appPreference.writeInt("FirstTimeSelfHarm", 1)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs every time the fragment returns to the foreground, so subscribers hear about
        // it on each return and not only on creation.
        AppUtil.changeHomePage.onNext(javaClass.simpleName)
    }
}
