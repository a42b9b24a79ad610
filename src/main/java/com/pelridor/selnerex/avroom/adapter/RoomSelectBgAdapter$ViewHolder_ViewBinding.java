/*
 * Generated ButterKnife binding that fills a RoomSelectBgAdapter.ViewHolder's two image fields
 * from its item view and clears them again on unbind.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelridor.selnerex.R;

public class RoomSelectBgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomSelectBgAdapter.ViewHolder target;

  @UiThread
  public RoomSelectBgAdapter$ViewHolder_ViewBinding(RoomSelectBgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and the
    // message names the field.
    target.mIvSelectBg = Utils.findRequiredViewAsType(source, R.id.iv_select_bg, "field 'mIvSelectBg'", ImageView.class);
    target.mIvSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'mIvSelectIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSelectBgAdapter.ViewHolder target = this.target;
    // A second unbind call throws because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelectBg = null;
    target.mIvSelectIcon = null;
  }
}
