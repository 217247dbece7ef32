/*
 * Builds the three pages of a ViewPager2 flow, creating a new fragment for each position.
 */
package com.app.anxietytracker.ui.customize.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.anxietytracker.ui.customize.fragments.CustomizePackFragment
import com.app.anxietytracker.ui.customize.fragments.SetUpRemainderFragment
import com.app.anxietytracker.ui.customize.fragments.WhatTrackFragment

class CustomizePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Position 0 is the pack page and 1 the tracking page; every other position, which
            // with a count of 3 is only 2, falls to the reminder page.
            0 -> CustomizePackFragment()
            1 -> WhatTrackFragment()
            else -> SetUpRemainderFragment()
        }
    }

    override fun getItemCount(): Int {
        return 3
    }

}
