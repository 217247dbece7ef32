/*
 * Shows a list of emoji sets, each row a card of twelve icons with captions, tinted from a shared
 * color pack and selectable by tap. The row count comes from the emojis number rather than from a
 * list, and each row's icons are looked up by names built from its position. updateColorPack swaps
 * the twelve colors and rebinds all rows. A tap reports the position to the listener, stores it in
 * lastSelected and rebinds everything, so the brown outline moves to the tapped row.
 */
package com.app.anxietytracker.ui.customize.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemEmojiPackBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

/**
 * colorPack and emjoiName are indexed 0 through 11 for every row, so both need at least twelve
 * entries or binding throws an index error.
 */
class EmojiPackAdapter(var emojis: Int, var colorPack: IntArray, var emjoiName: Array<String>, var onRecyclerViewItemClick: OnRecyclerViewItemClick) : RecyclerView.Adapter<EmojiPackAdapter.EmojiHolder>() {

    /**
     * Highlighted row index, starting at the first row.
     */
    var lastSelected: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiHolder {
        return EmojiHolder(ItemEmojiPackBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    override fun onBindViewHolder(holder: EmojiHolder, position: Int) {
        // Only the position is passed; the holder derives all images from it and takes captions
        // and colors from the adapter's shared arrays.
        holder.setEmoji(position)
    }

    /**
     * Every row reads colorPack, so a full rebind recolors all icons and captions at once.
     */
    fun updateColorPack(pack: IntArray) {
        colorPack = pack
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Each index below this count is used to build icon names, so rows run from 0 to emojis
        // minus 1.
        return emojis
    }

    inner class EmojiHolder(var itemEmojiPackBinding: ItemEmojiPackBinding) : RecyclerView.ViewHolder(itemEmojiPackBinding.root) {

        fun setEmoji(position: Int) {
            itemEmojiPackBinding.apply {

                if (adapterPosition == lastSelected) {

                    cardView.setStrokeColor(ContextCompat.getColor(root.context, R.color.colorAppBrown))
                } else {

                    cardView.setStrokeColor(Color.WHITE)
                }
                // The listener is told first, then the selection moves; the full rebind is what
                // turns the previous row's outline back to white.
                root.setOnClickListener {

                    onRecyclerViewItemClick.onItemClick(adapterPosition, it)

                    lastSelected = adapterPosition

                    notifyDataSetChanged()
                }

                // Icon names combine row and slot, so row 2 asks getImage for ic_2_0 through
                // ic_2_11 and uses each result as the image resource id.
                imageViewOne.setImageResource(getImage("ic_" + position + "_0"))
                imageViewTwo.setImageResource(getImage("ic_" + position + "_1"))
                imageViewThree.setImageResource(getImage("ic_" + position + "_2"))
                imageViewFour.setImageResource(getImage("ic_" + position + "_3"))
                imageViewFive.setImageResource(getImage("ic_" + position + "_4"))
                imageViewSix.setImageResource(getImage("ic_" + position + "_5"))
                imageViewSeven.setImageResource(getImage("ic_" + position + "_6"))
                imageViewEight.setImageResource(getImage("ic_" + position + "_7"))
                imageViewNine.setImageResource(getImage("ic_" + position + "_8"))
                imageViewTen.setImageResource(getImage("ic_" + position + "_9"))
                imageViewEleven.setImageResource(getImage("ic_" + position + "_10"))
                imageViewTwelve.setImageResource(getImage("ic_" + position + "_11"))

                // Captions are the same twelve names on every row; only the icons differ by row.
                textViewOne.setText(emjoiName[0])
                textViewTwo.setText(emjoiName[1])
                textViewThree.setText(emjoiName[2])
                textViewFour.setText(emjoiName[3])
                textViewFive.setText(emjoiName[4])
                textViewSix.setText(emjoiName[5])
                textViewSeven.setText(emjoiName[6])
                textViewEight.setText(emjoiName[7])
                textViewNine.setText(emjoiName[8])
                textViewTen.setText(emjoiName[9])
                textViewEleven.setText(emjoiName[10])
                textViewTwelve.setText(emjoiName[11])

                textViewOne.setTextColor(colorPack[0])
                textViewTwo.setTextColor(colorPack[1])
                textViewThree.setTextColor(colorPack[2])
                textViewFour.setTextColor(colorPack[3])
                textViewFive.setTextColor(colorPack[4])
                textViewSix.setTextColor(colorPack[5])
                textViewSeven.setTextColor(colorPack[6])
                textViewEight.setTextColor(colorPack[7])
                textViewNine.setTextColor(colorPack[8])
                textViewTen.setTextColor(colorPack[9])
                textViewEleven.setTextColor(colorPack[10])
                textViewTwelve.setTextColor(colorPack[11])


                // Slot i uses colorPack[i] both as caption color and as icon tint, so the caption
                // and icon in a slot always match.
                imageViewOne.setColorFilter(colorPack[0])
                imageViewTwo.setColorFilter(colorPack[1])
                imageViewThree.setColorFilter(colorPack[2])
                imageViewFour.setColorFilter(colorPack[3])
                imageViewFive.setColorFilter(colorPack[4])
                imageViewSix.setColorFilter(colorPack[5])
                imageViewSeven.setColorFilter(colorPack[6])
                imageViewEight.setColorFilter(colorPack[7])
                imageViewNine.setColorFilter(colorPack[8])
                imageViewTen.setColorFilter(colorPack[9])
                imageViewEleven.setColorFilter(colorPack[10])
                imageViewTwelve.setColorFilter(colorPack[11])


            }

        }
    }

}
