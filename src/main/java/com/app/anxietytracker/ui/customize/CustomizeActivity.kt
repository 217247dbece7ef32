/*
 * Hosts customization screens in a single container and implements SetToolbar, so its fragments
 * can drive the shared toolbar. onCreate inflates the binding and makes the toolbar the support
 * action bar. On a fresh start it then adds either the fragment class passed under Constant.PAGE,
 * together with the intent's extras, or CustomizeFragment by default. mSupportActionBar is
 * assigned only in setToolbar, so the SetToolbar methods that use it need setToolbar to have run
 * first.
 */
package com.app.anxietytracker.ui.customize

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseActivity
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.ActivityCustomizeBinding
import com.app.anxietytracker.extension.addFragment
import com.app.anxietytracker.extension.clearLayoutBehaviour
import com.app.anxietytracker.extension.setScrollableLayoutBehaviour
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.manager.SetToolbar
import com.app.anxietytracker.ui.customize.fragments.CustomizeFragment

class CustomizeActivity : BaseActivity(), SetToolbar {

    private lateinit var mBinding: ActivityCustomizeBinding
    /**
     * lateinit: any use before setToolbar throws UninitializedPropertyAccessException.
     */
    private lateinit var mSupportActionBar: ActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityCustomizeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setToolbar(mBinding.toolbar)

        // The safe cast yields null when the extra is missing or is not a Class, and that null
        // falls back to CustomizeFragment.
        val page = intent.getSerializableExtra(Constant.PAGE) as? Class<*>
        // A recreated activity gets its fragments back from the system, so none is added again.
        if (savedInstanceState == null) {
            if (page != null) {
                // extras cannot be null here, because page was read from them.
                addFragment(page, containerView(), intent.extras!!)
            } else {
                addFragment(CustomizeFragment::class.java)
            }
        }

        // Applied on every creation, including recreation.
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorTextBlack)
    }

    override fun showToolbar(isVisible: Boolean) {
        if (isVisible) {
            mBinding.toolbarTitle.viewVisible()
            // The container gets scrolling layout behaviour only while the app bar shows. Showing
            // also re-shows the title view, while hiding leaves the title view's visibility as it
            // was.
            mBinding.frameLayoutContainer.setScrollableLayoutBehaviour()
            mSupportActionBar.show()
            mBinding.appBar.viewVisible()
        } else {
            mBinding.frameLayoutContainer.clearLayoutBehaviour()
            mSupportActionBar.hide()
            mBinding.appBar.viewGone()
        }
    }

    override fun setToolbarBackColor(color: Int) {

    }

    override fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        mSupportActionBar = supportActionBar!!
    }

    override fun setToolbarElevation(isVisible: Boolean) {

    }

    override fun toolbarWithLayoutBehaviour() {

    }

    override fun setToolbarTitle(title: SpannableString) {
        // The title is drawn by the custom toolbarTitle view, so the built-in action bar title is
        // turned off to avoid showing it twice.
        mSupportActionBar.setDisplayShowTitleEnabled(false)
        mBinding.toolbarTitle.text = title
    }

    override fun setToolbarTitle(title: Int, color: Int) {
        mSupportActionBar.setDisplayShowTitleEnabled(false)
        // color is a color resource id resolved through ContextCompat, not an ARGB value; title is
        // a string resource id.
        mBinding.toolbarTitle.setTextColor(ContextCompat.getColor(this, color))
        mBinding.toolbarTitle.setText(title)
    }

    override fun setToolBarIcon(iconId: Int, onClick: View.OnClickListener) {
        mBinding.toolbar.setNavigationIcon(iconId)
        mBinding.toolbar.setNavigationOnClickListener(onClick)
    }

    override fun showBackButton(show: Boolean) {
        mSupportActionBar.setDisplayShowHomeEnabled(show)
        mSupportActionBar.setDisplayHomeAsUpEnabled(show)
        // This replaces any navigation listener set by setToolBarIcon, even when show is false, so
        // a custom click handler must be set after this call.
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun showToolbarTitle(isVisible: Boolean) {
        if (isVisible) {
            mBinding.toolbarTitle.viewVisible()
        } else {
            mBinding.toolbarTitle.viewGone()
        }

        // Keeps the built-in title flag in step with the custom title view's visibility.
        mSupportActionBar.setDisplayShowTitleEnabled(isVisible)
    }

    override fun containerView(): Int {
        // The container id that onCreate passes when adding the PAGE fragment.
        return R.id.frameLayoutContainer
    }

}
