/*
 * Binds three views of TakePhotoListActivity into its fields by view id and clears them again.
 * findRequiredViewAsType fails at bind time if a view is absent or has another type. unbind works
 * only once, because it nulls both the stored target and the bound fields.
 */
package com.pelridor.selnerex.ui.takephoto.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;

import butterknife.internal.Utils;

public class TakePhotoListActivity_ViewBinding implements Unbinder {
  private TakePhotoListActivity target;

  @UiThread
  public TakePhotoListActivity_ViewBinding(TakePhotoListActivity target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_base_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'toolbar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoListActivity target = this.target;
    // A second unbind finds target already null and throws, because the line below cleared it the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.toolbar = null;
    target.rvList = null;
  }
}
