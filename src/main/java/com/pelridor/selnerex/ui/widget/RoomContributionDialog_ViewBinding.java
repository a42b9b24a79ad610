/*
 * Connects a RoomContributionDialog to its layout. The constructor finds five required views in
 * source and assigns them to the target's fields, and unbind clears those fields and drops the
 * target reference.
 */
package com.pelridor.selnerex.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class RoomContributionDialog_ViewBinding implements Unbinder {
  private RoomContributionDialog target;

  @UiThread
  public RoomContributionDialog_ViewBinding(RoomContributionDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is absent or its view
    // has another type, so the layout must contain all five views.
    target.buPayTab = Utils.findRequiredViewAsType(source, R.id.bu_pay_tab, "field 'buPayTab'", TextView.class);
    target.buImcomeTab = Utils.findRequiredViewAsType(source, R.id.bu_imcome_tab, "field 'buImcomeTab'", TextView.class);
    target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_room_contribute, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomContributionDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buPayTab = null;
    target.buImcomeTab = null;
    target.ivCloseDialog = null;
    target.viewPager = null;
    target.magicIndicator = null;
  }
}
