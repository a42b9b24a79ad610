package com.pelridor.xchat_core.room.view

import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.home.InitNewUserInfo
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.room.bean.RoomInfo

/**
 * 主页历史列表view接口
 *
 */
interface IHomeHistoryView : IMvpBaseView {
    /**
     * 历史数据加载成功
     *
     * @param homeHots             房间list
     * @param currentPageHots
     * @param isResetCurrentItemId 是否重置顶部Item位置
     */
    fun loadHomeHistoryDataSuccess(homeHots: List<HomeRoom>?, currentPageHots: List<HomeRoom>?, isResetCurrentItemId: Boolean) {

    }

    /**
     * 请求房间信息成功
     *
     * @param roomInfo
     */
    fun onRequestRoomInfoSuccess(roomInfo: RoomInfo) {

    }

    /**
     *  获取一个新用户房间数据
     *
     */
    fun getRoomListSuccess(infoCode: Int, roomList: List<HomeRoom>?) {

    }

    /**
     *  获取新用户房间数据失败
     *
     */
    fun getRoomListFail() {

    }

    /**
     *  显示新用户房间
     *
     */
    fun showNewUserInfo(initNewUserInfo: InitNewUserInfo?) {

    }

}
