/*
 * Binds the title bar, indicator and ViewPager of GiveGoodsActivity into its fields by view id and
 * clears them on unbind. Each lookup fails if the view is absent or has another type. unbind may
 * run only once.
 */
package com.pelridor.selnerex.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class GiveGoodsActivity_ViewBinding implements Unbinder {
  private GiveGoodsActivity target;

  @UiThread
  public GiveGoodsActivity_ViewBinding(GiveGoodsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.giveGoodsIndicator = Utils.findRequiredViewAsType(source, R.id.give_goods_indicator, "field 'giveGoodsIndicator'", MagicIndicator.class);
    target.vpGiveGoods = Utils.findRequiredViewAsType(source, R.id.vp_give_goods, "field 'vpGiveGoods'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveGoodsActivity target = this.target;
    // A second unbind throws here, because the first one nulled target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.giveGoodsIndicator = null;
    target.vpGiveGoods = null;
  }
}
