/*
 * Base activity that listens for connectivity changes and forwards back presses to the fragment in
 * the container returned by containerView(). On resume, it shows the review dialog once
 * BaseFragment has set AppUtil.needToShowReview. The network receiver lives from onCreate to
 * onDestroy and reports a lost connection as a "No internet connection" message.
 */
package com.app.anxietytracker.base

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.extension.hideKeyboard
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showReviewDialog
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.NetworkStateReceiver
import androidx.core.content.ContextCompat

abstract class BaseActivity : AppCompatActivity(), NetworkStateReceiver.NetworkStateReceiverListener {

    private lateinit var networkStateReceiver: NetworkStateReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkStateReceiver = NetworkStateReceiver()
        networkStateReceiver.addListener(this)
        // Registered in onCreate so every subclass gets networkAvailable() and
        // networkUnavailable() callbacks; unregistered in onDestroy.
        this.registerReceiver(
            networkStateReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        // Only logs the stored user's id; nothing else here reads it.
        val appPreference: AppPreference? = AppPreference.getInstance(this)
        if (appPreference?.readUser() != null) {
            showLoge(
                "user id is " + AppPreference.getInstance(this)?.readUser()?.userId
            )
        }
    }

    override fun onDestroy() {
        unregisterReceiver(networkStateReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag stays true until the review dialog's callback resets it, so the dialog is tried
        // again on each resume, including while no BaseFragment sits in the container.
        if (AppUtil.needToShowReview) {
            val fragment = getCurrentFragment<BaseFragment>()

            if (fragment != null) {
                fragment.showReviewDialog {
                    AppUtil.needToShowReview = false
                }
            }

        }
    }




    /**
     * Returning 0 means the activity has no fragment container, and getCurrentFragment then
     * returns null.
     */
    abstract fun containerView(): Int

    /**
     * Returns null when containerView() is 0 or when the fragment there is not a BaseFragment; the
     * cast to F is unchecked, so asking for the wrong subclass only fails where the result is
     * used.
     */
    fun <F : BaseFragment?> getCurrentFragment(): F? {
        if (containerView() != 0) {
            val currentFrag = supportFragmentManager.findFragmentById(containerView())
            if (currentFrag is BaseFragment) {
                return currentFrag as F
            }
        }
        return null
    }

    override fun onBackPressed() {
        hideKeyboard()
        if (getCurrentFragment<BaseFragment>() != null) {
            val currentFragment = getCurrentFragment<BaseFragment>()
            // The fragment can consume the back press by returning false from onBackActionPerform;
            // returning true lets the activity run its default back handling.
            if (currentFragment == null || currentFragment.onBackActionPerform()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }


    override fun networkAvailable() {

    }

    override fun networkUnavailable() {
        // Skipped while finishing, so the message is not shown on an activity that is closing.
        if (!isFinishing) {
            AppUtil.showMessage(this, "No internet connection");
        }
    }


    fun setColorsOfView(colorRes: Int): Int {
        return ContextCompat.getColor(this, colorRes)
    }

}
