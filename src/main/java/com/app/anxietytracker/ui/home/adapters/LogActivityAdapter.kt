/*
 * Binds a list of selectable sub-activities into tiles, each showing a name, an icon and a
 * selected state. A tap flips the flag on the SubActivity object itself, asks the adapter to
 * rebind that row, then passes the position and clicked view to the shared click listener. The
 * caller can therefore read the selection back from the same list it passed in.
 */
package com.app.anxietytracker.ui.home.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.ItemActivityBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.model.SubActivity
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class LogActivityAdapter(
    var subActivity: List<SubActivity?>,
    var onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<LogActivityAdapter.LogActivityHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogActivityHolder {
        return LogActivityHolder(
            ItemActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LogActivityHolder, position: Int) {
        // Null entries are not allowed: the !! throws on any null item when it is bound.
        holder.setActivity(subActivity[position]!!)
    }

    override fun getItemCount() = subActivity.size

    inner class LogActivityHolder(
        var itemActivityBinding: ItemActivityBinding
    ) : RecyclerView.ViewHolder(itemActivityBinding.root) {
        fun setActivity(subActivity: SubActivity) {
            //Set item width for activity to 1/4 width of screen
            itemActivityBinding.constraintLayoutItemActivity.post {
                // The width comes from the full screen, not from the parent, and is set after the
                // view is posted. For example, a 1080-pixel-wide screen gives 270 pixels per tile.
                val itemWidth = Resources.getSystem().displayMetrics.widthPixels / 4f
                itemActivityBinding.textViewActivity.setWidth(itemWidth.toInt())
            }

            // The container and the label both mirror activitySelected on every bind, so a
            // recycled holder never keeps a previous item's state.
            itemActivityBinding.constraintLayoutItemActivity.isSelected =
                subActivity.activitySelected
            itemActivityBinding.textViewActivity.isSelected = subActivity.activitySelected
            itemActivityBinding.textViewActivity.text = subActivity.activityName
            // activityIcon must be non-null. A zero result from getImage falls back to ic_thumb.
            val iconId = getImage(subActivity.activityIcon!!)
            if (iconId == 0) {
                itemActivityBinding.imageViewIcon.setImageResource(R.drawable.ic_thumb)
            } else {
                itemActivityBinding.imageViewIcon.setImageResource(iconId)
            }
            itemActivityBinding.constraintLayoutItemActivity.setOnClickListener {
                // The flag is flipped before notifyItemChanged, so the rebind and the listener
                // both see the new value.
                subActivity.activitySelected = !subActivity.activitySelected
                notifyItemChanged(adapterPosition)
                onRecyclerViewItemClick.onItemClick(adapterPosition, it)
            }
        }
    }
}
