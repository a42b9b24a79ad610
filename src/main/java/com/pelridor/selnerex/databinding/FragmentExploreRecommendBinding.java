/*
 * Binds the list, the SmartRefreshLayout, a CountryIconTextView and a RadioGroup of the explore
 * recommend fragment layout to non-null fields. inflate loads the layout and passes its root to
 * bind. bind finds the four views by id in order and throws a NullPointerException naming the
 * first missing id.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;

public final class FragmentExploreRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CountryIconTextView screeningTextView;

  @NonNull
  public final RadioGroup sexRadioGroup;

  private FragmentExploreRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CountryIconTextView screeningTextView, @NonNull RadioGroup sexRadioGroup) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.screeningTextView = screeningTextView;
    this.sexRadioGroup = sexRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is used for addView; the
   * inflater itself never attaches the root.
   */
  @NonNull
  public static FragmentExploreRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById returns the view typed to the variable it is assigned to. If a view with
      // this id exists but is of another class, the assignment throws ClassCastException instead
      // of reporting the view as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // These two ids are snake case while their fields are camel case. A failure message shows
      // the resource name, such as one ending in id/screening_text_view, not the field name.
      id = R.id.screening_text_view;
      CountryIconTextView screeningTextView = ViewBindings.findChildViewById(rootView, id);
      if (screeningTextView == null) {
        break missingId;
      }

      id = R.id.sex_radio_group;
      RadioGroup sexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexRadioGroup == null) {
        break missingId;
      }

      // Built only when all four lookups succeeded; the root itself must be a ConstraintLayout for
      // the cast to pass.
      return new FragmentExploreRecommendBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, screeningTextView, sexRadioGroup);
    }
    // id still holds the lookup that failed, so the message names that one view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
