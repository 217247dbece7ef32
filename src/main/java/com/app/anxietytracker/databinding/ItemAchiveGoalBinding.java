/*
 * Gives typed access to a goal list item. Under a ConstraintLayout root it holds two images, one
 * of which is a check mark, and text views for the goal and a reminder. inflate creates the item
 * layout and hands its root to bind. bind checks the four views in a fixed order and either
 * returns a complete binding or throws an exception naming the first one it could not find. Each
 * field is final and set once, so a binding always refers to the views of the tree it was bound
 * to.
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

public final class ItemAchiveGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCheck;

  @NonNull
  public final AppCompatImageView imageViewGoal;

  @NonNull
  public final AppCompatTextView textViewGoal;

  @NonNull
  public final AppCompatTextView textViewReminder;

  private ItemAchiveGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewCheck, @NonNull AppCompatImageView imageViewGoal,
      @NonNull AppCompatTextView textViewGoal, @NonNull AppCompatTextView textViewReminder) {
    this.rootView = rootView;
    this.imageViewCheck = imageViewCheck;
    this.imageViewGoal = imageViewGoal;
    this.textViewGoal = textViewGoal;
    this.textViewReminder = textViewReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchiveGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchiveGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false and adds the root to parent afterwards only when
    // asked. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_achive_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchiveGoalBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is imageViewCheck, imageViewGoal, textViewGoal, textViewReminder. For
    // example, if imageViewGoal and textViewReminder are both absent, id ends as
    // R.id.imageViewGoal, because the block stops at the second check.
    missingId: {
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

      id = R.id.textViewGoal;
      AppCompatTextView textViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoal == null) {
        break missingId;
      }

      id = R.id.textViewReminder;
      AppCompatTextView textViewReminder = ViewBindings.findChildViewById(rootView, id);
      if (textViewReminder == null) {
        break missingId;
      }

      // Runs only after all four lookups have found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemAchiveGoalBinding((ConstraintLayout) rootView, imageViewCheck, imageViewGoal,
          textViewGoal, textViewReminder);
    }
    // Builds a readable message from the id of the first missing view and throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
