/*
 * Binds the item_what_track layout to a holder of its ConstraintLayout root and four required
 * children: two image views (imageViewCheck, imageViewTrack) and two text views (textViewDetail,
 * textViewTrack). inflate creates the views, attaches them to the parent only when asked, and then
 * passes the root to bind. bind resolves each id in a fixed order. It builds the binding only when
 * all four children are found; otherwise it throws naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;

public final class ItemWhatTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCheck;

  @NonNull
  public final AppCompatImageView imageViewTrack;

  @NonNull
  public final AppCompatTextView textViewDetail;

  @NonNull
  public final AppCompatTextView textViewTrack;

  private ItemWhatTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewCheck, @NonNull AppCompatImageView imageViewTrack,
      @NonNull AppCompatTextView textViewDetail, @NonNull AppCompatTextView textViewTrack) {
    this.rootView = rootView;
    this.imageViewCheck = imageViewCheck;
    this.imageViewTrack = imageViewTrack;
    this.textViewDetail = textViewDetail;
    this.textViewTrack = textViewTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_what_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatTrackBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so the code after the block can name the
    // view that was missing. For example, if imageViewTrack is absent, id is still
    // R.id.imageViewTrack when the break leaves the block, and the two text view lookups never
    // run.
    int id;
    missingId: {
      id = R.id.imageViewCheck;
      AppCompatImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.imageViewTrack;
      AppCompatImageView imageViewTrack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrack == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      AppCompatTextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.textViewTrack;
      AppCompatTextView textViewTrack = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // four children were found.
      return new ItemWhatTrackBinding((ConstraintLayout) rootView, imageViewCheck, imageViewTrack,
          textViewDetail, textViewTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
