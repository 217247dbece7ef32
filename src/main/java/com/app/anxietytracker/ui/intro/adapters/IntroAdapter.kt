/*
 * Turns each IntroModel into one intro page for the ViewPager2. onCreateViewHolder inflates an
 * ItemIntroBinding, onBindViewHolder passes the model at that position to the holder, and setItem
 * fills the title, description and a per-page image.
 */
package com.app.anxietytracker.ui.intro.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemIntroBinding
import com.app.anxietytracker.model.IntroModel

class IntroAdapter(var intros: List<IntroModel>) : RecyclerView.Adapter<IntroAdapter.IntroHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroHolder {
        val item = ItemIntroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IntroHolder(item)
    }

    override fun onBindViewHolder(holder: IntroHolder, position: Int) {
        holder.setItem(intros[position])
    }

    override fun getItemCount(): Int = intros.size

    inner class IntroHolder(var itemIntroBinding: ItemIntroBinding) : RecyclerView.ViewHolder(itemIntroBinding.root) {
        fun setItem(introModel: IntroModel) {
            itemIntroBinding.textViewTitle.text = introModel.title
            itemIntroBinding.textViewDescription.text = introModel.description
            // The image is chosen by adapterPosition, not by the model. Position 0 gives the first
            // drawable and 1 the second; any other position, such as 2, gets the third, so a
            // fourth page would reuse the third image.
            when {
                adapterPosition == 0 -> {
                    itemIntroBinding.imageView.setImageResource(R.drawable.ic_intro_first)
                }
                adapterPosition == 1 -> {
                    itemIntroBinding.imageView.setImageResource(R.drawable.ic_intro_two)
                }
                else -> {
                    itemIntroBinding.imageView.setImageResource(R.drawable.ic_intro_three)
                }
            }
        }
    }
}
