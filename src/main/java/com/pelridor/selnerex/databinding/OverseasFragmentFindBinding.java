/*
 * Declares the public view fields of the find page's data binding and the static factories that
 * inflate its layout. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.overseas_fragment_find, which builds the concrete subclass and passes it the located
 * views through the protected constructor. The fields are final and set once there, so callers
 * read views straight off the binding instead of looking them up by id.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

/**
 * 海外版-发现页面binding类
 */
public abstract class OverseasFragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Invoked by the subclass; each view argument must already be cast to its field type, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected OverseasFragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppToolBar appToolBar, RelativeLayout backgroundLayout,
      MagicIndicator magicIndicator, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appToolBar = appToolBar;
    this.backgroundLayout = backgroundLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OverseasFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverseasFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverseasFragmentFindBinding>inflateInternal(inflater, R.layout.overseas_fragment_find, root, attachToRoot, component);
  }
}
