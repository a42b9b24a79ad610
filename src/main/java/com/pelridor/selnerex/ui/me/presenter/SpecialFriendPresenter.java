/*
 * Handles the special-follow lists and applications for a SpecialFriendView, each public method
 * making one FriendModel request. Every callback first checks that a view is attached. Action
 * methods dismiss the loading dialog and toast the server message on failure. List loaders report
 * failure as a null list, so their view handlers must accept null. Accept and reject write the new
 * status into the caller's own SpecialApplyInfo object before handing it back.
 */
package com.pelridor.selnerex.ui.me.presenter;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.user.bean.SpecialApplyInfo;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;

import app.model.FriendModel;

import app.room.SpecialFriendView;

import java.util.List;

public class SpecialFriendPresenter extends BaseMvpPresenter<SpecialFriendView> {
    /**
     * One model instance serves every request of this presenter.
     */
    private FriendModel friendModel = new FriendModel();

    /**
     * 同意特别关心的申请
     */
    public void acceptSpecialApply(SpecialApplyInfo specialApplyInfo, int pos) {
        // pos is not sent to the server. It is carried through to onApplyHandled so the view can
        // update that row.
        friendModel.agreeFriendApply(specialApplyInfo, new HttpRequestCallBack<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }

            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    // Status 1 is written into the caller's object only on success and only while
                    // a view is attached.
                    specialApplyInfo.setStatus(1);
                    getMvpView().onApplyHandled(specialApplyInfo, pos);
                }

            }
        });
    }

    /**
     * 拒绝特别关心的申请
     */
    public void confirmSpecialApply(SpecialApplyInfo specialApplyInfo) {
        friendModel.rejectFriendApply(specialApplyInfo, new HttpRequestCallBack<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    // Marks the caller's object with status 2 (disagreed) in place. It is returned
                    // through onApplyLoaded, without a position.
                    specialApplyInfo.setStatus(2);
                    getMvpView().onApplyLoaded(specialApplyInfo);
                }
            }
        });
    }

    /**
     * 获取特别关心的申请列表
     */
    public void loadSpecialApplyList(int pageNum) {
        // Failure reaches the same handler as success with a null list, so the view cannot tell an
        // error from a null response.
        friendModel.getFriendApplyList(pageNum, new HttpRequestCallBack<List<SpecialApplyInfo>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onApplyListLoaded(null);
                }
            }

            @Override
            public void onSuccess(String msg, List<SpecialApplyInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().onApplyListLoaded(response);
                }

            }
        });
    }

    /**
     * 获取特别关心列表
     */
    public void loadSpecialFriendList(int pageInfo) {
        // pageInfo is passed to getFriendRecords as the page, and both results and failures go to
        // onFriendsRefreshed.
        friendModel.getFriendRecords(pageInfo, new HttpRequestCallBack<List<SpecialFriendInfo>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onFriendsRefreshed(null);
                }
            }

            @Override
            public void onSuccess(String msg, List<SpecialFriendInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().onFriendsRefreshed(response);
                }
            }
        });
    }

    /**
     * 根据uid获取特别关心列表
     */
    public void loadSpecialFriendsByUid(long uid, int page) {
        // This uses the plain CallBack type rather than HttpRequestCallBack. Its error text is not
        // shown, and failure is reported as a null list.
        friendModel.getFriends(uid, page, new CallBack<List<SpecialFriendInfo>>() {

            @Override
            public void onSuccess(List<SpecialFriendInfo> data) {
                if (getMvpView() != null) {
                    getMvpView().onFriendListLoaded(data);
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (getMvpView() != null) {
                    getMvpView().onFriendListLoaded(null);
                }
            }
        });
    }

    /**
     * 删除我的特别关心
     */
    public void removeSpecialFriend(SpecialFriendInfo data, int position) {
        // Only the friend's fUid is sent. On success the whole item and its position go back to
        // onFriendHandled so the view can drop that row.
        friendModel.unbindFriend(data.getfUid(), new HttpRequestCallBack<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);

                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onFriendHandled(data, position);
                }
            }
        });
    }
}
