/*
 * Binds the ConstraintLayout root of the fragment_forgot_password layout to a send button, an
 * email edit text and two text views. inflate creates the view tree and hands the root to bind.
 * bind searches for the four ids in a fixed order, so its exception names only the first one
 * absent even when several are missing. On success it passes all four views to the private
 * constructor.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSend;

  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final AppCompatTextView textViewHappen;

  @NonNull
  public final AppCompatTextView textViewLbl;

  /**
   * Reached only from bind after all four lookups have returned non-null views.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSend, @NonNull AppCompatEditText editTextEmail,
      @NonNull AppCompatTextView textViewHappen, @NonNull AppCompatTextView textViewLbl) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editTextEmail = editTextEmail;
    this.textViewHappen = textViewHappen;
    this.textViewLbl = textViewLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the bound root is the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so when a break leaves the block, id is the one that was
    // not found; for example, a missing editTextEmail leaves id equal to R.id.editTextEmail.
    missingId: {
      id = R.id.buttonSend;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      // The lookup casts to the declared type, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      AppCompatEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.textViewHappen;
      AppCompatTextView textViewHappen = ViewBindings.findChildViewById(rootView, id);
      if (textViewHappen == null) {
        break missingId;
      }

      id = R.id.textViewLbl;
      AppCompatTextView textViewLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewLbl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, buttonSend,
          editTextEmail, textViewHappen, textViewLbl);
    }
    // Runs only after a break and resolves the failing id to its resource name for the message
    // thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
