/*
 * Handles a notification click broadcast by reopening the room screen for the room that
 * AvRoomDataManager currently holds. If no room is current, the click does nothing.
 */
package com.pelridor.selnerex.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            Intent intent1 = AVRoomActivity.intent(context);
            intent1.putExtra("ROOM_UID", roomInfo.uid);
            intent1.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            context.startActivity(intent1);
        }
    }
}
