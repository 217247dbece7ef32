/*
 * Runs a start/stop focus exercise driven by one flag, isStart. The button's click calls
 * startFocus or stopFocus depending on that flag; each sets the flag, plays or cancels
 * animationView, and swaps the button label. onPause stops a running exercise, so returning to the
 * screen finds the flag, animation and label back at rest.
 */
package com.app.anxietytracker.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.databinding.FragmentFocusBinding

/**
 * Focus exercise: the start button runs the focus animation (fragment_focus sets it to
 * R.raw.focusanimation, looping) until it is pressed again or the screen is left.
 */
class FocusFragment : BaseFragment() {

    private lateinit var mBinding: FragmentFocusBinding
    /**
     * True between startFocus and stopFocus; it decides which of the two the next click calls.
     */
    private var isStart = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentFocusBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObjects()
        mBinding.buttonStart.setOnClickListener {
            if (isStart) stopFocus() else startFocus()
        }
    }

    private fun initViewObjects() {
        toolbar?.apply {
            showToolbar(true)
            showBackButton(true)
            showToolbarTitle(true)
            setToolbarTitle(R.string.lbl_focus, R.color.colorTextBlack)
            // The back icon finishes the whole activity rather than returning to an earlier
            // fragment.
            setToolBarIcon(R.drawable.bak_button) { requireActivity().finish() }
        }
    }

    private fun startFocus() {
        isStart = true
        mBinding.animationView.playAnimation()
        mBinding.buttonStart.setText(R.string.btn_stop_exercise)
    }

    private fun stopFocus() {
        isStart = false
        mBinding.animationView.cancelAnimation()
        mBinding.buttonStart.setText(R.string.label_start)
    }

    override fun onPause() {
        // Guarded so that pausing while nothing runs leaves the label untouched.
        if (isStart) stopFocus()
        super.onPause()
    }
}
