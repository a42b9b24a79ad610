/*
 * Callbacks for loading a room list; on success the view gets a starId together with the rooms,
 * and failure carries no detail.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

import java.util.List;

public interface IMyFamilyRoomView extends IMvpBaseView{
    void getRoomListSuccess(int starId , List<HomeRoom> homeRoomList);

    void getRoomListFail();
}
