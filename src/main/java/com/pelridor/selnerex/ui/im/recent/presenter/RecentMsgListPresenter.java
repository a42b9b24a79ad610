/*
 * Presents the recent-messages screen's server data: recommended rooms, the latest secretary
 * friend-apply notice, praising a recommended user and new-fans data. Each method sends one
 * request through the shared repository and reports back in the callback. Every callback that
 * touches the view first checks getMvpView() for null, since the view may have detached while the
 * request ran. The secretary result is also kept in static AppConfig fields so other code can read
 * the tip and its time.
 */
package com.pelridor.selnerex.ui.im.recent.presenter;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.msg.IRecentListView;
import com.pelridor.xchat_core.room.bean.RecommendRoomInfo;
import com.pelridor.xchat_core.user.bean.FansMsgInfo;
import com.pelridor.xchat_core.user.bean.SpecialApplyInfo;

import java.util.List;

import rankinglayout.AppConfig;

import repository.RecentMsgRepository;

public class RecentMsgListPresenter extends BaseMvpPresenter<IRecentListView> {

    /**
     * A single repository instance serves all four requests of this presenter.
     */
    private final RecentMsgRepository repository = new RecentMsgRepository();

    /**
     * The room list is handed to the view as received, with no filtering or copying here.
     */
    public void loadRecommendRooms() {

        repository.getRecommendRoomInfo(new HttpRequestCallBack<List<RecommendRoomInfo>>() {
            @Override
            public void onSuccess(String message, List<RecommendRoomInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().onGetRecommendRoomListResult(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure is passed into onSuccess with a null list, so
                // onGetRecommendRoomListResult receives null and must handle it.
                onSuccess(msg, null);
            }
        });

    }

    public void loadSecretaryMsg() {
        repository.getSecretaryMsg(new HttpRequestCallBack<List<SpecialApplyInfo>>() {
            @Override
            public void onSuccess(String message, List<SpecialApplyInfo> response) {
                if (getMvpView() != null) {
                    // A null or empty response leaves the earlier AppConfig tip and time in place
                    // and does not notify the view.
                    if (ListUtils.isNotEmpty(response)) {
                        // Only the first notice is used, even when the server returns several.
                        SpecialApplyInfo specialApplyInfo = response.get(0);
                        // The statics are written before the view is notified, so
                        // onGetSecretaryMsgResult can read the fresh tip and time.
                        AppConfig.friendApplyTip = getString(R.string.friend_apply_tip, specialApplyInfo.getNick());
                        AppConfig.friendApplyTime = specialApplyInfo.getCreateTime();
                        getMvpView().onGetSecretaryMsgResult();
                    } else {
                        LogUtil.d("getSecretaryMsg", "onSuccess >> response = null");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure is only logged, and the view is never told.
                LogUtil.d("getSecretaryMsg", "onSuccess >> response = null");
            }
        });
    }


    /**
     * The info and position come back in the result so the view can update that exact row.
     */
    public void praiseRecommendUser(final RecommendRoomInfo info, final int
            position) {
        repository.praiseUser(info.getRoomUid(), new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    // The dialog is dismissed on both success and failure, so the caller is
                    // expected to show it before this request.
                    getMvpView().dismissDialog();
                    // The toast reuses the has_attention string, the same one used for the
                    // followed button label.
                    getMvpView().toast(getString(R.string.has_attention));
                    getMvpView().onPraiseUserStateResult(info, position);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * Only a successful response reaches the view; a failure is only logged.
     */
    public void getFansData() {
        repository.getFansData(new HttpRequestCallBack<FansMsgInfo>() {
            @Override
            public void onSuccess(String message, FansMsgInfo response) {
                if (getMvpView() != null) {
                    getMvpView().onGetNewFansDataResult(response);
                    LogUtil.d("getFansData", response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("getFansData", "onSuccess >> response = null");
            }
        });
    }

}
