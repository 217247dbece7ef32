/*
 * A stateless-looking singleton that still carries shared UI state: two RxJava subjects other
 * screens can subscribe to, a public review flag, and a dismiss flag that limits showMessage to
 * one dialog at a time. The span helpers all find the first occurrence of a substring in a
 * message, copy the message and apply one span over that range, so the result of one helper can be
 * passed as the message of the next to stack styles. The dialog helpers build themed,
 * non-cancelable AlertDialogs whose button clicks are routed to an OnConfirmationListener, and
 * showForceReviewPopup chains two of them. The rest are small conversions, store navigation, an
 * emulator check and day-name lists indexed from 1.
 */
package com.app.anxietytracker.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.app.anxietytracker.R

import io.reactivex.subjects.PublishSubject

object AppUtil {
    var needToShowReview: Boolean = false
    /**
     * Holds the dialog most recently built by showMessage; it is replaced on every call, even when
     * that call does not show it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * PublishSubject delivers only to subscribers present at the moment of emission and replays
     * nothing to late subscribers.
     */
    val showReview: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val changeHomePage: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * True while no showMessage dialog is on screen; it goes false when one is shown and back to
     * true only when its OK button is pressed.
     */
    var isDialogDismiss = true
    /**
     * No exception is caught here, so a URL that no installed app can view raises
     * ActivityNotFoundException to the caller.
     */
    fun openUrl(fragment: Fragment, url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Uses the system display metrics rather than a context, e.g. 16 dp at density 2.0 gives 32f.
     */
    fun dpToPx(dp: Int): Float {
        val displayMetrics = Resources.getSystem().getDisplayMetrics()
        return dp * (displayMetrics.density)
    }

    /**
     * Inverse of dpToPx, e.g. 48 px at density 3.0 gives 16f.
     */
    fun pxToDp(px:Int): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        return px / displayMetrics.density
    }

    /**
     * For message "Hello World" and spannableString "World", indexOf gives 6, so the font covers 6
     * to 11 and the result is set on the text view. If the substring is absent, indexOf gives -1,
     * setSpan throws, and the catch leaves the view's text unchanged.
     */
    fun setFontSpannable(
        context: Context,
        spannableString: String,
        message: String,
        appCompatTextView: AppCompatTextView,
        font: Int
    ) {
        try {

            val mSpannable = SpannableString(message)
            val typeface = ResourcesCompat.getFont(context, font)
            // SPAN_EXCLUSIVE_INCLUSIVE makes text later inserted at the span's end take the span
            // too, but not text inserted at its start.
            mSpannable.setSpan(
                CustomTypeFace("", typeface!!),
                message.indexOf(spannableString),
                message.indexOf(spannableString) + spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            appCompatTextView.setText(mSpannable)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns a copy with the colour span over the first match, or the original message untouched
     * when applying it fails.
     */
    fun getColorSpannable(
        context: Context,
        spannableString: String,
        message: SpannableString,
        color: Int
    ): SpannableString {
        try {
            // Copying a Spanned source keeps spans already on message, which is what lets these
            // helpers be chained.
            val mSpannable = SpannableString(message)
            mSpannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, color)),
                message.indexOf(spannableString),
                message.indexOf(spannableString) + spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return mSpannable
        } catch (ex: Exception) {
            Log.e("color error", ex.message!!)
        }

        return message
    }


    /**
     * Same pattern as getColorSpannable with a font resource; any failure, including a font that
     * does not load, silently returns the original message.
     */
    fun getFontSpannableString(
        context: Context,
        spannableString: String,
        message: SpannableString,
        font: Int
    ): SpannableString {
        try {
            val mSpannable = SpannableString(message)
            val typeface = ResourcesCompat.getFont(context, font)
            mSpannable.setSpan(
                CustomTypeFace("", typeface!!),
                message.indexOf(spannableString),
                message.indexOf(spannableString) + spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            return mSpannable
        } catch (ex: Exception) {

        }

        return message
    }

    /**
     * Despite its name, font is a size: AbsoluteSizeSpan with dip set to true reads 14 as 14 dp.
     */
    fun getTextFontSizeSpannableString(
        context: Context,
        spannableString: String,
        message: SpannableString,
        font: Int
    ): SpannableString {
        try {
            val mSpannable = SpannableString(message)
            mSpannable.setSpan(
                AbsoluteSizeSpan(font, true),
                message.indexOf(spannableString),
                message.indexOf(spannableString) + spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            return mSpannable
        } catch (ex: Exception) {

        }

        return message
    }

    /**
     * Unlike the helpers above, this has no try, so a substring missing from message makes setSpan
     * throw to the caller.
     */
    fun getUnderLineSpannableString(
        spannableString: String,
        message: SpannableString
    ): SpannableString {
        val mSpannable = SpannableString(message)
        mSpannable.setSpan(
            UnderlineSpan(),
            message.indexOf(spannableString),
            message.indexOf(spannableString) + spannableString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return mSpannable
    }

    /**
     * A ClickableSpan receives taps only when the TextView showing it has a movement method such
     * as LinkMovementMethod set.
     */
    fun getClickableSpannableString(
        spannableString: String,
        message: SpannableString,
        myClikable: ClickableSpan
    ): SpannableString {
        val mSpannable = SpannableString(message)
        mSpannable.setSpan(
            myClikable,
            message.indexOf(spannableString),
            message.indexOf(spannableString) + spannableString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return mSpannable
    }

    /**
     * Differs from getUnderLineSpannableString only in passing 0 as the span flags.
     */
    fun getUnderLineText(
        spannableString: String,
        message: SpannableString
    ): SpannableString {
        val mSpannable = SpannableString(message)
        mSpannable.setSpan(
            UnderlineSpan(),
            message.indexOf(spannableString),
            message.indexOf(spannableString) + spannableString.length,
            0
        )
        return mSpannable
    }

    /**
     * yesString and noString default to the yes/no resources and must be non-null, since they are
     * unwrapped before the dialog is built.
     */
    fun showConfirmationPopup(
        message: Int,
        onConfirmationListener: OnConfirmationListener, context: Context,
        yesString: Int? = R.string.yes, noString: Int? = R.string.no
    ) {

        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> onConfirmationListener.onConfirm()
                    DialogInterface.BUTTON_NEGATIVE -> onConfirmationListener.onDecline()
                }
            }
        val builder =
            AlertDialog.Builder(context, R.style.MyDialogTheme)

        builder.setMessage(message)?.setPositiveButton(
            yesString!!, dialogClickListener
        )?.setNegativeButton(noString!!, dialogClickListener)
        val confirmationDialog = builder.create()
        // Non-cancelable, so back press and outside taps do not close it; only the two buttons
        // dismiss it.
        confirmationDialog.setCancelable(false)
        // Any exception from showing the dialog or recolouring its buttons is swallowed, so the
        // caller gets no signal that nothing appeared.
        try {
            confirmationDialog.show()

            // AlertDialog buttons exist only after show(), so the colours must be set after that
            // call.
            confirmationDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )

            confirmationDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    context, R.color.black

                )
            )

        } catch (e: Exception) {

        }
    }


    /**
     * Two-step prompt: only a positive answer to the enjoy_app question opens the review_on_store
     * dialog, whose buttons are forwarded to the caller's listener. Declining the first dialog
     * ends the flow without calling the caller at all.
     */
    fun showForceReviewPopup(
        onConfirmationListener: OnConfirmationListener,
        context: Context
    ) {
        showConfirmationPopup(
            R.string.enjoy_app,
            object : OnConfirmationListener {
                override fun onConfirm() {

                    val dialogClickListener =
                        DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> onConfirmationListener.onConfirm()
                                DialogInterface.BUTTON_NEGATIVE -> onConfirmationListener.onDecline()
                            }
                        }
                    val builder =
                        AlertDialog.Builder(context, R.style.MyDialogTheme)

                    builder.setMessage(R.string.review_on_store)
                        ?.setPositiveButton(
                            R.string.yes, dialogClickListener
                        )?.setNegativeButton(R.string.no, dialogClickListener)
                    val confirmationDialog = builder.create()
                    confirmationDialog.setCancelable(false)
                    // Unlike showConfirmationPopup, this show is not wrapped in a try, so failures
                    // here propagate.
                    confirmationDialog.show()

                    confirmationDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBlack
                        )
                    )

                    confirmationDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorBlack

                        )
                    )

                }

                override fun onDecline() {

                }

            }, context
        )
    }


    /**
     * Shrinks the text from 20 to 12 over 600 ms; textSize takes scaled pixels, and the new text
     * is reassigned on every frame, so it first appears at the first animation update.
     */
    fun changeTextWithAnimation(textView: AppCompatTextView, string: String) {
        val sizeAnimator = ValueAnimator.ofFloat(20f, 12f);
        sizeAnimator.duration = 600;
        sizeAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            textView.textSize = animation.animatedValue as Float;
            textView.text = string;
        });
        sizeAnimator.start();

    }

    /** Opens this app's store page, or its web page when no store app answers. */
    fun openStorePage(activity: Activity) {
        // The package name of the running app, so the link always points to this app's own
        // listing.
        val packageName = activity.packageName
        val uri = Uri.parse("market://details?id=$packageName")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        // On API 21 and up, NO_HISTORY keeps the store screen out of the back stack, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myAppLinkToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
        try {
            activity.startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            // Reached only when nothing handles the market scheme; this second start is not
            // caught, so a device with no browser either makes it throw.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * A period is appended to msg, so "Saved" shows as "Saved.". Two calls in a row show only the
     * first dialog; the second is built and stored in alertDialog but never shown.
     */
    fun showMessage(context: Context, msg: String) {
        val dialogBuilder =
            AlertDialog.Builder(context, R.style.MyDialogTheme)
        dialogBuilder.setTitle("Alert")
        dialogBuilder.setMessage("$msg.")
        dialogBuilder.setPositiveButton(
            "OK"
        ) { di, i -> isDialogDismiss = true }
        alertDialog = dialogBuilder.create()
        alertDialog!!.setCancelable(false)
        // Only one message dialog is shown at a time
        if (isDialogDismiss) {
            isDialogDismiss = false
            alertDialog!!.show()

            alertDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        }
    }


    /**
     * Returns true when any one of these Build string checks matches; a device whose values match
     * none reads as not an emulator.
     */
    fun isEmulator(): Boolean {
        return ((Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT))
    }
    /**
     * Index 0 is empty so that 1 is Sunday through 7 Saturday, matching Calendar.DAY_OF_WEEK, e.g.
     * Calendar.MONDAY (2) gives "Monday". A new list is built on every call.
     */
    fun getDayFullNameList():ArrayList<String>{
        val days=ArrayList<String>()
        days.add("")
        days.add("Sunday")
        days.add("Monday")
        days.add("Tuesday")
        days.add("Wednesday")
        days.add("Thursday")
        days.add("Friday")
        days.add("Saturday")
        return days
    }
    /**
     * Same indexing as getDayFullNameList with three-letter names, e.g. index 7 gives "Sat".
     */
    fun getDayHalfNameList():ArrayList<String>{
        val days=ArrayList<String>()
        days.add("")
        days.add("Sun")
        days.add("Mon")
        days.add("Tue")
        days.add("Wed")
        days.add("Thu")
        days.add("Fri")
        days.add("Sat")
        return days
    }
}
