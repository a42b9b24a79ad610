/*
 * Reports rooms fetched by tag. @JvmSuppressWildcards makes the Java signature take List<HomeRoom>
 * rather than List<? extends HomeRoom>.
 */
package com.pelridor.xchat_core.room.view

import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

interface ITagRoomView : IMvpBaseView {
    /**
     * 获取房间数据成功
     */
    fun reqRoomByTagDataSuccess(rooms: List<@JvmSuppressWildcards HomeRoom>)

    /**
     * 获取房间数据失败
     */
    fun reqRoomByTagDataFail()
}
