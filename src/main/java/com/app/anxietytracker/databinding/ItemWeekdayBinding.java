/*
 * Binds the item_weekday layout to a typed holder of its views. inflate builds the view tree from
 * the layout resource, attaches it only when asked, and then hands the root to bind. bind looks up
 * the one required text view under that root and wraps the root and the text view in an immutable
 * object. The root must be a ConstraintLayout and the textViewDay child must exist, or bind throws
 * instead of returning a partial binding.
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

public final class ItemWeekdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewDay;

  private ItemWeekdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewDay) {
    this.rootView = rootView;
    this.textViewDay = textViewDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // the parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewDay;
      AppCompatTextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      return new ItemWeekdayBinding((ConstraintLayout) rootView, textViewDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
