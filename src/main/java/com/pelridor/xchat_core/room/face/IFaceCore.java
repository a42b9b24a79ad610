package com.pelridor.xchat_core.room.face;

import com.pelridor.xchat_framework.coremanager.Core;

import java.util.List;

/**
 * <p> The room's faces (animated emoji): the list from the server's face json, the images on
 * disk, and sending a face to the room</p>
 * Results come through IFaceCoreClient.
 */
public interface IFaceCore extends Core {

    /**
     * Takes the face json of the init result; the faces are read from it and their images are
     * fetched when they are not on disk yet.
     */
    void onReceiveOnlineFaceJson(String json);

    /**
     * Faces of a {@link FaceType}.
     */
    List<FaceInfo> getFaceInfos(int faceType);

    /**
     * Noble faces when {@code noble}, the others otherwise.
     */
    List<FaceInfo> getFaceInfos(boolean noble);

    FaceInfo findFaceInfoById(int faceId);

    /**
     * True while the face the user sent last is still playing on the mic.
     */
    boolean isShowingFace();

    void sendFace(FaceInfo faceInfo);
}
