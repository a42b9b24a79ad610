/*
 * View callbacks for the medal ranking: one receives the loaded rank data and the other reports a
 * failure.
 */
package com.pelridor.xchat_core.user.view;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.user.bean.MedalRankInfo;

public interface IMedalRandView extends IMvpBaseView {

    void getRankList(MedalRankInfo rankInfo);

    void getRankListFail();

}
