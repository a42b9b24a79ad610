/*
 * Lets the owner or an admin of the current voice room edit its notice and description and save
 * them to the server. onCreate reads the current RoomInfo from AvRoomDataManager, fills the two
 * edit fields and adds a save action to the title bar. Tapping save picks an endpoint by the
 * user's role and posts the filtered text together with the room's other settings. On success the
 * returned description and notice are written back into the shared current RoomInfo and the screen
 * closes; otherwise a toast shows and the screen stays open.
 */
package com.pelridor.selnerex.ui.roomtopic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

import app.databinding.ActivityRoomTopicEditBinding;

public class RoomTopicActivity extends BaseActivity{
    private ActivityRoomTopicEditBinding binding;


    /**
     * Passes no extras, because the screen reads the room straight from AvRoomDataManager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RoomTopicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null; initView then leaves both edit fields empty but still builds the title bar
        // and save action.
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        binding = ActivityRoomTopicEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView(roomInfo);
    }

    private void initView(RoomInfo roomInfo) {
        if (roomInfo != null) {
            String title = roomInfo.getRoomNotice();
            // An empty notice leaves the title field as inflated rather than setting empty text.
            if (!TextUtils.isEmpty(title)) {
                binding.titleEdit.setText(title);
            }
            binding.contentEdit.setText(roomInfo.getRoomDesc());
        }
        initTitleBar(getString(R.string.setting_room_topic));
        // The save action is built in code and appended to the title bar's action layout.
        final TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#1a1a1a"));
        textView.setText(getString(R.string.save_text));
        textView.setOnClickListener(this::onSaveClick);
        binding.titleBar.actionLayout.addView(textView);
    }

    private void onSaveClick(View view) {
        String content = binding.contentEdit.getText().toString();
        String title = binding.titleEdit.getText().toString();
        // Owner is checked first, so a user who is both owner and admin posts to /room/update; a
        // user with neither role triggers no request and sees no feedback.
        if (AvRoomDataManager.get().isRoomOwner()) {
            updateRoomInfo("/room/update", content, title);
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            updateRoomInfo("/room/updateByAdmin", content, title);
        }
    }


    private void updateRoomInfo(String uri, final String content, final String title) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // The stored room password is resent only on the admin path and only when it is non-empty.
        String roomLock = roomInfo.roomPwd;
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        String ticket = CoreManager.getCore(IAuthCore.class).getTicket();
        // The text of contentEdit is filtered and sent as roomDesc, while titleEdit's text goes
        // out as roomNotice.
        String roomTitle =
                WordFilterUtil.wordFilter(content, WordFilterUtil.FILTER_TYPE_2);
        String roomTopic = WordFilterUtil.wordFilter(title, WordFilterUtil.FILTER_TYPE_2);
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("roomDesc", roomTitle);

        if (!TextUtils.isEmpty(roomLock) && AvRoomDataManager.get().isRoomAdmin()) {
            params.put("roomPwd", roomLock);
        }
        // The remaining room settings are resent from the current RoomInfo, each turned into a
        // string by concatenating with an empty string.
        params.put("tagId", roomInfo.tagId + "");
        params.put("uid", uid + "");
        params.put("ticket", ticket);
        params.put("roomUid", roomInfo.getUid() + "");
        params.put("roomNotice", roomTopic);
        params.put("micNum", roomInfo.getMicNum() + "");
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");

        OkHttpManager.getInstance().doPostRequest(UriProvider.JAVA_WEB_URL + uri, params, new OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {
            @Override
            public void onError(Exception e) {
                toast(getString(R.string.room_network_anomaly));
            }

            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                if (response.isSuccess()) {
                    // Only the description and notice are copied from the response into the shared
                    // RoomInfo, so the room screen sees the new text without a reload.
                    AvRoomDataManager.get().getCurrentRoomInfo().roomDesc = response.getData().roomDesc;
                    AvRoomDataManager.get().getCurrentRoomInfo().roomNotice = response.getData().roomNotice;
                    toast(getString(R.string.save_success));
                    finish();
                } else {
                    toast(response.getMessage());
                }
            }
        });

    }
}
