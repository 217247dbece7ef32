/*
 * Inflates the dialog_remainder_selection layout and keeps two divider images and the change-time,
 * delete-time and repeat text items. All inflation funnels into bind, which looks up each child by
 * ID. bind builds the immutable holder when every lookup succeeds and throws a
 * NullPointerException naming the first missing view otherwise. getRoot exposes the
 * ConstraintLayout root for use as dialog content.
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
 * The private constructor leaves bind as the only way to get an instance; its five view fields
 * never change after construction.
 */
public final class DialogRemainderSelectionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imageViewDivider and imageViewDivider1 come from two distinct IDs and are looked up
   * separately, so both must exist in the layout.
   */
  @NonNull
  public final AppCompatImageView imageViewDivider;

  @NonNull
  public final AppCompatImageView imageViewDivider1;

  @NonNull
  public final AppCompatTextView textViewChangeTime;

  @NonNull
  public final AppCompatTextView textViewDeleteTime;

  @NonNull
  public final AppCompatTextView textViewRepeat;

  private DialogRemainderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewDivider, @NonNull AppCompatImageView imageViewDivider1,
      @NonNull AppCompatTextView textViewChangeTime, @NonNull AppCompatTextView textViewDeleteTime,
      @NonNull AppCompatTextView textViewRepeat) {
    this.rootView = rootView;
    this.imageViewDivider = imageViewDivider;
    this.imageViewDivider1 = imageViewDivider1;
    this.textViewChangeTime = textViewChangeTime;
    this.textViewDeleteTime = textViewDeleteTime;
    this.textViewRepeat = textViewRepeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemainderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the new tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemainderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the value handed to bind is the layout's own root even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.dialog_remainder_selection, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemainderSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The first null lookup jumps past the return; for example, a missing imageViewDivider1 stops
    // the chain before any text view is searched.
    missingId: {
      id = R.id.imageViewDivider;
      AppCompatImageView imageViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDivider == null) {
        break missingId;
      }

      id = R.id.imageViewDivider1;
      AppCompatImageView imageViewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDivider1 == null) {
        break missingId;
      }

      id = R.id.textViewChangeTime;
      AppCompatTextView textViewChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeTime == null) {
        break missingId;
      }

      id = R.id.textViewDeleteTime;
      AppCompatTextView textViewDeleteTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteTime == null) {
        break missingId;
      }

      id = R.id.textViewRepeat;
      AppCompatTextView textViewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepeat == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the cast throws ClassCastException if
      // rootView is another class.
      return new DialogRemainderSelectionBinding((ConstraintLayout) rootView, imageViewDivider,
          imageViewDivider1, textViewChangeTime, textViewDeleteTime, textViewRepeat);
    }
    // id is the last lookup attempted, which is the one that failed, and getResourceName turns it
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
