/*
 * Binds the item_setup_remainder layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, an image view and a text view. Both inflate overloads hand the inflated root
 * to bind, attaching it to a parent only on request. bind finds the three children by ID in a
 * fixed order and builds the binding only when all are present. The two ConstraintLayout fields
 * refer to different views, because constraintLayout is found among the root's children rather
 * than taken from the root itself.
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

public final class ItemSetupRemainderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageViewTrack;

  @NonNull
  public final AppCompatTextView textViewRemainder;

  /**
   * Private; rootView is the layout root and constraintLayout is the nested child, passed
   * separately by bind.
   */
  private ItemSetupRemainderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imageViewTrack,
      @NonNull AppCompatTextView textViewRemainder) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewTrack = imageViewTrack;
    this.textViewRemainder = textViewRemainder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetupRemainderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetupRemainderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent routes through addView and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.item_setup_remainder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetupRemainderBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The nested layout is looked up like any other child, and failing to find it stops the
      // binding before the image and text views are searched for.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageViewTrack;
      AppCompatImageView imageViewTrack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrack == null) {
        break missingId;
      }

      // If only textViewRemainder is missing, this third step breaks out with id naming it.
      id = R.id.textViewRemainder;
      AppCompatTextView textViewRemainder = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemainder == null) {
        break missingId;
      }

      // Casting rootView assumes the outer element is a ConstraintLayout too; any other type
      // throws ClassCastException.
      return new ItemSetupRemainderBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewTrack, textViewRemainder);
    }
    // id holds the first failed lookup, and getResourceName expands it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
