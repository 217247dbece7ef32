/*
 * Holds typed references to the views of the fragment_draw layout: a ConstraintLayout root, seven
 * image buttons, a PaintView, a Group, five pencil image views and a description text view.
 * Callers can inflate the layout through either inflate overload, both of which end in bind, or
 * they can pass an already inflated root straight to bind. bind looks up each of the fifteen
 * required ids under the root in a fixed order. It builds the instance only when all fifteen are
 * found; otherwise it throws, naming the first id that is missing. Every field is final and set
 * once in the private constructor, so a binding never changes after bind returns.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.tolunaykan.drawinglibrary.PaintView;

public final class FragmentDrawBinding implements ViewBinding {
  /**
   * The root is private and is reached only through getRoot, the one method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final AppCompatImageView buttonColorPellete;

  @NonNull
  public final AppCompatImageView buttonDownload;

  @NonNull
  public final AppCompatImageView buttonEraser;

  @NonNull
  public final AppCompatImageView buttonPencil;

  @NonNull
  public final AppCompatImageView buttonRedo;

  @NonNull
  public final AppCompatImageView buttonUndo;

  @NonNull
  public final PaintView drawingView;

  /**
   * This is a ConstraintLayout Group, a helper that sets the visibility of the views it references
   * as a unit rather than holding them as children. bind only checks that it exists.
   */
  @NonNull
  public final Group groupPencil;

  @NonNull
  public final AppCompatImageView imageViewPencil1;

  @NonNull
  public final AppCompatImageView imageViewPencil2;

  @NonNull
  public final AppCompatImageView imageViewPencil3;

  @NonNull
  public final AppCompatImageView imageViewPencil4;

  @NonNull
  public final AppCompatImageView imageViewPencil5;

  @NonNull
  public final AppCompatTextView textViewDescription;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private FragmentDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonClear, @NonNull AppCompatImageView buttonColorPellete,
      @NonNull AppCompatImageView buttonDownload, @NonNull AppCompatImageView buttonEraser,
      @NonNull AppCompatImageView buttonPencil, @NonNull AppCompatImageView buttonRedo,
      @NonNull AppCompatImageView buttonUndo, @NonNull PaintView drawingView,
      @NonNull Group groupPencil, @NonNull AppCompatImageView imageViewPencil1,
      @NonNull AppCompatImageView imageViewPencil2, @NonNull AppCompatImageView imageViewPencil3,
      @NonNull AppCompatImageView imageViewPencil4, @NonNull AppCompatImageView imageViewPencil5,
      @NonNull AppCompatTextView textViewDescription) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonColorPellete = buttonColorPellete;
    this.buttonDownload = buttonDownload;
    this.buttonEraser = buttonEraser;
    this.buttonPencil = buttonPencil;
    this.buttonRedo = buttonRedo;
    this.buttonUndo = buttonUndo;
    this.drawingView = drawingView;
    this.groupPencil = groupPencil;
    this.imageViewPencil1 = imageViewPencil1;
    this.imageViewPencil2 = imageViewPencil2;
    this.imageViewPencil3 = imageViewPencil3;
    this.imageViewPencil4 = imageViewPencil4;
    this.imageViewPencil5 = imageViewPencil5;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind, typed more narrowly than the
    // interface's View.
    return rootView;
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the layout's root element are not applied and nothing
    // is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated for it. The attach flag is
    // always false and attaching is done by hand below, so the root returned is the layout's own
    // root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_draw, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break the variable still holds the id
    // that failed. For example, if buttonDownload is absent, id is R.id.buttonDownload and the
    // remaining twelve lookups are skipped.
    missingId: {
      id = R.id.buttonClear;
      AppCompatImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonColorPellete;
      AppCompatImageView buttonColorPellete = ViewBindings.findChildViewById(rootView, id);
      if (buttonColorPellete == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      AppCompatImageView buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonEraser;
      AppCompatImageView buttonEraser = ViewBindings.findChildViewById(rootView, id);
      if (buttonEraser == null) {
        break missingId;
      }

      id = R.id.buttonPencil;
      AppCompatImageView buttonPencil = ViewBindings.findChildViewById(rootView, id);
      if (buttonPencil == null) {
        break missingId;
      }

      id = R.id.buttonRedo;
      AppCompatImageView buttonRedo = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedo == null) {
        break missingId;
      }

      id = R.id.buttonUndo;
      AppCompatImageView buttonUndo = ViewBindings.findChildViewById(rootView, id);
      if (buttonUndo == null) {
        break missingId;
      }

      id = R.id.drawingView;
      // The generic lookup takes its type from the variable. A view with this id that is not a
      // PaintView throws ClassCastException here instead of reaching the null check.
      PaintView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.groupPencil;
      Group groupPencil = ViewBindings.findChildViewById(rootView, id);
      if (groupPencil == null) {
        break missingId;
      }

      id = R.id.imageViewPencil1;
      AppCompatImageView imageViewPencil1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPencil1 == null) {
        break missingId;
      }

      id = R.id.imageViewPencil2;
      AppCompatImageView imageViewPencil2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPencil2 == null) {
        break missingId;
      }

      id = R.id.imageViewPencil3;
      AppCompatImageView imageViewPencil3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPencil3 == null) {
        break missingId;
      }

      id = R.id.imageViewPencil4;
      AppCompatImageView imageViewPencil4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPencil4 == null) {
        break missingId;
      }

      id = R.id.imageViewPencil5;
      AppCompatImageView imageViewPencil5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPencil5 == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentDrawBinding((ConstraintLayout) rootView, buttonClear, buttonColorPellete,
          buttonDownload, buttonEraser, buttonPencil, buttonRedo, buttonUndo, drawingView,
          groupPencil, imageViewPencil1, imageViewPencil2, imageViewPencil3, imageViewPencil4,
          imageViewPencil5, textViewDescription);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any one of the fifteen ids therefore fails at bind time, not later on the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
