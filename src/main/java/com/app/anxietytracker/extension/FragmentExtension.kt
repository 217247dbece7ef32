package com.app.anxietytracker.extension

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.app.anxietytracker.base.BaseActivity
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnConfirmationListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Fragment.showLoge(msg: String) =
    Log.e(this.javaClass.simpleName, msg)

/** Callbacks can arrive after the fragment has left its activity; the call is then dropped. */
fun Fragment.showProgressBar(show: Boolean) {
    (activity as? AppCompatActivity)?.showProgressBar(show)
}

/**
 * Opens an activity with no fragment page. The flags finish this activity, and clear the task so
 * the new one is its root.
 */
fun Fragment.loadActivity(
    mClassName: Class<out BaseActivity>,
    finishPreviousActivity: Boolean? = null,
    clearPreviousActivity: Boolean? = null
) = (requireActivity() as AppCompatActivity).loadActivity(mClassName, finishPreviousActivity, clearPreviousActivity)

/** Opens mClassName on the mFragmentName page; with a launcher it is started for a result. */
fun Fragment.loadActivity(
    mClassName: Class<out BaseActivity>,
    mFragmentName: Class<out BaseFragment>,
    data: Bundle? = null,
    launcher: ActivityResultLauncher<Intent>? = null
) {
    if (launcher == null) {
        (requireActivity() as AppCompatActivity).loadActivity(mClassName, mFragmentName, arguments = data)
        return
    }
    val intent = Intent(requireContext(), mClassName)
    if (data != null) intent.putExtras(data)
    launcher.launch(intent.putExtra(Constant.PAGE, mFragmentName))
}

fun Fragment.loadActivity(
    mActivity: Class<out BaseActivity>,
    mFragment: Class<out BaseFragment>,
    isFinishCurrentActivity: Boolean?,
    byFinishAllActivity: Boolean?,
    bundle: Bundle?
) = (requireActivity() as AppCompatActivity)
    .loadActivity(mActivity, mFragment, isFinishCurrentActivity, byFinishAllActivity, bundle)

fun <T : BaseFragment> Fragment.replaceFragment(fragment: Class<T>, bundle: Bundle? = null) =
    (requireActivity() as AppCompatActivity).replaceFragment(fragment, bundle = bundle)

/** Back as the activity handles it: the current fragment is asked, then the back stack is popped or the activity finishes. */
@Suppress("DEPRECATION")
fun Fragment.goBack() = requireActivity().onBackPressed()

@Suppress("DEPRECATION")
fun Fragment.isInternetAvailable(): Boolean {
    val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

fun Fragment.showMessage(message: String) =
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

fun Fragment.getImage(name: String) = requireContext().drawableId(name)

fun Fragment.getMonthYearLable(date: Date): String =
    SimpleDateFormat(Constant.FULL_MONTH_YEAR, Locale.ENGLISH).format(date)

/** CalendarDay months run from 1 to 12. */
fun Fragment.getMonthYearLable(day: CalendarDay): String =
    getMonthYearLable(Calendar.getInstance().apply { set(day.year, day.month - 1, 1) }.time)

fun databaseReference(path: String): DatabaseReference = Firebase.database.reference.child(path)

/** Reads the query once; the callback gets the snapshot. */
fun Fragment.readDataFromFirebase(query: Query, callback: (DataSnapshot) -> Unit) {
    query.addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) = callback(snapshot)

        override fun onCancelled(error: DatabaseError) {
            showLoge(error.message)
        }
    })
}

/** Writes value at this reference; onSuccess runs once the write succeeds. */
fun DatabaseReference.saveDataIntoFirebase(value: Any, onSuccess: () -> Unit) =
    setValue(value).addOnSuccessListener { onSuccess() }
        .addOnFailureListener { Log.e("saveDataIntoFirebase", it.toString()) }

fun Fragment.saveDataIntoFirebase(ref: DatabaseReference, value: Any, onSuccess: () -> Unit) {
    ref.saveDataIntoFirebase(value, onSuccess)
        .addOnFailureListener { if (isAdded) showMessage(it.localizedMessage ?: it.toString()) }
}

/** Updates only the given children of ref; onSuccess runs once the update succeeds. */
fun Fragment.updateDataIntoFirebase(ref: DatabaseReference, values: Map<String, Any?>, onSuccess: () -> Unit) {
    ref.updateChildren(values).addOnSuccessListener { onSuccess() }
        .addOnFailureListener { if (isAdded) showMessage(it.localizedMessage ?: it.toString()) }
}

/**
 * Asks for a store review unless "write_review" says one was agreed to. "Yes" stores the flag
 * and opens the store page. onDone runs once the user has answered.
 */
fun BaseFragment.showReviewDialog(onDone: () -> Unit) {
    if (appPreference.readString("write_review", "0") != "0") return onDone()
    AppUtil.showForceReviewPopup(object : OnConfirmationListener {
        override fun onConfirm() {
            appPreference.writeString("write_review", "1")
            AppUtil.openStorePage(requireActivity())
            onDone()
        }

        override fun onDecline() = onDone()
    }, requireActivity())
}
