/*
 * Inflates the dialog_edit_mood layout and keeps two dividers plus the cancel, delete and
 * edit-mood text items in final fields. Both inflate overloads build the view tree and defer to
 * bind. bind walks the required IDs in a fixed order and either constructs the holder or throws a
 * NullPointerException naming the first missing view. getRoot returns the ConstraintLayout root.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;

/**
 * A holder built only by bind, so a caller that has an instance can use every field without null
 * checks.
 */
public final class DialogEditMoodBinding implements ViewBinding {
  /**
   * Private; getRoot is the only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewDivider1;

  @NonNull
  public final AppCompatImageView imageViewDivider2;

  @NonNull
  public final AppCompatTextView textViewCancel;

  @NonNull
  public final AppCompatTextView textViewDelete;

  @NonNull
  public final AppCompatTextView textViewEditMood;

  private DialogEditMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewDivider1, @NonNull AppCompatImageView imageViewDivider2,
      @NonNull AppCompatTextView textViewCancel, @NonNull AppCompatTextView textViewDelete,
      @NonNull AppCompatTextView textViewEditMood) {
    this.rootView = rootView;
    this.imageViewDivider1 = imageViewDivider1;
    this.imageViewDivider2 = imageViewDivider2;
    this.textViewCancel = textViewCancel;
    this.textViewDelete = textViewDelete;
    this.textViewEditMood = textViewEditMood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps only its XML layout attributes and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional attachment follows below, so the view passed to
    // bind is this layout's root.
    View root = inflater.inflate(R.layout.dialog_edit_mood, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMoodBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets one shared exit point report the failure instead of repeating the
    // throw after each lookup.
    missingId: {
      id = R.id.imageViewDivider1;
      AppCompatImageView imageViewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDivider1 == null) {
        break missingId;
      }

      id = R.id.imageViewDivider2;
      AppCompatImageView imageViewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDivider2 == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      AppCompatTextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewDelete;
      AppCompatTextView textViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelete == null) {
        break missingId;
      }

      id = R.id.textViewEditMood;
      AppCompatTextView textViewEditMood = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditMood == null) {
        break missingId;
      }

      // Reached once all five views exist; a root whose class is not ConstraintLayout makes the
      // cast throw ClassCastException.
      return new DialogEditMoodBinding((ConstraintLayout) rootView, imageViewDivider1,
          imageViewDivider2, textViewCancel, textViewDelete, textViewEditMood);
    }
    // If only textViewEditMood is missing, id still refers to it after the four earlier lookups,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
