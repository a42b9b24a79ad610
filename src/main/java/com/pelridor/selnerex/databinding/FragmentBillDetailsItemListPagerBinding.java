/*
 * Base binding for the bill details pager layout. It holds the toolbar, the MagicIndicator tab
 * strip and a ViewPager2 as public final references set once by the subclass constructor. Its
 * static inflate methods create the concrete binding through the data binding library.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentBillDetailsItemListPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three views arrive already cast from the subclass's slot array; _localFieldCount tells the
   * superclass how many observed fields to track.
   */
  protected FragmentBillDetailsItemListPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppToolBar appToolBar, MagicIndicator magicIndicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentBillDetailsItemListPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component on DataBindingUtil, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillDetailsItemListPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller places the root
    // view itself.
    return (FragmentBillDetailsItemListPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bill_details_item_list_pager, null, false, component);
  }
}
