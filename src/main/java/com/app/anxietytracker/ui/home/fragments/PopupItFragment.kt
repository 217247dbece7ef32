package com.app.anxietytracker.ui.home.fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.databinding.FragmentPopupitBinding
import com.app.anxietytracker.ui.home.adapters.PopupItAdapter
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

/**
 * A pop-it toy: a grid of bubbles, 8 rows of 5 on a phone and of 10 on a tablet, that pop with a
 * sound when tapped and stay popped until the screen is left.
 */
class PopupItFragment : BaseFragment() {

    private lateinit var mBinding: FragmentPopupitBinding
    private lateinit var popupItAdapter: PopupItAdapter

    /** Popped state per bubble; the adapter changes it in place on a tap. */
    private lateinit var isPopped: MutableList<Boolean>

    /** Pop sounds still playing; each releases itself when done, the rest on stop. */
    private val players = mutableListOf<MediaPlayer>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPopupitBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObject()
    }

    private fun initViewObject() {
        toolbar?.apply {
            showToolbar(true)
            showBackButton(true)
            showToolbarTitle(true)
            setToolbarTitle(R.string.lbl_pop_it, R.color.colorTextBlack)
            setToolBarIcon(R.drawable.bak_button) { requireActivity().finish() }
        }

        // The adapter colours and rounds its cells for rows of 5 (phone) or 10 (tablet) and 8
        // rows, so the grid is built to match.
        val isTablet = checkIsTablet()
        val columns = if (isTablet) 10 else 5
        isPopped = MutableList(columns * ROWS) { false }
        popupItAdapter = PopupItAdapter(isPopped, object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) = playPop()
        }, isTablet)
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), columns)
        mBinding.recyclerView.adapter = popupItAdapter
    }

    private fun playPop() {
        // create returns null when the sound cannot be opened; the bubble still pops.
        val player = MediaPlayer.create(requireContext(), R.raw.pop) ?: return
        players.add(player)
        player.setOnCompletionListener {
            players.remove(it)
            it.release()
        }
        player.start()
    }

    override fun onStop() {
        players.forEach { it.release() }
        players.clear()
        super.onStop()
    }

    private companion object {
        const val ROWS = 8
    }
}
