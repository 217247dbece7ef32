/*
 * Binds the item_popupit layout, which exposes its root ConstraintLayout and one image view. bind
 * casts the root once and stores it in two fields, rootView and constraintLayout, then looks up
 * the image view by ID. inflate builds the layout and routes it through bind, so both paths give
 * the same checks.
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

public final class ItemPopupitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * rootView and constraintLayout receive the same object from bind.
   */
  private ItemPopupitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupitBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_popupit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupitBinding bind(@NonNull View rootView) {
    // The root view doubles as the constraintLayout field.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The only child lookup; if it returns null, the block is left and id names imageView.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemPopupitBinding((ConstraintLayout) rootView, constraintLayout, imageView);
    }
    // getResourceName converts id into the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
