/*
 * Binds the ConstraintLayout root of the fragment_focus layout to three typed views: a Lottie
 * animation view, a Material start button and a description text. Both inflate overloads create
 * the layout and pass its root to bind. bind looks up the three ids in order and either returns
 * the binding or throws, naming the first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton buttonStart;

  @NonNull
  public final AppCompatTextView textViewDescription;

  private FragmentFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton buttonStart,
      @NonNull AppCompatTextView textViewDescription) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonStart = buttonStart;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the next step so
    // that the layout's own root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_focus, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the first missing view is reported; if both buttonStart and textViewDescription are
    // absent, the message names buttonStart.
    missingId: {
      id = R.id.animationView;
      // A view with this id that is not a LottieAnimationView fails with ClassCastException rather
      // than being treated as missing.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      MaterialButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentFocusBinding((ConstraintLayout) rootView, animationView, buttonStart,
          textViewDescription);
    }
    // getResourceName converts the int id held at the break into a readable package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
