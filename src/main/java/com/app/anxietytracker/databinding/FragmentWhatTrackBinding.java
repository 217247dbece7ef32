/*
 * Gives typed access to the screen that lists things to track. Under a ScrollView root these are a
 * header image, a RecyclerView and two text views. inflate creates the layout and passes its root
 * to bind. bind finds the four child views by id, then either returns a binding holding all of
 * them or throws an exception naming the first one that is missing. The RecyclerView is exposed as
 * a plain view, so the caller must set up its contents.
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

public final class FragmentWhatTrackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  /**
   * No adapter or layout manager is attached here, so whatever fills the list must be set by the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewTrack;

  @NonNull
  public final AppCompatTextView textViewLbl;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private FragmentWhatTrackBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView imageViewHeader, @NonNull RecyclerView recyclerViewTrack,
      @NonNull AppCompatTextView textViewLbl, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewHeader = imageViewHeader;
    this.recyclerViewTrack = recyclerViewTrack;
    this.textViewLbl = textViewLbl;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_what_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatTrackBinding bind(@NonNull View rootView) {
    int id;
    // There are four lookups in field order. For example, if imageViewHeader is present but
    // recyclerViewTrack is absent, the block breaks with id equal to R.id.recyclerViewTrack, and
    // textViewLbl and textViewTitle are never searched.
    missingId: {
      id = R.id.imageViewHeader;
      AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrack;
      RecyclerView recyclerViewTrack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrack == null) {
        break missingId;
      }

      id = R.id.textViewLbl;
      AppCompatTextView textViewLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewLbl == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs only once every lookup has passed, so a root of the wrong type
      // surfaces as ClassCastException rather than the missing-view message.
      return new FragmentWhatTrackBinding((ScrollView) rootView, imageViewHeader, recyclerViewTrack,
          textViewLbl, textViewTitle);
    }
    // Converts the numeric id saved before the failed lookup into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
