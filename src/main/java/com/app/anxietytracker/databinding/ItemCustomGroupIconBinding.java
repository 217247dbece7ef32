/*
 * Wraps the item_custom_group_icon layout, whose ConstraintLayout root holds a frame image and an
 * icon image, and gives typed access to both. Inflation through either inflate overload ends in
 * bind, which resolves the two children once and keeps them in final fields.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;

public final class ItemCustomGroupIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewFrame;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  private ItemCustomGroupIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewFrame, @NonNull AppCompatImageView imageViewIcon) {
    this.rootView = rootView;
    this.imageViewFrame = imageViewFrame;
    this.imageViewIcon = imageViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomGroupIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomGroupIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout parameters, while attachment is left to the check
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_group_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomGroupIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The frame is checked before the icon, so if both are missing only imageViewFrame is named
      // in the exception.
      id = R.id.imageViewFrame;
      AppCompatImageView imageViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFrame == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException
      // only after both children were found.
      return new ItemCustomGroupIconBinding((ConstraintLayout) rootView, imageViewFrame,
          imageViewIcon);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
