/*
 * Gives typed access to the fragment_breath layout: a Lottie animation view, a play button, a
 * round image and three text views for the breathe label, description and timer. Inflation goes
 * through inflate, which defers to bind. bind checks the six IDs one after another and constructs
 * the binding only when every one resolves, so a constructed binding never holds a null field.
 * Fields are final and assigned once in the private constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBreathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton buttonPlay;

  @NonNull
  public final AppCompatImageView imageViewRound;

  @NonNull
  public final AppCompatTextView textViewBreathe;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewTimer;

  private FragmentBreathBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton buttonPlay,
      @NonNull AppCompatImageView imageViewRound, @NonNull AppCompatTextView textViewBreathe,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewTimer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonPlay = buttonPlay;
    this.imageViewRound = imageViewRound;
    this.textViewBreathe = textViewBreathe;
    this.textViewDescription = textViewDescription;
    this.textViewTimer = textViewTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so the value handed to bind is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_breath, parent, false);
    // Attaches by hand; a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreathBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because id is set before each search,
    // the error path reports exactly that ID: a missing textViewTimer yields a message naming
    // textViewTimer, reached only after the five earlier views were found.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      MaterialButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.imageViewRound;
      AppCompatImageView imageViewRound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRound == null) {
        break missingId;
      }

      id = R.id.textViewBreathe;
      AppCompatTextView textViewBreathe = ViewBindings.findChildViewById(rootView, id);
      if (textViewBreathe == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTimer;
      AppCompatTextView textViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimer == null) {
        break missingId;
      }

      // Only reached when all six views exist; rootView must be a ConstraintLayout for this cast.
      return new FragmentBreathBinding((ConstraintLayout) rootView, animationView, buttonPlay,
          imageViewRound, textViewBreathe, textViewDescription, textViewTimer);
    }
    // getResourceName converts the int ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
