/*
 * Hosts the sign-in screens and provides the toolbar controls that its fragments call. On creation
 * it inflates the layout and installs the toolbar, then picks where to start. The login options
 * fragment opens for a guest signup or when no user is stored. Otherwise it opens a fragment class
 * passed in the intent, or it moves to the home or customize screen depending on a stored flag.
 * Most of the SetToolbar methods use mSupportActionBar, so setToolbar must run before them.
 */
package com.app.anxietytracker.ui.authentication

import android.os.Bundle
import android.text.SpannableString
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseActivity
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.ActivityAuthenticationBinding
import com.app.anxietytracker.extension.addFragment
import com.app.anxietytracker.extension.clearLayoutBehaviour
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.setScrollableLayoutBehaviour
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.manager.SetToolbar
import com.app.anxietytracker.ui.authentication.fragments.OptionLoginFragment
import com.app.anxietytracker.ui.customize.CustomizeActivity
import com.app.anxietytracker.ui.home.HomeActivity

class AuthenticationActivity : BaseActivity(), SetToolbar {
    private lateinit var mBinding: ActivityAuthenticationBinding
    private lateinit var mSupportActionBar: ActionBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // This sets mSupportActionBar, which the toolbar methods below read; calling them earlier
        // would throw an uninitialized lateinit error.
        setToolbar(mBinding.toolbar)

        // When the extra is "on", the login options show even if a user is stored; a missing extra
        // fails the null check.
        if (intent.extras?.getString("Guest Signup") != null && intent.extras?.getString("Guest Signup").toString()=="on" ) {
            addFragment(OptionLoginFragment::class.java)
        } else if (AppPreference.getInstance(this)!!.readUser()==null){
            addFragment(OptionLoginFragment::class.java)
        } else {

            // A Class passed under Constant.PAGE picks the start fragment; any other value becomes
            // null through the safe cast.
            val cls = intent.getSerializableExtra(Constant.PAGE) as? Class<*>
            if (cls != null)
                // Extras are non-null here because cls was read from them; they are passed on as
                // the fragment's arguments.
                addFragment(cls, containerView(), intent.extras!!)
            else if (AppPreference.getInstance(this)!!.readUser()==null) {
                addFragment(OptionLoginFragment::class.java)
            } else if (AppPreference.getInstance(this)!!.readInt("initial_done", 0) == 1) {
                loadActivity(HomeActivity::class.java, true, true)
            } else {
                loadActivity(CustomizeActivity::class.java, true, true)
            }
        }
    }

    override fun setToolbarBackColor(color: Int) {

    }

    override fun containerView(): Int {
        return R.id.frameLayoutContainer

    }

    override fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        mSupportActionBar = supportActionBar!!

    }

    override fun showToolbar(isVisible: Boolean) {
        // Showing attaches the scrolling layout behaviour to the container and hiding clears it,
        // keeping the container in step with the app bar's visibility.
        if (isVisible) {
            mBinding.toolbarTitle.viewVisible()
            mBinding.frameLayoutContainer.setScrollableLayoutBehaviour()
            mSupportActionBar.show()
            mBinding.appBar.viewVisible()


        } else {
            mBinding.frameLayoutContainer.clearLayoutBehaviour()
            mSupportActionBar.hide()
            mBinding.appBar.viewGone()
        }
    }

    override fun setToolbarElevation(isVisible: Boolean) {
    }

    override fun toolbarWithLayoutBehaviour() {

    }

    override fun setToolbarTitle(title: SpannableString) {
        // The built-in title is turned off so only the custom toolbarTitle view shows text.
        mSupportActionBar.setDisplayShowTitleEnabled(false)
        mBinding.toolbarTitle.text = title
    }

    override fun setToolbarTitle(title: Int, color: Int) {
        mSupportActionBar.setDisplayShowTitleEnabled(false)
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
        // This replaces any listener set by setToolBarIcon, so the navigation button calls
        // onBackPressed even when show is false.
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun showToolbarTitle(isVisible: Boolean) {
        if (isVisible)
            mBinding.toolbarTitle.viewVisible()
        else
            mBinding.toolbarTitle.viewGone()
        mSupportActionBar.setDisplayShowTitleEnabled(isVisible)
    }


}
