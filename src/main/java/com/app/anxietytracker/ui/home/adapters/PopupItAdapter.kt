/*
 * Draws a bubble-wrap grid in which each cell shows a plain or popped bubble on a background
 * coloured by its row. A tap on an unpopped bubble sets its flag in isPopped, swaps the image and
 * reports the position to the click callback. Because the list is changed in place, the caller's
 * list stays the record of progress. The row colour comes from a chain of position thresholds, and
 * four fixed positions then get a rounded corner so the grid reads as one block.
 */
package com.app.anxietytracker.ui.home.adapters

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemPopupitBinding
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

/**
 * One bubble per entry. isPopped holds each bubble's popped state and is changed in place when a
 * bubble is tapped. Positions form rows of 5 on phones and 10 on tablets.
 */
class PopupItAdapter(
    var isPopped: MutableList<Boolean>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick,
    var isTablet: Boolean
) : RecyclerView.Adapter<PopupItAdapter.PopupItHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupItHolder {
        return PopupItHolder(
            ItemPopupitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PopupItHolder, position: Int) {
        holder.setItem()
    }

    override fun getItemCount(): Int = isPopped.size

    inner class PopupItHolder(var mItemPopupitBinding: ItemPopupitBinding) :
        RecyclerView.ViewHolder(mItemPopupitBinding.root) {
        fun setItem() {
            // The image is set on every bind because holders are recycled and may still show
            // another cell's state.
            if (isPopped[adapterPosition]) {
                mItemPopupitBinding.imageView.setImageResource(R.drawable.ic_bubble_select)
            } else {
                mItemPopupitBinding.imageView.setImageResource(R.drawable.ic_bubble)

            }
            // Each threshold step is one row. On a phone, position 12 fails <5 and <10 and stops
            // at <15, which gives the third colour. On a tablet the same position falls in the
            // second band (<20). Every row from the eighth onward takes the final colour.
            if (adapterPosition < if (isTablet) 10 else 5) {
                mItemPopupitBinding.constraintLayout.setBackgroundColor(Color.parseColor("#67239F"))

            } else if (adapterPosition < if (isTablet) 20 else 10) {
                mItemPopupitBinding.constraintLayout.setBackgroundColor(Color.parseColor("#4B62AD"))

            } else if (adapterPosition < if (isTablet) 30 else 15) {
                mItemPopupitBinding.constraintLayout.setBackgroundColor(Color.parseColor("#B1CBE7"))

            } else if (adapterPosition < if (isTablet) 40 else 20) {
                mItemPopupitBinding.constraintLayout.setBackgroundColor(Color.parseColor("#007E6A"))

            } else if (adapterPosition < if (isTablet) 50 else 25) {
                mItemPopupitBinding.constraintLayout.setBackgroundColor(Color.parseColor("#8AD564"))

            } else if (adapterPosition < if (isTablet) 60 else 30) {
                mItemPopupitBinding.constraintLayout.setBackgroundColor(Color.parseColor("#F76D21"))

            } else if (adapterPosition < if (isTablet) 70 else 35) {
                mItemPopupitBinding.constraintLayout.setBackgroundColor(Color.parseColor("#EF60B0"))

            } else {
                mItemPopupitBinding.constraintLayout.setBackgroundColor(Color.parseColor("#D82149"))

            }
            // A tap on a bubble that is already popped does nothing, so a position is reported
            // only while its flag is still false.
            mItemPopupitBinding.imageView.setOnClickListener {
                if (!isPopped[adapterPosition]) {
                    // The flag is written before the callback, so the callback already sees this
                    // bubble as popped.
                    isPopped[adapterPosition] = true
                    mItemPopupitBinding.imageView.setImageResource(R.drawable.ic_bubble_select)
                    onRecyclerViewItemClick.onItemClick(adapterPosition, it)

                }
            }
            // The cases below replace the flat background with a ShapeDrawable of the same band
            // colour. Cells at any other position keep square corners.
            val cornerRadius = AppUtil.dpToPx(30)
            // Round the outer corners of the first and last rows
            if (adapterPosition == 0) {
                // RoundRectShape takes outer radii as x/y pairs in the order top-left, top-right,
                // bottom-right, bottom-left, so only the top-left corner of the first cell is
                // rounded.
                val mDrawable = ShapeDrawable(
                    RoundRectShape(
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            0F,
                            0F,
                            0F,
                            0F,
                            0F,
                            0F
                        ), null, null
                    )
                )
                mDrawable.paint.color = Color.parseColor("#67239F")

                mItemPopupitBinding.constraintLayout.background = mDrawable
            } else if (adapterPosition == (if (isTablet) 9 else 4)) {
                // The second pair rounds the top-right corner of the last cell in the first row: 4
                // on a phone, 9 on a tablet.
                val mDrawable = ShapeDrawable(
                    RoundRectShape(
                        floatArrayOf(
                            0F,
                            0F,
                            cornerRadius,
                            cornerRadius,
                            0F,
                            0F,
                            0F,
                            0F
                        ), null, null
                    )
                )
                mDrawable.paint.color = Color.parseColor("#67239F")

                mItemPopupitBinding.constraintLayout.background = mDrawable
            } else if (adapterPosition == (if (isTablet) 70 else 35)) {
                // The fourth pair rounds the bottom-left corner of the first cell in the eighth
                // row (35 = 7 × 5 on a phone, 70 = 7 × 10 on a tablet), so the rounding assumes
                // eight rows.
                val mDrawable = ShapeDrawable(
                    RoundRectShape(
                        floatArrayOf(
                            0F,
                            0F,
                            0F,
                            0F,
                            0F,
                            0F,
                            cornerRadius,
                            cornerRadius
                        ), null, null
                    )
                )
                mDrawable.paint.color = Color.parseColor("#D82149")

                mItemPopupitBinding.constraintLayout.background = mDrawable
            } else if (adapterPosition == (if (isTablet) 79 else 39)) {
                // The third pair rounds the bottom-right corner of the last cell in that eighth
                // row: 39 or 79.
                val mDrawable = ShapeDrawable(
                    RoundRectShape(
                        floatArrayOf(
                            0F,
                            0F,
                            0F,
                            0F,
                            cornerRadius,
                            cornerRadius,
                            0F,
                            0F
                        ), null, null
                    )
                )
                mDrawable.paint.color = Color.parseColor("#D82149")

                mItemPopupitBinding.constraintLayout.background = mDrawable
            }
        }
    }
}
