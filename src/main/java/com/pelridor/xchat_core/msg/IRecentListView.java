/*
 * View callback contract on top of IMvpBaseView; every method has an empty default body, so a view
 * overrides only the results it handles.
 */
package com.pelridor.xchat_core.msg;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.room.bean.RecommendRoomInfo;
import com.pelridor.xchat_core.user.bean.FansMsgInfo;

import java.util.List;

public interface IRecentListView extends IMvpBaseView {
    /**
     * Takes no arguments, so it only signals completion.
     */
    default void onGetSecretaryMsgResult(){}
    /*获取推荐房间结果*/
    default void onGetRecommendRoomListResult(List<RecommendRoomInfo> recommendRoomInfos) {

    }
    /*关注房主的结果*/
    default void onPraiseUserStateResult(RecommendRoomInfo  recommendRoomInfos,int position){

    }
    default void onGetNewFansDataResult(FansMsgInfo fansMsgInfo){

    }
}
