/*
 * Hosts the app's four main pages behind a bottom bar of buttons and swaps the matching fragment
 * into one container. The chosen button is marked selected and its indicator image is shown.
 * onCreate either opens a page class passed in the intent or clicks the home button, so all page
 * switching runs through onClick. The activity implements SetToolbar so fragments can drive the
 * title, navigation icon and visibility of its toolbar. While resumed it follows
 * AppUtil.changeHomePage to re-highlight the bar. It asks for a store review after 30 seconds and
 * on every second statistics visit, until the user confirms once.
 */
package com.app.anxietytracker.ui.home

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseActivity
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.ActivityHomeBinding
import com.app.anxietytracker.extension.addFragment
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.replaceFragment
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewInvisible
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.manager.SetToolbar
import com.app.anxietytracker.ui.home.fragments.HomeFragment
import com.app.anxietytracker.ui.home.fragments.SelfHarmFragment
import com.app.anxietytracker.ui.home.fragments.SettingFragment
import com.app.anxietytracker.ui.home.fragments.StatisticsFragment
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnConfirmationListener
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

class HomeActivity : BaseActivity(), SetToolbar, View.OnClickListener {

    private lateinit var mBinding: ActivityHomeBinding
    private lateinit var mSupportActionBar: ActionBar
    protected lateinit var appPreference: AppPreference
    /**
     * Mirrors the "write_review" preference as a number: 0 lets review dialogs appear, 1 is set
     * once the user confirms. Integer.parseInt throws in onCreate if the stored string is not
     * numeric.
     */
    protected var userReview = 0
    /**
     * Holds the changeHomePage subscription from onResume until onPause clears it.
     */
    private val compositeDisposable = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityHomeBinding.inflate(layoutInflater)
        // The instance is force-unwrapped, so a null from getInstance throws here, before any view
        // is set.
        appPreference = AppPreference.getInstance(this)!!
        userReview = Integer.parseInt(appPreference.readString("write_review", "0"))
        setContentView(mBinding.root)

        setToolbar(mBinding.toolbar)
        setListener()
        // The local userReview shadows the field and re-reads the preference when the 30-second
        // delay ends. showReviewDialog then checks the field as well.
        mBinding.bottomNavigationView.postDelayed({
            val userReview = Integer.parseInt(appPreference.readString("write_review", "0"))
            if (userReview == 0) {
                showReviewDialog()
            }
        }, 30000L)

        // A recreated activity gets its fragments back from the system, so none is added again.
        if (savedInstanceState != null) return
        // The PAGE extra must be a Class; as? yields null for anything else, and the activity then
        // falls back to the home page. When a page is given, the intent's extras are passed on
        // with it to addFragment.
        val page = intent.getSerializableExtra(Constant.PAGE) as? Class<*>
        if (page != null) {
            addFragment(page, containerView(), intent.extras!!)
        } else {
            // performClick goes through onClick, so the home button is selected and HomeFragment
            // is added by the same code a user tap runs.
            mBinding.buttonHome.performClick()
        }
    }


    /**
     * Chains four guide overlays, each built inside the previous one's listener, so dismissing one
     * by tapping anywhere shows the next. The order is home, chart, self-harm, then setting.
     */
    fun showSpotView() {
        mBinding.buttonHome.let { target ->
            GuideView.Builder(this)
                .setContentText(getString(R.string.spot2))
                .setTargetView(target)
                .setPointerType(PointerType.circle)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener {
                    GuideView.Builder(this)
                        .setContentText(getString(R.string.spot3))
                        .setTargetView(mBinding.buttonChart)
                        .setPointerType(PointerType.circle)
                        .setContentTextSize(14)
                        .setTitleTextSize(15)
                        .setDismissType(DismissType.anywhere)
                        .setGuideListener {
                            GuideView.Builder(this)
                                .setContentText(getString(R.string.spot4))
                                .setTargetView(mBinding.buttonSelfHarm)
                                .setPointerType(PointerType.circle)
                                .setContentTextSize(14)
                                .setTitleTextSize(15)
                                .setDismissType(DismissType.anywhere)
                                .setGuideListener {
                                    GuideView.Builder(this)
                                        .setContentText(getString(R.string.spot5))
                                        .setTargetView(mBinding.buttonSetting)
                                        .setPointerType(PointerType.circle)
                                        .setContentTextSize(14)
                                        .setTitleTextSize(15)
                                        .setDismissType(DismissType.anywhere)
                                        .setGuideListener {
                                            // Only dismissing the fourth overlay writes this flag;
                                            // leaving partway through leaves it unwritten.
                                            appPreference.writeInt("SpotViewPending", 1)
                                        }
                                        .build()
                                        .show()
                                }
                                .build()
                                .show()
                        }
                        .build()
                        .show()
                }
                .build()
                .show()
        }
    }

    /**
     * All four buttons share this activity's onClick, which tells them apart by comparing the view
     * reference.
     */
    private fun setListener() {
        mBinding.buttonHome.setOnClickListener(this)
        mBinding.buttonChart.setOnClickListener(this)
        mBinding.buttonSelfHarm.setOnClickListener(this)
        mBinding.buttonSetting.setOnClickListener(this)
    }

    override fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // mSupportActionBar is lateinit and used by the toolbar methods below, so setToolbar must
        // run before any of them. The !! assumes setSupportActionBar produced an action bar.
        mSupportActionBar = supportActionBar!!
    }

    override fun toolbarWithLayoutBehaviour() {
    }

    /**
     * Showing also makes toolbarTitle visible, while hiding leaves the title view's own visibility
     * as it was.
     */
    override fun showToolbar(isVisible: Boolean) {
        if (isVisible) {
            mBinding.toolbarTitle.viewVisible()
            mSupportActionBar.show()
            mBinding.appBar.viewVisible()
        } else {
            mSupportActionBar.hide()
            mBinding.appBar.viewGone()
        }
    }

    override fun setToolbarTitle(title: SpannableString) {
        // Turns off the built-in title so that only the custom toolbarTitle view shows text.
        mSupportActionBar.setDisplayShowTitleEnabled(false)
        mBinding.toolbarTitle.text = title
    }

    /**
     * Both title and color are resource ids; the color id is resolved through ContextCompat before
     * it is applied.
     */
    override fun setToolbarTitle(title: Int, color: Int) {
        mSupportActionBar.setDisplayShowTitleEnabled(false)
        mBinding.toolbarTitle.setTextColor(ContextCompat.getColor(this, color))
        mBinding.toolbarTitle.setText(title)
    }

    override fun setToolbarBackColor(color: Int) {
    }

    override fun setToolBarIcon(iconId: Int, onClick: View.OnClickListener) {
        mBinding.toolbar.setNavigationIcon(iconId)
        mBinding.toolbar.setNavigationOnClickListener(onClick)
    }

    override fun showBackButton(show: Boolean) {
        mSupportActionBar.setDisplayShowHomeEnabled(show)
        mSupportActionBar.setDisplayHomeAsUpEnabled(show)
        // This replaces any navigation listener set by setToolBarIcon, even when show is false.
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun showToolbarTitle(isVisible: Boolean) {
        if (isVisible) {
            mBinding.toolbarTitle.viewVisible()
        } else {
            mBinding.toolbarTitle.viewGone()
        }
        // Keeps the built-in title flag in step with the custom title view.
        mSupportActionBar.setDisplayShowTitleEnabled(isVisible)
    }

    override fun setToolbarElevation(isVisible: Boolean) {
    }

    /**
     * isSelected serves as the "already on this page" flag, so tapping the current page's button
     * does nothing. Home is added with addFragment, while the other three pages use
     * replaceFragment.
     */
    override fun onClick(p0: View?) {
        when (p0) {
            mBinding.buttonHome -> if (!mBinding.buttonHome.isSelected) {
                clearSelection()
                mBinding.buttonHome.isSelected = true
                mBinding.imageViewHome.viewVisible()
                addFragment(HomeFragment::class.java)
            }
            mBinding.buttonChart -> {
                // Connectivity is checked through the fragment now in the container. With no
                // current fragment, ?. gives null and !! throws. When offline, the click is
                // dropped and the selection stays as it was.
                val isAvailable = getCurrentFragment<BaseFragment>()?.isInternetAvailable()!!
                if (!isAvailable) {
                    return
                }
                if (!mBinding.buttonChart.isSelected) {
                    clearSelection()
                    mBinding.buttonChart.isSelected = true
                    mBinding.imageViewChart.viewVisible()
                    replaceFragment(StatisticsFragment::class.java)
                    // Every second visit to the statistics page asks for a review
                    val count = AppPreference.getInstance(this)!!
                        .readInt("analyticsCount", 1)
                    // The count defaults to 1. On the first visit it reads 1 and writes 2; on the
                    // second it reads 2, resets to 1 and shows the dialog. So the dialog appears
                    // on visits 2, 4, 6 and so on.
                    if (count == 2) {
                        AppPreference.getInstance(this)!!.writeInt("analyticsCount", 1)
                        showReviewDialog()
                    } else {
                        AppPreference.getInstance(this)!!
                            .writeInt("analyticsCount", count + 1)
                    }
                }
            }
            mBinding.buttonSelfHarm -> {
                // Uses the same connectivity gate and null behaviour as the chart button.
                val isAvailable = getCurrentFragment<BaseFragment>()?.isInternetAvailable()!!
                if (!isAvailable) {
                    return
                }
                if (!mBinding.buttonSelfHarm.isSelected) {
                    clearSelection()
                    mBinding.buttonSelfHarm.isSelected = true
                    mBinding.imageViewSelfHarm.viewVisible()
                    replaceFragment(SelfHarmFragment::class.java)
                }
            }
            mBinding.buttonSetting -> if (!mBinding.buttonSetting.isSelected) {
                clearSelection()
                mBinding.buttonSetting.isSelected = true
                mBinding.imageViewSetting.viewVisible()
                replaceFragment(SettingFragment::class.java)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // A new subscription is made on every resume. Its Disposable is captured in onSubscribe so
        // onPause can end it. onNext only moves the highlight and never changes fragments. A name
        // that matches none of the four leaves every button cleared.
        AppUtil.changeHomePage.subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }
            override fun onNext(t: String) {
                clearSelection()
                if (t == "HomeFragment") {
                    mBinding.buttonHome.isSelected = true
                    mBinding.imageViewHome.viewVisible()
                } else if (t == "StatisticsFragment") {
                    mBinding.buttonChart.isSelected = true
                    mBinding.imageViewChart.viewVisible()
                } else if (t == "SelfHarmFragment") {
                    mBinding.buttonSelfHarm.isSelected = true
                    mBinding.imageViewSelfHarm.viewVisible()
                } else if (t == "SettingFragment") {
                    mBinding.buttonSetting.isSelected = true
                    mBinding.imageViewSetting.viewVisible()
                }
            }

            // Errors and completion are ignored, and either one ends this subscription until the
            // next resume.
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    override fun onPause() {
        super.onPause()
        // The subscription made in onResume ends here, so only a resumed activity follows the page.
        compositeDisposable.clear()
    }

    // Asks for a store review unless the user already agreed to write one
    fun showReviewDialog() {
        // Checks the in-memory field, which onConfirm sets to 1, so no further dialog appears
        // after a confirm. onDecline leaves it at 0, so later triggers ask again.
        if (userReview == 0) {
            AppUtil.showForceReviewPopup(object : OnConfirmationListener {
                override fun onConfirm() {
                    // Persisting "1" stops the delayed check in onCreate from asking on later
                    // launches.
                    appPreference.writeString("write_review", "1")
                    userReview = 1
                    AppUtil.openStorePage(this@HomeActivity)
                }

                override fun onDecline() {
                }
            }, this)
        }
    }

    /**
     * Deselects all four buttons and makes every indicator image invisible, which keeps its layout
     * space, before a caller selects a single one.
     */
    private fun clearSelection() {
        mBinding.buttonHome.isSelected = false
        mBinding.buttonChart.isSelected = false
        mBinding.buttonSelfHarm.isSelected = false
        mBinding.buttonSetting.isSelected = false
        mBinding.imageViewHome.viewInvisible()
        mBinding.imageViewChart.viewInvisible()
        mBinding.imageViewSelfHarm.viewInvisible()
        mBinding.imageViewSetting.viewInvisible()
    }

    /**
     * The container id passed to addFragment when opening the page given in the intent.
     */
    override fun containerView(): Int {
        return R.id.frameLayoutContainer
    }


}
