/*
 * A plain dialog fragment that shows anxiety information in the styleDialogNormal style and closes
 * when its OK button is tapped. The factory only builds a new instance, with no arguments or
 * callback.
 */
package com.app.anxietytracker.ui.home.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.anxietytracker.R
import com.app.anxietytracker.databinding.DialogInfoAnxietyBinding

class InfoAnxietyDialog : DialogFragment() {

    companion object {
        /**
         * Create InfoAnxietyDialog
         */
        fun getInfoAnxietyDialog(): InfoAnxietyDialog {
            return InfoAnxietyDialog()
        }
    }

    lateinit var binding: DialogInfoAnxietyBinding

    /**
     * Apply the dialog style
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleDialogNormal)
    }

    /**
     * initialize views
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set here and read in onViewCreated, which runs after this returns.
        binding = DialogInfoAnxietyBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Listeners are handle here
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonDialogInfoOk.setOnClickListener {
            dismiss()
        }
    }

}
