/*
 * Holds typed references to the fragment_add_activity layout: an add-new button, a RecyclerView
 * for the activity list and a label text view. Callers can inflate through either inflate method
 * or wrap an existing view with bind. Both paths end in bind, which looks the three children up in
 * declaration order and only then builds the immutable binding.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddNew;

  @NonNull
  public final RecyclerView recyclerViewActivity;

  @NonNull
  public final AppCompatTextView textViewLblActivity;

  private FragmentAddActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddNew, @NonNull RecyclerView recyclerViewActivity,
      @NonNull AppCompatTextView textViewLblActivity) {
    this.rootView = rootView;
    this.buttonAddNew = buttonAddNew;
    this.recyclerViewActivity = recyclerViewActivity;
    this.textViewLblActivity = textViewLblActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root that bind expects; a non-null parent only lends its layout params here.
    View root = inflater.inflate(R.layout.fragment_add_activity, parent, false);
    // Requires a non-null parent when true, because the root is added by calling addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each search so that, after a break, it still names the missing view,
    // which the message below reports.
    missingId: {
      id = R.id.buttonAddNew;
      MaterialButton buttonAddNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNew == null) {
        break missingId;
      }

      id = R.id.recyclerViewActivity;
      RecyclerView recyclerViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivity == null) {
        break missingId;
      }

      id = R.id.textViewLblActivity;
      AppCompatTextView textViewLblActivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblActivity == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new FragmentAddActivityBinding((ConstraintLayout) rootView, buttonAddNew,
          recyclerViewActivity, textViewLblActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
