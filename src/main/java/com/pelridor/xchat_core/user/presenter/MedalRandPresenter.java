/*
 * Loads the medal ranking for an IMedalRandView. loadData asks MedalRankModel for the rank and
 * turns the response into one of two view calls. getRankList receives the data when the result
 * reports success. getRankListFail covers both a network error and a response that is not
 * successful. Each view call is skipped when the presenter has no view attached.
 */
package com.pelridor.xchat_core.user.presenter;

import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.user.bean.MedalRankInfo;
import com.pelridor.xchat_core.user.model.MedalRankModel;
import com.pelridor.xchat_core.user.view.IMedalRandView;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

public class MedalRandPresenter extends AbstractMvpPresenter<IMedalRandView> {

    private MedalRankModel model = new MedalRankModel();

    public void loadData() {
        model.reqMedalRank(new OkHttpManager.MyCallBack<ServiceResult<MedalRankInfo>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().getRankListFail();
                }
            }

            @Override
            public void onResponse(ServiceResult<MedalRankInfo> response) {
                // A response that arrives but is not marked successful is reported to the view the
                // same way as a network error.
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().getRankList(response.getData());
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().getRankListFail();
                    }
                }
            }
        });

    }

}
