/*
 * Gives typed access to the bowl screen's views. Under a ConstraintLayout root these are two image
 * views, a nested constraint layout and two text views. inflate builds the layout from its
 * resource and hands the root to bind. bind looks up the five views by id in a fixed order, then
 * either returns a filled binding or throws an exception naming the first view it could not find.
 * getRoot returns the same view that bind received, for use as the screen's content.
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

public final class FragmentTibatianBowlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBowl;

  @NonNull
  public final AppCompatImageView buttonBowlTop;

  /**
   * Unlike rootView, this layout is found by its own id inside the tree, so it is a separate field
   * from the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewTapStart;

  private FragmentTibatianBowlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonBowl, @NonNull AppCompatImageView buttonBowlTop,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView textViewDescription,
      @NonNull AppCompatTextView textViewTapStart) {
    this.rootView = rootView;
    this.buttonBowl = buttonBowl;
    this.buttonBowlTop = buttonBowlTop;
    this.constraintLayout = constraintLayout;
    this.textViewDescription = textViewDescription;
    this.textViewTapStart = textViewTapStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTibatianBowlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTibatianBowlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attaches afterwards only when asked. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tibatian_bowl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTibatianBowlBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order: buttonBowl, buttonBowlTop, constraintLayout,
    // textViewDescription, textViewTapStart. The first null result decides the reported id, even
    // if later views are also missing.
    missingId: {
      id = R.id.buttonBowl;
      AppCompatImageView buttonBowl = ViewBindings.findChildViewById(rootView, id);
      if (buttonBowl == null) {
        break missingId;
      }

      id = R.id.buttonBowlTop;
      AppCompatImageView buttonBowlTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonBowlTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTapStart;
      AppCompatTextView textViewTapStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewTapStart == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another type. This happens only after all five views have been found.
      return new FragmentTibatianBowlBinding((ConstraintLayout) rootView, buttonBowl, buttonBowlTop,
          constraintLayout, textViewDescription, textViewTapStart);
    }
    // This point is reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
