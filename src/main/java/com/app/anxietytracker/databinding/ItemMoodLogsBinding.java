/*
 * Binds the item_mood_logs layout, whose ConstraintLayout root holds four image views, a nested
 * RecyclerView and three text views. Both inflate overloads produce a root view and pass it to
 * bind. bind looks up all eight children by ID and stops at the first one not found. Only once all
 * are present does it build the binding, so every public field is non-null for the life of the
 * instance.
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

public final class ItemMoodLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an AppCompatImageView, so any click handling on it has to be set on this image
   * view.
   */
  @NonNull
  public final AppCompatImageView buttonEdit;

  @NonNull
  public final AppCompatImageView imageViewDottedBottom;

  @NonNull
  public final AppCompatImageView imageViewDottedTop;

  @NonNull
  public final AppCompatImageView imageViewMood;

  /**
   * bind only locates this list; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewActivity;

  @NonNull
  public final AppCompatTextView textViewMood;

  @NonNull
  public final AppCompatTextView textViewNote;

  @NonNull
  public final AppCompatTextView textViewTime;

  /**
   * Takes the root plus all eight children in the order bind finds them; private, so only bind
   * calls it.
   */
  private ItemMoodLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonEdit, @NonNull AppCompatImageView imageViewDottedBottom,
      @NonNull AppCompatImageView imageViewDottedTop, @NonNull AppCompatImageView imageViewMood,
      @NonNull RecyclerView recyclerViewActivity, @NonNull AppCompatTextView textViewMood,
      @NonNull AppCompatTextView textViewNote, @NonNull AppCompatTextView textViewTime) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.imageViewDottedBottom = imageViewDottedBottom;
    this.imageViewDottedTop = imageViewDottedTop;
    this.imageViewMood = imageViewMood;
    this.recyclerViewActivity = recyclerViewActivity;
    this.textViewMood = textViewMood;
    this.textViewNote = textViewNote;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; useful when the caller adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does that only when asked,
    // and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_mood_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodLogsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step first stores the ID in id so the error path after the block can name it. For
      // example, with buttonEdit and the two dotted images present but imageViewMood missing, the
      // fourth step breaks out and the message names imageViewMood.
      id = R.id.buttonEdit;
      AppCompatImageView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.imageViewDottedBottom;
      AppCompatImageView imageViewDottedBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDottedBottom == null) {
        break missingId;
      }

      id = R.id.imageViewDottedTop;
      AppCompatImageView imageViewDottedTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDottedTop == null) {
        break missingId;
      }

      id = R.id.imageViewMood;
      AppCompatImageView imageViewMood = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMood == null) {
        break missingId;
      }

      id = R.id.recyclerViewActivity;
      // findChildViewById is generic, so the RecyclerView type is inferred from the assignment
      // with no explicit cast.
      RecyclerView recyclerViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivity == null) {
        break missingId;
      }

      id = R.id.textViewMood;
      AppCompatTextView textViewMood = ViewBindings.findChildViewById(rootView, id);
      if (textViewMood == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      AppCompatTextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      AppCompatTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The remaining cast of rootView fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemMoodLogsBinding((ConstraintLayout) rootView, buttonEdit,
          imageViewDottedBottom, imageViewDottedTop, imageViewMood, recyclerViewActivity,
          textViewMood, textViewNote, textViewTime);
    }
    // Runs only after a break, so id is never unset here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
