/*
 * Wraps the card layout item_color_pack and exposes typed references to its image and text
 * children. Both inflate overloads end in bind, and bind can also be called on an existing view
 * tree. bind resolves every child once and stores it in final fields, so later reads do no
 * lookups.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemColorPackBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as the root, because bind reuses the cast root view for it instead of
   * looking up a child.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageViewEight;

  @NonNull
  public final AppCompatTextView textView;

  private ItemColorPackBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageViewEight,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewEight = imageViewEight;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below so that
    // bind runs on the inflated root either way. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException, before any child is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.imageViewEight;
      AppCompatImageView imageViewEight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEight == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemColorPackBinding((MaterialCardView) rootView, cardView, imageViewEight,
          textView);
    }
    // id still holds the identifier that failed, e.g. R.id.textView when only that child is
    // absent, and getResourceName turns it into a readable full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
