/*
 * Binds three views of BaseMvpListActivity by id from a given root view and clears them again on
 * unbind.
 */
package com.pelridor.selnerex.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;

public class BaseMvpListActivity_ViewBinding implements Unbinder {
  private BaseMvpListActivity target;

  @UiThread
  public BaseMvpListActivity_ViewBinding(BaseMvpListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when a view is missing or of
    // another type, so the layout must contain all three ids.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_base_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_view, "field 'toolbar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseMvpListActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.toolbar = null;
    target.rvList = null;
  }
}
