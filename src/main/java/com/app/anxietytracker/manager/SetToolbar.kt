/*
 * Declares the toolbar operations an implementer must supply: attaching a Toolbar, toggling its
 * back button, title, elevation and visibility, and setting its color, title text and a clickable
 * icon.
 */
package com.app.anxietytracker.manager

import android.text.SpannableString
import android.view.View
import androidx.appcompat.widget.Toolbar

interface SetToolbar {

    fun showBackButton(show: Boolean)

    fun setToolbar(mToolbar: Toolbar)

    fun setToolbarElevation(elevation: Boolean)

    fun showToolbar(show: Boolean)

    fun toolbarWithLayoutBehaviour()

    fun setToolbarBackColor(value: Int)

    fun setToolbarTitle(title: Int,color : Int)

    fun setToolbarTitle(spannableString: SpannableString)

    fun showToolbarTitle(show: Boolean)

    fun setToolBarIcon(iconId: Int, onClick: View.OnClickListener)

}
