package com.app.anxietytracker.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import java.io.FileOutputStream

fun View.viewVisible() {
    visibility = View.VISIBLE
}

fun View.viewGone() {
    visibility = View.GONE
}

fun View.viewInvisible() {
    visibility = View.INVISIBLE
}

/** The view must sit in a CoordinatorLayout; it is then laid out below the AppBarLayout and scrolls with it. */
fun View.setScrollableLayoutBehaviour() {
    (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = AppBarLayout.ScrollingViewBehavior()
    requestLayout()
}

fun View.clearLayoutBehaviour() {
    (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = null
    requestLayout()
}

fun TextView.readText() = text.toString().trim()

/** Draws view as it is now into file as a PNG, then calls onDone. */
fun viewToBitmap(view: View, file: File, onDone: () -> Unit) {
    val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    onDone()
}

fun RecyclerView.ViewHolder.showLoge(msg: String) =
    Log.e(this.javaClass.simpleName, msg)

/** The id of the drawable with this name, or 0 when there is none. */
internal fun Context.drawableId(name: String) = resources.getIdentifier(name, "drawable", packageName)

fun RecyclerView.ViewHolder.getImage(name: String) = itemView.context.drawableId(name)
