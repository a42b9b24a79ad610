/*
 * Callbacks for loading recommended data; unlike the broadcast view, failure here passes a message
 * string.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.result.NewRecommend;

import java.util.List;

public interface INewRecommendView extends IMvpBaseView {

    void reqNewRecommendDataSuccess(List<NewRecommend> datas);

    void reqNewRecommendDataFail(String message);

}
