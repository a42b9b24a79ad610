/*
 * Forwards discovery-screen requests to HomeFindModel and sends the results to IFindView. The view
 * is checked for null in every callback before use. Recommended-room results all go to
 * onGetFindRecommendRoomListResult, with null standing for failure. praiseUser only closes the
 * view's dialog, whatever the outcome.
 */
package com.pelridor.xchat_core.room.presenter;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.room.model.HomeFindModel;
import com.pelridor.xchat_core.room.view.IFindView;

import java.util.List;

public class HomeFindPresenter extends BaseMvpPresenter<IFindView> {
    /**
     * One model instance is created in the constructor and shared by all requests.
     */
    private HomeFindModel mode;

    public HomeFindPresenter() {
        mode = new HomeFindModel();
    }

    /**
     * Both the success and the failure path call the same view method, so the view must treat a
     * null list as a failed load.
     */
    public void getFindRecommendRoomList(int pageNum) {
        mode.getFindRecommendRoomList(pageNum, new CallBack<List<HomeRoom>>() {
            @Override
            public void onSuccess(List<HomeRoom> data) {
                if (getMvpView() != null) {
                    getMvpView().onGetFindRecommendRoomListResult(data);
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (getMvpView() != null) {
                    getMvpView().onGetFindRecommendRoomListResult(null);
                }
            }
        });
    }

    /**
     * Same handling as getFindRecommendRoomList, but location strings lon and lat are passed
     * through to the model's V3 request.
     */
    public void getFindRecommendRoomListV3(int pageNum, String lon, String lat) {
        mode.getFindRecommendRoomListV3(pageNum, lon, lat, new CallBack<List<HomeRoom>>() {
            @Override
            public void onSuccess(List<HomeRoom> data) {
                if (getMvpView() != null) {
                    getMvpView().onGetFindRecommendRoomListResult(data);
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (getMvpView() != null) {
                    getMvpView().onGetFindRecommendRoomListResult(null);
                }
            }
        });
    }

    /**
     * 给用户赞
     */
    public void praiseUser(long uid) {
        // The reply body is ignored. Success and failure both just dismiss the dialog.
        mode.praiseUser(uid, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error is logged only when a view is attached, because the log call sits
                // inside the view null check.
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    LogUtil.d(msg + ", Error Code : " + code);
                }
            }
        });
    }

    /**
     * This overload passes refreshHeadBannerList back with the data to the two-argument view
     * method.
     */
    public void getFindRecommendRoomListV3(int pageNum, String lon, String lat, boolean refreshHeadBannerList) {
        mode.getFindRecommendRoomListV3(pageNum, lon, lat, new CallBack<List<HomeRoom>>() {
            @Override
            public void onSuccess(List<HomeRoom> data) {
                if (getMvpView() != null) {
                    getMvpView().onGetFindRecommendRoomListResult(data, refreshHeadBannerList);
                }
            }

            // Unlike the three-argument version, a failure here sends nothing to the view, so it
            // gets no null-list signal.
            @Override
            public void onFail(int code, String error) {
            }
        });
    }
}
