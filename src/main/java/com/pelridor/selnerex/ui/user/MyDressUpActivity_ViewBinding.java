/*
 * Binds the pager, tab strip and root layout of MyDressUpActivity into its fields when
 * ButterKnife.bind(this) runs in onCreate, and clears them in unbind. Each lookup throws if its id
 * is missing or the view has another type. Calling unbind a second time throws because target is
 * already null.
 */
package com.pelridor.selnerex.ui.user;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public class MyDressUpActivity_ViewBinding implements Unbinder {
  private MyDressUpActivity target;

  @UiThread
  public MyDressUpActivity_ViewBinding(MyDressUpActivity target, View source) {
    this.target = target;

    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    target.shopIndicator = Utils.findRequiredViewAsType(source, R.id.shop_indicator, "field 'shopIndicator'", MagicIndicator.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDressUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpShop = null;
    target.shopIndicator = null;
    target.ll = null;
  }
}
