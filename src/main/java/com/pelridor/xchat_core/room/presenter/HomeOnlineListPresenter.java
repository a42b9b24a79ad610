/*
 * Loads the current room's online members through PkModel and shares the result in two ways. The
 * list is handed to IHomeOnlineView. It also replaces the member list held by AvRoomDataManager,
 * after which IAVRoomCoreClient listeners are told to refresh. The shared list is updated only
 * while a view is attached.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.xchat_core.im.avroom.IAVRoomCoreClient;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.result.RoomOnlineMember;
import com.pelridor.xchat_core.room.model.PkModel;
import com.pelridor.xchat_core.room.view.IHomeOnlineView;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

public class HomeOnlineListPresenter extends AbstractMvpPresenter<IHomeOnlineView> {

    /**
     * Created in the constructor and reused for every online-list request.
     */
    private PkModel pkModel;

    public HomeOnlineListPresenter() {
        pkModel = new PkModel();
    }

    public void getRoomOnlineList() {
        pkModel.getRoomOnlineList("", new HttpRequestCallBack<List<RoomOnlineMember>>() {

            @Override
            public void onSuccess(String message, List<RoomOnlineMember> response) {
                if (getMvpView() != null) {
                    // The view receives the list before the shared copy is replaced.
                    getMvpView().onRequestChatMemberSuccess(response);

                    //更新在线成员
                    AvRoomDataManager.get().getRoomOnlineMembers().clear();
                    // Clearing before addAll replaces the contents of the shared list in place, so
                    // existing holders of that list object see the new members.
                    AvRoomDataManager.get().getRoomOnlineMembers().addAll(response);

                    //通知在线成员刷新
                    CoreManager.notifyClients(IAVRoomCoreClient.class, "onRefOnlineMember");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the shared member list is left as it was, and only the message, not
                // the code, reaches the view.
                if (getMvpView() != null) {
                    getMvpView().onRequestChatMemberFail(msg);
                }
            }
        });
    }
}
