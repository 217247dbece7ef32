/*
 * Gives typed access to the sign-up screen's views. These sit under a ScrollView root: four text
 * inputs for user name, email, password and password confirmation, a sign-up button, a Google
 * login button and two labels. A caller gets an instance either from inflate, which builds the
 * layout resource and passes its root to bind, or by calling bind on a view tree that already
 * exists. bind resolves all eight views before it builds the object, so a binding that exists has
 * every field set. If any view is absent, the call throws an exception instead of returning.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are fixed holders of view references, and the private constructor leaves bind as the
 * only way to create one.
 */
public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonLoginGoogle;

  @NonNull
  public final MaterialButton buttonSignUp;

  @NonNull
  public final AppCompatEditText editTextConfirmPassword;

  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final AppCompatEditText editTextPassword;

  @NonNull
  public final AppCompatEditText editTextUserName;

  @NonNull
  public final AppCompatTextView textViewAlreadyLbl;

  @NonNull
  public final AppCompatTextView textViewLbl;

  /**
   * Receives views that bind has already checked for null, so it stores them without further
   * tests.
   */
  private FragmentSignupBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonLoginGoogle, @NonNull MaterialButton buttonSignUp,
      @NonNull AppCompatEditText editTextConfirmPassword, @NonNull AppCompatEditText editTextEmail,
      @NonNull AppCompatEditText editTextPassword, @NonNull AppCompatEditText editTextUserName,
      @NonNull AppCompatTextView textViewAlreadyLbl, @NonNull AppCompatTextView textViewLbl) {
    this.rootView = rootView;
    this.buttonLoginGoogle = buttonLoginGoogle;
    this.buttonSignUp = buttonSignUp;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.editTextUserName = editTextUserName;
    this.textViewAlreadyLbl = textViewAlreadyLbl;
    this.textViewLbl = textViewLbl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout parameters, and attaching is
    // left to the next step so it happens at most once. When attachToParent is true, parent must
    // not be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so after a break id names the first view
    // that was not found. For example, if both buttons are found but editTextConfirmPassword is
    // not, the block stops at the third check, and the five later views are never searched.
    missingId: {
      id = R.id.buttonLoginGoogle;
      MaterialButton buttonLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginGoogle == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      MaterialButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.editTextConfirmPassword;
      AppCompatEditText editTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPassword == null) {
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

      id = R.id.editTextUserName;
      AppCompatEditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
        break missingId;
      }

      id = R.id.textViewAlreadyLbl;
      AppCompatTextView textViewAlreadyLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlreadyLbl == null) {
        break missingId;
      }

      id = R.id.textViewLbl;
      AppCompatTextView textViewLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewLbl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type throws
      // ClassCastException here, and only after all eight lookups have succeeded.
      return new FragmentSignupBinding((ScrollView) rootView, buttonLoginGoogle, buttonSignUp,
          editTextConfirmPassword, editTextEmail, editTextPassword, editTextUserName,
          textViewAlreadyLbl, textViewLbl);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
