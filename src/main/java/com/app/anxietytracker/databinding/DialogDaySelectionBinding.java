/*
 * Inflates the dialog_day_selection layout and holds its close and save buttons, a divider, the
 * weekday RecyclerView and the repeat label. Callers inflate with or without a parent; both
 * overloads hand the new root to bind. bind checks every required child and fails fast with the
 * resource name of the first one it cannot find. The returned holder is immutable and exposes the
 * ConstraintLayout root through getRoot.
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
 * Instances exist only through bind; the private constructor stores the already resolved views
 * unchanged.
 */
public final class DialogDaySelectionBinding implements ViewBinding {
  /**
   * The tree's top view, typed to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final AppCompatImageView imageViewDivider;

  @NonNull
  public final RecyclerView recyclerViewWeekDay;

  @NonNull
  public final AppCompatTextView textViewRepeat;

  private DialogDaySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonSave,
      @NonNull AppCompatImageView imageViewDivider, @NonNull RecyclerView recyclerViewWeekDay,
      @NonNull AppCompatTextView textViewRepeat) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.imageViewDivider = imageViewDivider;
    this.recyclerViewWeekDay = recyclerViewWeekDay;
    this.textViewRepeat = textViewRepeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent without
    // attaching it yet.
    View root = inflater.inflate(R.layout.dialog_day_selection, parent, false);
    if (attachToParent) {
      // Done by hand so bind still receives the inflated root; a null parent with attachToParent
      // true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaySelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each step overwrites id before searching, so when a break happens id always names the view
    // that was not found.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.imageViewDivider;
      AppCompatImageView imageViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDivider == null) {
        break missingId;
      }

      id = R.id.recyclerViewWeekDay;
      RecyclerView recyclerViewWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWeekDay == null) {
        break missingId;
      }

      id = R.id.textViewRepeat;
      AppCompatTextView textViewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepeat == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new DialogDaySelectionBinding((ConstraintLayout) rootView, buttonClose, buttonSave,
          imageViewDivider, recyclerViewWeekDay, textViewRepeat);
    }
    // Resolves the failing ID, e.g. recyclerViewWeekDay when the first three lookups succeed, to
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
