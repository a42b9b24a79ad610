package com.pelridor.xchat_core.room.face;

import com.pelridor.xchat_core.im.custom.bean.RoomMatchAttachment;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import java.util.List;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IFaceCoreClient extends CoreClient {

    void onReceiveFace(List<FaceReceiveInfo> faceReceiveInfoList);

    void onReceiveMatchFace(RoomMatchAttachment matchAttachment);

    void onUnzipSuccess();

    void shouldReloadFaceOrEffect();
}
