package com.pelridor.selnerex.ui.moralist;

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

import roomlist.RoomListNavigator;

@CreatePresenter(HomeNewRoomPresenter.class)
public class MoraListActivity extends
    BaseMvpListActivity<MoraListAdapter, INewRoomView, HomeNewRoomPresenter> implements
    INewRoomView {

  private int moraType;

  @Override
  protected void initListener() {
    listAdapter.setOnItemClickListener(this);
  }

  @Override
  protected void parseIntent(Intent intent) {
    // A missing extra defaults to 0, and every list request passes this value on unchanged.
    moraType = intent.getIntExtra("MORA_TYPE", 0);
  }

  @Override
  public void getMoraListResult(@Nullable List<HomeRoom> rooms) {
    onListResult(rooms);
  }

  @Override
  protected void loadInitialData() {
    // Only the initial load and the reload turn on the refresh spinner before asking for data.
    // requestData leaves the spinner as it is.
    srlRefresh.setRefreshing(true);
    getMvpPresenter().getMoraList(getPage(), moraType);
  }

  @Override
  public void requestData() {
    getMvpPresenter().getMoraList(getPage(), moraType);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (isFastClick()) return;
    // Taps rejected by isFastClick are dropped. Otherwise this opens the room of the tapped row's
    // uid.
    AVRoomActivity.start(this, listAdapter.getData().get(position).getUid());
  }

  @Override
  protected MoraListAdapter createAdapter() {
    return new MoraListAdapter();
  }

  @Override
  public void reqRoomDataSuccess(List list) {
    RoomListNavigator.handleRoomList(this, list);
  }

  @Override
  public void onReloadData() {
    srlRefresh.setRefreshing(true);
    getMvpPresenter().getMoraList(getPage(), moraType);
  }
}
