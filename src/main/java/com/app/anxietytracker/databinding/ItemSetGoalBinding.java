/*
 * Binds the item_set_goal layout, exposing eleven children of its ConstraintLayout root: a Group
 * and a Guideline from the ConstraintLayout library, four image views and five text views. The two
 * inflate overloads differ only in whether a parent is supplied and the root is attached. Every
 * path ends in bind, which resolves each child by ID and builds the binding only when all eleven
 * are found. As a result, no public field is ever null on a returned instance.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;

public final class ItemSetGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so showing or
   * hiding the date and time views can go through this single field.
   */
  @NonNull
  public final Group groupDateTime;

  /**
   * A Guideline is a positioning helper that does not draw, but bind still requires it to be
   * present by ID.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageViewCheck;

  @NonNull
  public final AppCompatImageView imageViewDivider;

  @NonNull
  public final AppCompatImageView imageViewGoal;

  @NonNull
  public final AppCompatImageView imageViewVerticalDivider;

  @NonNull
  public final AppCompatTextView textViewGoal;

  @NonNull
  public final AppCompatTextView textViewReminder;

  @NonNull
  public final AppCompatTextView textViewRepeat;

  @NonNull
  public final AppCompatTextView textViewSelectedDays;

  @NonNull
  public final AppCompatTextView textViewSelectedTimes;

  /**
   * Private; its twelve arguments follow bind's lookup order with the root first.
   */
  private ItemSetGoalBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupDateTime,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageViewCheck,
      @NonNull AppCompatImageView imageViewDivider, @NonNull AppCompatImageView imageViewGoal,
      @NonNull AppCompatImageView imageViewVerticalDivider, @NonNull AppCompatTextView textViewGoal,
      @NonNull AppCompatTextView textViewReminder, @NonNull AppCompatTextView textViewRepeat,
      @NonNull AppCompatTextView textViewSelectedDays,
      @NonNull AppCompatTextView textViewSelectedTimes) {
    this.rootView = rootView;
    this.groupDateTime = groupDateTime;
    this.guideline = guideline;
    this.imageViewCheck = imageViewCheck;
    this.imageViewDivider = imageViewDivider;
    this.imageViewGoal = imageViewGoal;
    this.imageViewVerticalDivider = imageViewVerticalDivider;
    this.textViewGoal = textViewGoal;
    this.textViewReminder = textViewReminder;
    this.textViewRepeat = textViewRepeat;
    this.textViewSelectedDays = textViewSelectedDays;
    this.textViewSelectedTimes = textViewSelectedTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; with true, addView
    // attaches the root and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_set_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetGoalBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Helpers such as Group and Guideline are looked up by ID just like ordinary views, and a
      // missing helper fails the same way.
      id = R.id.groupDateTime;
      Group groupDateTime = ViewBindings.findChildViewById(rootView, id);
      if (groupDateTime == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // id always holds the ID of the lookup in progress. For example, if all six earlier children
      // exist but textViewGoal is missing, the seventh step breaks out with id set to
      // textViewGoal, and the later text views are never searched for.
      id = R.id.imageViewCheck;
      AppCompatImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.imageViewDivider;
      AppCompatImageView imageViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDivider == null) {
        break missingId;
      }

      id = R.id.imageViewGoal;
      AppCompatImageView imageViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGoal == null) {
        break missingId;
      }

      id = R.id.imageViewVerticalDivider;
      AppCompatImageView imageViewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalDivider == null) {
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

      id = R.id.textViewRepeat;
      AppCompatTextView textViewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepeat == null) {
        break missingId;
      }

      // Both selected-value text views are checked last, so a layout missing only these reaches
      // this point before failing.
      id = R.id.textViewSelectedDays;
      AppCompatTextView textViewSelectedDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedDays == null) {
        break missingId;
      }

      id = R.id.textViewSelectedTimes;
      AppCompatTextView textViewSelectedTimes = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedTimes == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all eleven
      // lookups have succeeded.
      return new ItemSetGoalBinding((ConstraintLayout) rootView, groupDateTime, guideline,
          imageViewCheck, imageViewDivider, imageViewGoal, imageViewVerticalDivider, textViewGoal,
          textViewReminder, textViewRepeat, textViewSelectedDays, textViewSelectedTimes);
    }
    // Only a break reaches this point, so id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
