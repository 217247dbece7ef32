/*
 * Lets a user ask for a password-reset email. Tapping the send button runs the typed email through
 * a chained Validator, and only if no ValidatorException is thrown does it ask FirebaseAuth to
 * send the reset link. initViewObjects must run before setListeners, so that auth and mValidator
 * exist before the button can be tapped. Both outcomes of the Firebase task hide the progress bar,
 * and each shows its message only while the fragment is still attached.
 */
package com.app.anxietytracker.ui.authentication.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Validator
import com.app.anxietytracker.core.ValidatorException
import com.app.anxietytracker.databinding.FragmentForgotPasswordBinding
import com.app.anxietytracker.extension.goBack
import com.app.anxietytracker.extension.readText
import com.app.anxietytracker.extension.showMessage
import com.app.anxietytracker.extension.showProgressBar
import com.google.firebase.auth.FirebaseAuth

class ForgotPasswordFragment : BaseFragment() {

    /**
     * Null until initViewObjects assigns it; the !! in sendLinkForResetPassword depends on that
     * having run first.
     */
    private var auth: FirebaseAuth? = null
    private lateinit var mValidator: Validator
    private lateinit var mBinding: FragmentForgotPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and no parent, so the root is not
        // attached here.
        mBinding = FragmentForgotPasswordBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObjects()
        setListeners()
    }

    private fun initViewObjects() {
        toolbar?.apply {
            showToolbar(true)
            showToolbarTitle(false)
            showBackButton(true)
            setToolBarIcon(R.drawable.bak_button) {
                goBack()
            }
        }
        auth = FirebaseAuth.getInstance()
        mValidator = Validator()
    }

    private fun setListeners() {
        mBinding.buttonSend.setOnClickListener {
            sendInstruction()
        }
    }

    private fun sendInstruction() {
        try {
            // Empty is checked before format, and each errorMessage belongs to the check just
            // before it; that message becomes the caught exception's text.
            mValidator.submit(mBinding.editTextEmail)
                .checkEmpty().errorMessage(getString(R.string.error_msg_email))
                .checkValidEmail().errorMessage(getString(R.string.error_msg_valid_email))
                .check()

            // Reached only when check() returned without throwing.
            sendLinkForResetPassword()
        } catch (e: ValidatorException) {
            showMessage(e.localizedMessage!!)
        }
    }

    private fun sendLinkForResetPassword() {
        showProgressBar(true)
        auth!!.sendPasswordResetEmail(mBinding.editTextEmail.readText())
            .addOnSuccessListener {
                showProgressBar(false)
                // The callback can arrive after the fragment is detached; without isAdded,
                // getString would throw for lack of a context.
                if (isAdded) showMessage(getString(R.string.send_email_forgot_password))
            }.addOnFailureListener {
                showProgressBar(false)
                if (isAdded) showMessage(it.localizedMessage!!)
            }
    }
}
