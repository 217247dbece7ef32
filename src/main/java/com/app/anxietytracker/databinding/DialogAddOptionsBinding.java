/*
 * Inflates the dialog_add_options layout and holds two divider images and three text options for
 * adding an activity, adding a group, or cancelling. Inflating always goes through bind, which
 * finds each child by ID in a fixed order. It yields an immutable holder or a NullPointerException
 * naming the first absent view. getRoot gives the ConstraintLayout root for use as the dialog's
 * content.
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
 * Can only be built by bind; the five public view fields are final and set together in the
 * constructor.
 */
public final class DialogAddOptionsBinding implements ViewBinding {
  /**
   * Private root reference; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewDivider1;

  @NonNull
  public final AppCompatImageView imageViewDivider2;

  @NonNull
  public final AppCompatTextView textViewAddActivity;

  @NonNull
  public final AppCompatTextView textViewAddGroup;

  @NonNull
  public final AppCompatTextView textViewCancel;

  private DialogAddOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewDivider1, @NonNull AppCompatImageView imageViewDivider2,
      @NonNull AppCompatTextView textViewAddActivity, @NonNull AppCompatTextView textViewAddGroup,
      @NonNull AppCompatTextView textViewCancel) {
    // Assignments only copy references; no view is looked up or changed here.
    this.rootView = rootView;
    this.imageViewDivider1 = imageViewDivider1;
    this.imageViewDivider2 = imageViewDivider2;
    this.textViewAddActivity = textViewAddActivity;
    this.textViewAddGroup = textViewAddGroup;
    this.textViewCancel = textViewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned view equal to
    // the layout root, which bind needs to find its children.
    View root = inflater.inflate(R.layout.dialog_add_options, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException, since parent is used
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null; for example, if textViewAddActivity is missing,
    // textViewAddGroup and textViewCancel are not searched and id refers to textViewAddActivity.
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

      id = R.id.textViewAddActivity;
      AppCompatTextView textViewAddActivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddActivity == null) {
        break missingId;
      }

      id = R.id.textViewAddGroup;
      AppCompatTextView textViewAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddGroup == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      AppCompatTextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      // Runs only after all five lookups return views; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new DialogAddOptionsBinding((ConstraintLayout) rootView, imageViewDivider1,
          imageViewDivider2, textViewAddActivity, textViewAddGroup, textViewCancel);
    }
    // Uses the ID of the failed lookup; getResourceName can throw its own exception if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
