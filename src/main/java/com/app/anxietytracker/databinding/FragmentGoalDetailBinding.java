/*
 * Inflates the fragment_goal_detail layout and gathers 36 of its descendant views, plus the
 * ScrollView root, into one immutable holder. Control runs from either inflate overload into bind,
 * which looks each view up by id in a fixed order. Only when every lookup succeeds does bind call
 * the private constructor, which stores the views in final fields. Callers can also skip inflation
 * and pass an already inflated layout root straight to bind. Nothing is shared between instances;
 * each binding belongs to the one view tree it was built from.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.app.anxietytracker.widget.CircleProgressBar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentGoalDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as the ScrollView that bind casts the root to; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds the view that bind found under the resource id of the same name.
   * They are final and set once, so the binding never points at a view from another inflation.
   */
  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final AppCompatImageButton buttonPrevious;

  /**
   * Spelled calenderView to match the id R.id.calenderView in the layout; renaming the field alone
   * would break the lookup in bind.
   */
  @NonNull
  public final MaterialCalendarView calenderView;

  @NonNull
  public final ConstraintLayout constraintLayoutCompletion;

  @NonNull
  public final ConstraintLayout constraintLayoutStreak;

  @NonNull
  public final ConstraintLayout constraintLayoutSuccessRatio;

  /**
   * The four Guideline fields are filled from their own ids, so removing any guideline from the
   * layout makes bind fail even if no code reads the field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineThree;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final AppCompatImageView imageViewCompletion;

  @NonNull
  public final AppCompatImageView imageViewGoal;

  /**
   * CircleProgressBar is an app widget, so its lookup is cast to that class. A layout that
   * declares a different class under these ids would fail on that cast rather than return null.
   */
  @NonNull
  public final CircleProgressBar progressBarMonth;

  @NonNull
  public final CircleProgressBar progressBarWeek;

  @NonNull
  public final CircleProgressBar progressBarYear;

  /**
   * The 21 text view fields follow, each typed AppCompatTextView. The lookups in bind assign into
   * locals of that type, so the layout must declare that class or a subclass under each id.
   */
  @NonNull
  public final AppCompatTextView textViewCompletion;

  @NonNull
  public final AppCompatTextView textViewCurrentStreak;

  @NonNull
  public final AppCompatTextView textViewCurrentStreakLbl;

  @NonNull
  public final AppCompatTextView textViewGoalName;

  @NonNull
  public final AppCompatTextView textViewLblCount;

  @NonNull
  public final AppCompatTextView textViewLblCountMonth;

  @NonNull
  public final AppCompatTextView textViewLblTotalCompletion;

  @NonNull
  public final AppCompatTextView textViewLblX;

  @NonNull
  public final AppCompatTextView textViewLblXMonth;

  @NonNull
  public final AppCompatTextView textViewLongestStreak;

  @NonNull
  public final AppCompatTextView textViewLongestStreakLbl;

  @NonNull
  public final AppCompatTextView textViewMonth;

  @NonNull
  public final AppCompatTextView textViewMonthLbl;

  @NonNull
  public final AppCompatTextView textViewStreak;

  @NonNull
  public final AppCompatTextView textViewSuccessRatio;

  @NonNull
  public final AppCompatTextView textViewThisMonth;

  @NonNull
  public final AppCompatTextView textViewThisWeek;

  @NonNull
  public final AppCompatTextView textViewThisYear;

  @NonNull
  public final AppCompatTextView textViewTotalCompletionLbl;

  @NonNull
  public final AppCompatTextView textViewYearlLongestStreakLbl;

  @NonNull
  public final AppCompatTextView textViewYearlyLongestStreak;

  /**
   * Private, so instances come only from bind after every view has been found. The arguments must
   * stay in the same order as the fields and as the call in bind, because many share a type and a
   * swap would still compile.
   */
  private FragmentGoalDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton buttonNext, @NonNull AppCompatImageButton buttonPrevious,
      @NonNull MaterialCalendarView calenderView,
      @NonNull ConstraintLayout constraintLayoutCompletion,
      @NonNull ConstraintLayout constraintLayoutStreak,
      @NonNull ConstraintLayout constraintLayoutSuccessRatio, @NonNull Guideline guideline,
      @NonNull Guideline guidelineOne, @NonNull Guideline guidelineThree,
      @NonNull Guideline guidelineTwo, @NonNull AppCompatImageView imageViewCompletion,
      @NonNull AppCompatImageView imageViewGoal, @NonNull CircleProgressBar progressBarMonth,
      @NonNull CircleProgressBar progressBarWeek, @NonNull CircleProgressBar progressBarYear,
      @NonNull AppCompatTextView textViewCompletion,
      @NonNull AppCompatTextView textViewCurrentStreak,
      @NonNull AppCompatTextView textViewCurrentStreakLbl,
      @NonNull AppCompatTextView textViewGoalName, @NonNull AppCompatTextView textViewLblCount,
      @NonNull AppCompatTextView textViewLblCountMonth,
      @NonNull AppCompatTextView textViewLblTotalCompletion, @NonNull AppCompatTextView textViewLblX,
      @NonNull AppCompatTextView textViewLblXMonth, @NonNull AppCompatTextView textViewLongestStreak,
      @NonNull AppCompatTextView textViewLongestStreakLbl, @NonNull AppCompatTextView textViewMonth,
      @NonNull AppCompatTextView textViewMonthLbl, @NonNull AppCompatTextView textViewStreak,
      @NonNull AppCompatTextView textViewSuccessRatio,
      @NonNull AppCompatTextView textViewThisMonth, @NonNull AppCompatTextView textViewThisWeek,
      @NonNull AppCompatTextView textViewThisYear,
      @NonNull AppCompatTextView textViewTotalCompletionLbl,
      @NonNull AppCompatTextView textViewYearlLongestStreakLbl,
      @NonNull AppCompatTextView textViewYearlyLongestStreak) {
    // Plain field assignment with no checks; the non-null guarantee comes entirely from the null
    // tests in bind.
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.calenderView = calenderView;
    this.constraintLayoutCompletion = constraintLayoutCompletion;
    this.constraintLayoutStreak = constraintLayoutStreak;
    this.constraintLayoutSuccessRatio = constraintLayoutSuccessRatio;
    this.guideline = guideline;
    this.guidelineOne = guidelineOne;
    this.guidelineThree = guidelineThree;
    this.guidelineTwo = guidelineTwo;
    this.imageViewCompletion = imageViewCompletion;
    this.imageViewGoal = imageViewGoal;
    this.progressBarMonth = progressBarMonth;
    this.progressBarWeek = progressBarWeek;
    this.progressBarYear = progressBarYear;
    this.textViewCompletion = textViewCompletion;
    this.textViewCurrentStreak = textViewCurrentStreak;
    this.textViewCurrentStreakLbl = textViewCurrentStreakLbl;
    this.textViewGoalName = textViewGoalName;
    this.textViewLblCount = textViewLblCount;
    this.textViewLblCountMonth = textViewLblCountMonth;
    this.textViewLblTotalCompletion = textViewLblTotalCompletion;
    this.textViewLblX = textViewLblX;
    this.textViewLblXMonth = textViewLblXMonth;
    this.textViewLongestStreak = textViewLongestStreak;
    this.textViewLongestStreakLbl = textViewLongestStreakLbl;
    this.textViewMonth = textViewMonth;
    this.textViewMonthLbl = textViewMonthLbl;
    this.textViewStreak = textViewStreak;
    this.textViewSuccessRatio = textViewSuccessRatio;
    this.textViewThisMonth = textViewThisMonth;
    this.textViewThisWeek = textViewThisWeek;
    this.textViewThisYear = textViewThisYear;
    this.textViewTotalCompletionLbl = textViewTotalCompletionLbl;
    this.textViewYearlLongestStreakLbl = textViewYearlLongestStreakLbl;
    this.textViewYearlyLongestStreak = textViewYearlyLongestStreak;
  }

  /**
   * Returns the ScrollView that bind received as the layout root. A fragment would hand this back
   * as its content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known. It passes a null parent and false, so the view
   * is inflated detached and without layout params from a parent.
   */
  @NonNull
  public static FragmentGoalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used twice: to build the root's layout params and, when attachToParent is true,
   * to receive the view. Callers should pass true only with a non-null parent, because the view is
   * added to it directly.
   */
  @NonNull
  public static FragmentGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent. bind needs that root to search and to cast to ScrollView. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_goal_detail, parent, false);
    // The root is added only after inflation, which gives it the same layout params that an attach
    // during inflation would have given.
    if (attachToParent) {
      parent.addView(root);
    }
    // The whole tree is searched even when it was just attached to a parent. A missing view still
    // throws here, after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding from a root that is already inflated. It returns only when all 36 ids are
   * found; otherwise it throws. The root itself must be a ScrollView, which is checked only after
   * all lookups pass.
   */
  @NonNull
  public static FragmentGoalDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks to the code after the block
    // with id still holding the failing resource id. The final return inside the block is the only
    // way out without an exception.
    missingId: {
      // id is set before each lookup rather than after, so at a break it names exactly the view
      // that was not found.
      id = R.id.buttonNext;
      // findChildViewById searches the views below rootView for this id. It returns null when
      // nothing matches, which the next check turns into a break.
      AppCompatImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      // Each check stops the scan at the first missing view. The error therefore reports only one
      // id even if several are absent from the layout.
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      AppCompatImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. For example, if both calenderView and
      // guideline were missing, the message would name calenderView, because it is checked first.
      id = R.id.calenderView;
      MaterialCalendarView calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCompletion;
      ConstraintLayout constraintLayoutCompletion = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCompletion == null) {
        break missingId;
      }

      id = R.id.constraintLayoutStreak;
      ConstraintLayout constraintLayoutStreak = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutStreak == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSuccessRatio;
      ConstraintLayout constraintLayoutSuccessRatio = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSuccessRatio == null) {
        break missingId;
      }

      // Guidelines get the same required check as visible views, so a layout variant that drops
      // one cannot be bound.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineOne;
      Guideline guidelineOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = R.id.guidelineThree;
      Guideline guidelineThree = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThree == null) {
        break missingId;
      }

      id = R.id.guidelineTwo;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.imageViewCompletion;
      AppCompatImageView imageViewCompletion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompletion == null) {
        break missingId;
      }

      id = R.id.imageViewGoal;
      AppCompatImageView imageViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGoal == null) {
        break missingId;
      }

      // The three progress bars are checked month, week, then year, following the alphabetical
      // order of the fields rather than the time spans they show.
      id = R.id.progressBarMonth;
      CircleProgressBar progressBarMonth = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMonth == null) {
        break missingId;
      }

      id = R.id.progressBarWeek;
      CircleProgressBar progressBarWeek = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeek == null) {
        break missingId;
      }

      id = R.id.progressBarYear;
      CircleProgressBar progressBarYear = ViewBindings.findChildViewById(rootView, id);
      if (progressBarYear == null) {
        break missingId;
      }

      id = R.id.textViewCompletion;
      AppCompatTextView textViewCompletion = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletion == null) {
        break missingId;
      }

      id = R.id.textViewCurrentStreak;
      AppCompatTextView textViewCurrentStreak = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentStreak == null) {
        break missingId;
      }

      id = R.id.textViewCurrentStreakLbl;
      AppCompatTextView textViewCurrentStreakLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentStreakLbl == null) {
        break missingId;
      }

      id = R.id.textViewGoalName;
      AppCompatTextView textViewGoalName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalName == null) {
        break missingId;
      }

      id = R.id.textViewLblCount;
      AppCompatTextView textViewLblCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblCount == null) {
        break missingId;
      }

      id = R.id.textViewLblCountMonth;
      AppCompatTextView textViewLblCountMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblCountMonth == null) {
        break missingId;
      }

      id = R.id.textViewLblTotalCompletion;
      AppCompatTextView textViewLblTotalCompletion = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblTotalCompletion == null) {
        break missingId;
      }

      id = R.id.textViewLblX;
      AppCompatTextView textViewLblX = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblX == null) {
        break missingId;
      }

      id = R.id.textViewLblXMonth;
      AppCompatTextView textViewLblXMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblXMonth == null) {
        break missingId;
      }

      id = R.id.textViewLongestStreak;
      AppCompatTextView textViewLongestStreak = ViewBindings.findChildViewById(rootView, id);
      if (textViewLongestStreak == null) {
        break missingId;
      }

      id = R.id.textViewLongestStreakLbl;
      AppCompatTextView textViewLongestStreakLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewLongestStreakLbl == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      AppCompatTextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.textViewMonthLbl;
      AppCompatTextView textViewMonthLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthLbl == null) {
        break missingId;
      }

      id = R.id.textViewStreak;
      AppCompatTextView textViewStreak = ViewBindings.findChildViewById(rootView, id);
      if (textViewStreak == null) {
        break missingId;
      }

      id = R.id.textViewSuccessRatio;
      AppCompatTextView textViewSuccessRatio = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuccessRatio == null) {
        break missingId;
      }

      id = R.id.textViewThisMonth;
      AppCompatTextView textViewThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewThisMonth == null) {
        break missingId;
      }

      id = R.id.textViewThisWeek;
      AppCompatTextView textViewThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (textViewThisWeek == null) {
        break missingId;
      }

      id = R.id.textViewThisYear;
      AppCompatTextView textViewThisYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewThisYear == null) {
        break missingId;
      }

      id = R.id.textViewTotalCompletionLbl;
      AppCompatTextView textViewTotalCompletionLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCompletionLbl == null) {
        break missingId;
      }

      id = R.id.textViewYearlLongestStreakLbl;
      AppCompatTextView textViewYearlLongestStreakLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearlLongestStreakLbl == null) {
        break missingId;
      }

      // Last lookup. Passing it means every local in the block is non-null, which backs the
      // @NonNull promises on the fields.
      id = R.id.textViewYearlyLongestStreak;
      AppCompatTextView textViewYearlyLongestStreak = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearlyLongestStreak == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after all lookups. A root of any other type that
      // contains every id throws ClassCastException instead of the missing-view error.
      return new FragmentGoalDetailBinding((ScrollView) rootView, buttonNext, buttonPrevious,
          calenderView, constraintLayoutCompletion, constraintLayoutStreak,
          constraintLayoutSuccessRatio, guideline, guidelineOne, guidelineThree, guidelineTwo,
          imageViewCompletion, imageViewGoal, progressBarMonth, progressBarWeek, progressBarYear,
          textViewCompletion, textViewCurrentStreak, textViewCurrentStreakLbl, textViewGoalName,
          textViewLblCount, textViewLblCountMonth, textViewLblTotalCompletion, textViewLblX,
          textViewLblXMonth, textViewLongestStreak, textViewLongestStreakLbl, textViewMonth,
          textViewMonthLbl, textViewStreak, textViewSuccessRatio, textViewThisMonth,
          textViewThisWeek, textViewThisYear, textViewTotalCompletionLbl,
          textViewYearlLongestStreakLbl, textViewYearlyLongestStreak);
    }
    // Turns the numeric id left by the break into its resource name in the form
    // package:type/entry. For example, a missing textViewMonth is reported as ending in
    // id/textViewMonth.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null return, so callers of bind and inflate
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
