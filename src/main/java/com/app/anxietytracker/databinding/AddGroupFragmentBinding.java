/*
 * Inflates the add_group_fragment layout and binds its save button, name field, track RecyclerView
 * and select-icon label to final fields. The inflate overloads create the view tree and pass it to
 * bind, which looks up each child in turn. bind returns a holder only when every child is present
 * and otherwise throws with the missing resource name.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;

/**
 * The private constructor makes bind the only way to get an instance, so every field is guaranteed
 * non-null once one exists.
 */
public final class AddGroupFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final RecyclerView recyclerViewTrack;

  @NonNull
  public final AppCompatTextView textViewSelectIcon;

  private AddGroupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull AppCompatEditText editTextName,
      @NonNull RecyclerView recyclerViewTrack, @NonNull AppCompatTextView textViewSelectIcon) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextName = editTextName;
    this.recyclerViewTrack = recyclerViewTrack;
    this.textViewSelectIcon = textViewSelectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment, so the root's layout params come only from
    // the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is fixed here; attachment is done separately so the value returned and bound
    // is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.add_group_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGroupFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The checks run in field order and the first null exits the block, so views after a missing
    // one are never searched.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextName;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrack;
      RecyclerView recyclerViewTrack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrack == null) {
        break missingId;
      }

      id = R.id.textViewSelectIcon;
      AppCompatTextView textViewSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a view whose class is not
      // ConstraintLayout.
      return new AddGroupFragmentBinding((ConstraintLayout) rootView, buttonSave, editTextName,
          recyclerViewTrack, textViewSelectIcon);
    }
    // Turns the integer ID of the failed lookup into its full resource name, so the message reads
    // like the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
