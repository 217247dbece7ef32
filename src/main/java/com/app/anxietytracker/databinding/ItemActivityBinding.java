/*
 * Gives typed access to an activity list item: a ConstraintLayout root, an icon image and an
 * activity name. Unlike the other fields, constraintLayoutItemActivity is not searched for by id.
 * bind takes it straight from the root, so two fields refer to the same view. inflate builds the
 * item and passes it to bind, which either returns a binding or throws an exception naming the
 * first missing child.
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

public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here rather than
   * searching by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutItemActivity;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final AppCompatTextView textViewActivity;

  private ItemActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutItemActivity,
      @NonNull AppCompatImageView imageViewIcon, @NonNull AppCompatTextView textViewActivity) {
    this.rootView = rootView;
    this.constraintLayoutItemActivity = constraintLayoutItemActivity;
    this.imageViewIcon = imageViewIcon;
    this.textViewActivity = textViewActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any missing-view check. This field can never be the one
      // reported as missing.
      ConstraintLayout constraintLayoutItemActivity = (ConstraintLayout) rootView;

      // Only two ids are searched: the icon first, then the text. If the icon is missing,
      // textViewActivity is never looked up.
      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewActivity;
      AppCompatTextView textViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivity == null) {
        break missingId;
      }

      return new ItemActivityBinding((ConstraintLayout) rootView, constraintLayoutItemActivity,
          imageViewIcon, textViewActivity);
    }
    // id can only be R.id.imageViewIcon or R.id.textViewActivity here, because those are the only
    // lookups that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
