/*
 * Gives typed access to the fragment_setting layout, whose root is a ConstraintLayout, with an
 * image view, a RecyclerView of options and three text views. Callers either go through inflate,
 * which inflates and optionally attaches the layout before calling bind, or call bind themselves
 * on a root that is already inflated. bind checks each of the five children and only then builds
 * the instance, so no field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final AppCompatTextView textViewWelcomeUser;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerViewOptions,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewTitle,
      @NonNull AppCompatTextView textViewWelcomeUser) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerViewOptions = recyclerViewOptions;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.textViewWelcomeUser = textViewWelcomeUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view, which is the same object that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller is responsible for
    // placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the actual attach is the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerViewOptions;
      RecyclerView recyclerViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptions == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewWelcomeUser;
      AppCompatTextView textViewWelcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcomeUser == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, and the root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentSettingBinding((ConstraintLayout) rootView, imageView,
          recyclerViewOptions, textViewDescription, textViewTitle, textViewWelcomeUser);
    }
    // The resource name is the readable form of id; for example, when only textViewWelcomeUser is
    // missing, the message ends in ":id/textViewWelcomeUser".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
