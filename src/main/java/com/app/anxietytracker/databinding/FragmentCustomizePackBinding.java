/*
 * Binds the fragment_customize_pack layout, rooted in a ScrollView, to a header image, two
 * RecyclerViews for colors and emoji, and their two label text views. inflate builds the tree with
 * the inflater and always finishes in bind. bind resolves the five IDs in sequence and either
 * returns a complete, immutable binding or throws for the first ID it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;

public final class FragmentCustomizePackBinding implements ViewBinding {
  /**
   * ScrollView root; the cast in bind requires the bound view to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RecyclerView recyclerViewEmoji;

  @NonNull
  public final AppCompatTextView textViewLblColor;

  @NonNull
  public final AppCompatTextView textViewLblEmoji;

  private FragmentCustomizePackBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView imageViewHeader, @NonNull RecyclerView recyclerViewColor,
      @NonNull RecyclerView recyclerViewEmoji, @NonNull AppCompatTextView textViewLblColor,
      @NonNull AppCompatTextView textViewLblEmoji) {
    this.rootView = rootView;
    this.imageViewHeader = imageViewHeader;
    this.recyclerViewColor = recyclerViewColor;
    this.recyclerViewEmoji = recyclerViewEmoji;
    this.textViewLblColor = textViewLblColor;
    this.textViewLblEmoji = textViewLblEmoji;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizePackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_customize_pack, parent, false);
    // addView is called on parent, so it cannot be null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizePackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and so names the failed one after a break. For example,
    // with recyclerViewEmoji missing, the message names recyclerViewEmoji and the two labels are
    // never searched.
    missingId: {
      id = R.id.imageViewHeader;
      AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewColor;
      RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      id = R.id.recyclerViewEmoji;
      RecyclerView recyclerViewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmoji == null) {
        break missingId;
      }

      id = R.id.textViewLblColor;
      AppCompatTextView textViewLblColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblColor == null) {
        break missingId;
      }

      id = R.id.textViewLblEmoji;
      AppCompatTextView textViewLblEmoji = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblEmoji == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new FragmentCustomizePackBinding((ScrollView) rootView, imageViewHeader,
          recyclerViewColor, recyclerViewEmoji, textViewLblColor, textViewLblEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
