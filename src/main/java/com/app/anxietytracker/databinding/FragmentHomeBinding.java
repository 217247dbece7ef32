/*
 * Binds the home screen layout's child views to typed fields so callers reach each widget without
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up every
 * child by id in a fixed order and builds an instance only when all of them are found; otherwise
 * it throws, naming the first id it could not find. The fields are final, so each instance stays
 * tied to the one view tree it was bound from.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed back by getRoot; bind casts the supplied root to
   * ConstraintLayout before storing it here.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set only by bind after a non-null lookup, so a successfully built
   * binding never holds a null widget; the field names match the layout ids as they stand.
   */
  public final AppCompatImageButton buttonCalandar;

  public final AppCompatImageButton buttonNext;

  public final AppCompatImageButton buttonOtherDay;

  public final AppCompatImageButton buttonPrevious;

  public final AppCompatImageButton buttonToday;

  public final AppCompatImageButton buttonYesterDay;

  public final MaterialCalendarView calenderView;

  /**
   * A ConstraintLayout Group toggles the visibility of all the views it references at once, so
   * changing this one view's visibility affects several widgets on screen.
   */
  public final Group groupLogMood;

  public final AppCompatImageView imageViewAddMood;

  public final AppCompatImageView imageViewBg;

  public final AppCompatImageView imageViewLogBg;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerViewGoal;

  public final RecyclerView recyclerViewMood;

  public final AppCompatTextView textViewMonth;

  public final AppCompatTextView textViewNoData;

  public final AppCompatTextView textViewOther;

  public final AppCompatTextView textViewToday;

  public final AppCompatTextView textViewYesterday;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match bind's
   * call exactly, since swapping two arguments of the same type, such as any two of the six image
   * buttons, still compiles but wires the wrong widget to a field.
   */
  private FragmentHomeBinding(ConstraintLayout rootView, AppCompatImageButton buttonCalandar,
      AppCompatImageButton buttonNext, AppCompatImageButton buttonOtherDay,
      AppCompatImageButton buttonPrevious, AppCompatImageButton buttonToday,
      AppCompatImageButton buttonYesterDay, MaterialCalendarView calenderView, Group groupLogMood,
      AppCompatImageView imageViewAddMood, AppCompatImageView imageViewBg,
      AppCompatImageView imageViewLogBg, NestedScrollView nestedScrollView,
      RecyclerView recyclerViewGoal, RecyclerView recyclerViewMood, AppCompatTextView textViewMonth,
      AppCompatTextView textViewNoData, AppCompatTextView textViewOther,
      AppCompatTextView textViewToday, AppCompatTextView textViewYesterday) {
    this.rootView = rootView;
    this.buttonCalandar = buttonCalandar;
    this.buttonNext = buttonNext;
    this.buttonOtherDay = buttonOtherDay;
    this.buttonPrevious = buttonPrevious;
    this.buttonToday = buttonToday;
    this.buttonYesterDay = buttonYesterDay;
    this.calenderView = calenderView;
    this.groupLogMood = groupLogMood;
    this.imageViewAddMood = imageViewAddMood;
    this.imageViewBg = imageViewBg;
    this.imageViewLogBg = imageViewLogBg;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewGoal = recyclerViewGoal;
    this.recyclerViewMood = recyclerViewMood;
    this.textViewMonth = textViewMonth;
    this.textViewNoData = textViewNoData;
    this.textViewOther = textViewOther;
    this.textViewToday = textViewToday;
    this.textViewYesterday = textViewYesterday;
  }

  /**
   * Returns the same root that was passed to bind, not a copy or a parent container.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the layout's root layout parameters are not resolved
   * against any container.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view manually below, because inflating
    // with attach true would return the parent instead of the layout's own root, and bind needs
    // the root. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the inflated home layout root; each lookup searches only rootView's
   * descendants for the given id.
   */
  public static FragmentHomeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with a single
    // break, skipping the constructor call.
    missingId: {
      // The id is assigned before each lookup so that it still holds the failing id after a break;
      // for example, if only textViewMonth is absent, the fifteen earlier lookups succeed and id
      // equals R.id.textViewMonth when control leaves the block.
      id = R.id.buttonCalandar;
      AppCompatImageButton buttonCalandar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalandar == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      AppCompatImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonOtherDay;
      AppCompatImageButton buttonOtherDay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOtherDay == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      AppCompatImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonToday;
      AppCompatImageButton buttonToday = ViewBindings.findChildViewById(rootView, id);
      if (buttonToday == null) {
        break missingId;
      }

      id = R.id.buttonYesterDay;
      AppCompatImageButton buttonYesterDay = ViewBindings.findChildViewById(rootView, id);
      if (buttonYesterDay == null) {
        break missingId;
      }

      id = R.id.calenderView;
      MaterialCalendarView calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.groupLogMood;
      Group groupLogMood = ViewBindings.findChildViewById(rootView, id);
      if (groupLogMood == null) {
        break missingId;
      }

      id = R.id.imageViewAddMood;
      AppCompatImageView imageViewAddMood = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddMood == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      AppCompatImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewLogBg;
      AppCompatImageView imageViewLogBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogBg == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewGoal;
      RecyclerView recyclerViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoal == null) {
        break missingId;
      }

      id = R.id.recyclerViewMood;
      RecyclerView recyclerViewMood = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMood == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      AppCompatTextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      AppCompatTextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.textViewOther;
      AppCompatTextView textViewOther = ViewBindings.findChildViewById(rootView, id);
      if (textViewOther == null) {
        break missingId;
      }

      id = R.id.textViewToday;
      AppCompatTextView textViewToday = ViewBindings.findChildViewById(rootView, id);
      if (textViewToday == null) {
        break missingId;
      }

      id = R.id.textViewYesterday;
      AppCompatTextView textViewYesterday = ViewBindings.findChildViewById(rootView, id);
      if (textViewYesterday == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, buttonCalandar, buttonNext,
          buttonOtherDay, buttonPrevious, buttonToday, buttonYesterDay, calenderView, groupLogMood,
          imageViewAddMood, imageViewBg, imageViewLogBg, nestedScrollView, recyclerViewGoal,
          recyclerViewMood, textViewMonth, textViewNoData, textViewOther, textViewToday,
          textViewYesterday);
    }
    // getResourceName converts the numeric id into its readable resource name so the exception
    // message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always reports the first missing view in lookup
    // order, never the full set of missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
