/*
 * Displays a list of image resources as tappable cards, with one card outlined in the app's brown
 * and the rest in white. The selected index is held in lastSelected and starts at the first item.
 * A tap reports the position to the OnRecyclerViewItemClick listener, records it as selected and
 * rebinds every row, so both the old and the new card redraw their stroke.
 */
package com.app.anxietytracker.ui.customize.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemColorPackBinding
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class ColorPackAdapter(
    var colorPack: List<Int>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<ColorPackAdapter.ColorPackHolder>() {

    /**
     * Index of the highlighted card; 0 means the first card is outlined before any tap.
     */
    var lastSelected: Int = 0

    inner class ColorPackHolder(var itemColorPackBinding: ItemColorPackBinding) :
        RecyclerView.ViewHolder(itemColorPackBinding.root) {

        fun setColorPastel(pack: Int) {

            itemColorPackBinding.apply {

                // Each list entry is used directly as a drawable resource id.
                imageViewEight.setImageResource(pack)

                if (adapterPosition == lastSelected) {
                    cardView.setStrokeColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorAppBrown
                        )
                    )
                } else {
                    cardView.setStrokeColor(Color.WHITE)
                }
                root.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(adapterPosition, it)
                    lastSelected = adapterPosition
                    // Only the tapped holder runs this listener, so a full rebind is what clears
                    // the stroke on the previously selected card.
                    notifyDataSetChanged()
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPackHolder {
        return ColorPackHolder(
            ItemColorPackBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ColorPackHolder, position: Int) {
        holder.setColorPastel(colorPack.get(position))
    }

    override fun getItemCount(): Int {
        return colorPack.size
    }

}
