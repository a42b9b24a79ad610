/*
 * Links the tag-room view to TagRoomModel. Each request becomes a model call whose HomeTabResult
 * is turned into either a success call with its data or a single fail call. The view is checked
 * for null in every branch because it may detach before the reply arrives.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.result.HomeTabResult;
import com.pelridor.xchat_core.room.model.TagRoomModel;
import com.pelridor.xchat_core.room.view.ITagRoomView;

public class RoomTagPresenter extends BaseMvpPresenter<ITagRoomView> {

    /**
     * Set once in the constructor and used for all tag queries.
     */
    private TagRoomModel model;

    public RoomTagPresenter() {
        model = new TagRoomModel();
    }


    /**
     * 根据标签查询列表
     */
    public void reqRoomByTag(int tagId, int pageSize, int pageNum) {

        // The argument order is tagId, pageSize, pageNum, matching TagRoomModel, not the
        // page-number-first order used elsewhere.
        model.reqRoomByTag(tagId, pageSize, pageNum, new OkHttpManager.MyCallBack<HomeTabResult>() {
            @Override
            public void onError(Exception e) {
                // Network errors and server-reported failures both end in reqRoomByTagDataFail
                // with no detail.
                if (getMvpView() != null) {
                    getMvpView().reqRoomByTagDataFail();
                }
            }

            @Override
            public void onResponse(HomeTabResult response) {
                // Only an isSuccess reply passes getData to the view. Anything else is treated as
                // a failure.
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().reqRoomByTagDataSuccess(response.getData());
                    }

                } else {
                    if (getMvpView() != null) {
                        getMvpView().reqRoomByTagDataFail();
                    }
                }
            }
        });
    }

}
