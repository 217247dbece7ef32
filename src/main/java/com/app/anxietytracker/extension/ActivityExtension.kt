/*
 * Helpers an activity calls to navigate and to do small side jobs. The fragment helpers build the
 * fragment from its class by reflection and commit while allowing state loss. Their default
 * container comes from BaseActivity, so using them from another activity type without passing a
 * container throws. The launchers can clear the task and attach extras, then finish the caller.
 * The remaining helpers read a raw resource into text, hide the keyboard, and save an image as a
 * PNG whose path goes to a callback.
 */
package com.app.anxietytracker.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.app.anxietytracker.base.BaseActivity
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringWriter

@Throws(IOException::class)
fun AppCompatActivity.loadAnimation(animation: Int):String {

    // Reads the raw resource as UTF-8 text in 1024-character chunks until read returns -1; use
    // closes the stream even when reading throws.
    return resources.openRawResource(animation).use {
        val writer = StringWriter()
        val buffer = CharArray(1024)
        it.bufferedReader(charset = charset("UTF-8")).apply {
            var n = 0
            while ( read(buffer).also { n = it }!= -1)
                writer.write(buffer, 0, n)
        }

        writer.toString()
    }
}
fun AppCompatActivity.showLoge(msg: String) =
    Log.e(this.javaClass.simpleName, msg)

/**
 * A view listed in both arrays ends up unselected, because the second loop runs last.
 */
fun selectionMode(selectedViews: Array<View>, unselectedViews: Array<View>) {
    for (view in selectedViews) view.isSelected = true
    for (view in unselectedViews) view.isSelected = false
}

fun <T : BaseFragment> AppCompatActivity.addFragment(
    fragment: Class<T>,
    containerView: Int? = (this as BaseActivity).containerView()
) {

    // Nothing goes onto the back stack, so Back does not undo this add; newInstance needs a
    // no-argument constructor.
    supportFragmentManager.beginTransaction()
        .add(containerView!!, fragment.newInstance())
        .commitAllowingStateLoss()
}

fun AppCompatActivity.addFragment(
    fragment: Class<*>,
    containerView: Int, bundle: Bundle
) {
    val instance = fragment.newInstance() as BaseFragment
    instance.arguments = bundle
    supportFragmentManager.beginTransaction()
        .add(containerView, instance)
        .commitAllowingStateLoss()
}

fun <T : BaseFragment> AppCompatActivity.replaceFragment(
    fragment: Class<T>,
    containerView: Int? = (this as BaseActivity).containerView(),
    bundle: Bundle? = null
) {
    // The back stack entry is named by the fragment's simple class name, so Back restores the
    // replaced fragment; a null bundle leaves the fragment with no arguments.
    supportFragmentManager.beginTransaction()
        .replace(containerView!!, fragment.newInstance().also { it.arguments = bundle })
        .addToBackStack(fragment.simpleName)
        .commitAllowingStateLoss()
}

/** Shows the fragment of that class that the manager already holds; does nothing when it holds none. */
fun <T : BaseFragment> AppCompatActivity.showFragment(fragment: Class<T>) {
    val added = supportFragmentManager.fragments.lastOrNull { fragment.isInstance(it) } ?: return
    supportFragmentManager.beginTransaction()
        .show(added)
        .addToBackStack(fragment.simpleName)
        .commitAllowingStateLoss()

}

fun <T : BaseFragment> AppCompatActivity.loadActivity(
    mActivity: Class<out BaseActivity?>,
    mFragment: Class<T>,
    isFinishCurrentActivity: Boolean? = null,
    byFinishAllActivity: Boolean? = null,
    arguments: Bundle? = null
) {
    val intent = Intent(this,mActivity)
    // NEW_TASK with CLEAR_TASK drops every activity already in the task, so the started one
    // becomes its root.
    if (byFinishAllActivity == true) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    if (arguments!=null) intent.putExtras(arguments)
    // The fragment class travels as a Serializable extra under Constant.PAGE. It is written after
    // the caller's extras, so it overrides any extra with the same key.
    intent.putExtra(Constant.PAGE,mFragment)
    startActivity(intent)
    if (isFinishCurrentActivity == true) finish()
}

fun AppCompatActivity.loadActivity(
    mActivity: Class<out BaseActivity>,
    isFinishCurrentActivity: Boolean? = null,
    byFinishAllActivity: Boolean? = null,
) {
    val intent = Intent(this,mActivity)
    if (byFinishAllActivity == true) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    if (isFinishCurrentActivity == true) finish()
}

fun AppCompatActivity.showProgressBar(show: Boolean, isTextVisible: Int? = 0) {

}

/**
 * Does nothing when no view has focus, since the window token comes from the focused view.
 */
fun AppCompatActivity.hideKeyboard() {
    val view = this.currentFocus
    if (view != null) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}


@SuppressLint("CheckResult")
fun Activity?.getFile(dataString: String?, callback: (String) -> Unit) {

    // Throws when the receiver is null; the image loads as a Bitmap and is submitted without a
    // view target.
    Glide.with(this!!)
        .asBitmap()
        .load(dataString)
        .addListener(object : RequestListener<Bitmap>{
        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // The file goes into the root of external storage and is named by the current time in
            // milliseconds, for example 12345.png.
            val myDir = File(Environment.getExternalStorageDirectory().path + "/")
            if (!myDir.exists()){ myDir.mkdirs()
            }

            val file = File(myDir, System.currentTimeMillis().toString()+".png")

            val out = FileOutputStream(file)
            resource!!.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            callback.invoke(file.path)
            // Returning true marks the result as consumed, so Glide does not hand it to the
            // target.
            return true
        }


        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide treat the failure as usual; the callback is never called,
            // so a failed load yields no path.
            return false
        }

    }).submit()



}
