/*
 * Gives typed access to a swipeable list row. The root is a SwipeRevealLayout holding a delete
 * button, a divider image, the activity's text and a delete label. inflate builds the row and
 * passes its root to bind, which checks four children by id. The root is also exposed a second
 * time as swipeRevealLayout, taken directly rather than searched for. bind returns a binding only
 * when every child is found, and otherwise throws an exception naming the first missing one.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class ItemAddActivitiesBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonDelete;

  @NonNull
  public final AppCompatImageView imageViewDivider1;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of searching by id.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final AppCompatTextView textViewActivity;

  @NonNull
  public final AppCompatTextView textViewDelete;

  private ItemAddActivitiesBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull AppCompatImageButton buttonDelete, @NonNull AppCompatImageView imageViewDivider1,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull AppCompatTextView textViewActivity,
      @NonNull AppCompatTextView textViewDelete) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.imageViewDivider1 = imageViewDivider1;
    this.swipeRevealLayout = swipeRevealLayout;
    this.textViewActivity = textViewActivity;
    this.textViewDelete = textViewDelete;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation, and it receives the row only
    // when attachToParent is true. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // buttonDelete and imageViewDivider1 are checked before the root is cast. If either is
    // missing, the missing-view exception comes first. If both are found and the root is not a
    // SwipeRevealLayout, a ClassCastException follows instead.
    missingId: {
      id = R.id.buttonDelete;
      AppCompatImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.imageViewDivider1;
      AppCompatImageView imageViewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDivider1 == null) {
        break missingId;
      }

      // This cast takes no id and never breaks the block, so swipeRevealLayout can never be
      // reported as missing.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      // The last two lookups follow the cast. For example, with textViewActivity absent, id ends
      // as R.id.textViewActivity, and textViewDelete is not searched.
      id = R.id.textViewActivity;
      AppCompatTextView textViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivity == null) {
        break missingId;
      }

      id = R.id.textViewDelete;
      AppCompatTextView textViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelete == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and this cast can no longer fail because
      // the earlier one already succeeded.
      return new ItemAddActivitiesBinding((SwipeRevealLayout) rootView, buttonDelete,
          imageViewDivider1, swipeRevealLayout, textViewActivity, textViewDelete);
    }
    // id holds one of the four searched ids, never one for the root, because only the lookups can
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
