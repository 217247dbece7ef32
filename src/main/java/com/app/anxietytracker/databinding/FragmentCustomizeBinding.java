/*
 * Binds the fragment_customize layout: back and next image buttons, a Guideline and a ViewPager2,
 * under a ConstraintLayout root. bind looks up the four children in order and builds the binding
 * only when all are present. The inflate overloads create the tree first and then call bind.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.anxietytracker.R;

public final class FragmentCustomizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageButton buttonNext;

  /**
   * The Guideline is bound like any other view, so the layout must give it this ID or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull AppCompatImageButton buttonNext,
      @NonNull Guideline guideline, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.guideline = guideline;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the new root, not parent.
    View root = inflater.inflate(R.layout.fragment_customize, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the code breaks out with id still set to that ID, skipping the
    // constructor. For instance, a missing viewPager leads to a message naming viewPager after the
    // other three were found.
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      AppCompatImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCustomizeBinding((ConstraintLayout) rootView, buttonBack, buttonNext,
          guideline, viewPager);
    }
    // Translates the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
