/*
 * Shows a paged list of rooms for one mora type and opens a room when one is tapped. The type
 * arrives as the "MORA_TYPE" intent extra and is kept in moraType. It goes with the current page
 * into every getMoraList request, whether for the first load, a later page or a reload. Results
 * come back through getMoraListResult or reqRoomDataSuccess, and both hand the list to setData
 * unchanged.
 */
package com.pelridor.selnerex.ui.moralist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.base.activity.BaseMvpListActivity;
import com.pelridor.selnerex.home.adapter.MoraListAdapter;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.room.presenter.HomeNewRoomPresenter;
import com.pelridor.xchat_core.room.view.INewRoomView;

import java.util.List;

@CreatePresenter(HomeNewRoomPresenter.class)
public class MoraListActivity extends
    BaseMvpListActivity<MoraListAdapter, INewRoomView, HomeNewRoomPresenter> implements
    INewRoomView {

  private int moraType;

  /** Opens the rooms that play the mora game of [moraType]. */
  public static void start(Context context, int moraType) {
    context.startActivity(new Intent(context, MoraListActivity.class).putExtra("MORA_TYPE", moraType));
  }

  @Override
  protected void onInitViews() {
    adapter.setOnItemClickListener(this);
  }

  @Override
  protected void handleIntent(Intent intent) {
    // A missing extra gives type 0, which is still sent to the presenter as is.
    moraType = intent.getIntExtra("MORA_TYPE", 0);
  }

  @Override
  public void getMoraListResult(@Nullable List<? extends HomeRoom> rooms) {
    setData(rooms);
  }

  @Override
  protected void loadInitialData() {
    // The refresh spinner is shown for first loads and reloads, but not for page requests.
    swipeRefreshLayout.setRefreshing(true);
    getMvpPresenter().getMoraList(getCurrentPage(), moraType);
  }

  @Override
  public void requestPageData() {
    getMvpPresenter().getMoraList(getCurrentPage(), moraType);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Taps that isFastClick reports as too quick return without opening a room.
    if (isFastClick()) return;
    // Reads the item from the activity's adapter field by position and enters its room by uid.
    AVRoomActivity.start(this, this.adapter.getData().get(position).getUid());
  }

  @Override
  protected MoraListAdapter createAdapter() {
    return new MoraListAdapter();
  }

  @Override
  public void reqRoomDataSuccess(List list) {
    setData(list);
  }

  @Override
  public void onReloadData() {
    swipeRefreshLayout.setRefreshing(true);
    getMvpPresenter().getMoraList(getCurrentPage(), moraType);
  }
}
