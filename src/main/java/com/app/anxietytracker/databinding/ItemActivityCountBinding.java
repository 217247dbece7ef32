/*
 * Gives typed access to a list item that shows a count. Under a ConstraintLayout root it holds an
 * image, a count text and a name text. inflate creates the layout and passes its root to bind.
 * bind looks up the three views in field order and returns a binding only when all are present.
 * Otherwise it throws an exception naming the first one missing.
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

public final class ItemActivityCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textViewCount;

  @NonNull
  public final AppCompatTextView textViewName;

  private ItemActivityCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textViewCount,
      @NonNull AppCompatTextView textViewName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewCount = textViewCount;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the manual addView runs only when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activity_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCountBinding bind(@NonNull View rootView) {
    int id;
    // There are three lookups: imageView, textViewCount, textViewName. For example, if
    // textViewCount is absent, id stays R.id.textViewCount, and textViewName is not searched even
    // if it would also be missing.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      AppCompatTextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout, and it runs only after all
      // three lookups succeed.
      return new ItemActivityCountBinding((ConstraintLayout) rootView, imageView, textViewCount,
          textViewName);
    }
    // Resolves the id kept from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
