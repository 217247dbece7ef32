/*
 * Base fragment that loads AppPreference and the stored review count in onCreate, and exposes the
 * host as a SetToolbar when it implements one. While resumed, it subscribes to AppUtil.showReview,
 * so an emission sets AppUtil.needToShowReview for BaseActivity to act on. The subscription is
 * kept in a CompositeDisposable created in onCreate and cleared in onPause.
 */
package com.app.anxietytracker.base

import android.os.Bundle
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.manager.SetToolbar
import com.app.anxietytracker.utils.AppUtil
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.math.pow
import kotlin.math.sqrt

abstract class BaseFragment : Fragment() {
    protected var toolbar: SetToolbar? = null
    private lateinit var compositeDisposable: CompositeDisposable
    protected var userReview = 0
    lateinit var appPreference: AppPreference
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appPreference = AppPreference.getInstance(requireContext())!!
        val writeReview=appPreference.readString("write_review","0")
        // The stored "write_review" value must be an integer string and defaults to "0"; any other
        // text makes toInt() throw.
        userReview =writeReview.toInt()

        appPreference = AppPreference.getInstance(requireContext())!!
        if (activity is SetToolbar)
            // Left null when the host does not implement SetToolbar.
            toolbar = activity as SetToolbar

        compositeDisposable = CompositeDisposable()
    }

    /*Check Device is Tablet*/
    fun checkIsTablet(): Boolean {
        val display = requireActivity().windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)

        // Find the screen size in inches
        val widthInches = (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble()
        val heightInches = (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble()

        // Calculate the diagonal screen size in inches
        val diagonalInches = sqrt(widthInches.pow(2.0) + heightInches.pow(2.0))

        // Threshold for a tablet: usually devices above 7 inches are tablets
        val tabletThreshold = 7.0

        // Example: 1080×2400 px at 400 dpi is 2.7×6.0 in, a 6.58 in diagonal, so the result is
        // false.
        return diagonalInches >= tabletThreshold
    }


    override fun onResume() {
        super.onResume()
        showLoge("onResumeCalled")
        // A fresh subscription is made on each resume and disposed in onPause, so emissions are
        // only seen while this fragment is resumed.
        AppUtil.showReview.subscribe(object : Observer<Boolean> {
            override fun onNext(t: Boolean) {
                this@BaseFragment.showLoge("show review called")
                AppUtil.needToShowReview = true
            }

            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })

    }

    /**
     * The default true lets BaseActivity go on with the normal back action; override it and return
     * false to consume the press.
     */
    open fun onBackActionPerform(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        showLoge("onPause")
        // clear() keeps the container usable for the next onResume subscription
        compositeDisposable.clear()
    }
}
