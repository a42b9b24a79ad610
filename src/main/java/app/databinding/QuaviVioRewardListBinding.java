/*
 * Exposes six views of the dialog_sheet_bottom_pound_egg_reward_list layout, among them a
 * RecyclerView inside a SmartRefreshLayout, an empty-state text and a header title, and inflates
 * that layout through data binding. The three-argument inflate supplies the default binding
 * component. The deprecated four-argument form passes root, attachToRoot and the component to
 * ViewDataBinding.inflateInternal, which returns the concrete binding whose constructor fills
 * these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.quavivio.resuable.WingTitleTextView;

public abstract class QuaviVioRewardListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final WingTitleTextView titleText;

  /**
   * Protected, so only a subclass that has already located the views can build this. The fields
   * are set once and never reassigned.
   */
  protected QuaviVioRewardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, RecyclerView rewardList, SmartRefreshLayout refreshLayout,
      AppCompatTextView emptyText, FrameLayout headerLayout, WingTitleTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rewardList = rewardList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static QuaviVioRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set; the four-argument form accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuaviVioRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result is cast to this abstract type, so the binding class created for this layout
    // resource must extend it.
    return (QuaviVioRewardListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_pound_egg_reward_list, root, attachToRoot, bindingComponent);
  }
}
