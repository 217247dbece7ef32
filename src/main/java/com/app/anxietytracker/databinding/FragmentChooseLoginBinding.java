/*
 * Binds the fragment_choose_login layout, whose root is a ScrollView, to fields for the login,
 * Google login and sign-up buttons, a start image and two text views including a skip label. The
 * two inflate methods build the tree and pass it to bind, while bind alone can wrap a view
 * inflated elsewhere. bind resolves six IDs in order and throws on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentChooseLoginBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than ConstraintLayout, because bind casts the layout root to
   * ScrollView; getRoot returns it under that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonLoginGoogle;

  @NonNull
  public final MaterialButton buttonSignUp;

  @NonNull
  public final AppCompatImageView imageViewGetStart;

  @NonNull
  public final AppCompatTextView textViewLbl;

  @NonNull
  public final AppCompatTextView textViewSkip;

  private FragmentChooseLoginBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonLoginGoogle,
      @NonNull MaterialButton buttonSignUp, @NonNull AppCompatImageView imageViewGetStart,
      @NonNull AppCompatTextView textViewLbl, @NonNull AppCompatTextView textViewSkip) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonLoginGoogle = buttonLoginGoogle;
    this.buttonSignUp = buttonSignUp;
    this.imageViewGetStart = imageViewGetStart;
    this.textViewLbl = textViewLbl;
    this.textViewSkip = textViewSkip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself, which bind needs; the parent, if
    // any, provides layout params.
    View root = inflater.inflate(R.layout.fragment_choose_login, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a break hands the error path the first
    // missing ID. For example, if textViewLbl is absent, the exception names textViewLbl and
    // textViewSkip is never searched.
    missingId: {
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonLoginGoogle;
      MaterialButton buttonLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginGoogle == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      MaterialButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.imageViewGetStart;
      AppCompatImageView imageViewGetStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGetStart == null) {
        break missingId;
      }

      id = R.id.textViewLbl;
      AppCompatTextView textViewLbl = ViewBindings.findChildViewById(rootView, id);
      if (textViewLbl == null) {
        break missingId;
      }

      id = R.id.textViewSkip;
      AppCompatTextView textViewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView.
      return new FragmentChooseLoginBinding((ScrollView) rootView, buttonLogin, buttonLoginGoogle,
          buttonSignUp, imageViewGetStart, textViewLbl, textViewSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
