/*
 * Lets a room owner or admin pick one of three chat-room backgrounds from a grid and save the
 * choice. onCreate reads the room info from the intent extras and, only if it is present, builds
 * the grid with the room's current background preselected. The save button sends the selected
 * index through the presenter as the room's background value. On success the index is broadcast to
 * background listeners, returned as the activity result, and the screen closes. Other view
 * callbacks are handed to a shared helper.
 */
package com.pelridor.selnerex.ui.roomselectbg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.avroom.adapter.RoomSelectBgAdapter;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.roomchangepw.RoomSettingPresenter;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.IBgClient;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

import roombg.BgItem;

import roomsetting.RoomSettingView;
import roomsetting.RoomSettingViewHelper;

@CreatePresenter(RoomSettingPresenter.class)
public class RoomSelectBgActivity extends BaseMvpActivity<RoomSettingView, RoomSettingPresenter>
    implements RoomSettingView {

  private RoomInfo roomInfo;
  private RecyclerView recyclerView;
  private RoomSelectBgAdapter adapter;

  private void init() {
    recyclerView = findViewById(R.id.rv_chat_room_select_bg);
    // Three columns, so the three backgrounds below fill a single row.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    adapter = new RoomSelectBgAdapter();
    // The room's background value is the index of the chosen item as text: empty gives 0, "2"
    // gives 2, and non-numeric text such as "abc" makes parseInt throw, which the catch turns into
    // 0.
    if (TextUtils.isEmpty(roomInfo.getBackPic())) {
      adapter.selectedPosition = 0;
    } else {
      try {
        adapter.selectedPosition = Integer.parseInt(roomInfo.getBackPic());
      } catch (Exception e) {
        adapter.selectedPosition = 0;
      }
    }
    recyclerView.setAdapter(adapter);
    List<BgItem> bgs = new ArrayList<>();
    bgs.add(new BgItem(R.drawable.chat_room_bg00, 1));
    bgs.add(new BgItem(R.drawable.chat_room_bg11, 1));
    bgs.add(new BgItem(R.drawable.chat_room_bg22, 1));
    // The selected position must be set before the data arrives, so the first draw already marks
    // the current background.
    adapter.setNewData(bgs);
    adapter.notifyDataSetChanged();
  }

  private void onSaveClick(View view) {
    // Also guards the adapter, which is created only when roomInfo was present in onCreate.
    if (null == roomInfo) return;
    // The progress dialog is dismissed in onError or onModifySuccess, or at once when no request
    // is sent.
    getDialogManager().showProgressDialog(getString(R.string.waiting_text));
    if (AvRoomDataManager.get().isRoomOwner()) {
      // The owner updates the room directly, and the selected index is sent as a string, for
      // example 1 becomes "1", the same form init parses back.
      getMvpPresenter()
          .updateRoomInfo(roomInfo.getTitle(),
              roomInfo.getRoomDesc(),
              roomInfo.getRoomPwd(),
              roomInfo.getRoomTag(),
              roomInfo.tagId,
              adapter.selectedPosition + "",
              roomInfo.getMicNum());
    } else if (AvRoomDataManager.get().isRoomAdmin()) {
      // An admin's update also passes the room's uid; all other fields are copied unchanged from
      // roomInfo.
      getMvpPresenter()
          .updateByAdmin(roomInfo.getUid(),
              roomInfo.getTitle(),
              roomInfo.getRoomDesc(),
              roomInfo.getRoomPwd(),
              roomInfo.getRoomTag(),
              roomInfo.tagId,
              adapter.selectedPosition + "",
              roomInfo.getMicNum());
    } else {
      // Neither owner nor admin: no request is sent, so the dialog opened above is closed here.
      getDialogManager().dismissDialog();
    }
  }

  private void addSaveButton() {
    TextView textView = new TextView(this);
    textView.setText(getString(R.string.save_text));
    textView.setPadding(5, 5, 5, 5);
    textView.setOnClickListener(this::onSaveClick);
    mTitleBar.rightLayout.addView(textView);
  }

  @Override
  public void onError(String error) {
    // Closes the progress dialog opened in onSaveClick before showing the failure message.
    getDialogManager().dismissDialog();
    toast(error);
  }

  // The remaining callbacks fall back to the view interface's default behaviour.
  @Override
  public void onIntResult(Integer data) {
    RoomSettingViewHelper.onIntResult(this, data);
  }

  @Override
  public void onCodeResult(int code, String message) {
    RoomSettingViewHelper.onCodeResult(this, code, message);
  }

  @Override
  public void onCode(int code) {
    RoomSettingViewHelper.onCode(this, code);
  }

  @Override
  public void onCloseDialog() {
    RoomSettingViewHelper.onCloseDialog(this);
  }

  @Override
  public void onRoomInfo(RoomInfo roomInfo) {
    RoomSettingViewHelper.onRoomInfo(this, roomInfo);
  }

  @Override
  public void onStringResult(String data) {
    RoomSettingViewHelper.onStringResult(this, data);
  }

  @Override
  public void onMessage(String msg) {
    RoomSettingViewHelper.onMessage(this, msg);
  }

  @Override
  public void onFinish() {
    RoomSettingViewHelper.onFinish(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat_room_select_bg);
    initTitleBar(getString(R.string.room_bg));
    // The button is added even if the extras below are missing; its click then returns early
    // because roomInfo stays null.
    addSaveButton();
    Bundle arguments = getIntent().getExtras();
    if (null == arguments) return;
    // The room info is passed as a Parcelable under the key "backPic".
    roomInfo = arguments.getParcelable("backPic");
    if (null == roomInfo) return;
    init();
  }

  @Override
  public void onModifySuccess(RoomInfo roomInfo) {
    // Reached only after a save request, which needs roomInfo, so init has already created the
    // adapter; listeners get the index as a string, while the result extra "selectIndex" carries
    // it as an int.
    CoreManager.notifyClients(IBgClient.class, "bgModify", adapter.selectedPosition + "");
    Intent intent = new Intent();
    intent.putExtra("selectIndex", adapter.selectedPosition);
    setResult(Activity.RESULT_OK, intent);
    getDialogManager().dismissDialog();
    finish();
  }

  @Override
  public void onRoomUpdate(RoomInfo roomInfo) {
    RoomSettingViewHelper.onRoomUpdate(this, roomInfo);
  }
}
