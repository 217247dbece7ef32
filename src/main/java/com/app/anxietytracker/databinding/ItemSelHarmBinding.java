/*
 * Binds the item_sel_harm layout: a ConstraintLayout root, exposed a second time as
 * constraintLayout, plus one image view and one text view. Both inflate overloads inflate without
 * attaching, add to the parent only on request, and pass the root to bind. bind casts the root
 * first, then looks up the two children in turn, so a finished binding always has all four
 * references set.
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

public final class ItemSelHarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageViewBreath;

  @NonNull
  public final AppCompatTextView textViewBreath;

  /**
   * rootView and constraintLayout are the same object when built by bind.
   */
  private ItemSelHarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imageViewBreath,
      @NonNull AppCompatTextView textViewBreath) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewBreath = imageViewBreath;
    this.textViewBreath = textViewBreath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelHarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without a parent's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelHarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent goes through addView and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_sel_harm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelHarmBinding bind(@NonNull View rootView) {
    // The root view doubles as the constraintLayout field.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is updated before each lookup; if imageViewBreath exists but textViewBreath does not,
      // the second break leaves id naming textViewBreath.
      id = R.id.imageViewBreath;
      AppCompatImageView imageViewBreath = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBreath == null) {
        break missingId;
      }

      id = R.id.textViewBreath;
      AppCompatTextView textViewBreath = ViewBindings.findChildViewById(rootView, id);
      if (textViewBreath == null) {
        break missingId;
      }

      return new ItemSelHarmBinding((ConstraintLayout) rootView, constraintLayout, imageViewBreath,
          textViewBreath);
    }
    // Reached only through a break, so the message always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
