/*
 * Loads a list of users from UserListApi ten per page and, when one is tapped, opens that user's
 * room or profile. Call refresh to load page 1; loadNextPage asks for the page after pageIndex.
 * pageIndex moves only when a page comes back successful, so a failed page is asked for again by
 * the next call. Every callback checks that a view is still attached, and the boolean sent to the
 * view is true only for page 1.
 */
package com.pelridor.selnerex.ui.voice.presenter;

import api.UserListApi;

import mvp.PopularStarView;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

public class PopularStarPresenter extends BaseMvpPresenter<PopularStarView> {

    private final UserListApi starApi = new UserListApi();
    /**
     * Last page that loaded successfully. It starts at 1, so a loadNextPage before any refresh
     * asks for page 2.
     */
    private int pageIndex = 1;

    private void loadStars(int page) {
        starApi.loadUsers(page, 10, new OkHttpManager.MyCallBack<ServiceResult<List<UserInfo>>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().onLoadError(page == 1);
                }
            }

            @Override
            public void onResponse(ServiceResult<List<UserInfo>> response) {
                if (response != null && response.isSuccess()) {
                    pageIndex = page;
                    if (getMvpView() != null) {
                        getMvpView().onDataLoaded(response.getData(), page == 1);
                    }
                } else {
                    // A null or unsuccessful response goes through onError, so the view gets the
                    // same first-page flag as it would on a network error.
                    onError(new Exception());
                }
            }
        });
    }

    /**
     * 打开房间
     *
     * @param uid 用户id
     */
    public void openRoom(long uid) {
        starApi.getUserRoom(uid, new OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {

            @Override
            public void onError(Exception e) {
                PopularStarView view = getMvpView();
                if (view != null) {
                    view.showLoadFailure(null);
                }
            }

            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                PopularStarView view = getMvpView();
                if (view != null) {
                    // Only a room id above zero counts as an open room, and the view then gets the
                    // room's owner uid and type. A null response, null data or room id 0 falls
                    // back to the profile of the uid passed in.
                    if (response != null && response.getData() != null && response.getData().getRoomId() > 0) {
                        view.openRoom(response.getData().getUid(), response.getData().getType());
                    } else {
                        view.openUserInfo(uid);
                    }
                }
            }
        });
    }

    public void loadNextPage() {
        loadStars(pageIndex + 1);
    }

    public void refresh() {
        loadStars(1);
    }
}
