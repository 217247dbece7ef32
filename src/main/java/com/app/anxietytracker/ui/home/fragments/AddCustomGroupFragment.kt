/*
 * Lets the user start a custom group by typing a name and picking an icon from a list loaded from
 * Firebase, then hands both to AddCustomActivityFragment. onViewCreated sets up the toolbar, then
 * initViewObjects creates the database reference, the empty icon list and its adapter, and only
 * after that does loadAllIcons fill that shared list. A tap on an icon stores its name in
 * imageName, and the save button reads imageName together with the name field.
 */
package com.app.anxietytracker.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.AddGroupFragmentBinding
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.readText
import com.app.anxietytracker.extension.replaceFragment
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showMessage
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.model.CustomIcon
import com.app.anxietytracker.ui.home.adapters.AddCustomGroupIconAdapter
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class AddCustomGroupFragment : BaseFragment() {

    private lateinit var mBinding: AddGroupFragmentBinding
    private lateinit var database: DatabaseReference
    private lateinit var mCustomIcons: MutableList<CustomIcon>
    private lateinit var mAddCustomIconAdapter: AddCustomGroupIconAdapter
    /**
     * Stays null until an icon is tapped, and the save button uses that null to reject the form.
     */
    private var imageName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = AddGroupFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.apply {
            showToolbar(true)
            showBackButton(true)
            setToolBarIcon(R.drawable.bak_button) { requireActivity().onBackPressed() }
            showToolbarTitle(true)
            setToolbarTitle(R.string.btn_new_group, R.color.black)
        }
        initViewObjects()
        setListener()
        loadAllIcons()
    }

    private fun initViewObjects() {
        // Must run before loadAllIcons, which uses this reference and the list below.
        database = Firebase.database.reference
        mBinding.editTextName.text?.clear()
        // Cleared each time the view is created, so an icon picked before must be picked again.
        imageName = null
        mCustomIcons = ArrayList()
        // The adapter holds this same list object, so later additions show up after
        // notifyDataSetChanged.
        mAddCustomIconAdapter = AddCustomGroupIconAdapter(mCustomIcons, object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                imageName = mCustomIcons[position].iconImageName
            }
        })
        mBinding.recyclerViewTrack.adapter = mAddCustomIconAdapter
    }

    private fun setListener() {
        mBinding.apply {
            buttonSave.setOnClickListener {
                when {
                    // Validate Name
                    editTextName.readText().trim().replace(" ", "").isEmpty() -> {
                        this@AddCustomGroupFragment.showMessage("Please enter group name")
                    }
                    // Validate icon
                    imageName == null -> {
                        this@AddCustomGroupFragment.showMessage("Please select icon for group")
                    }
                    // Valid data then go to next fragment
                    else -> {
                        val bundle = Bundle().apply {
                            // Passes the untrimmed text as typed, not the space-stripped value
                            // used for the check above.
                            putString("group_name", editTextName.readText())
                            putString("group_icon", imageName)
                        }
                        this@AddCustomGroupFragment.replaceFragment(AddCustomActivityFragment::class.java, bundle)
                    }
                }
            }
        }
    }

    private fun loadAllIcons() {
        // With no connection no request is made and the icon list stays empty.
        if (isInternetAvailable()) {
            showProgressBar(true)
            // Asks only for children whose iconVisible field equals true.
            database.child(Constant.CUSTOM_GROUP_ICON_TABLE).orderByChild("iconVisible").equalTo(true)
                .get().addOnSuccessListener { snapshot ->
                    showProgressBar(false)
                    for (childSnapshot in snapshot.children) {
                        mCustomIcons.add(childSnapshot.getValue(CustomIcon::class.java)!!)
                    }
                    // Sorts by orderId ascending, so icons with orderId 3, 1, 2 show as 1, 2, 3.
                    if (mCustomIcons.size > 1) mCustomIcons.sortBy { it.orderId }
                    mAddCustomIconAdapter.notifyDataSetChanged()
                }.addOnFailureListener {
                    showProgressBar(false)
                    showLoge(it.localizedMessage!!)
                    showMessage(it.localizedMessage!!)
                }
        }
    }
}
