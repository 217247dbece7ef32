/*
 * Binds the item_whattrack_detail layout to a holder of its ConstraintLayout root, a
 * MaterialButton, a RecyclerView and a text view. inflate builds the view tree from the layout
 * resource, optionally attaches it, then calls bind. bind looks the three children up in a fixed
 * order and returns a binding only if every one is present. The fields are final, so a binding
 * keeps pointing at the views found at bind time.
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

public final class ItemWhattrackDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAdActivity;

  @NonNull
  public final RecyclerView recyclerViewActivity;

  @NonNull
  public final AppCompatTextView textViewTrackName;

  private ItemWhattrackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAdActivity, @NonNull RecyclerView recyclerViewActivity,
      @NonNull AppCompatTextView textViewTrackName) {
    this.rootView = rootView;
    this.buttonAdActivity = buttonAdActivity;
    this.recyclerViewActivity = recyclerViewActivity;
    this.textViewTrackName = textViewTrackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhattrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhattrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is decided by the flag
    // below, so the root is never added twice.
    View root = inflater.inflate(R.layout.item_whattrack_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhattrackDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonAdActivity;
      MaterialButton buttonAdActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdActivity == null) {
        break missingId;
      }

      id = R.id.recyclerViewActivity;
      RecyclerView recyclerViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivity == null) {
        break missingId;
      }

      id = R.id.textViewTrackName;
      AppCompatTextView textViewTrackName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrackName == null) {
        break missingId;
      }

      return new ItemWhattrackDetailBinding((ConstraintLayout) rootView, buttonAdActivity,
          recyclerViewActivity, textViewTrackName);
    }
    // getResourceName turns the last id tried into its resource name for the message. It throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
