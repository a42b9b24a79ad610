/*
 * Loads the room's admin list from the server and turns each record into a ChatRoomMember for the
 * view. It also forwards add or remove requests for the manager list to RoomBaseModel. Results go
 * to IRoomManagerView only while a view is attached. The list is ordered so that members who are
 * currently on a mic come first.
 */
package com.pelridor.xchat_core.room.presenter;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomAdminInfo;
import com.pelridor.xchat_core.room.model.RoomBaseModel;
import com.pelridor.xchat_core.room.view.IRoomManagerView;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 房间管理 p </p>
 */
public class RoomManagerPresenter extends BaseMvpPresenter<IRoomManagerView> {


    /**
     * The model that performs the manager-list change in markManagerList.
     */
    private final RoomBaseModel mRoomBaseModel = new RoomBaseModel();

    /**
     * Parameters come from CommonParamUtil rather than a model. The logged-in uid and the given
     * roomType select the list.
     */
    public void loadDataFromService(int roomType) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("roomType", roomType + "");
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomManager(), params,
                new OkHttpManager.MyCallBack<ServiceResult<List<RoomAdminInfo>>>() {

                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            getMvpView().queryManagerListFail();
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<List<RoomAdminInfo>> response) {
                        // Only null data counts as having no data; an empty list goes on to
                        // queryManagerListSuccess as an empty list.
                        if (response.getData() == null) {
                            if (getMvpView() != null) {
                                getMvpView().noData();
                            }
                        } else {
                            // The conversion runs before the view check, so it happens even when
                            // no view is attached.
                            List<ChatRoomMember> roomMemberList = toMemberList(response.getData());
                            if (getMvpView() != null) {
                                getMvpView().queryManagerListSuccess(roomMemberList);
                            }
                        }
                    }
                });
    }

    public void markManagerList(long uid, String nick, int toList) {
        // uid, nick and toList are passed to the model unchanged; the changed member comes back to
        // the view on success.
        mRoomBaseModel.markManagerList(uid, nick, toList, new CallBack<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember data) {
                if (getMvpView() != null) {
                    getMvpView().markManagerListSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (getMvpView() != null) {
                    getMvpView().markManagerListFail(code, error);
                }
            }
        });
    }


    /**
     * Copies avatar, nick, uid as the account and experience level onto each member. Gender,
     * vipGrade and birth are packed into the member's extension map. records must be non-null,
     * which the caller guarantees through its null check.
     */
    private List<ChatRoomMember> toMemberList(List<RoomAdminInfo> records) {
        List<ChatRoomMember> roomMemberList = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            ChatRoomMember roomMember = new ChatRoomMember();
            roomMember.setAvatar(records.get(i).getAvatar());
            roomMember.setNick(records.get(i).getNick());
            roomMember.setAccount(String.valueOf(records.get(i).getUid()));
            Map<String, Object> map = new HashMap<>();
            map.put("gender", records.get(i).getGender());
            map.put("vipGrade", records.get(i).getVipGrade());
            map.put("birth", records.get(i).getBirth());
            roomMember.setExtension(map);
            roomMember.setMemberLevel(records.get(i).getExperLevel());
            // Members currently on a mic are placed at the front of the list
            if (AvRoomDataManager.get().isOnMic(records.get(i).getUid())) {
                // Inserting at index 0 reverses the order of on-mic members. For example, A on
                // mic, B off and C on give [A], then [A, B], then [C, A, B].
                roomMemberList.add(0, roomMember);
            } else {
                roomMemberList.add(roomMember);
            }
        }
        return roomMemberList;
    }
}
