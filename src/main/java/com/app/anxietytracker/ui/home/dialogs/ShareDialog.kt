/*
 * Shows an image with a time range and shares a snapshot of it as a picture through the system
 * chooser. The fragment must be created with "start_time", "end_time" and "path" arguments. The
 * file at "path" is the image it displays. initViewObjects wires the buttons and creates
 * tempDirectory, which shareImage needs before it writes a file. Sharing hides both buttons,
 * renders constraintLayout into a new cache file and restores the buttons. It then offers the file
 * to the chooser through a FileProvider URI.
 */
package com.app.anxietytracker.ui.home.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseBottomSheetDialog
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.DialogShareBinding
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewToBitmap
import com.app.anxietytracker.extension.viewVisible
import java.io.File

class ShareDialog : BaseBottomSheetDialog() {

    private lateinit var mBinding: DialogShareBinding
    private lateinit var tempDirectory: File

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogShareBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //this form a style for dialog
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObjects()
    }

    private fun initViewObjects() {
        // A missing key makes getString return null, so the text would read "null to null".
        mBinding.textViewTimeDuration.text = "${requireArguments().getString("start_time")} to ${requireArguments().getString("end_time")}"
        // If "path" is missing, File(null) throws a NullPointerException, so this argument is
        // required.
        val uri = Uri.fromFile(File(requireArguments().getString("path")))
        mBinding.imageView.setImageURI(uri)

        mBinding.buttonClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding.buttonSave.setOnClickListener {
            shareImage()
        }

        // The folder is a subdirectory of the app cache named by Constant.DLC.TEMP_PATH, and
        // mkdirs also creates any missing parents.
        tempDirectory = File(requireContext().cacheDir?.path.toString(), Constant.DLC.TEMP_PATH)
        if (!tempDirectory.exists()) {
            tempDirectory.mkdirs()
        }

    }

    private fun shareImage() {
        // Hide the controls so they are not part of the captured bitmap
        mBinding.buttonClose.viewGone()
        mBinding.buttonSave.viewGone()
        // The name is Unix seconds, e.g. 1700000000.png. Two shares within the same second reuse
        // the name, createNewFile then returns false, no share starts and the buttons come back.
        val file = File(tempDirectory.path, "/" + (System.currentTimeMillis() / 1000) + ".png");

        if (file.createNewFile()) {
            // The buttons stay hidden until viewToBitmap invokes this block, which then restores
            // them and starts the share.
            viewToBitmap(mBinding.constraintLayout, file) {
                mBinding.buttonClose.viewVisible()
                mBinding.buttonSave.viewVisible()
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/jpeg"
                file.setReadable(true)
                // The package name is used as the FileProvider authority. getUriForFile throws
                // IllegalArgumentException if no provider with that authority covers this cache
                // path.
                val uri = FileProvider.getUriForFile(requireContext(), requireActivity().packageName, file)
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                // This flag lets the app the user picks read the content URI without needing file
                // permissions.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                val intent = Intent.createChooser(shareIntent, "Sharing Image...")

                // Let every app that can handle the chooser access the shared file
                var resInfoList = requireActivity().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    requireActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(intent)
            }
        } else {
            mBinding.buttonClose.viewVisible()
            mBinding.buttonSave.viewVisible()
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The layout is set in onStart, once the dialog window exists. The sheet then spans the
        // full width and is only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
