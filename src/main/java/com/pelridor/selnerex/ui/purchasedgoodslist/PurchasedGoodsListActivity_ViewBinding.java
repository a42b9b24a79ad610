/*
 * Binds the activity's view pager and relative layout fields to views found by id under a source
 * view, and clears both fields again on unbind. The constructor fills the fields, and unbind may
 * run only once afterwards.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelridor.selnerex.R;

import butterknife.internal.Utils;

public final class PurchasedGoodsListActivity_ViewBinding implements Unbinder {
  private PurchasedGoodsListActivity target;

  @UiThread
  public PurchasedGoodsListActivity_ViewBinding(PurchasedGoodsListActivity target, View source) {
    this.target = target;

    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchasedGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any second unbind call fail the check
    // above.
    this.target = null;

    target.vpShop = null;
    target.ll = null;
  }
}
