/*
 * Shows a list of RemainderData entries in a RecyclerView, one row per entry displaying its time
 * text. Each holder binds the entry at its position and forwards row taps to the supplied
 * OnRecyclerViewItemClick with the position and the tapped view, leaving the reaction to the
 * caller.
 */
package com.app.anxietytracker.ui.customize.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.anxietytracker.databinding.ItemSetupRemainderBinding
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class SetupRemainderAdapter(
    var remainders: List<RemainderData>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<SetupRemainderAdapter.SetupRemainderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetupRemainderHolder {
        return SetupRemainderHolder(
            ItemSetupRemainderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SetupRemainderHolder, position: Int) {
        holder.setUpRemainder(remainders[position])
    }

    override fun getItemCount(): Int {
        return remainders.size
    }

    inner class SetupRemainderHolder(var itemSetupRemainderBinding: ItemSetupRemainderBinding) :
        RecyclerView.ViewHolder(itemSetupRemainderBinding.root) {

        fun setUpRemainder(remainderData: RemainderData) {
            itemSetupRemainderBinding.textViewRemainder.text = remainderData.time

            itemSetupRemainderBinding.root.setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row is bound, so it
                // matches the holder's current place in the list. It can be
                // RecyclerView.NO_POSITION if the holder is no longer attached.
                onRecyclerViewItemClick.onItemClick(adapterPosition, it)
            }
        }
    }
}
