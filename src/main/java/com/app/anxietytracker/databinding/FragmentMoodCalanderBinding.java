/*
 * Wraps the inflated fragment_mood_calander layout, whose root is a ScrollView, and holds typed
 * references to its two image buttons, its MaterialCalendarView, its RecyclerView and its month
 * text view. Callers get an instance either through inflate, which builds the view tree and
 * optionally attaches it, or by calling bind on a view that already exists. Both paths end in
 * bind, which resolves every child by ID before the private constructor stores them. Every field
 * is final, so an instance keeps the views that were found at bind time.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentMoodCalanderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final AppCompatImageButton buttonPrevious;

  @NonNull
  public final MaterialCalendarView calenderView;

  @NonNull
  public final RecyclerView recyclerViewMood;

  @NonNull
  public final AppCompatTextView textViewMonth;

  private FragmentMoodCalanderBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton buttonNext, @NonNull AppCompatImageButton buttonPrevious,
      @NonNull MaterialCalendarView calenderView, @NonNull RecyclerView recyclerViewMood,
      @NonNull AppCompatTextView textViewMonth) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.calenderView = calenderView;
    this.recyclerViewMood = recyclerViewMood;
    this.textViewMonth = textViewMonth;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root that bind received and cast, which is the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static FragmentMoodCalanderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoodCalanderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so it uses parent only for layout params and the branch below
    // does the attaching. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mood_calander, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoodCalanderBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.buttonNext;
      AppCompatImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      AppCompatImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.calenderView;
      MaterialCalendarView calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.recyclerViewMood;
      RecyclerView recyclerViewMood = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMood == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      AppCompatTextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ScrollView, for example when bind
      // is called on the root of some other layout.
      return new FragmentMoodCalanderBinding((ScrollView) rootView, buttonNext, buttonPrevious,
          calenderView, recyclerViewMood, textViewMonth);
    }
    // This line is reached only by a break, so id holds the ID of the lookup that failed. For
    // example, if buttonNext is found but buttonPrevious is not, the message ends in
    // ":id/buttonPrevious".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
