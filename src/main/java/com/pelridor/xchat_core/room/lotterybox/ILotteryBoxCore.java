/*
 * Declares the single lottery draw request that room code calls, delivering the server's reply as
 * an ExtrasBundle through the given callback.
 */
package com.pelridor.xchat_core.room.lotterybox;

import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_framework.coremanager.BaseDbCore;
import com.pelridor.xchat_framework.util.util.ExtrasBundle;

/**
 * 抽奖接口。
 */

public interface ILotteryBoxCore extends BaseDbCore {

    /**
     * The type string is sent to the server unchanged, and the result arrives only through
     * callBack.
     */
    void lotteryRequest(String type, OkHttpManager.MyCallBack<ExtrasBundle> callBack);

}
