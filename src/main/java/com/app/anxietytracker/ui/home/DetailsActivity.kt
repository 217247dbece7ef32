/*
 * Hosts one fragment page in a container below a toolbar, and implements SetToolbar so that hosted
 * fragments can show, hide, title and re-icon that toolbar. onCreate binds the layout and
 * registers the toolbar as the support action bar. On first creation it then adds the fragment
 * class passed under Constant.PAGE, or HomeFragment when there is none. mSupportActionBar is only
 * assigned in setToolbar, so the toolbar methods rely on that call, which onCreate makes before
 * any fragment is added. Three of the interface methods are left empty.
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
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.ActivityDetailsBinding
import com.app.anxietytracker.extension.addFragment
import com.app.anxietytracker.extension.clearLayoutBehaviour
import com.app.anxietytracker.extension.setScrollableLayoutBehaviour
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.manager.SetToolbar
import com.app.anxietytracker.ui.home.fragments.HomeFragment

class DetailsActivity : BaseActivity(), SetToolbar {
    private lateinit var mBinding: ActivityDetailsBinding
    private lateinit var mSupportActionBar: ActionBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setToolbar(mBinding.toolbar)
        // A recreated activity gets its fragments back from the system, so none is added again.
        if (savedInstanceState != null) return
        val page =
            intent.getSerializableExtra(Constant.PAGE) as? Class<*>
        if (page != null)
            // A non-null page means the extras bundle exists, so the assertion on intent.extras
            // holds here.
            addFragment(
                page,
                containerView(),
                intent.extras!!
            ) else this.addFragment(HomeFragment::class.java)
    }

    override fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // Read right after setSupportActionBar, so it is non-null, and it is kept for the other
        // toolbar methods.
        mSupportActionBar = supportActionBar!!
    }

    override fun showToolbar(isVisible: Boolean) {
        if (isVisible) {
            mBinding.toolbarTitle.viewVisible()
            // The container's layout behaviour changes together with the app bar: scrollable when
            // it is shown, cleared when it is hidden.
            mBinding.frameLayoutContainer.setScrollableLayoutBehaviour()
            mSupportActionBar.show()
            mBinding.appBar.viewVisible()
        } else {
            // The hide branch leaves toolbarTitle as it is, and showToolbarTitle controls it
            // separately.
            mBinding.frameLayoutContainer.clearLayoutBehaviour()
            mSupportActionBar.hide()
            mBinding.appBar.viewGone()
        }
    }

    override fun containerView(): Int {
        // addFragment in onCreate places the page into this container.
        return R.id.frameLayoutContainer
    }

    override fun setToolbarTitle(title: SpannableString) {
        // The built-in title is turned off so that only the custom toolbarTitle view shows text.
        mSupportActionBar.setDisplayShowTitleEnabled(false)
        mBinding.toolbarTitle.text = title
    }

    override fun setToolbarBackColor(color: Int) {
        //nothing to do
    }

    override fun toolbarWithLayoutBehaviour() {
        //nothing to do
    }

    override fun setToolBarIcon(iconId: Int, onClick: View.OnClickListener) {
        // A later showBackButton call replaces this click listener.
        mBinding.toolbar.setNavigationIcon(iconId)
        mBinding.toolbar.setNavigationOnClickListener(onClick)
    }

    override fun showBackButton(show: Boolean) {
        mSupportActionBar.run {
            setDisplayShowHomeEnabled(show)
            setDisplayHomeAsUpEnabled(show)
        }
        // This replaces any navigation click listener set by setToolBarIcon, even when show is false.
        mBinding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setToolbarTitle(title: Int, color: Int) {
        mSupportActionBar.setDisplayShowTitleEnabled(false)
        // Both arguments are resource ids, and the color is resolved through ContextCompat.
        mBinding.toolbarTitle.setTextColor(ContextCompat.getColor(this, color))
        mBinding.toolbarTitle.setText(title)
    }

    override fun showToolbarTitle(isVisible: Boolean) {
        if (isVisible)
            mBinding.toolbarTitle.viewVisible()
        else
            mBinding.toolbarTitle.viewGone()
        // Unlike setToolbarTitle, this also switches the built-in action bar title, so passing
        // true enables it next to toolbarTitle.
        mSupportActionBar.setDisplayShowTitleEnabled(isVisible)
    }

    override fun setToolbarElevation(isVisible: Boolean) {
        //nothing to do
    }

}
