/*
 * Gives typed access to the item_mood_calander layout: a ConstraintLayout root holding one mood
 * image and two text views. inflate builds the layout, optionally adds it to a parent, and hands
 * the root to bind. bind resolves the three children by ID and passes them with the root to the
 * private constructor, so every public field is set once and never null afterwards.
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

public final class ItemMoodCalanderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewMood;

  @NonNull
  public final AppCompatTextView textViewCount;

  @NonNull
  public final AppCompatTextView textViewMoodName;

  /**
   * Reached only from bind, after every child has been found.
   */
  private ItemMoodCalanderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewMood, @NonNull AppCompatTextView textViewCount,
      @NonNull AppCompatTextView textViewMoodName) {
    this.rootView = rootView;
    this.imageViewMood = imageViewMood;
    this.textViewCount = textViewCount;
    this.textViewMoodName = textViewMoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodCalanderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodCalanderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens only through addView below, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mood_calander, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodCalanderBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run in field order, so if textViewCount and textViewMoodName are both missing the
      // message names textViewCount, because its lookup breaks out first.
      id = R.id.imageViewMood;
      AppCompatImageView imageViewMood = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMood == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      AppCompatTextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewMoodName;
      AppCompatTextView textViewMoodName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoodName == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a ConstraintLayout; another root
      // type throws ClassCastException here.
      return new ItemMoodCalanderBinding((ConstraintLayout) rootView, imageViewMood, textViewCount,
          textViewMoodName);
    }
    // Reached only through a break, when id holds the resource ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
