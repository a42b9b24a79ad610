/*
 * Links the broadcast history view to HomeBroadcastModel. Each request is forwarded to the model.
 * The reply is turned into either a success call carrying the data or a single fail call. The view
 * is looked up again when the callback runs, because it may have been detached while the request
 * was in flight.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.home.HomeBroadcast;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.room.model.HomeBroadcastModel;
import com.pelridor.xchat_core.room.view.IBroadcastView;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

public class HomeBroadcastPresenter extends BaseMvpPresenter<IBroadcastView> {

    /**
     * Created once in the constructor, so every request from this presenter shares one model
     * instance.
     */
    private HomeBroadcastModel model;

    public HomeBroadcastPresenter() {
        model = new HomeBroadcastModel();
    }

    /**
     * 历史播报查询
     */
    public void reqBroadcastList(long lastId, int pageSize) {

        model.reqBroadcastList(lastId, pageSize, new OkHttpManager.MyCallBack<ServiceResult<List<HomeBroadcast>>>() {
            @Override
            public void onError(Exception e) {
                // If the view has gone when the error arrives, the failure is dropped silently.
                if (getMvpView() != null) {
                    getMvpView().reqBroadcastDataFail();
                }
            }

            @Override
            public void onResponse(ServiceResult<List<HomeBroadcast>> response) {
                // A reply the server marks as unsuccessful ends in the same reqBroadcastDataFail
                // call as a network error, so the view cannot tell the two apart.
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().reqBroadcastDataSuccess(response.getData());
                    }

                } else {
                    if (getMvpView() != null) {
                        getMvpView().reqBroadcastDataFail();
                    }
                }
            }
        });
    }
}
