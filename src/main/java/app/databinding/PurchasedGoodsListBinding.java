/*
 * Abstract data binding for a purchased goods screen with a title bar, a sliding tab layout and a
 * right-to-left aware view pager. It also holds an action button, a back image, a title text,
 * three RelativeLayout sections and a divider. A concrete subclass passes the views to the
 * protected constructor. Unlike the item bindings, both inflate overloads take no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class PurchasedGoodsListBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * All ten views are stored once in final fields; _localFieldCount is passed on unchanged to
   * ViewDataBinding.
   */
  protected PurchasedGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView backImage, AppCompatTextView titleText,
      RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout,
      SlidingTabLayout tabLayout, View divider, TitleBar titleBar, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backImage = backImage;
    this.titleText = titleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PurchasedGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component currently set as the DataBindingUtil default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static PurchasedGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the view is inflated without a parent, so root
    // layout params from the parent are not applied. The caller attaches it, for example by
    // setting it as an activity's content.
    return ViewDataBinding.<PurchasedGoodsListBinding>inflateInternal(inflater, R.layout.activity_purchased_goods_list, null, false, component);
  }
}
