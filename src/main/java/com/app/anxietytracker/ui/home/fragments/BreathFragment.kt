/*
 * Runs a timed breathing exercise of up to 60 seconds, counting down on screen while a circle
 * shrinks and grows in a loop. The play button toggles between running and stopped. miliSecond
 * holds the time left and is shared between ticks and restarts, so stopping and starting again
 * resumes the countdown instead of resetting it. When the timer reaches zero the host activity is
 * finished.
 */
package com.app.anxietytracker.ui.home.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.databinding.FragmentBreathBinding
import com.app.anxietytracker.extension.viewInvisible
import com.app.anxietytracker.extension.viewVisible

class BreathFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentBreathBinding
    private lateinit var mCountDownTimer: CountDownTimer

    /**
     * Time left in milliseconds, and also the length used when a new timer is built.
     */
    private var miliSecond: Long = 60000
    private var isStart = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentBreathBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObjects()
        setListener()
    }

    private fun initViewObjects() {
        toolbar?.apply {
            showToolbar(true)
            showBackButton(true)
            showToolbarTitle(true)
            setToolbarTitle(R.string.lbl_breath, R.color.colorTextBlack)
            setToolBarIcon(R.drawable.bak_button) { requireActivity().finish() }
        }
        initializeCountDown()
    }

    private fun initializeCountDown() {
        mCountDownTimer = object : CountDownTimer(miliSecond, 1000) {
            override fun onTick(p0: Long) {
                // Saving the remaining time lets a rebuilt timer continue from here, e.g. 42,300
                // ms left gives a new 42,300 ms timer.
                miliSecond = p0
                val totalSec = p0 / 1000
                // Minutes and seconds from whole seconds, e.g. 42,300 ms gives 42 s and shows
                // "00:42".
                mBinding.textViewTimer.text = String.format(
                    "%02d:%02d", totalSec % 3600 / 60, totalSec % 60
                )
            }

            override fun onFinish() {
                requireActivity().finish()
            }
        }
    }

    private fun setListener() {
        mBinding.apply {
            textViewTimer.setOnClickListener(this@BreathFragment)
            buttonPlay.setOnClickListener(this@BreathFragment)
        }
    }

    override fun onPause() {
        // Stops a running exercise through the same click path, so the timer is cancelled and
        // rebuilt with the time left.
        if (isStart) mBinding.buttonPlay.performClick()
        super.onPause()
    }

    override fun onClick(p0: View?) {
        if (p0 == mBinding.buttonPlay) {
            when (isStart) {
                false -> {
                    mBinding.apply {
                        animationView.playAnimation()
                        buttonPlay.text = getString(R.string.btn_stop_exercise)
                    }
                    isStart = true
                    mCountDownTimer.start()
                    pulseAnimation()

                }
                true -> {
                    mBinding.animationView.cancelAnimation()
                    isStart = false
                    mBinding.buttonPlay.text = getString(R.string.btn_start_exercise)
                    mCountDownTimer.cancel()
                    // A cancelled CountDownTimer is replaced by a new one built from the saved
                    // miliSecond, so the next start resumes.
                    initializeCountDown()
                }
            }
        }
    }

    /**
     * Shrinks the circle to half size over 2.5 s while showing the breathe-in text, then grows it
     * back over 2.5 s with the breathe-out text, and starts again while isStart is still true.
     */
    private fun pulseAnimation() {
        // The isAdded checks stop animation callbacks from touching the binding once the fragment
        // is detached.
        if (!isAdded) return
        mBinding.textViewBreathe.apply {
            viewVisible()
            text = getString(R.string.label_breath_in)
        }
        mBinding.imageViewRound.animate().scaleX(0.5F).scaleY(0.5F)
            .setDuration(2500L)
            .withEndAction {
                if (!isAdded) return@withEndAction
                if (isStart) {
                    mBinding.imageViewRound.animate().scaleX(1F).scaleY(1F).setDuration(2500L)
                        .withEndAction {
                            if (!isAdded) return@withEndAction else if (isStart) pulseAnimation() else
                                mBinding.textViewBreathe.viewInvisible()
                        }.start()
                } else
                    mBinding.textViewBreathe.viewInvisible()
                mBinding.textViewBreathe.text = getString(R.string.label_breath_out)
            }.start()
    }
}
