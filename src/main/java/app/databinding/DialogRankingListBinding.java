/*
 * Gives typed access to the views of the dialog_sheet_bottom_active_room_ranking_list layout
 * through the data binding library. The class name does not follow the layout name, so the link
 * between the two exists only in the resource ID used by inflate. The abstract class only stores
 * what its constructor receives. inflate(inflater) goes through the default binding component to
 * inflateInternal, which has the library build the concrete binding with no parent attached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class DialogRankingListBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  /**
   * Unlike every other field, this one holds an ActiveRoomRankingBinding3 rather than a View.
   */
  public final ActiveRoomRankingBinding3 toolbar;

  public final AppCompatButton btnConfirm;

  public final CorneredImageView cornerImage;

  public final ConstraintLayout bottomLayout;

  public final FrameLayout container;

  public final CountdownView countdownView;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final DrawableSizeMutableTextView tvDesc;

  public final AppCompatTextView tvSubtitle;

  public final AppCompatTextView tvRank;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final AppCompatTextView titleView;

  public final AppCompatTextView tvStatus;

  public final ConstraintLayout contentLayout;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * The constructor takes 17 references in an order unlike the field declarations. tvSubtitle,
   * tvRank, titleView and tvStatus are all AppCompatTextView, and bottomLayout and contentLayout
   * are both ConstraintLayout, so a caller that swaps two of them still compiles but binds the
   * wrong view.
   */
  protected DialogRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ActiveRoomRankingBinding3 toolbar, CorneredImageView cornerImage,
      FrameLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      CountdownView countdownView, AppCompatTextView tvSubtitle, ConstraintLayout bottomLayout,
      CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbar,
      AppCompatTextView tvRank, AppCompatTextView titleView, AppCompatTextView tvStatus,
      ConstraintLayout contentLayout, AppCompatButton btnConfirm, DrawableSizeMutableTextView tvDesc
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.cornerImage = cornerImage;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.countdownView = countdownView;
    this.tvSubtitle = tvSubtitle;
    this.bottomLayout = bottomLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.tvRank = tvRank;
    this.titleView = titleView;
    this.tvStatus = tvStatus;
    this.contentLayout = contentLayout;
    this.btnConfirm = btnConfirm;
    this.tvDesc = tvDesc;
  }

  public static DialogRankingListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRankingListBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false attach, the returned root is in no hierarchy and its XML layout
    // attributes are not turned into layout parameters. The caller has to add getRoot() to a
    // container itself.
    return inflateInternal(inflater, R.layout.dialog_sheet_bottom_active_room_ranking_list, null, false, component);
  }
}
