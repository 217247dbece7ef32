/*
 * Inflates the dialog_info_anxiety layout and holds its Lottie animation view, OK button, message
 * text and title text. The inflate overloads create the tree, optionally add it to a parent, and
 * pass the root to bind. bind resolves the four required children by ID and returns the holder
 * only if all are present. Otherwise it throws with the name of the first missing resource.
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

/**
 * bind is the only way to create an instance because the constructor is private; the public fields
 * are final and fixed from then on.
 */
public final class DialogInfoAnxietyBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewInfo;

  @NonNull
  public final MaterialButton buttonDialogInfoOk;

  @NonNull
  public final AppCompatTextView textViewDialogInfoMessage;

  @NonNull
  public final AppCompatTextView textViewDialogInfoTitle;

  private DialogInfoAnxietyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewInfo,
      @NonNull MaterialButton buttonDialogInfoOk,
      @NonNull AppCompatTextView textViewDialogInfoMessage,
      @NonNull AppCompatTextView textViewDialogInfoTitle) {
    this.rootView = rootView;
    this.animationViewInfo = animationViewInfo;
    this.buttonDialogInfoOk = buttonDialogInfoOk;
    this.textViewDialogInfoMessage = textViewDialogInfoMessage;
    this.textViewDialogInfoTitle = textViewDialogInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoAnxietyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the dialog content is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoAnxietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent, if given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_info_anxiety, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoAnxietyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups follow field order, so a missing animation view is reported before any of the text
    // views are checked.
    missingId: {
      id = R.id.animationViewInfo;
      LottieAnimationView animationViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (animationViewInfo == null) {
        break missingId;
      }

      id = R.id.buttonDialogInfoOk;
      MaterialButton buttonDialogInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogInfoOk == null) {
        break missingId;
      }

      id = R.id.textViewDialogInfoMessage;
      AppCompatTextView textViewDialogInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogInfoMessage == null) {
        break missingId;
      }

      id = R.id.textViewDialogInfoTitle;
      AppCompatTextView textViewDialogInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogInfoTitle == null) {
        break missingId;
      }

      // Constructs the holder once all four lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogInfoAnxietyBinding((ConstraintLayout) rootView, animationViewInfo,
          buttonDialogInfoOk, textViewDialogInfoMessage, textViewDialogInfoTitle);
    }
    // The numeric id of the failed lookup becomes its full resource name, giving a message such as
    // one naming textViewDialogInfoTitle when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
