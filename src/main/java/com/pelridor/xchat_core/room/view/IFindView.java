/*
 * Callbacks for the find page's recommended room list. One form has a flag that says whether
 * loading is finished, and the other has no flag; the list may be null in both.
 */
package com.pelridor.xchat_core.room.view;

import androidx.annotation.Nullable;

import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

import java.util.List;

/**
 * 发现页面
 *
 */

public interface IFindView extends IMvpBaseView {
    void onGetFindRecommendRoomListResult(@Nullable List<HomeRoom> roomInfoList);

    void onGetFindRecommendRoomListResult(@Nullable List<HomeRoom> roomInfoList, boolean isFinish);
}
