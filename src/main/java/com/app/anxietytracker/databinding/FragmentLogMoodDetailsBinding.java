/*
 * Gives typed, final references to the fifty views with ids in R.layout.fragment_log_mood_details,
 * whose root is a NestedScrollView. Callers either call inflate, which inflates that layout and
 * hands the new root to bind, or call bind directly on a view tree that already holds the layout.
 * bind looks up every id in a fixed order and stops at the first one it cannot find. In that case
 * it throws a NullPointerException naming the id, so an instance exists only when all fifty views
 * were found. After construction the object just holds the references; it keeps no other state and
 * does nothing further with the views.
 */
package com.app.anxietytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.anxietytracker.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentLogMoodDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot, unlike the child views, which
   * are public final fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is assigned once in the constructor from a view that bind found, so
   * none of them is null on a built instance.
   */
  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * The card, image and numbered text fields come in sets of twelve, One through Twelve. They are
   * declared, looked up and passed in alphabetical order of their names, not numeric order, so
   * Eight comes first and Two comes last.
   */
  @NonNull
  public final MaterialCardView cardViewEight;

  @NonNull
  public final MaterialCardView cardViewEleven;

  @NonNull
  public final MaterialCardView cardViewFive;

  @NonNull
  public final MaterialCardView cardViewFour;

  @NonNull
  public final MaterialCardView cardViewNine;

  @NonNull
  public final MaterialCardView cardViewOne;

  @NonNull
  public final MaterialCardView cardViewSeven;

  @NonNull
  public final MaterialCardView cardViewSix;

  @NonNull
  public final MaterialCardView cardViewTen;

  @NonNull
  public final MaterialCardView cardViewThree;

  @NonNull
  public final MaterialCardView cardViewTwelve;

  @NonNull
  public final MaterialCardView cardViewTwo;

  @NonNull
  public final ConstraintLayout constraintLayoutPack;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility changes
   * the visibility of every view it references.
   */
  @NonNull
  public final Group editGroup;

  /**
   * The only editable view bound here; the binding never reads or writes its text itself.
   */
  @NonNull
  public final AppCompatEditText editTextNotes;

  /**
   * A Guideline is an invisible ConstraintLayout helper that serves only as an anchor for
   * constraints, yet it is required by bind like any other listed view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageViewEight;

  @NonNull
  public final AppCompatImageView imageViewEleven;

  @NonNull
  public final AppCompatImageView imageViewFive;

  @NonNull
  public final AppCompatImageView imageViewFour;

  @NonNull
  public final AppCompatImageView imageViewNine;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewSeven;

  @NonNull
  public final AppCompatImageView imageViewSix;

  @NonNull
  public final AppCompatImageView imageViewTen;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final AppCompatImageView imageViewTwelve;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  /**
   * This class attaches no adapter to either RecyclerView; that is left to the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerViewSetGoal;

  @NonNull
  public final RecyclerView recyclerViewTrack;

  @NonNull
  public final AppCompatTextView textViewDate;

  /**
   * Text fields without a number (Date, Goals, Notes, Time, UpdateMood, WhatsUpTo) are interleaved
   * with the numbered ones because the whole list is sorted by name.
   */
  @NonNull
  public final AppCompatTextView textViewEight;

  @NonNull
  public final AppCompatTextView textViewEleven;

  @NonNull
  public final AppCompatTextView textViewFive;

  @NonNull
  public final AppCompatTextView textViewFour;

  @NonNull
  public final AppCompatTextView textViewGoals;

  @NonNull
  public final AppCompatTextView textViewNine;

  @NonNull
  public final AppCompatTextView textViewNotes;

  @NonNull
  public final AppCompatTextView textViewOne;

  @NonNull
  public final AppCompatTextView textViewSeven;

  @NonNull
  public final AppCompatTextView textViewSix;

  @NonNull
  public final AppCompatTextView textViewTen;

  @NonNull
  public final AppCompatTextView textViewThree;

  @NonNull
  public final AppCompatTextView textViewTime;

  @NonNull
  public final AppCompatTextView textViewTwelve;

  @NonNull
  public final AppCompatTextView textViewTwo;

  @NonNull
  public final AppCompatTextView textViewUpdateMood;

  @NonNull
  public final AppCompatTextView textViewWhatsUpTo;

  private FragmentLogMoodDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonSave,
      @NonNull MaterialCardView cardViewEight, @NonNull MaterialCardView cardViewEleven,
      @NonNull MaterialCardView cardViewFive, @NonNull MaterialCardView cardViewFour,
      @NonNull MaterialCardView cardViewNine, @NonNull MaterialCardView cardViewOne,
      @NonNull MaterialCardView cardViewSeven, @NonNull MaterialCardView cardViewSix,
      @NonNull MaterialCardView cardViewTen, @NonNull MaterialCardView cardViewThree,
      @NonNull MaterialCardView cardViewTwelve, @NonNull MaterialCardView cardViewTwo,
      @NonNull ConstraintLayout constraintLayoutPack, @NonNull Group editGroup,
      @NonNull AppCompatEditText editTextNotes, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageViewEight, @NonNull AppCompatImageView imageViewEleven,
      @NonNull AppCompatImageView imageViewFive, @NonNull AppCompatImageView imageViewFour,
      @NonNull AppCompatImageView imageViewNine, @NonNull AppCompatImageView imageViewOne,
      @NonNull AppCompatImageView imageViewSeven, @NonNull AppCompatImageView imageViewSix,
      @NonNull AppCompatImageView imageViewTen, @NonNull AppCompatImageView imageViewThree,
      @NonNull AppCompatImageView imageViewTwelve, @NonNull AppCompatImageView imageViewTwo,
      @NonNull RecyclerView recyclerViewSetGoal, @NonNull RecyclerView recyclerViewTrack,
      @NonNull AppCompatTextView textViewDate, @NonNull AppCompatTextView textViewEight,
      @NonNull AppCompatTextView textViewEleven, @NonNull AppCompatTextView textViewFive,
      @NonNull AppCompatTextView textViewFour, @NonNull AppCompatTextView textViewGoals,
      @NonNull AppCompatTextView textViewNine, @NonNull AppCompatTextView textViewNotes,
      @NonNull AppCompatTextView textViewOne, @NonNull AppCompatTextView textViewSeven,
      @NonNull AppCompatTextView textViewSix, @NonNull AppCompatTextView textViewTen,
      @NonNull AppCompatTextView textViewThree, @NonNull AppCompatTextView textViewTime,
      @NonNull AppCompatTextView textViewTwelve, @NonNull AppCompatTextView textViewTwo,
      @NonNull AppCompatTextView textViewUpdateMood, @NonNull AppCompatTextView textViewWhatsUpTo) {
    // Plain reference assignments: the binding holds the same view objects that live in the
    // hierarchy, so changes made through a field show up on screen.
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.cardViewEight = cardViewEight;
    this.cardViewEleven = cardViewEleven;
    this.cardViewFive = cardViewFive;
    this.cardViewFour = cardViewFour;
    this.cardViewNine = cardViewNine;
    this.cardViewOne = cardViewOne;
    this.cardViewSeven = cardViewSeven;
    this.cardViewSix = cardViewSix;
    this.cardViewTen = cardViewTen;
    this.cardViewThree = cardViewThree;
    this.cardViewTwelve = cardViewTwelve;
    this.cardViewTwo = cardViewTwo;
    this.constraintLayoutPack = constraintLayoutPack;
    this.editGroup = editGroup;
    this.editTextNotes = editTextNotes;
    this.guideline = guideline;
    this.imageViewEight = imageViewEight;
    this.imageViewEleven = imageViewEleven;
    this.imageViewFive = imageViewFive;
    this.imageViewFour = imageViewFour;
    this.imageViewNine = imageViewNine;
    this.imageViewOne = imageViewOne;
    this.imageViewSeven = imageViewSeven;
    this.imageViewSix = imageViewSix;
    this.imageViewTen = imageViewTen;
    this.imageViewThree = imageViewThree;
    this.imageViewTwelve = imageViewTwelve;
    this.imageViewTwo = imageViewTwo;
    this.recyclerViewSetGoal = recyclerViewSetGoal;
    this.recyclerViewTrack = recyclerViewTrack;
    this.textViewDate = textViewDate;
    this.textViewEight = textViewEight;
    this.textViewEleven = textViewEleven;
    this.textViewFive = textViewFive;
    this.textViewFour = textViewFour;
    this.textViewGoals = textViewGoals;
    this.textViewNine = textViewNine;
    this.textViewNotes = textViewNotes;
    this.textViewOne = textViewOne;
    this.textViewSeven = textViewSeven;
    this.textViewSix = textViewSix;
    this.textViewTen = textViewTen;
    this.textViewThree = textViewThree;
    this.textViewTime = textViewTime;
    this.textViewTwelve = textViewTwelve;
    this.textViewTwo = textViewTwo;
    this.textViewUpdateMood = textViewUpdateMood;
    this.textViewWhatsUpTo = textViewWhatsUpTo;
  }

  /**
   * Returns the NestedScrollView passed to bind. The return type narrows the View declared by
   * ViewBinding, so callers get the scroll view's own methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root element's layout_ attributes produce no
   * LayoutParams, and the caller must add the root to a hierarchy itself if needed.
   */
  @NonNull
  public static FragmentLogMoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because parent.addView is then
   * called directly and would throw NullPointerException on null.
   */
  @NonNull
  public static FragmentLogMoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent, if given, only supplies
    // LayoutParams for the root, and the view is added below instead, so root is the inflated view
    // itself and not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_log_mood_details, parent, false);
    // Attaching happens only when asked; with false, the caller decides where root goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so freshly inflated layouts get the same missing-view check
    // as views passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a NestedScrollView or the cast at the end throws
   * ClassCastException; that cast runs only after all fifty lookups pass.
   */
  @NonNull
  public static FragmentLogMoodDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // The labeled block has a single exit for failure: any failed lookup breaks out to the error
    // code after the block, and only full success reaches the return inside it.
    missingId: {
      // Each step sets id first, then looks it up and breaks on null; setting id before the lookup
      // is what lets the error message name the right view. Example: if only cardViewFive is
      // absent, the lookups for buttonClose, buttonSave, cardViewEight and cardViewEleven succeed,
      // id becomes R.id.cardViewFive, the null check breaks, and the message names cardViewFive.
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cardViewEight;
      MaterialCardView cardViewEight = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEight == null) {
        break missingId;
      }

      id = R.id.cardViewEleven;
      MaterialCardView cardViewEleven = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEleven == null) {
        break missingId;
      }

      id = R.id.cardViewFive;
      MaterialCardView cardViewFive = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFive == null) {
        break missingId;
      }

      id = R.id.cardViewFour;
      MaterialCardView cardViewFour = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFour == null) {
        break missingId;
      }

      id = R.id.cardViewNine;
      MaterialCardView cardViewNine = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNine == null) {
        break missingId;
      }

      id = R.id.cardViewOne;
      MaterialCardView cardViewOne = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOne == null) {
        break missingId;
      }

      id = R.id.cardViewSeven;
      MaterialCardView cardViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSeven == null) {
        break missingId;
      }

      id = R.id.cardViewSix;
      MaterialCardView cardViewSix = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSix == null) {
        break missingId;
      }

      id = R.id.cardViewTen;
      MaterialCardView cardViewTen = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTen == null) {
        break missingId;
      }

      id = R.id.cardViewThree;
      MaterialCardView cardViewThree = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThree == null) {
        break missingId;
      }

      id = R.id.cardViewTwelve;
      MaterialCardView cardViewTwelve = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTwelve == null) {
        break missingId;
      }

      id = R.id.cardViewTwo;
      MaterialCardView cardViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTwo == null) {
        break missingId;
      }

      // The generic result of findChildViewById takes its type from the variable on the left. A
      // view of a different class under this id therefore fails with ClassCastException at this
      // assignment, not with the missing-view message.
      id = R.id.constraintLayoutPack;
      ConstraintLayout constraintLayoutPack = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPack == null) {
        break missingId;
      }

      // The lookups do not depend on one another; reordering them only changes which id is
      // reported when several are missing, since the first miss in this order wins.
      id = R.id.editGroup;
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.editTextNotes;
      AppCompatEditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewEight;
      AppCompatImageView imageViewEight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEight == null) {
        break missingId;
      }

      id = R.id.imageViewEleven;
      AppCompatImageView imageViewEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEleven == null) {
        break missingId;
      }

      id = R.id.imageViewFive;
      AppCompatImageView imageViewFive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFive == null) {
        break missingId;
      }

      id = R.id.imageViewFour;
      AppCompatImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = R.id.imageViewNine;
      AppCompatImageView imageViewNine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNine == null) {
        break missingId;
      }

      id = R.id.imageViewOne;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.imageViewSeven;
      AppCompatImageView imageViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeven == null) {
        break missingId;
      }

      id = R.id.imageViewSix;
      AppCompatImageView imageViewSix = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSix == null) {
        break missingId;
      }

      id = R.id.imageViewTen;
      AppCompatImageView imageViewTen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTen == null) {
        break missingId;
      }

      id = R.id.imageViewThree;
      AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = R.id.imageViewTwelve;
      AppCompatImageView imageViewTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwelve == null) {
        break missingId;
      }

      id = R.id.imageViewTwo;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      // The order keeps following the names. A layout missing both recyclerViewTrack and
      // textViewDate reports recyclerViewTrack, since it is checked first.
      id = R.id.recyclerViewSetGoal;
      RecyclerView recyclerViewSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSetGoal == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrack;
      RecyclerView recyclerViewTrack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrack == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      AppCompatTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewEight;
      AppCompatTextView textViewEight = ViewBindings.findChildViewById(rootView, id);
      if (textViewEight == null) {
        break missingId;
      }

      id = R.id.textViewEleven;
      AppCompatTextView textViewEleven = ViewBindings.findChildViewById(rootView, id);
      if (textViewEleven == null) {
        break missingId;
      }

      id = R.id.textViewFive;
      AppCompatTextView textViewFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = R.id.textViewFour;
      AppCompatTextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.textViewGoals;
      AppCompatTextView textViewGoals = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoals == null) {
        break missingId;
      }

      id = R.id.textViewNine;
      AppCompatTextView textViewNine = ViewBindings.findChildViewById(rootView, id);
      if (textViewNine == null) {
        break missingId;
      }

      id = R.id.textViewNotes;
      AppCompatTextView textViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotes == null) {
        break missingId;
      }

      id = R.id.textViewOne;
      AppCompatTextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.textViewSeven;
      AppCompatTextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeven == null) {
        break missingId;
      }

      id = R.id.textViewSix;
      AppCompatTextView textViewSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewSix == null) {
        break missingId;
      }

      id = R.id.textViewTen;
      AppCompatTextView textViewTen = ViewBindings.findChildViewById(rootView, id);
      if (textViewTen == null) {
        break missingId;
      }

      id = R.id.textViewThree;
      AppCompatTextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      AppCompatTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewTwelve;
      AppCompatTextView textViewTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwelve == null) {
        break missingId;
      }

      id = R.id.textViewTwo;
      AppCompatTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.textViewUpdateMood;
      AppCompatTextView textViewUpdateMood = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateMood == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifty ids resolved to non-null views.
      id = R.id.textViewWhatsUpTo;
      AppCompatTextView textViewWhatsUpTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhatsUpTo == null) {
        break missingId;
      }

      // The cast is the only check that rootView is a NestedScrollView. The arguments are
      // positional and must follow the constructor's parameter order exactly, because swapping two
      // of the same type would still compile and put views into the wrong fields.
      return new FragmentLogMoodDetailsBinding((NestedScrollView) rootView, buttonClose, buttonSave,
          cardViewEight, cardViewEleven, cardViewFive, cardViewFour, cardViewNine, cardViewOne,
          cardViewSeven, cardViewSix, cardViewTen, cardViewThree, cardViewTwelve, cardViewTwo,
          constraintLayoutPack, editGroup, editTextNotes, guideline, imageViewEight,
          imageViewEleven, imageViewFive, imageViewFour, imageViewNine, imageViewOne,
          imageViewSeven, imageViewSix, imageViewTen, imageViewThree, imageViewTwelve, imageViewTwo,
          recyclerViewSetGoal, recyclerViewTrack, textViewDate, textViewEight, textViewEleven,
          textViewFive, textViewFour, textViewGoals, textViewNine, textViewNotes, textViewOne,
          textViewSeven, textViewSix, textViewTen, textViewThree, textViewTime, textViewTwelve,
          textViewTwo, textViewUpdateMood, textViewWhatsUpTo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as com.app.anxietytracker:id/cardViewFive, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // built binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
