/*
 * Binds the fragment_select_group layout, whose root is a ConstraintLayout, to typed fields for
 * its MaterialButton, its RecyclerView and its label text view. inflate builds the view tree and,
 * if asked, adds it to the given parent before handing it to bind. bind resolves the three
 * children in their declared order and constructs the instance only when all of them are present.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSelectGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddNew;

  @NonNull
  public final RecyclerView recyclerViewActivity;

  @NonNull
  public final AppCompatTextView textViewLblActivity;

  private FragmentSelectGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddNew, @NonNull RecyclerView recyclerViewActivity,
      @NonNull AppCompatTextView textViewLblActivity) {
    this.rootView = rootView;
    this.buttonAddNew = buttonAddNew;
    this.recyclerViewActivity = recyclerViewActivity;
    this.textViewLblActivity = textViewLblActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was cast in bind; when inflate was called with
    // attachToParent false, this view still has no parent.
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the branch below does, and that branch needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.buttonAddNew;
      MaterialButton buttonAddNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNew == null) {
        break missingId;
      }

      id = R.id.recyclerViewActivity;
      RecyclerView recyclerViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivity == null) {
        break missingId;
      }

      id = R.id.textViewLblActivity;
      AppCompatTextView textViewLblActivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblActivity == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed, and a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentSelectGroupBinding((ConstraintLayout) rootView, buttonAddNew,
          recyclerViewActivity, textViewLblActivity);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string, so a missing
    // textViewLblActivity gives a message ending in ":id/textViewLblActivity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
