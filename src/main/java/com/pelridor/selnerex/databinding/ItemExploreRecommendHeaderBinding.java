/*
 * Wraps item_explore_recommend_header, a ConstraintLayout holding a CountryIconTextView, a
 * RadioGroup, three AppCompatRadioButtons and a title text view. inflate builds the tree and hands
 * it to bind, which resolves all six children in declaration order. The binding is constructed
 * only if every one is found. The group and its buttons are separate fields, so callers can use
 * sexRadioGroup and also reach radioGroupAll, radioGroupFemale or radioGroupMale directly.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;

public final class ItemExploreRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryIconTextView countryIconTextView;

  @NonNull
  public final AppCompatRadioButton radioGroupAll;

  @NonNull
  public final AppCompatRadioButton radioGroupFemale;

  @NonNull
  public final AppCompatRadioButton radioGroupMale;

  /**
   * Found by its own id like the buttons. bind does not check that the three radio buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup sexRadioGroup;

  @NonNull
  public final AppCompatTextView title;

  private ItemExploreRecommendHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryIconTextView countryIconTextView,
      @NonNull AppCompatRadioButton radioGroupAll,
      @NonNull AppCompatRadioButton radioGroupFemale,
      @NonNull AppCompatRadioButton radioGroupMale, @NonNull RadioGroup sexRadioGroup,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.countryIconTextView = countryIconTextView;
    this.radioGroupAll = radioGroupAll;
    this.radioGroupFemale = radioGroupFemale;
    this.radioGroupMale = radioGroupMale;
    this.sexRadioGroup = sexRadioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attachment happens in the branch below.
    View root = inflater.inflate(R.layout.item_explore_recommend_header, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreRecommendHeaderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countryIconTextView;
      // The view under this id must be a CountryIconTextView, or the assignment throws a
      // ClassCastException.
      CountryIconTextView countryIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryIconTextView == null) {
        break missingId;
      }

      // Order follows the field names, not the layout nesting. If both a button and sexRadioGroup
      // are absent, the button's id is the one reported.
      id = R.id.radioGroupAll;
      AppCompatRadioButton radioGroupAll = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAll == null) {
        break missingId;
      }

      id = R.id.radioGroupFemale;
      AppCompatRadioButton radioGroupFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFemale == null) {
        break missingId;
      }

      id = R.id.radioGroupMale;
      AppCompatRadioButton radioGroupMale = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMale == null) {
        break missingId;
      }

      id = R.id.sexRadioGroup;
      RadioGroup sexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexRadioGroup == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new ItemExploreRecommendHeaderBinding((ConstraintLayout) rootView, countryIconTextView,
          radioGroupAll, radioGroupFemale, radioGroupMale, sexRadioGroup, title);
    }
    // For example, with every button present and sexRadioGroup missing, the message ends with
    // id/sexRadioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
