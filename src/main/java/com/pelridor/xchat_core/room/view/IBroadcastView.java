/*
 * Callbacks for a broadcast view: the loaded broadcast list arrives on success, while failure
 * comes as a bare signal with no detail.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.xchat_core.home.HomeBroadcast;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

import java.util.List;

/**
 * <p> 广播 View 层</p>
 */

public interface IBroadcastView extends IMvpBaseView{
    void reqBroadcastDataSuccess(List<HomeBroadcast> datas);

    void reqBroadcastDataFail();
}
