/*
 * Wraps the inflated fragment_log_your_mood layout, whose root is a ScrollView, and exposes 45 of
 * its descendant views as public final fields: one button, twelve cards, a nested
 * ConstraintLayout, a guideline, thirteen image views and seventeen text views. Callers get an
 * instance from either inflate method, which inflates the layout and hands the root to bind, or by
 * calling bind directly on a view that is already inflated. bind looks up each child by resource
 * id in a fixed order. It either builds the binding with every reference filled or throws, so a
 * returned binding has no null fields. getRoot hands back the same ScrollView that bind received.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds direct references to views so callers need not repeat findViewById lookups. The references
 * are fixed at construction and belong to one inflated hierarchy, so each new inflation needs its
 * own binding.
 */
public final class FragmentLogYourMoodBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; typed as ScrollView because bind casts the root to
   * that type before storing it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Only the reference is held here; this class attaches no click handling.
   */
  @NonNull
  public final MaterialButton buttonLetStart;

  /**
   * The twelve card fields are declared in alphabetical rather than numeric order, the same order
   * bind uses for lookups. The image and text fields reuse the same number words, but nothing in
   * this class links a card to its image or text.
   */
  @NonNull
  public final MaterialCardView cardViewEight;

  @NonNull
  public final MaterialCardView cardViewEleven;

  @NonNull
  public final MaterialCardView cardViewFive;

  @NonNull
  public final MaterialCardView cardViewFour;

  @NonNull
  public final MaterialCardView cardViewNine;

  @NonNull
  public final MaterialCardView cardViewOne;

  @NonNull
  public final MaterialCardView cardViewSeven;

  @NonNull
  public final MaterialCardView cardViewSix;

  @NonNull
  public final MaterialCardView cardViewTen;

  @NonNull
  public final MaterialCardView cardViewThree;

  @NonNull
  public final MaterialCardView cardViewTwelve;

  @NonNull
  public final MaterialCardView cardViewTwo;

  /**
   * A ConstraintLayout found by id somewhere beneath the root ScrollView; only its reference is
   * kept.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutPack;

  /**
   * A ConstraintLayout Guideline takes part in layout but draws nothing; binding it lets callers
   * change its parameters in code.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Thirteen image views follow: the twelve numbered ones plus imageViewHeader, again in
   * alphabetical order.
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
  public final AppCompatImageView imageViewHeader;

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
   * Seventeen text views follow: the twelve numbered ones plus date, label, message, skip and
   * time, in alphabetical order.
   */
  @NonNull
  public final AppCompatTextView textViewDate;

  @NonNull
  public final AppCompatTextView textViewEight;

  @NonNull
  public final AppCompatTextView textViewEleven;

  @NonNull
  public final AppCompatTextView textViewFive;

  @NonNull
  public final AppCompatTextView textViewFour;

  @NonNull
  public final AppCompatTextView textViewLbl;

  @NonNull
  public final AppCompatTextView textViewMsg;

  @NonNull
  public final AppCompatTextView textViewNine;

  @NonNull
  public final AppCompatTextView textViewOne;

  @NonNull
  public final AppCompatTextView textViewSeven;

  @NonNull
  public final AppCompatTextView textViewSix;

  @NonNull
  public final AppCompatTextView textViewSkip;

  @NonNull
  public final AppCompatTextView textViewTen;

  @NonNull
  public final AppCompatTextView textViewThree;

  @NonNull
  public final AppCompatTextView textViewTime;

  @NonNull
  public final AppCompatTextView textViewTwelve;

  @NonNull
  public final AppCompatTextView textViewTwo;

  /**
   * Private so that instances come only from bind, which calls it only after all 45 child lookups
   * have returned non-null views.
   */
  private FragmentLogYourMoodBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonLetStart, @NonNull MaterialCardView cardViewEight,
      @NonNull MaterialCardView cardViewEleven, @NonNull MaterialCardView cardViewFive,
      @NonNull MaterialCardView cardViewFour, @NonNull MaterialCardView cardViewNine,
      @NonNull MaterialCardView cardViewOne, @NonNull MaterialCardView cardViewSeven,
      @NonNull MaterialCardView cardViewSix, @NonNull MaterialCardView cardViewTen,
      @NonNull MaterialCardView cardViewThree, @NonNull MaterialCardView cardViewTwelve,
      @NonNull MaterialCardView cardViewTwo, @NonNull ConstraintLayout constraintLayoutPack,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageViewEight,
      @NonNull AppCompatImageView imageViewEleven, @NonNull AppCompatImageView imageViewFive,
      @NonNull AppCompatImageView imageViewFour, @NonNull AppCompatImageView imageViewHeader,
      @NonNull AppCompatImageView imageViewNine, @NonNull AppCompatImageView imageViewOne,
      @NonNull AppCompatImageView imageViewSeven, @NonNull AppCompatImageView imageViewSix,
      @NonNull AppCompatImageView imageViewTen, @NonNull AppCompatImageView imageViewThree,
      @NonNull AppCompatImageView imageViewTwelve, @NonNull AppCompatImageView imageViewTwo,
      @NonNull AppCompatTextView textViewDate, @NonNull AppCompatTextView textViewEight,
      @NonNull AppCompatTextView textViewEleven, @NonNull AppCompatTextView textViewFive,
      @NonNull AppCompatTextView textViewFour, @NonNull AppCompatTextView textViewLbl,
      @NonNull AppCompatTextView textViewMsg, @NonNull AppCompatTextView textViewNine,
      @NonNull AppCompatTextView textViewOne, @NonNull AppCompatTextView textViewSeven,
      @NonNull AppCompatTextView textViewSix, @NonNull AppCompatTextView textViewSkip,
      @NonNull AppCompatTextView textViewTen, @NonNull AppCompatTextView textViewThree,
      @NonNull AppCompatTextView textViewTime, @NonNull AppCompatTextView textViewTwelve,
      @NonNull AppCompatTextView textViewTwo) {
    // Plain assignments; every null check has already been done in bind, which is what lets the
    // fields carry @NonNull.
    this.rootView = rootView;
    this.buttonLetStart = buttonLetStart;
    this.cardViewEight = cardViewEight;
    this.cardViewEleven = cardViewEleven;
    this.cardViewFive = cardViewFive;
    this.cardViewFour = cardViewFour;
    this.cardViewNine = cardViewNine;
    this.cardViewOne = cardViewOne;
    this.cardViewSeven = cardViewSeven;
    this.cardViewSix = cardViewSix;
    this.cardViewTen = cardViewTen;
    this.cardViewThree = cardViewThree;
    this.cardViewTwelve = cardViewTwelve;
    this.cardViewTwo = cardViewTwo;
    this.constraintLayoutPack = constraintLayoutPack;
    this.guideline = guideline;
    this.imageViewEight = imageViewEight;
    this.imageViewEleven = imageViewEleven;
    this.imageViewFive = imageViewFive;
    this.imageViewFour = imageViewFour;
    this.imageViewHeader = imageViewHeader;
    this.imageViewNine = imageViewNine;
    this.imageViewOne = imageViewOne;
    this.imageViewSeven = imageViewSeven;
    this.imageViewSix = imageViewSix;
    this.imageViewTen = imageViewTen;
    this.imageViewThree = imageViewThree;
    this.imageViewTwelve = imageViewTwelve;
    this.imageViewTwo = imageViewTwo;
    this.textViewDate = textViewDate;
    this.textViewEight = textViewEight;
    this.textViewEleven = textViewEleven;
    this.textViewFive = textViewFive;
    this.textViewFour = textViewFour;
    this.textViewLbl = textViewLbl;
    this.textViewMsg = textViewMsg;
    this.textViewNine = textViewNine;
    this.textViewOne = textViewOne;
    this.textViewSeven = textViewSeven;
    this.textViewSix = textViewSix;
    this.textViewSkip = textViewSkip;
    this.textViewTen = textViewTen;
    this.textViewThree = textViewThree;
    this.textViewTime = textViewTime;
    this.textViewTwelve = textViewTwelve;
    this.textViewTwo = textViewTwo;
  }

  /**
   * A covariant override that narrows ViewBinding.getRoot from View to ScrollView, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. Without a parent,
   * LayoutInflater cannot turn the root's layout_ attributes into LayoutParams, so the caller must
   * supply them when adding the root somewhere.
   */
  @NonNull
  public static FragmentLogYourMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogYourMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is given false, so the parent is used only to build the root's LayoutParams. If
    // the inflater attached the view, it would return the parent instead of the inflated root, so
    // attaching is done separately below and root stays the layout itself.
    View root = inflater.inflate(R.layout.fragment_log_your_mood, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a root inflated elsewhere. rootView must be a ScrollView with every
   * required id somewhere beneath it, otherwise this throws rather than returning a partial
   * binding.
   */
  @NonNull
  public static FragmentLogYourMoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps to the shared error code after this block with a single break.
    // Because id is assigned just before each lookup, it still holds the id that came back null.
    missingId: {
      // Lookups run in field order. If several views are absent, only the first one missing in
      // this order is reported.
      id = R.id.buttonLetStart;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none has the id. Its generic return type is inferred from the variable, so a view of
      // the wrong class causes a ClassCastException at this assignment rather than a null.
      MaterialButton buttonLetStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonLetStart == null) {
        break missingId;
      }

      // Cards are looked up in the same alphabetical order as their fields, so a missing
      // cardViewEight is reported ahead of a missing cardViewOne.
      id = R.id.cardViewEight;
      MaterialCardView cardViewEight = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEight == null) {
        break missingId;
      }

      id = R.id.cardViewEleven;
      MaterialCardView cardViewEleven = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEleven == null) {
        break missingId;
      }

      id = R.id.cardViewFive;
      MaterialCardView cardViewFive = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFive == null) {
        break missingId;
      }

      id = R.id.cardViewFour;
      MaterialCardView cardViewFour = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFour == null) {
        break missingId;
      }

      id = R.id.cardViewNine;
      MaterialCardView cardViewNine = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNine == null) {
        break missingId;
      }

      id = R.id.cardViewOne;
      MaterialCardView cardViewOne = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOne == null) {
        break missingId;
      }

      id = R.id.cardViewSeven;
      MaterialCardView cardViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSeven == null) {
        break missingId;
      }

      id = R.id.cardViewSix;
      MaterialCardView cardViewSix = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSix == null) {
        break missingId;
      }

      id = R.id.cardViewTen;
      MaterialCardView cardViewTen = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTen == null) {
        break missingId;
      }

      id = R.id.cardViewThree;
      MaterialCardView cardViewThree = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThree == null) {
        break missingId;
      }

      id = R.id.cardViewTwelve;
      MaterialCardView cardViewTwelve = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTwelve == null) {
        break missingId;
      }

      id = R.id.cardViewTwo;
      MaterialCardView cardViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTwo == null) {
        break missingId;
      }

      // The nested layout and the guideline are required like every other view; the lookup does
      // not check whether they are visible or used.
      id = R.id.constraintLayoutPack;
      ConstraintLayout constraintLayoutPack = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPack == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.imageViewHeader;
      AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.imageViewNine;
      AppCompatImageView imageViewNine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNine == null) {
        break missingId;
      }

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

      // The seventeen text view lookups come last, so a missing text view is reported only when no
      // earlier button, card or image is missing.
      id = R.id.textViewDate;
      AppCompatTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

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

      id = R.id.textViewLbl;
      AppCompatTextView textViewLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewLbl == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      AppCompatTextView textViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsg == null) {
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

      id = R.id.textViewSkip;
      AppCompatTextView textViewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkip == null) {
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

      id = R.id.textViewTime;
      AppCompatTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewTwelve;
      AppCompatTextView textViewTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwelve == null) {
        break missingId;
      }

      id = R.id.textViewTwo;
      AppCompatTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // passed in is not a ScrollView, and that check happens only after all 45 lookups.
      return new FragmentLogYourMoodBinding((ScrollView) rootView, buttonLetStart, cardViewEight,
          cardViewEleven, cardViewFive, cardViewFour, cardViewNine, cardViewOne, cardViewSeven,
          cardViewSix, cardViewTen, cardViewThree, cardViewTwelve, cardViewTwo,
          constraintLayoutPack, guideline, imageViewEight, imageViewEleven, imageViewFive,
          imageViewFour, imageViewHeader, imageViewNine, imageViewOne, imageViewSeven, imageViewSix,
          imageViewTen, imageViewThree, imageViewTwelve, imageViewTwo, textViewDate, textViewEight,
          textViewEleven, textViewFive, textViewFour, textViewLbl, textViewMsg, textViewNine,
          textViewOne, textViewSeven, textViewSix, textViewSkip, textViewTen, textViewThree,
          textViewTime, textViewTwelve, textViewTwo);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry form, for example com.app.anxietytracker:id/textViewSkip if that view
    // were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the failing view, for example "Missing required view with ID:
    // com.app.anxietytracker:id/textViewSkip", so the layout entry at fault can be found from the
    // log alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
