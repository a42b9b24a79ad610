/*
 * Contract for a Core that holds one room owner's UserInfo: request it by room uid, store it with
 * setRoomOwnerInfo, read it with getRoomOwner and clear it with removeRoomOwnerInfo.
 */
package com.pelridor.xchat_core.im.avroom;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.Core;

public interface IAVRoomCore extends Core {

    /**
     * 获取房间主人信息
     *
     * @param roomUid
     */
    void requestRoomOwnerInfo(String roomUid);

    /**
     * 设置房间主人信息
     *
     * @param uid
     */
    void setRoomOwnerInfo(UserInfo uid);

    /**
     * 获取房间主人信息
     *
     * @return
     */
    UserInfo getRoomOwner();

    /**
     * 移除房主
     */
    void removeRoomOwnerInfo();
}
