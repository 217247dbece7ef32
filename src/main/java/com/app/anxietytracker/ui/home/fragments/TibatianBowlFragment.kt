/*
 * Plays a looping bowl sound that horizontal swipes on the layout control: a left swipe starts the
 * sound and a back-and-forth animation of the top bowl image, and a right swipe stops both. The
 * isImageClick flag records whether the bowl is playing, and the swipe handlers, the animation end
 * actions and onStart all read it. The one MediaPlayer in mp is created by startPlaying and
 * released by stopPlaying, which onStop calls, so audio ends whenever the fragment stops.
 */
package com.app.anxietytracker.ui.home.fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.databinding.FragmentTibatianBowlBinding
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.utils.OnSwipeTouchListener

class TibatianBowlFragment : BaseFragment() {
    lateinit var mBinding: FragmentTibatianBowlBinding
    /**
     * Null whenever no sound is playing, because stopPlaying resets it, so stopPlaying and onStart
     * can tell a released player from a live one.
     */
    var mp: MediaPlayer? = null
    /**
     * True while the bowl plays, and each animation end action checks it to decide whether to keep
     * looping or reset the images.
     */
    internal var isImageClick = false
    private var isStart = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTibatianBowlBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObject()
        setListener()
    }

    private fun initViewObject() {
        mBinding.apply {
            toolbar?.apply {
                showToolbar(true)
                showBackButton(true)
                showToolbarTitle(true)
                setToolbarTitle(R.string.lbl_tibetien_bowl, R.color.colorTextBlack)
                // The back icon finishes the whole host activity.
                setToolBarIcon(R.drawable.bak_button) {
                    requireActivity().finish()
                }
            }
        }
    }

    private fun setListener() = with(mBinding) {
        constraintLayout.setOnTouchListener(object :
            OnSwipeTouchListener(requireContext()) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                // The guard ignores further left swipes while playing, so a second swipe neither
                // restarts the sound nor starts another animation loop on top of the first.
                if (!isImageClick) {
                    mBinding.textViewTapStart.viewVisible()
                    // Releasing any existing player first leaves at most one MediaPlayer alive,
                    // since startPlaying overwrites mp.
                    stopPlaying()
                    startPlaying()
                    mp!!.setOnCompletionListener { startPlaying() }
                    textViewTapStart.text =
                        getString(R.string.lbl_swipe_right_to_stop_the_bowl)
                    isImageClick = true
                    mBinding.buttonBowlTop.viewVisible()
                    pulseAnimation()
                    buttonBowl.setImageResource(R.drawable.ic_bowl_play)
                }
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                // Right swipes do nothing unless the bowl is playing.
                if (isImageClick) {
                    textViewTapStart.text =
                        getString(R.string.lbl_swipe_left_to_start_the_bowl)
                    mBinding.textViewTapStart.viewVisible()
                    stopPlaying()
                    isImageClick = false
                    buttonBowl.setImageResource(R.drawable.ic_bowl_move)
                    // The reset is done here because cancel stops the pending animation without
                    // running its end action, so the else branches in pulseAnimation won't reset
                    // the image.
                    buttonBowlTop.x = mBinding.buttonBowl.x
                    buttonBowlTop.viewGone()
                    buttonBowl.setImageResource(R.drawable.ic_bowl_main)
                    buttonBowlTop.animate().cancel()
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The bowl left playing when the fragment stopped plays again on return.
        if (isImageClick && mp == null) startPlaying()
    }

    override fun onStop() {
        // Audio stops before super runs, while isImageClick stays set so onStart can start the
        // sound again.
        stopPlaying()
        super.onStop()
    }

    /**
     * Moves the top image 60 pixels left of the base bowl over 2500 ms, moves it back over another
     * 2500 ms, then calls itself, giving a five-second cycle while isImageClick stays true. Each
     * end action checks isAdded before touching the binding, and if playing stopped mid-cycle it
     * snaps the image back, hides it and restores the main bowl picture.
     */
    internal fun pulseAnimation() {
        if (isAdded) {
            mBinding.buttonBowlTop.animate()
                .x(mBinding.buttonBowl.x - 60)
                .setDuration(2500)
                .withEndAction(Runnable {
                    if (isAdded) {
                        if (isImageClick) {
                            mBinding.buttonBowlTop.animate()
                                .x(mBinding.buttonBowl.x)
                                .setDuration(2500)
                                .withEndAction(Runnable {
                                    if (isAdded) {
                                        if (isImageClick) {
                                            pulseAnimation()
                                        } else {
                                            mBinding.buttonBowlTop.x = mBinding.buttonBowl.x
                                            mBinding.buttonBowlTop.viewGone()
                                            mBinding.buttonBowl.setImageResource(R.drawable.ic_bowl_main)
                                        }
                                    }
                                })
                                .start()
                        } else {
                            mBinding.buttonBowlTop.x = mBinding.buttonBowl.x
                            mBinding.buttonBowlTop.viewGone()
                            mBinding.buttonBowl.setImageResource(R.drawable.ic_bowl_main)
                        }
                    }
                })
                .start()
        }
    }

    /** Plays the bowl sound in a loop on a new player. */
    internal fun startPlaying() {
        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once.
        mp = MediaPlayer.create(requireContext(), R.raw.tibetabbowl)
        mp!!.isLooping = true
        mp!!.start()
    }

    internal fun stopPlaying() {
        if (mp != null) {
            // The native player is released and mp cleared, so a second stopPlaying call does
            // nothing.
            mp!!.stop()
            mp!!.release()
            mp = null
        }
    }
}
