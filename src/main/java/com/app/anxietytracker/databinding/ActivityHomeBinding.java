/*
 * Turns the activity_home layout into typed view references for the home screen. Both inflate
 * methods inflate the layout and hand the root to bind, which looks up thirteen child views by ID
 * in a fixed order. The first view that is missing stops the lookups and raises a
 * NullPointerException naming that view's resource. Only when every view is found is an instance
 * built, with the root cast to CoordinatorLayout and returned by getRoot.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of activity_home: the app bar with its toolbar and title, the fragment
 * container, and the bottom bar with its four tab buttons and the indicator under each tab.
 * Every field is set once in the constructor, and none of them may be null.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomNavigationView;

  @NonNull
  public final AppCompatImageView buttonChart;

  @NonNull
  public final AppCompatImageView buttonHome;

  @NonNull
  public final AppCompatImageView buttonSelfHarm;

  @NonNull
  public final AppCompatImageView buttonSetting;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final AppCompatImageView imageViewChart;

  @NonNull
  public final AppCompatImageView imageViewHome;

  @NonNull
  public final AppCompatImageView imageViewSelfHarm;

  @NonNull
  public final AppCompatImageView imageViewSetting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has checked
   * for null.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bottomNavigationView, @NonNull AppCompatImageView buttonChart,
      @NonNull AppCompatImageView buttonHome, @NonNull AppCompatImageView buttonSelfHarm,
      @NonNull AppCompatImageView buttonSetting, @NonNull FrameLayout frameLayoutContainer,
      @NonNull AppCompatImageView imageViewChart, @NonNull AppCompatImageView imageViewHome,
      @NonNull AppCompatImageView imageViewSelfHarm, @NonNull AppCompatImageView imageViewSetting,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigationView = bottomNavigationView;
    this.buttonChart = buttonChart;
    this.buttonHome = buttonHome;
    this.buttonSelfHarm = buttonSelfHarm;
    this.buttonSetting = buttonSetting;
    this.frameLayoutContainer = frameLayoutContainer;
    this.imageViewChart = imageViewChart;
    this.imageViewHome = imageViewHome;
    this.imageViewSelfHarm = imageViewSelfHarm;
    this.imageViewSetting = imageViewSetting;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout params are not generated from any parent, so the
   * attributes on the layout's top tag may be ignored.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as the thirteen IDs are among rootView's
   * descendants.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break leaves the block past the return and lands on the throw, with id still holding the
    // failed lookup. For example, if buttonHome is absent, id is R.id.buttonHome and the nine
    // lookups after it never run.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The result is cast to the declared type, so a view with this ID but of another class
      // throws ClassCastException here rather than reaching the null check.
      id = R.id.bottomNavigationView;
      LinearLayout bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.buttonChart;
      AppCompatImageView buttonChart = ViewBindings.findChildViewById(rootView, id);
      if (buttonChart == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      AppCompatImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonSelfHarm;
      AppCompatImageView buttonSelfHarm = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelfHarm == null) {
        break missingId;
      }

      id = R.id.buttonSetting;
      AppCompatImageView buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.imageViewChart;
      AppCompatImageView imageViewChart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChart == null) {
        break missingId;
      }

      id = R.id.imageViewHome;
      AppCompatImageView imageViewHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHome == null) {
        break missingId;
      }

      id = R.id.imageViewSelfHarm;
      AppCompatImageView imageViewSelfHarm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelfHarm == null) {
        break missingId;
      }

      id = R.id.imageViewSetting;
      AppCompatImageView imageViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, appBar, bottomNavigationView,
          buttonChart, buttonHome, buttonSelfHarm, buttonSetting, frameLayoutContainer,
          imageViewChart, imageViewHome, imageViewSelfHarm, imageViewSetting, toolbar,
          toolbarTitle);
    }
    // The name comes back as package:type/entry, for example com.app.anxietytracker:id/buttonHome,
    // so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
