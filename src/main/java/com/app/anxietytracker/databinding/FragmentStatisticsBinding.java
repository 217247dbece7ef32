/*
 * Gives typed access to the views of the fragment_statistics layout. Callers therefore reach each
 * chart, button, card, image, text and list view through a field instead of searching the tree by
 * ID. There are two ways to build it. inflate builds the layout from the resource and hands the
 * root to bind, while bind can also be called directly on a root that already exists. bind looks
 * up every required child by resource ID and calls the private constructor only when all of them
 * are found; after that the object just holds the final references. Call order for a caller is one
 * inflate or bind per view tree, then getRoot to obtain the view to display.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.google.android.material.card.MaterialCardView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Implements ViewBinding, whose only contract is getRoot. Every field is final and assigned once
 * in the constructor, so a binding stays tied to the single view tree it was built from. A newly
 * inflated tree needs a fresh inflate or bind call rather than reuse of an old binding.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the root it receives to that type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barChart and pieChart share the AAChartView type but come from different IDs, so each must be
   * passed in its own position when the constructor is called.
   */
  @NonNull
  public final AAChartView barChart;

  /**
   * Only references are held here; no click listener is attached in this class, so the caller must
   * wire buttonNext, buttonPrevious and the share buttons after binding.
   */
  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final AppCompatImageButton buttonPrevious;

  @NonNull
  public final AppCompatImageButton buttonShare;

  /**
   * buttonShareActivityCount, buttonShareAverageCount and buttonShareMoodCount are three further
   * buttons of the same type as buttonShare, each found through its own resource ID.
   */
  @NonNull
  public final AppCompatImageButton buttonShareActivityCount;

  @NonNull
  public final AppCompatImageButton buttonShareAverageCount;

  @NonNull
  public final AppCompatImageButton buttonShareMoodCount;

  /**
   * The field name matches the resource ID R.id.calenderView exactly, spelling included. Renaming
   * one without the other breaks the lookup in bind.
   */
  @NonNull
  public final MaterialCalendarView calenderView;

  /**
   * The twelve card views, One to Twelve, are declared in alphabetical order of their names, not
   * numeric order, so Eight comes before One. The constructor parameters, the assignments and the
   * arguments in bind all use this same order.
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
   * These five ConstraintLayout fields are nested containers inside the root, separate from
   * rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutActivityCount;

  @NonNull
  public final ConstraintLayout constraintLayoutAverageCount;

  @NonNull
  public final ConstraintLayout constraintLayoutLongest;

  @NonNull
  public final ConstraintLayout constraintLayoutMoodCount;

  @NonNull
  public final ConstraintLayout constraintLayoutPack;

  /**
   * The image views follow the same alphabetical order as the cards, with
   * imageViewAverageMoodCount and imageViewMoodCount placed among the numbered ones by name.
   */
  @NonNull
  public final AppCompatImageView imageViewAverageMoodCount;

  @NonNull
  public final AppCompatImageView imageViewEight;

  @NonNull
  public final AppCompatImageView imageViewEleven;

  @NonNull
  public final AppCompatImageView imageViewFive;

  @NonNull
  public final AppCompatImageView imageViewFour;

  @NonNull
  public final AppCompatImageView imageViewMoodCount;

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

  @NonNull
  public final AAChartView pieChart;

  /**
   * The binding only stores this reference. A RecyclerView lays out no items until a layout
   * manager and an adapter are set on it, and neither is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerViewActivity;

  /**
   * The text views run from textViewEight to textViewTwo in alphabetical order, mixing numbered
   * views with the Lbl, No and other named ones.
   */
  @NonNull
  public final AppCompatTextView textViewEight;

  @NonNull
  public final AppCompatTextView textViewEleven;

  @NonNull
  public final AppCompatTextView textViewFive;

  @NonNull
  public final AppCompatTextView textViewFour;

  /**
   * The Lbl text views are separate fields from the value views they sit beside, such as
   * textViewLongestChain, so label text and value text can be set independently.
   */
  @NonNull
  public final AppCompatTextView textViewLblActivityCount;

  @NonNull
  public final AppCompatTextView textViewLblAverageCount;

  @NonNull
  public final AppCompatTextView textViewLblDayRow;

  @NonNull
  public final AppCompatTextView textViewLblLongestChain;

  @NonNull
  public final AppCompatTextView textViewLblMoodCount;

  @NonNull
  public final AppCompatTextView textViewLongestChain;

  @NonNull
  public final AppCompatTextView textViewMonth;

  @NonNull
  public final AppCompatTextView textViewMoodLabel;

  @NonNull
  public final AppCompatTextView textViewNine;

  /**
   * The No text views are three more required children. bind treats them like any other, so each
   * must exist in the layout for binding to succeed.
   */
  @NonNull
  public final AppCompatTextView textViewNoActivityCount;

  @NonNull
  public final AppCompatTextView textViewNoAverageMoodCount;

  @NonNull
  public final AppCompatTextView textViewNoMoodCount;

  @NonNull
  public final AppCompatTextView textViewOne;

  @NonNull
  public final AppCompatTextView textViewSeven;

  @NonNull
  public final AppCompatTextView textViewSix;

  @NonNull
  public final AppCompatTextView textViewStatisticsMoodLogged;

  @NonNull
  public final AppCompatTextView textViewTen;

  @NonNull
  public final AppCompatTextView textViewThree;

  @NonNull
  public final AppCompatTextView textViewTwelve;

  @NonNull
  public final AppCompatTextView textViewTwo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. It is also the
   * one lookup in bind that accepts any view class.
   */
  @NonNull
  public final View viewStatisticsMoodLogged;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup has succeeded. Many neighbouring parameters share a type, so swapping two arguments of
   * the same type would still compile but bind a field to the wrong view.
   */
  private FragmentStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull AAChartView barChart,
      @NonNull AppCompatImageButton buttonNext, @NonNull AppCompatImageButton buttonPrevious,
      @NonNull AppCompatImageButton buttonShare, @NonNull AppCompatImageButton buttonShareActivityCount,
      @NonNull AppCompatImageButton buttonShareAverageCount, @NonNull AppCompatImageButton buttonShareMoodCount,
      @NonNull MaterialCalendarView calenderView, @NonNull MaterialCardView cardViewEight,
      @NonNull MaterialCardView cardViewEleven, @NonNull MaterialCardView cardViewFive,
      @NonNull MaterialCardView cardViewFour, @NonNull MaterialCardView cardViewNine,
      @NonNull MaterialCardView cardViewOne, @NonNull MaterialCardView cardViewSeven,
      @NonNull MaterialCardView cardViewSix, @NonNull MaterialCardView cardViewTen,
      @NonNull MaterialCardView cardViewThree, @NonNull MaterialCardView cardViewTwelve,
      @NonNull MaterialCardView cardViewTwo, @NonNull ConstraintLayout constraintLayoutActivityCount,
      @NonNull ConstraintLayout constraintLayoutAverageCount,
      @NonNull ConstraintLayout constraintLayoutLongest,
      @NonNull ConstraintLayout constraintLayoutMoodCount,
      @NonNull ConstraintLayout constraintLayoutPack,
      @NonNull AppCompatImageView imageViewAverageMoodCount,
      @NonNull AppCompatImageView imageViewEight, @NonNull AppCompatImageView imageViewEleven,
      @NonNull AppCompatImageView imageViewFive, @NonNull AppCompatImageView imageViewFour,
      @NonNull AppCompatImageView imageViewMoodCount, @NonNull AppCompatImageView imageViewNine,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewSeven,
      @NonNull AppCompatImageView imageViewSix, @NonNull AppCompatImageView imageViewTen,
      @NonNull AppCompatImageView imageViewThree, @NonNull AppCompatImageView imageViewTwelve,
      @NonNull AppCompatImageView imageViewTwo, @NonNull AAChartView pieChart,
      @NonNull RecyclerView recyclerViewActivity, @NonNull AppCompatTextView textViewEight,
      @NonNull AppCompatTextView textViewEleven, @NonNull AppCompatTextView textViewFive,
      @NonNull AppCompatTextView textViewFour, @NonNull AppCompatTextView textViewLblActivityCount,
      @NonNull AppCompatTextView textViewLblAverageCount,
      @NonNull AppCompatTextView textViewLblDayRow,
      @NonNull AppCompatTextView textViewLblLongestChain,
      @NonNull AppCompatTextView textViewLblMoodCount,
      @NonNull AppCompatTextView textViewLongestChain, @NonNull AppCompatTextView textViewMonth,
      @NonNull AppCompatTextView textViewMoodLabel, @NonNull AppCompatTextView textViewNine,
      @NonNull AppCompatTextView textViewNoActivityCount,
      @NonNull AppCompatTextView textViewNoAverageMoodCount,
      @NonNull AppCompatTextView textViewNoMoodCount, @NonNull AppCompatTextView textViewOne,
      @NonNull AppCompatTextView textViewSeven, @NonNull AppCompatTextView textViewSix,
      @NonNull AppCompatTextView textViewStatisticsMoodLogged,
      @NonNull AppCompatTextView textViewTen, @NonNull AppCompatTextView textViewThree,
      @NonNull AppCompatTextView textViewTwelve, @NonNull AppCompatTextView textViewTwo,
      @NonNull View viewStatisticsMoodLogged) {
    // Each assignment copies the reference passed in. No lookup or check happens here, because
    // bind has already ensured that none of the arguments is null.
    this.rootView = rootView;
    this.barChart = barChart;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonShare = buttonShare;
    this.buttonShareActivityCount = buttonShareActivityCount;
    this.buttonShareAverageCount = buttonShareAverageCount;
    this.buttonShareMoodCount = buttonShareMoodCount;
    this.calenderView = calenderView;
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
    this.constraintLayoutActivityCount = constraintLayoutActivityCount;
    this.constraintLayoutAverageCount = constraintLayoutAverageCount;
    this.constraintLayoutLongest = constraintLayoutLongest;
    this.constraintLayoutMoodCount = constraintLayoutMoodCount;
    this.constraintLayoutPack = constraintLayoutPack;
    this.imageViewAverageMoodCount = imageViewAverageMoodCount;
    this.imageViewEight = imageViewEight;
    this.imageViewEleven = imageViewEleven;
    this.imageViewFive = imageViewFive;
    this.imageViewFour = imageViewFour;
    this.imageViewMoodCount = imageViewMoodCount;
    this.imageViewNine = imageViewNine;
    this.imageViewOne = imageViewOne;
    this.imageViewSeven = imageViewSeven;
    this.imageViewSix = imageViewSix;
    this.imageViewTen = imageViewTen;
    this.imageViewThree = imageViewThree;
    this.imageViewTwelve = imageViewTwelve;
    this.imageViewTwo = imageViewTwo;
    this.pieChart = pieChart;
    this.recyclerViewActivity = recyclerViewActivity;
    this.textViewEight = textViewEight;
    this.textViewEleven = textViewEleven;
    this.textViewFive = textViewFive;
    this.textViewFour = textViewFour;
    this.textViewLblActivityCount = textViewLblActivityCount;
    this.textViewLblAverageCount = textViewLblAverageCount;
    this.textViewLblDayRow = textViewLblDayRow;
    this.textViewLblLongestChain = textViewLblLongestChain;
    this.textViewLblMoodCount = textViewLblMoodCount;
    this.textViewLongestChain = textViewLongestChain;
    this.textViewMonth = textViewMonth;
    this.textViewMoodLabel = textViewMoodLabel;
    this.textViewNine = textViewNine;
    this.textViewNoActivityCount = textViewNoActivityCount;
    this.textViewNoAverageMoodCount = textViewNoAverageMoodCount;
    this.textViewNoMoodCount = textViewNoMoodCount;
    this.textViewOne = textViewOne;
    this.textViewSeven = textViewSeven;
    this.textViewSix = textViewSix;
    this.textViewStatisticsMoodLogged = textViewStatisticsMoodLogged;
    this.textViewTen = textViewTen;
    this.textViewThree = textViewThree;
    this.textViewTwelve = textViewTwelve;
    this.textViewTwo = textViewTwo;
    this.viewStatisticsMoodLogged = viewStatisticsMoodLogged;
  }

  /**
   * Returns the same object that was passed to bind. After a three-argument inflate with
   * attachToParent true, this is the inflated layout root, not the parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With a null parent, LayoutInflater does not
   * create layout parameters for the root from its layout attributes; the caller must supply them
   * when it adds the view to a container.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   * When attachToParent is false, a null parent is accepted.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even when the caller asked to attach. This makes inflate
    // return the layout's own root instead of the parent, which is what bind needs. Passing parent
    // still lets the inflater create layout parameters that suit that parent.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    // Attaching by hand after inflation gives the same result as attaching inside inflate, while
    // root still refers to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a layout missing any required ID fails here with the
    // exception thrown at the end of bind.
    return bind(root);
  }

  /**
   * Looks up all sixty-six required children of rootView by ID and builds the binding. It throws
   * NullPointerException naming the first ID that cannot be found, and fails on the cast in the
   * return when the root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    // The labelled block has two exits. The return at its end is the only way out without an
    // error; any break skips straight to the code after the block, which reports the missing view.
    missingId: {
      // id is set before every lookup, so after a break it still holds the ID that failed. For
      // example, if barChart is found but buttonNext is not, the break leaves id equal to
      // R.id.buttonNext, and that is the name reported.
      id = R.id.barChart;
      // findChildViewById returns null when no view with the ID exists under rootView, which is
      // what each null check tests. Its result type comes from the variable it is assigned to, so
      // a view of a different class under that ID fails with ClassCastException instead of
      // returning null.
      AAChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields. When several views are missing,
      // only the first one in this order is reported.
      id = R.id.buttonNext;
      AppCompatImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      AppCompatImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      AppCompatImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonShareActivityCount;
      AppCompatImageButton buttonShareActivityCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareActivityCount == null) {
        break missingId;
      }

      id = R.id.buttonShareAverageCount;
      AppCompatImageButton buttonShareAverageCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareAverageCount == null) {
        break missingId;
      }

      id = R.id.buttonShareMoodCount;
      AppCompatImageButton buttonShareMoodCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareMoodCount == null) {
        break missingId;
      }

      // Looked up under the spelling calenderView; a layout that uses a different ID spelling
      // leaves this null and ends binding here.
      id = R.id.calenderView;
      MaterialCalendarView calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        break missingId;
      }

      // The card lookups begin with Eight because of the alphabetical order. A missing cardViewOne
      // is therefore reported only if cardViewEight, cardViewEleven, cardViewFive, cardViewFour
      // and cardViewNine are all present.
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

      // The nested ConstraintLayouts are checked individually, since each one must exist for its
      // field to be non-null.
      id = R.id.constraintLayoutActivityCount;
      ConstraintLayout constraintLayoutActivityCount = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActivityCount == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAverageCount;
      ConstraintLayout constraintLayoutAverageCount = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAverageCount == null) {
        break missingId;
      }

      id = R.id.constraintLayoutLongest;
      ConstraintLayout constraintLayoutLongest = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLongest == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMoodCount;
      ConstraintLayout constraintLayoutMoodCount = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMoodCount == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPack;
      ConstraintLayout constraintLayoutPack = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPack == null) {
        break missingId;
      }

      id = R.id.imageViewAverageMoodCount;
      AppCompatImageView imageViewAverageMoodCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAverageMoodCount == null) {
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

      id = R.id.imageViewMoodCount;
      AppCompatImageView imageViewMoodCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoodCount == null) {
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

      // pieChart is checked separately from barChart, even though both have the same type.
      id = R.id.pieChart;
      AAChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // Only the RecyclerView's presence is checked here; nothing about its adapter or layout
      // manager is looked at.
      id = R.id.recyclerViewActivity;
      RecyclerView recyclerViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivity == null) {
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

      id = R.id.textViewLblActivityCount;
      AppCompatTextView textViewLblActivityCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblActivityCount == null) {
        break missingId;
      }

      id = R.id.textViewLblAverageCount;
      AppCompatTextView textViewLblAverageCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblAverageCount == null) {
        break missingId;
      }

      id = R.id.textViewLblDayRow;
      AppCompatTextView textViewLblDayRow = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblDayRow == null) {
        break missingId;
      }

      id = R.id.textViewLblLongestChain;
      AppCompatTextView textViewLblLongestChain = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblLongestChain == null) {
        break missingId;
      }

      id = R.id.textViewLblMoodCount;
      AppCompatTextView textViewLblMoodCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblMoodCount == null) {
        break missingId;
      }

      id = R.id.textViewLongestChain;
      AppCompatTextView textViewLongestChain = ViewBindings.findChildViewById(rootView, id);
      if (textViewLongestChain == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      AppCompatTextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.textViewMoodLabel;
      AppCompatTextView textViewMoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoodLabel == null) {
        break missingId;
      }

      id = R.id.textViewNine;
      AppCompatTextView textViewNine = ViewBindings.findChildViewById(rootView, id);
      if (textViewNine == null) {
        break missingId;
      }

      id = R.id.textViewNoActivityCount;
      AppCompatTextView textViewNoActivityCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoActivityCount == null) {
        break missingId;
      }

      id = R.id.textViewNoAverageMoodCount;
      AppCompatTextView textViewNoAverageMoodCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoAverageMoodCount == null) {
        break missingId;
      }

      id = R.id.textViewNoMoodCount;
      AppCompatTextView textViewNoMoodCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoMoodCount == null) {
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

      id = R.id.textViewStatisticsMoodLogged;
      AppCompatTextView textViewStatisticsMoodLogged = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatisticsMoodLogged == null) {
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

      id = R.id.textViewTwo;
      AppCompatTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      // This is the last lookup. It has no type requirement beyond View, so any view class under
      // this ID passes.
      id = R.id.viewStatisticsMoodLogged;
      View viewStatisticsMoodLogged = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticsMoodLogged == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all child lookups have passed. A
      // root of another type therefore causes ClassCastException, not the missing-view exception.
      return new FragmentStatisticsBinding((ConstraintLayout) rootView, barChart, buttonNext,
          buttonPrevious, buttonShare, buttonShareActivityCount, buttonShareAverageCount,
          buttonShareMoodCount, calenderView, cardViewEight, cardViewEleven, cardViewFive,
          cardViewFour, cardViewNine, cardViewOne, cardViewSeven, cardViewSix, cardViewTen,
          cardViewThree, cardViewTwelve, cardViewTwo, constraintLayoutActivityCount,
          constraintLayoutAverageCount, constraintLayoutLongest, constraintLayoutMoodCount,
          constraintLayoutPack, imageViewAverageMoodCount, imageViewEight, imageViewEleven,
          imageViewFive, imageViewFour, imageViewMoodCount, imageViewNine, imageViewOne,
          imageViewSeven, imageViewSix, imageViewTen, imageViewThree, imageViewTwelve,
          imageViewTwo, pieChart, recyclerViewActivity, textViewEight, textViewEleven,
          textViewFive, textViewFour, textViewLblActivityCount, textViewLblAverageCount,
          textViewLblDayRow, textViewLblLongestChain, textViewLblMoodCount, textViewLongestChain,
          textViewMonth, textViewMoodLabel, textViewNine, textViewNoActivityCount,
          textViewNoAverageMoodCount, textViewNoMoodCount, textViewOne, textViewSeven, textViewSix,
          textViewStatisticsMoodLogged, textViewTen, textViewThree, textViewTwelve, textViewTwo,
          viewStatisticsMoodLogged);
    }
    // Reached only through a break. id holds the failed ID, and getResourceName turns it into its
    // full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returning null. Callers
    // therefore never receive a binding with an absent required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
