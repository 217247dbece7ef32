/*
 * Maps the fragment_add_custom_activity_fragment layout onto four public fields: a save button, a
 * name EditText, a RecyclerView and a select-icon label. bind is the single point where views are
 * resolved, and both inflate overloads call it on the freshly inflated root. It either returns a
 * fully populated binding or throws when any of the four IDs is absent.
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

public final class FragmentAddCustomActivityFragmentBinding implements ViewBinding {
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

  private FragmentAddCustomActivityFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAddCustomActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the new root.
    View root = inflater.inflate(R.layout.fragment_add_custom_activity_fragment, parent, false);
    // parent is dereferenced here, so callers asking to attach must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomActivityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path.
    // id keeps the ID whose search failed; for example, a missing editTextName yields a message
    // naming editTextName even though buttonSave was found.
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

      return new FragmentAddCustomActivityFragmentBinding((ConstraintLayout) rootView, buttonSave,
          editTextName, recyclerViewTrack, textViewSelectIcon);
    }
    // Resolves the numeric ID to its resource name purely for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
