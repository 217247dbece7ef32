/*
 * Lets the user pick a color set and an icon set for mood emojis from two horizontal lists. Each
 * pick is recorded in one CustomPackData and pushed to the activity-scoped SharedViewModel. When
 * the arguments contain "isFromSetting", the screen also shows a toolbar, starts from the user's
 * stored selections and shows a Done item after any pick. Done copies the choices into the stored
 * user, saves that user to the database under its id, then finishes the activity and counts
 * completed changes, which on every third one may trigger a review prompt.
 */
package com.app.anxietytracker.ui.customize.fragments

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSnapHelper
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentCustomizePackBinding
import com.app.anxietytracker.extension.databaseReference
import com.app.anxietytracker.extension.saveDataIntoFirebase
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.model.CustomPackData
import com.app.anxietytracker.ui.customize.adapters.ColorPackAdapter
import com.app.anxietytracker.ui.customize.adapters.EmojiPackAdapter
import com.app.anxietytracker.ui.viewmodels.SharedViewModel
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class CustomizePackFragment : BaseFragment() {

    private lateinit var mBinding: FragmentCustomizePackBinding

    private lateinit var sharedViewModel: SharedViewModel

    private lateinit var colorPackAdapter: ColorPackAdapter
    private lateinit var emojiPackAdapter: EmojiPackAdapter
    /**
     * Both sets start at 0. In the setting flow they are overwritten with the stored values, so a
     * set the user never touches keeps its stored value when Done is pressed.
     */
    private val customPackData = CustomPackData(0, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCustomizePackBinding.inflate(layoutInflater)
        // Scoping to requireActivity() makes this the same SharedViewModel instance that other
        // fragments of this activity get.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObject()
        setListener()
    }

    private fun setListener() {


    }

    private fun initViewObject() {

        // Only the presence of the "isFromSetting" key matters. Its value is never read.
        if (arguments != null && arguments?.containsKey("isFromSetting") == true) {
            toolbar?.apply {
                showToolbar(true)
                showBackButton(true)
                setToolbarTitle(SpannableString(getString(R.string.lbl_setting_edit_moods)))
                showToolbarTitle(true)
                setToolBarIcon(R.drawable.bak_button) {
                    requireActivity().finish()
                }
            }
            // The !! throws if no user is stored or if the stored selection is null.
            customPackData.colorSet = appPreference.readUser()?.selectedColorSet!!
            customPackData.iconSet = appPreference.readUser()?.selectedIconSet!!
        }
        val colorSet1 = resources.getIntArray(R.array.colorSet1)
        val emojiNames = resources.getStringArray(R.array.emoji_name)

        // The emoji list starts with the colorSet1 colors, and the color list's click handler
        // replaces them later. Each emoji click stores its position as iconSet and republishes the
        // whole pack, so the current colorSet goes along too.
        emojiPackAdapter = EmojiPackAdapter(3, colorSet1, emojiNames, object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                customPackData.iconSet = position
                sharedViewModel.addCustomPack(customPackData)
                if (arguments != null && arguments?.containsKey("isFromSetting") == true) {
                    // The Done item appears only in the setting flow, and only once the user has
                    // picked something.
                    setHasOptionsMenu(true)
                }
            }
        })
        if (arguments != null && arguments?.containsKey("isFromSetting") == true) {
            // This restores the stored icon selection before the adapter is attached. The scroll
            // below then brings that icon into view.
            emojiPackAdapter.lastSelected = appPreference.readUser()?.selectedIconSet!!
        }
        mBinding.recyclerViewEmoji.adapter = emojiPackAdapter
        if (arguments != null && arguments?.containsKey("isFromSetting") == true) {
            mBinding.recyclerViewEmoji.scrollToPosition(emojiPackAdapter.lastSelected)
        }
        // The snap helper settles each scroll of the emoji list on a single item.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(mBinding.recyclerViewEmoji)

        // These are six previews, and list position n stands for color set n. The when blocks
        // below map that same position to a color array.
        val colorResources = mutableListOf(
            R.drawable.ic_colorset_0,
            R.drawable.ic_colorset_1,
            R.drawable.ic_colorset_2,
            R.drawable.ic_colorset_3,
            R.drawable.ic_colorset_4,
            R.drawable.ic_colorset_5
        )

        colorPackAdapter = ColorPackAdapter(colorResources, object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                customPackData.colorSet = position
                // Position n selects colorSet(n+1); for example, position 2 gives colorSet3. Any
                // position outside 0 to 5 gives an empty array.
                val packs = when (position) {
                    0 -> {
                        resources.getIntArray(R.array.colorSet1)
                    }

                    1 -> {
                        resources.getIntArray(R.array.colorSet2)
                    }

                    2 -> {
                        resources.getIntArray(R.array.colorSet3)
                    }

                    3 -> {
                        resources.getIntArray(R.array.colorSet4)
                    }

                    4 -> {
                        resources.getIntArray(R.array.colorSet5)
                    }

                    5 -> {
                        resources.getIntArray(R.array.colorSet6)
                    }

                    else -> intArrayOf()
                }
                // Recoloring the emoji list before publishing means the previews already match the
                // pack the view model receives.
                emojiPackAdapter.updateColorPack(packs)
                sharedViewModel.addCustomPack(customPackData)
                if (arguments != null && arguments?.containsKey("isFromSetting") == true) {
                    setHasOptionsMenu(true)
                }
            }
        })
        mBinding.recyclerViewColor.adapter = colorPackAdapter
        // This applies the stored palette to the emoji list straight away, so restored emojis show
        // the saved colors before any click. It runs after the emoji adapter exists because
        // updateColorPack needs it.
        if (arguments != null && arguments?.containsKey("isFromSetting") == true) {
            val colorSet = appPreference.readUser()?.selectedColorSet!!
            colorPackAdapter.lastSelected = colorSet
            val packs = when (colorPackAdapter.lastSelected) {
                0 -> {
                    resources.getIntArray(R.array.colorSet1)
                }

                1 -> {
                    resources.getIntArray(R.array.colorSet2)
                }

                2 -> {
                    resources.getIntArray(R.array.colorSet3)
                }

                3 -> {
                    resources.getIntArray(R.array.colorSet4)
                }

                4 -> {
                    resources.getIntArray(R.array.colorSet5)
                }

                5 -> {
                    resources.getIntArray(R.array.colorSet6)
                }

                else -> intArrayOf()
            }
            emojiPackAdapter.updateColorPack(packs)
            mBinding.recyclerViewColor.scrollToPosition(colorPackAdapter.lastSelected)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu first leaves Done as the only item this fragment shows.
        menu.clear()
        menu.add("Done").apply {
            setIcon(R.drawable.button_done)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected item, not only Done, goes through updateInformation before the default
        // handling.
        updateInformation()
        return super.onOptionsItemSelected(item)
    }

    private fun updateInformation() {
        showProgressBar(true)
        // The !! throws if no user is stored.
        val user = appPreference.readUser()!!
        user.selectedColorSet = customPackData.colorSet
        user.selectedIconSet = customPackData.iconSet
        appPreference.writeUser(user)
        // The local copy is written first, so it holds the new sets even before the remote save
        // returns. The lambda then hides the progress bar and closes the screen.
        saveDataIntoFirebase(databaseReference(Constant.USER_TABLE).child(user.userId), user) {
            showProgressBar(false)
            requireActivity().finish()
            // The counter goes 0 to 1, 1 to 2, then 2 to 3, at which point it resets to 0. The
            // review signal fires only if "write_review" still reads 0.
            var changeMood = appPreference.readInt("changeMood", 0)
            appPreference.writeInt("changeMood", ++changeMood)
            if (changeMood == 3) {
                appPreference.writeInt("changeMood", 0)
                if (appPreference.readString("write_review", "0").toInt() == 0)
                    AppUtil.showReview.onNext(true)
            }
        }
    }
}
