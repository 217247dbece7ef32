/*
 * Binds the fragment_setup_remainder layout, whose root is a ScrollView, to typed fields for a
 * MaterialButton, a header image, a RecyclerView and two text views. inflate creates the view
 * tree, adds it to parent only when attachToParent is true, and then passes the root to bind. bind
 * resolves the five children in a fixed order and creates the instance only when none of them is
 * missing.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentSetupRemainderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonAddRemainder;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  @NonNull
  public final RecyclerView recyclerViewRemainder;

  @NonNull
  public final AppCompatTextView textViewLbl;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private FragmentSetupRemainderBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonAddRemainder, @NonNull AppCompatImageView imageViewHeader,
      @NonNull RecyclerView recyclerViewRemainder, @NonNull AppCompatTextView textViewLbl,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAddRemainder = buttonAddRemainder;
    this.imageViewHeader = imageViewHeader;
    this.recyclerViewRemainder = recyclerViewRemainder;
    this.textViewLbl = textViewLbl;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupRemainderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupRemainderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here because attaching is done by hand below, depending
    // on attachToParent. parent may be null only when that flag is false.
    View root = inflater.inflate(R.layout.fragment_setup_remainder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root that was already added is left inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSetupRemainderBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // buttonAddRemainder is checked first, so its ID is the one reported when it and any later
      // view are both missing.
      id = R.id.buttonAddRemainder;
      MaterialButton buttonAddRemainder = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRemainder == null) {
        break missingId;
      }

      id = R.id.imageViewHeader;
      AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewRemainder;
      RecyclerView recyclerViewRemainder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRemainder == null) {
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

      // The cast requires a ScrollView root and throws ClassCastException otherwise.
      return new FragmentSetupRemainderBinding((ScrollView) rootView, buttonAddRemainder,
          imageViewHeader, recyclerViewRemainder, textViewLbl, textViewTitle);
    }
    // With only textViewTitle absent, the four earlier lookups succeed, id stays
    // R.id.textViewTitle, and the message ends in ":id/textViewTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
