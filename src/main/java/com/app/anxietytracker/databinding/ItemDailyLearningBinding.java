/*
 * Binds the item_daily_learning layout, a ConstraintLayout holding three text views and a divider,
 * to typed final fields. Callers get an instance from inflate, which inflates the layout and then
 * calls bind, or from bind on a view they already have. bind checks the four children in a fixed
 * order and fails on the first one absent.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;

public final class ItemDailyLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewDateLbl;

  @NonNull
  public final AppCompatTextView textViewTodayLbl;

  @NonNull
  public final AppCompatTextView textViewTodayQuote;

  /**
   * Typed as a plain View, so the divider child may be any kind of view.
   */
  @NonNull
  public final View viewDivider;

  private ItemDailyLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewDateLbl, @NonNull AppCompatTextView textViewTodayLbl,
      @NonNull AppCompatTextView textViewTodayQuote, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewDateLbl = textViewDateLbl;
    this.textViewTodayLbl = textViewTodayLbl;
    this.textViewTodayQuote = textViewTodayQuote;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding to it is done below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyLearningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The checking order is date label, today label, quote, divider. If both the quote and the
      // divider are missing, only R.id.textViewTodayQuote is reported.
      id = R.id.textViewDateLbl;
      AppCompatTextView textViewDateLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateLbl == null) {
        break missingId;
      }

      id = R.id.textViewTodayLbl;
      AppCompatTextView textViewTodayLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayLbl == null) {
        break missingId;
      }

      id = R.id.textViewTodayQuote;
      AppCompatTextView textViewTodayQuote = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayQuote == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // findChildViewById is generic, so its result is typed by the variable it is assigned to.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemDailyLearningBinding((ConstraintLayout) rootView, textViewDateLbl,
          textViewTodayLbl, textViewTodayQuote, viewDivider);
    }
    // Reached only by a break, when id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
