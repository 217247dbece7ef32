/*
 * Maps the fragment_set_goal layout, whose root is a ConstraintLayout, onto typed fields for a
 * MaterialButton, a header image, a RecyclerView and three text views. Either inflate overload
 * inflates the layout, adds it to the parent only on request, and passes the root to bind. bind
 * finds the six children by ID and constructs the instance, or throws an exception naming the
 * first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once, and the constructor is private and called only from bind, so
 * bind is the only way to create an instance.
 */
public final class FragmentSetGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLetStart;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  @NonNull
  public final RecyclerView recyclerViewSetGoal;

  @NonNull
  public final AppCompatTextView textViewLbl;

  @NonNull
  public final AppCompatTextView textViewSkip;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private FragmentSetGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLetStart, @NonNull AppCompatImageView imageViewHeader,
      @NonNull RecyclerView recyclerViewSetGoal, @NonNull AppCompatTextView textViewLbl,
      @NonNull AppCompatTextView textViewSkip, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonLetStart = buttonLetStart;
    this.imageViewHeader = imageViewHeader;
    this.recyclerViewSetGoal = recyclerViewSetGoal;
    this.textViewLbl = textViewLbl;
    this.textViewSkip = textViewSkip;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the returned root is unattached and has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root by hand lets parent supply layout
    // params while attachToParent alone decides whether the root is attached.
    View root = inflater.inflate(R.layout.fragment_set_goal, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetGoalBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.buttonLetStart;
      MaterialButton buttonLetStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonLetStart == null) {
        break missingId;
      }

      id = R.id.imageViewHeader;
      AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewSetGoal;
      RecyclerView recyclerViewSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSetGoal == null) {
        break missingId;
      }

      id = R.id.textViewLbl;
      AppCompatTextView textViewLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewLbl == null) {
        break missingId;
      }

      id = R.id.textViewSkip;
      AppCompatTextView textViewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkip == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentSetGoalBinding((ConstraintLayout) rootView, buttonLetStart,
          imageViewHeader, recyclerViewSetGoal, textViewLbl, textViewSkip, textViewTitle);
    }
    // The break leaves id set to the failing lookup. With imageViewHeader absent, buttonLetStart
    // passes first and the message ends in ":id/imageViewHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
