/*
 * Binds the item_emoji_pack card layout, which holds twelve image views and twelve text views
 * named One to Twelve, to public final fields. Both inflate overloads end in bind, and bind can
 * also be called on an existing view tree. bind casts the root to MaterialCardView and resolves
 * all twenty-four children in one fixed sequence. It then either builds the binding with all of
 * them or throws for the first one absent, so every child field of a returned binding is non-null.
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

public final class ItemEmojiPackBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as cardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up as a child: bind assigns the cast root itself, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Image and text fields are paired by number word, e.g. imageViewFive and textViewFive. Fields
   * are declared in alphabetical order of those words, not numeric order.
   */
  @NonNull
  public final AppCompatImageView imageViewEight;

  @NonNull
  public final AppCompatImageView imageViewEleven;

  @NonNull
  public final AppCompatImageView imageViewFive;

  @NonNull
  public final AppCompatImageView imageViewFour;

  @NonNull
  public final AppCompatImageView imageViewNine;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewSeven;

  @NonNull
  public final AppCompatImageView imageViewSix;

  @NonNull
  public final AppCompatImageView imageViewTen;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final AppCompatImageView imageViewTwelve;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  /**
   * Text views follow the same number-word scheme as the images, one per image.
   */
  @NonNull
  public final AppCompatTextView textViewEight;

  @NonNull
  public final AppCompatTextView textViewEleven;

  @NonNull
  public final AppCompatTextView textViewFive;

  @NonNull
  public final AppCompatTextView textViewFour;

  @NonNull
  public final AppCompatTextView textViewNine;

  @NonNull
  public final AppCompatTextView textViewOne;

  @NonNull
  public final AppCompatTextView textViewSeven;

  @NonNull
  public final AppCompatTextView textViewSix;

  @NonNull
  public final AppCompatTextView textViewTen;

  @NonNull
  public final AppCompatTextView textViewThree;

  @NonNull
  public final AppCompatTextView textViewTwelve;

  @NonNull
  public final AppCompatTextView textViewTwo;

  /**
   * The twenty-six parameters are mostly of two types, so swapping two image or two text arguments
   * in bind would still compile. Call sites must keep this exact order.
   */
  private ItemEmojiPackBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageViewEight,
      @NonNull AppCompatImageView imageViewEleven, @NonNull AppCompatImageView imageViewFive,
      @NonNull AppCompatImageView imageViewFour, @NonNull AppCompatImageView imageViewNine,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewSeven,
      @NonNull AppCompatImageView imageViewSix, @NonNull AppCompatImageView imageViewTen,
      @NonNull AppCompatImageView imageViewThree, @NonNull AppCompatImageView imageViewTwelve,
      @NonNull AppCompatImageView imageViewTwo, @NonNull AppCompatTextView textViewEight,
      @NonNull AppCompatTextView textViewEleven, @NonNull AppCompatTextView textViewFive,
      @NonNull AppCompatTextView textViewFour, @NonNull AppCompatTextView textViewNine,
      @NonNull AppCompatTextView textViewOne, @NonNull AppCompatTextView textViewSeven,
      @NonNull AppCompatTextView textViewSix, @NonNull AppCompatTextView textViewTen,
      @NonNull AppCompatTextView textViewThree, @NonNull AppCompatTextView textViewTwelve,
      @NonNull AppCompatTextView textViewTwo) {
    // The assignments only store the references bind found; no view is created or changed here.
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewEight = imageViewEight;
    this.imageViewEleven = imageViewEleven;
    this.imageViewFive = imageViewFive;
    this.imageViewFour = imageViewFour;
    this.imageViewNine = imageViewNine;
    this.imageViewOne = imageViewOne;
    this.imageViewSeven = imageViewSeven;
    this.imageViewSix = imageViewSix;
    this.imageViewTen = imageViewTen;
    this.imageViewThree = imageViewThree;
    this.imageViewTwelve = imageViewTwelve;
    this.imageViewTwo = imageViewTwo;
    this.textViewEight = textViewEight;
    this.textViewEleven = textViewEleven;
    this.textViewFive = textViewFive;
    this.textViewFour = textViewFour;
    this.textViewNine = textViewNine;
    this.textViewOne = textViewOne;
    this.textViewSeven = textViewSeven;
    this.textViewSix = textViewSix;
    this.textViewTen = textViewTen;
    this.textViewThree = textViewThree;
    this.textViewTwelve = textViewTwelve;
    this.textViewTwo = textViewTwo;
  }

  /**
   * Returns the card itself, typed as MaterialCardView rather than plain View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the card's own XML layout attributes
    // are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so bind always runs on the
    // inflated card rather than on the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiPackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast comes before any child lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any missing child is reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // All twelve images are checked before any text, each group in alphabetical order of the
      // number word: Eight, Eleven, Five, Four, Nine, One, Seven, Six, Ten, Three, Twelve, Two.
      // For example, if imageViewThree and textViewOne are both missing, only R.id.imageViewThree
      // is reported.
      id = R.id.imageViewEight;
      AppCompatImageView imageViewEight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEight == null) {
        break missingId;
      }

      id = R.id.imageViewEleven;
      AppCompatImageView imageViewEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEleven == null) {
        break missingId;
      }

      id = R.id.imageViewFive;
      AppCompatImageView imageViewFive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFive == null) {
        break missingId;
      }

      id = R.id.imageViewFour;
      AppCompatImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = R.id.imageViewNine;
      AppCompatImageView imageViewNine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNine == null) {
        break missingId;
      }

      // Setting id before each lookup is what lets the code after the block name the failing view.
      // A new lookup added without updating id would report the previous one.
      id = R.id.imageViewOne;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.imageViewSeven;
      AppCompatImageView imageViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeven == null) {
        break missingId;
      }

      id = R.id.imageViewSix;
      AppCompatImageView imageViewSix = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSix == null) {
        break missingId;
      }

      id = R.id.imageViewTen;
      AppCompatImageView imageViewTen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTen == null) {
        break missingId;
      }

      id = R.id.imageViewThree;
      AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = R.id.imageViewTwelve;
      AppCompatImageView imageViewTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwelve == null) {
        break missingId;
      }

      id = R.id.imageViewTwo;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      // The text lookups follow the same order as the images, so textViewEight is checked first
      // and textViewTwo last.
      id = R.id.textViewEight;
      AppCompatTextView textViewEight = ViewBindings.findChildViewById(rootView, id);
      if (textViewEight == null) {
        break missingId;
      }

      id = R.id.textViewEleven;
      AppCompatTextView textViewEleven = ViewBindings.findChildViewById(rootView, id);
      if (textViewEleven == null) {
        break missingId;
      }

      id = R.id.textViewFive;
      AppCompatTextView textViewFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = R.id.textViewFour;
      AppCompatTextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.textViewNine;
      AppCompatTextView textViewNine = ViewBindings.findChildViewById(rootView, id);
      if (textViewNine == null) {
        break missingId;
      }

      id = R.id.textViewOne;
      AppCompatTextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.textViewSeven;
      AppCompatTextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeven == null) {
        break missingId;
      }

      id = R.id.textViewSix;
      AppCompatTextView textViewSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewSix == null) {
        break missingId;
      }

      id = R.id.textViewTen;
      AppCompatTextView textViewTen = ViewBindings.findChildViewById(rootView, id);
      if (textViewTen == null) {
        break missingId;
      }

      id = R.id.textViewThree;
      AppCompatTextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.textViewTwelve;
      AppCompatTextView textViewTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwelve == null) {
        break missingId;
      }

      // This is the last check; passing it means all twenty-four children were found.
      id = R.id.textViewTwo;
      AppCompatTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      // The root goes in twice, once cast as rootView and once as cardView, matching the
      // constructor's first two parameters.
      return new ItemEmojiPackBinding((MaterialCardView) rootView, cardView, imageViewEight,
          imageViewEleven, imageViewFive, imageViewFour, imageViewNine, imageViewOne, imageViewSeven,
          imageViewSix, imageViewTen, imageViewThree, imageViewTwelve, imageViewTwo, textViewEight,
          textViewEleven, textViewFive, textViewFour, textViewNine, textViewOne, textViewSeven,
          textViewSix, textViewTen, textViewThree, textViewTwelve, textViewTwo);
    }
    // Reached only by a break. getResourceName turns the failing id into its full resource name,
    // e.g. a name ending in id/textViewEight when that is the first missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, and the views already found are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
