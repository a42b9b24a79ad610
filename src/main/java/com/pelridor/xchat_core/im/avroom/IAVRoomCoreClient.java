/*
 * Listener contract for room events (entering, leaving, mutes, a failed mic-up and PK creation)
 * plus string constants. Where a constant's method is declared here, the string equals that
 * method's name exactly, so renaming the method means changing its string too.
 */
package com.pelridor.xchat_core.im.avroom;

import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface IAVRoomCoreClient extends CoreClient {

    /**
     * This name, and the user-come and dialog names below, have no matching method in this
     * interface.
     */
    String onRefOnlineMember = "onRefOnlineMember";

    void onUserChatRoomIn();

    void onUserChatRoomExit();

    /**
     * 禁言
     *
     * @param userId
     * @param muteTime 禁言的时间 以毫秒为单位 0表示解除禁言
     */
    void onSpeakerException(String userId, long muteTime);

    /**
     * incident,上麦失败，自动下麦
     */
    void micInListDismiss();

    String onUserChatRoomIn = "onUserChatRoomIn";

    String onUserChatRoomExit = "onUserChatRoomExit";

    String dealUserComeMsg = "dealUserComeMsg";

    String onUserCome = "onUserCome";

    String METHOD_ON_SHOW_GIFT_DIALOG = "onShowGiftDialog";

    String METHOD_ON_SHOW_USER_INTRODUCTION_DIALOG = "onShowUserIntroductionDialog";

    String METHOD_ON_SPEAKER_EXCEPTION = "onSpeakerException";

    void onPkCreate();

    String METHOD_ON_PK_CREATE = "onPkCreate";

}
