/*
 * Decides at launch whether to skip the intro. If it does not, it shows three onboarding pages in
 * a ViewPager2. onCreate reads the stored user from AppPreference and may route to customization
 * or home. It then builds three highlighted titles, hands them to IntroAdapter and binds the page
 * indicator. setListener runs after the adapter is set; it relabels the button on the last page
 * (index 2) and either advances the pager or opens authentication.
 */
package com.app.anxietytracker.ui.intro

import android.os.Bundle
import android.text.SpannableString

import androidx.viewpager2.widget.ViewPager2

import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseActivity
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.databinding.ActivityIntroBinding
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.model.IntroModel
import com.app.anxietytracker.ui.authentication.AuthenticationActivity
import com.app.anxietytracker.ui.customize.CustomizeActivity
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.ui.intro.adapters.IntroAdapter
import com.app.anxietytracker.utils.AppUtil

class IntroActivity : BaseActivity() {
    
    private lateinit var appPreference: AppPreference
    
    private lateinit var mBinding: ActivityIntroBinding
    private lateinit var mAdapter: IntroAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        mBinding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The non-null assertion makes onCreate throw if getInstance returns null.
        appPreference = AppPreference.getInstance(this)!!
        val user = appPreference.readUser()
        // Users without selected tracks go to customization, other stored users go home
        if(user?.selectedTrackIds.equals("", true)){
            loadActivity(CustomizeActivity::class.java, true, true)
        }else{
            if(appPreference.readUser() != null ){
                loadActivity(HomeActivity::class.java, true, true)
            }
        }
        initViewObject()
        setListener()
    }

    private fun initViewObject() {

        var spanOne = SpannableString(getString(R.string.intro_first))
        // Each getColorSpannable call receives the span returned by the previous one, so the
        // second word's styling is applied on top of the first.
        spanOne = AppUtil.getColorSpannable(this, "control", spanOne, R.color.colorAppBrown)
        spanOne = AppUtil.getColorSpannable(this, "analyze", spanOne, R.color.colorAppBrown)

        var spanTwo = SpannableString(getString(R.string.intro_second))
        spanTwo = AppUtil.getColorSpannable(this, "Journal", spanTwo, R.color.colorAppBrown)
        spanTwo = AppUtil.getColorSpannable(this, "manifestations", spanTwo, R.color.colorAppBrown)

        var spanThree = SpannableString(getString(R.string.intro_third))
        spanThree = AppUtil.getColorSpannable(this, "positive pieces", spanThree, R.color.colorAppBrown)
        spanThree = AppUtil.getColorSpannable(this, "happy", spanThree, R.color.colorAppBrown)

        // List order sets page order, and the listeners below treat index 2, the third entry, as
        // the final page.
        val introModels = mutableListOf(
            IntroModel(spanOne, description = getString(R.string.descr_one)),
            IntroModel(spanTwo, description = getString(R.string.descr_second)),
            IntroModel(spanThree, description = getString(R.string.descr_third))
        )
        mAdapter = IntroAdapter(introModels)
        mBinding.viewPager.adapter = mAdapter
        mBinding.pageIndicator.attachToPager(mBinding.viewPager)
    }

    private fun setListener() {
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position is the first visible page, so while swiping from page 1 to 2 it stays 1
                // and the label changes only once page 2 settles.
                if (position == 2) {
                    mBinding.buttonNext.text = getString(R.string.btn_get_started)
                } else {
                    mBinding.buttonNext.text = getString(R.string.btn_next)
                }
            }
        })

        mBinding.buttonNext.setOnClickListener {
            // From page 0 or 1 this smooth-scrolls one page on (for example 1 to 2); on page 2 it
            // opens authentication instead.
            if (mBinding.viewPager.currentItem == 2) {
                loadActivity(AuthenticationActivity::class.java, true, true)
            } else {
                mBinding.viewPager.setCurrentItem(mBinding.viewPager.currentItem + 1, true)
            }
        }
    }

    override fun containerView(): Int = 0
}
