/*
 * Binds the fragment_login layout, rooted at a ConstraintLayout, and exposes its two buttons, its
 * email and password edit texts and three labels as non-null fields. inflate builds the views
 * without attaching, adds the root to the parent if asked, and passes it to bind. bind looks up
 * the seven children in turn and either builds the binding or throws, naming the first missing id.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLoginGoogle;

  @NonNull
  public final MaterialButton buttonSignIn;

  /**
   * Only the edit text references are held; this class neither reads nor validates what is typed
   * into them.
   */
  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final AppCompatEditText editTextPassword;

  @NonNull
  public final AppCompatTextView textViewAlreadyLbl;

  @NonNull
  public final AppCompatTextView textViewForgotLbl;

  @NonNull
  public final AppCompatTextView textViewLbl;

  /**
   * Private; only bind calls it, after all seven lookups have returned non-null views.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLoginGoogle, @NonNull MaterialButton buttonSignIn,
      @NonNull AppCompatEditText editTextEmail, @NonNull AppCompatEditText editTextPassword,
      @NonNull AppCompatTextView textViewAlreadyLbl,
      @NonNull AppCompatTextView textViewForgotLbl, @NonNull AppCompatTextView textViewLbl) {
    this.rootView = rootView;
    this.buttonLoginGoogle = buttonLoginGoogle;
    this.buttonSignIn = buttonSignIn;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.textViewAlreadyLbl = textViewAlreadyLbl;
    this.textViewForgotLbl = textViewForgotLbl;
    this.textViewLbl = textViewLbl;
  }

  /**
   * Narrows the root to ConstraintLayout, the type bind casts to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the value returned is the inflated
    // ConstraintLayout and not the parent. attachToParent true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first null lookup, break skips construction and id still holds that view's id. If
    // editTextPassword were absent, for instance, the message would end in
    // com.app.anxietytracker:id/editTextPassword.
    missingId: {
      id = R.id.buttonLoginGoogle;
      MaterialButton buttonLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginGoogle == null) {
        break missingId;
      }

      id = R.id.buttonSignIn;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      AppCompatEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      AppCompatEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.textViewAlreadyLbl;
      AppCompatTextView textViewAlreadyLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlreadyLbl == null) {
        break missingId;
      }

      id = R.id.textViewForgotLbl;
      AppCompatTextView textViewForgotLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotLbl == null) {
        break missingId;
      }

      id = R.id.textViewLbl;
      AppCompatTextView textViewLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewLbl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, after all seven
      // lookups have succeeded.
      return new FragmentLoginBinding((ConstraintLayout) rootView, buttonLoginGoogle, buttonSignIn,
          editTextEmail, editTextPassword, textViewAlreadyLbl, textViewForgotLbl, textViewLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
