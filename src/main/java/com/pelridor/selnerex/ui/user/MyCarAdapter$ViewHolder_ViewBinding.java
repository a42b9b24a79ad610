/*
 * Fills the view fields of one MyCarAdapter.ViewHolder row. The constructor looks up each id in
 * the row view and assigns the result to a field, and unbind clears every field again. The binding
 * is made when the ViewHolder constructor calls ButterKnife.bind.
 */
package com.pelridor.selnerex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public class MyCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCarAdapter.ViewHolder target;

  @UiThread
  public MyCarAdapter$ViewHolder_ViewBinding(MyCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, so the row layout must contain all eight ids. Note that tvCarUser is bound to the
    // tv_car_use id.
    target.tvCarUser = Utils.findRequiredViewAsType(source, R.id.tv_car_use, "field 'tvCarUser'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.ivCarStyle = Utils.findRequiredViewAsType(source, R.id.iv_car_style, "field 'ivCarStyle'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
    target.buCarBuy = Utils.findRequiredViewAsType(source, R.id.bu_car_buy, "field 'buCarBuy'", Button.class);
    target.view = Utils.findRequiredView(source, R.id.bg_root, "field 'view'");
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.iv_wear_svg, "field 'svgaImageView'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarUser = null;
    target.tvCarType = null;
    target.ivCarStyle = null;
    target.tvCarName = null;
    target.tvCarTime = null;
    target.buCarBuy = null;
    target.view = null;
    target.svgaImageView = null;
  }
}
