/*
 * Exposes the fragment_self_harm layout, whose root is a ScrollView, as typed fields: an info
 * button, a RecyclerView, five text views including the toolbar title, and a plain divider View.
 * inflate produces the view tree, optionally adds it to a parent, and then hands it to bind. bind
 * checks all eight children in a fixed order and throws on the first one that is absent, so a
 * returned instance has every field set.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;

public final class FragmentSelfHarmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton buttonInfo;

  @NonNull
  public final RecyclerView recyclerViewSelfHarm;

  @NonNull
  public final AppCompatTextView textViewLblDailyLearning;

  @NonNull
  public final AppCompatTextView textViewLblShowAll;

  @NonNull
  public final AppCompatTextView textViewTodayLbl;

  @NonNull
  public final AppCompatTextView textViewTodayQuote;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewDivider;

  private FragmentSelfHarmBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton buttonInfo, @NonNull RecyclerView recyclerViewSelfHarm,
      @NonNull AppCompatTextView textViewLblDailyLearning,
      @NonNull AppCompatTextView textViewLblShowAll, @NonNull AppCompatTextView textViewTodayLbl,
      @NonNull AppCompatTextView textViewTodayQuote, @NonNull AppCompatTextView toolbarTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.recyclerViewSelfHarm = recyclerViewSelfHarm;
    this.textViewLblDailyLearning = textViewLblDailyLearning;
    this.textViewLblShowAll = textViewLblShowAll;
    this.textViewTodayLbl = textViewTodayLbl;
    this.textViewTodayQuote = textViewTodayQuote;
    this.toolbarTitle = toolbarTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfHarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so any layout_* attributes on the root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfHarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, and passing attachToParent true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_self_harm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child view is missing the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelfHarmBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing,
      // and buttonInfo is reported ahead of all the others.
      id = R.id.buttonInfo;
      AppCompatImageButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelfHarm;
      RecyclerView recyclerViewSelfHarm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelfHarm == null) {
        break missingId;
      }

      id = R.id.textViewLblDailyLearning;
      AppCompatTextView textViewLblDailyLearning = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblDailyLearning == null) {
        break missingId;
      }

      id = R.id.textViewLblShowAll;
      AppCompatTextView textViewLblShowAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblShowAll == null) {
        break missingId;
      }

      id = R.id.textViewTodayLbl;
      AppCompatTextView textViewTodayLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayLbl == null) {
        break missingId;
      }

      id = R.id.textViewTodayQuote;
      AppCompatTextView textViewTodayQuote = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayQuote == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, and the eight found views are passed in
      // constructor order.
      return new FragmentSelfHarmBinding((ScrollView) rootView, buttonInfo, recyclerViewSelfHarm,
          textViewLblDailyLearning, textViewLblShowAll, textViewTodayLbl, textViewTodayQuote,
          toolbarTitle, viewDivider);
    }
    // For example, if only viewDivider is absent, the seven earlier lookups pass, id is
    // R.id.viewDivider, and the message ends in ":id/viewDivider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
