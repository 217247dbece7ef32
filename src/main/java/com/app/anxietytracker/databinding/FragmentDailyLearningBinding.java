/*
 * Binds the fragment_daily_learning layout, whose only bound child is a RecyclerView, under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which checks the single ID
 * and builds the binding.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;

public final class FragmentDailyLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLearning;

  private FragmentDailyLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewLearning) {
    this.rootView = rootView;
    this.recyclerViewLearning = recyclerViewLearning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the value sent to bind is the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_daily_learning, parent, false);
    // Requires a non-null parent when attaching, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyLearningBinding bind(@NonNull View rootView) {
    // With just one view to find, a plain if takes the place of the labeled block used when
    // several lookups share one error path.
    int id = R.id.recyclerViewLearning;
    RecyclerView recyclerViewLearning = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewLearning == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails unless rootView is a ConstraintLayout.
    return new FragmentDailyLearningBinding((ConstraintLayout) rootView, recyclerViewLearning);
  }
}
