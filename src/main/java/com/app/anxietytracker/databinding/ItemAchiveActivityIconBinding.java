/*
 * Wraps a list item layout whose ConstraintLayout root holds a single icon image. inflate builds
 * the item and passes it to bind, which returns a binding only if the icon is found.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;

public final class ItemAchiveActivityIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  private ItemAchiveActivityIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewIcon) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchiveActivityIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchiveActivityIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the view is added to it only
    // when attachToParent is true. In that case the parent must not be null.
    View root = inflater.inflate(R.layout.item_achive_activity_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchiveActivityIconBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the block either returns a binding holding the icon or breaks with
    // id set to R.id.imageViewIcon.
    missingId: {
      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a ConstraintLayout.
      return new ItemAchiveActivityIconBinding((ConstraintLayout) rootView, imageViewIcon);
    }
    // The message carries the resource name of the icon id, which is the only id that can fail
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
