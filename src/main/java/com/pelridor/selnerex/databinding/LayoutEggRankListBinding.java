/*
 * Holds typed references to the egg-rank list views: a divider image, three tab radio buttons in a
 * radio group, and a RecyclerView. bind looks up each view by id under the given root in a fixed
 * order. Once all six are found, it wraps them together with the root cast to ConstraintLayout.
 * The first lookup that returns null ends the search and throws a NullPointerException that names
 * that id. getRoot returns the root given to bind.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class LayoutEggRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerImage;

  @NonNull
  public final RadioButton tabAllButton;

  @NonNull
  public final RadioButton tabDayButton;

  @NonNull
  public final RadioButton tabWeekButton;

  @NonNull
  public final RadioGroup rankGroup;

  @NonNull
  public final RecyclerView eggRankList;

  private LayoutEggRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dividerImage, @NonNull RadioButton tabAllButton,
      @NonNull RadioButton tabDayButton, @NonNull RadioButton tabWeekButton,
      @NonNull RadioGroup rankGroup, @NonNull RecyclerView eggRankList) {
    this.rootView = rootView;
    this.dividerImage = dividerImage;
    this.tabAllButton = tabAllButton;
    this.tabDayButton = tabDayButton;
    this.tabWeekButton = tabWeekButton;
    this.rankGroup = rankGroup;
    this.eggRankList = eggRankList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEggRankListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the shared
    // error path, with id still set to the missing view.
    missingId: {
      // id is assigned before each lookup so that a null result reports that exact view. For
      // example, a layout missing rb_tab_day fails on the third lookup, after two successful ones.
      id = R.id.iv_divider;
      ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.rb_tab_all;
      RadioButton tabAllButton = ViewBindings.findChildViewById(rootView, id);
      if (tabAllButton == null) {
        break missingId;
      }

      id = R.id.rb_tab_day;
      RadioButton tabDayButton = ViewBindings.findChildViewById(rootView, id);
      if (tabDayButton == null) {
        break missingId;
      }

      id = R.id.rb_tab_week;
      RadioButton tabWeekButton = ViewBindings.findChildViewById(rootView, id);
      if (tabWeekButton == null) {
        break missingId;
      }

      id = R.id.rg_rank;
      RadioGroup rankGroup = ViewBindings.findChildViewById(rootView, id);
      if (rankGroup == null) {
        break missingId;
      }

      id = R.id.rv_egg_rank;
      RecyclerView eggRankList = ViewBindings.findChildViewById(rootView, id);
      if (eggRankList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, even when every child view is present.
      return new LayoutEggRankListBinding((ConstraintLayout) rootView, dividerImage, tabAllButton,
          tabDayButton, tabWeekButton, rankGroup, eggRankList);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is how callers learn which required view is absent. No partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
