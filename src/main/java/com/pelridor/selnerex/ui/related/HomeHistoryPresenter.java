/*
 * Fetches home-screen data through one RoomHistoryModel and hands the results to an attached
 * IHomeHistoryView. Each request passes an anonymous callback, and callbacks that touch the view
 * first check getMvpView() and drop the result if the view has detached. loadNewUserGuide also
 * copies fourteen guide flags into static AppConfig fields. loadHomeHistory may push REFRESH into
 * the shared RoomRepository status relay before delivering the news and family lists.
 */
package com.pelridor.selnerex.ui.related;

import com.pelridor.selnerex.net.service.RoomStatusType;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.home.InitNewUserInfo;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.room.bean.RoomHistoryResultInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.model.RoomHistoryModel;
import com.pelridor.xchat_core.room.view.IHomeHistoryView;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import app.rank.RoomRepository;

import rankinglayout.AppConfig;

public class HomeHistoryPresenter extends BaseMvpPresenter<IHomeHistoryView> {
    /**
     * This is created once in the constructor and reused by every request.
     */
    private RoomHistoryModel historyModel;

    public HomeHistoryPresenter() {
        historyModel = new RoomHistoryModel();
    }

    public void loadNewUserGuide() {
        historyModel.loadNewUserShow(new HttpRequestCallBack<InitNewUserInfo>() {
            @Override
            public void onSuccess(String message, InitNewUserInfo response) {
                if (getMvpView() == null) {
                    return;
                }
                // The flags are written only while a view is attached, so a late response leaves
                // AppConfig unchanged. They are set before showNewUserInfo, so the view sees the
                // new values.
                AppConfig.guide1 = response.isGuide1();
                AppConfig.guide2 = response.isGuide2();
                AppConfig.guide3 = response.isGuide3();
                AppConfig.guide4 = response.isGuide4();
                AppConfig.guide5 = response.isGuide5();
                AppConfig.guide6 = response.isGuide6();
                AppConfig.guide7 = response.isGuide7();
                AppConfig.guide8 = response.isGuide8();
                AppConfig.guide9 = response.isGuide9();
                AppConfig.guide10 = response.isGuide10();
                AppConfig.guide11 = response.isGuide11();
                AppConfig.guide12 = response.isGuide12();
                AppConfig.guide13 = response.isGuide13();
                AppConfig.guide14 = response.isGuide14();
                getMvpView().showNewUserInfo(response);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void loadHomeHistory() {
        historyModel.reqRoomHistory(new HttpRequestCallBack<RoomHistoryResultInfo>() {
            @Override
            public void onSuccess(String message, RoomHistoryResultInfo response) {
                if (getMvpView() == null) {
                    return;
                }
                // The relay changes before the view gets the lists. For example, with no own room
                // and the relay at NONE, it stays NONE. With an own room, or with the relay
                // already at any value other than NONE, it becomes REFRESH.
                RoomRepository.Companion companion = RoomRepository.Companion;
                // The status becomes REFRESH when the user has a room of his own (the own-room head
                // then loads it) or it is not NONE already.
                if (response.getMyRoom() != null || companion.getInstance().getRoomStatusRelay().getValue() != RoomStatusType.NONE) {
                    companion.getInstance().getRoomStatusRelay().accept(RoomStatusType.REFRESH);
                }
                // Both helpers return a non-null list, so null lists reach the view only from the
                // failure path.
                getMvpView().loadHomeHistoryDataSuccess(fetchNewsRooms(response), fetchFamilyRooms(response), response.isFamily());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                // Failure reuses the success callback with null lists and isFamily false, so the
                // view must handle nulls.
                getMvpView().loadHomeHistoryDataSuccess(null, null, false);
            }
        });
    }

    /**
     * No callback is passed, so the outcome never reaches the view.
     */
    public void reportNewUserTips(int roomId, int uid) {
        historyModel.newUserTips(roomId, uid);
    }

    /**
     * This returns the response's own list after setting memberType 0 on each entry, so the
     * response objects are changed in place. When ListUtils reports the list empty, a new empty
     * ArrayList is returned instead.
     */
    private List<HomeRoom> fetchFamilyRooms(RoomHistoryResultInfo resultInfo) {
        List<HomeRoom> family = resultInfo.getFamily();
        if (ListUtils.isListEmpty(family)) {
            return new ArrayList<>();
        }
        for (HomeRoom homeRoom : resultInfo.getFamily()) {
            homeRoom.setMemberType(0);
        }
        return family;
    }

    /**
     * This works the same as fetchFamilyRooms, applied to the room news list.
     */
    private List<HomeRoom> fetchNewsRooms(RoomHistoryResultInfo resultInfo) {
        List<HomeRoom> roomNews = resultInfo.getRoomNews();
        if (ListUtils.isListEmpty(roomNews)) {
            return new ArrayList<>();
        }

        for (HomeRoom homeRoom : resultInfo.getRoomNews()) {
            homeRoom.setMemberType(0);
        }
        return roomNews;
    }

    /**
     * //首页 关注
     */
    public void followRoom(int followUid, int lastDisplayUid) {
        // followUid is passed back to getRoomListSuccess with the rooms, while lastDisplayUid is
        // only sent with the request.
        historyModel.reqRoomFollow(followUid, lastDisplayUid, new HttpRequestCallBack<List<HomeRoom>>() {
            @Override
            public void onSuccess(String message, List<HomeRoom> response) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().getRoomListSuccess(followUid, response);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().getRoomListFail();
            }
        });
    }

    /**
     * //首页 加入
     */
    public void joinRoom(int followUid, int lastDisplayUid) {
        // This shares getRoomListSuccess and getRoomListFail with followRoom, so those callbacks
        // alone don't show which request produced a list.
        historyModel.reqRoomJoin(followUid, lastDisplayUid, new HttpRequestCallBack<List<HomeRoom>>() {
            @Override
            public void onSuccess(String message, List<HomeRoom> response) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().getRoomListSuccess(followUid, response);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().getRoomListFail();
            }
        });
    }

    public void loadRoomInfo() {
        historyModel.requestRoomInfo(getCurrentUserId(), new HttpRequestCallBack<RoomInfo>() {
            @Override
            public void onSuccess(String message, RoomInfo response) {
                if (getMvpView() == null) {
                    return;
                }
                // A null response becomes an empty RoomInfo, so onRequestRoomInfoSuccess never
                // receives null.
                if (response == null) {
                    response = new RoomInfo();
                }
                getMvpView().onRequestRoomInfoSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only this failure code shows the message as a long toast, and other failures are
                // ignored. The view is not touched here, so no attach check is made.
                if (code == 29984) {
                    ToastUtils2.showLong(msg);
                }
            }
        });
    }
}
