/*
 * Binds a list of SelfHarm entries to RecyclerView rows, each showing a name and an image, and
 * reports clicks by position to the shared OnRecyclerViewItemClick. onCreateViewHolder inflates a
 * row binding, and onBindViewHolder passes the entry at that position to the holder's setSelfHarm.
 * Only the row at the last index is resized and given a rounded fill.
 */
package com.app.anxietytracker.ui.home.adapters

import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemSelHarmBinding
import com.app.anxietytracker.model.SelfHarm
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

/**
 * isTablet is used only to choose how much is taken off the screen width for the last row.
 */
class SelfHarmAdapter(
    var selfHarms: List<SelfHarm>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick,
    var isTablet: Boolean
) :
    RecyclerView.Adapter<SelfHarmAdapter.SelfHarmHolder>() {

    /**
     * Create view holder
     * @param parent Parent viewGroup
     * @param viewType view type of the item
     * @return viewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfHarmHolder {
        val itemSelHarmBinding = ItemSelHarmBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelfHarmHolder(itemSelHarmBinding)
    }

    /**
     * @param holder ViewHolder
     * @param position current holder position
     */
    override fun onBindViewHolder(holder: SelfHarmHolder, position: Int) {
        holder.setSelfHarm(selfHarms[position])
    }

    /**
     * @return total list items
     */
    override fun getItemCount(): Int {
        return selfHarms.size
    }

    /**
     * ViewHolder class
     */
    inner class SelfHarmHolder(var mItemSelHarmBinding: ItemSelHarmBinding) :
        RecyclerView.ViewHolder(mItemSelHarmBinding.root) {

        fun setSelfHarm(selfHarm: SelfHarm) {
            mItemSelHarmBinding.apply {

                textViewBreath.text = selfHarm.name
                imageViewBreath.setImageResource(selfHarm.image)

                this.root.setOnClickListener {
                    // adapterPosition is read when the click happens, not at bind time, so the
                    // reported index follows any later move of the row.
                    onRecyclerViewItemClick.onItemClick(adapterPosition, it)
                }

                // The last item spans the screen width and gets a rounded background
                if (adapterPosition == selfHarms.size - 1) {
                    val menuItemLayoutParams: ViewGroup.LayoutParams =
                        constraintLayout.getLayoutParams()
                    // The width is the full display width in pixels minus AppUtil.dpToPx(50) on
                    // tablets or AppUtil.dpToPx(30) otherwise. It is read from the system
                    // resources, not from the parent's width.
                    menuItemLayoutParams.width = (Resources.getSystem().displayMetrics.widthPixels.toFloat() -
                            (AppUtil.dpToPx(
                                if (isTablet) {
                                    50
                                } else {
                                    30
                                }
                            ))).toInt()
                    // Padding here is given in raw pixels, 12 on every side.
                    constraintLayout.setPadding(12, 12, 12, 12)
                    constraintLayout.setLayoutParams(menuItemLayoutParams)

                    // The eight radii are x and y pairs for the four corners, so each corner
                    // rounds by 20 pixels. The null inset and inner radii give a filled shape.
                    val roundedBackground = ShapeDrawable(RoundRectShape(
                        floatArrayOf(
                            20f,
                            20f,
                            20f,
                            20f,
                            20f,
                            20f,
                            20f,
                            20f
                        ), null, null
                    ))
                    // The fill colour is resolved from the row's context, so it follows the
                    // current theme's resources.
                    roundedBackground.getPaint().setColor(ContextCompat.getColor(root.context, R.color.colorEditTextBg))
                    constraintLayout.setBackground(roundedBackground)
                }
            }
        }
    }
}
