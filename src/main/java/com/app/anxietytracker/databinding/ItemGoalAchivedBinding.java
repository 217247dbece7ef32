/*
 * Binds the item_goal_achived layout, a ConstraintLayout holding three images and two text views,
 * to public final fields. Callers obtain a binding from inflate, which inflates the layout and
 * passes its root to bind, or from bind on an existing view. bind resolves the five children in a
 * fixed order and throws for the first one absent. Only then does it cast the root, so each child
 * field of a returned binding is non-null.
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

public final class ItemGoalAchivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBG;

  @NonNull
  public final AppCompatImageView imageViewCheck;

  @NonNull
  public final AppCompatImageView imageViewGoal;

  @NonNull
  public final AppCompatTextView textViewGoalName;

  @NonNull
  public final AppCompatTextView textViewGoalStreak;

  /**
   * Parameter order matches the argument order in bind. The three image parameters share a type,
   * as do the two text parameters, so a swapped pair would still compile.
   */
  private ItemGoalAchivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewBG, @NonNull AppCompatImageView imageViewCheck,
      @NonNull AppCompatImageView imageViewGoal, @NonNull AppCompatTextView textViewGoalName,
      @NonNull AppCompatTextView textViewGoalStreak) {
    this.rootView = rootView;
    this.imageViewBG = imageViewBG;
    this.imageViewCheck = imageViewCheck;
    this.imageViewGoal = imageViewGoal;
    this.textViewGoalName = textViewGoalName;
    this.textViewGoalStreak = textViewGoalStreak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalAchivedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied as layout parameters
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalAchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Attaching by hand keeps the returned binding
    // on the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_goal_achived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalAchivedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The order is imageViewBG, imageViewCheck, imageViewGoal, textViewGoalName,
      // textViewGoalStreak. For example, with the check mark and the streak text both missing,
      // only R.id.imageViewCheck is named.
      id = R.id.imageViewBG;
      AppCompatImageView imageViewBG = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBG == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      AppCompatImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.imageViewGoal;
      AppCompatImageView imageViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGoal == null) {
        break missingId;
      }

      id = R.id.textViewGoalName;
      AppCompatTextView textViewGoalName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalName == null) {
        break missingId;
      }

      id = R.id.textViewGoalStreak;
      AppCompatTextView textViewGoalStreak = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalStreak == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all five lookups succeed, so a root of another type
      // throws ClassCastException only when no child is missing.
      return new ItemGoalAchivedBinding((ConstraintLayout) rootView, imageViewBG, imageViewCheck,
          imageViewGoal, textViewGoalName, textViewGoalStreak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
