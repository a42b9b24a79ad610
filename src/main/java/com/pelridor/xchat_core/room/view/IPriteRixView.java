/*
 * Callbacks for pushing room results to a view: mic and owner dialogs, PK and turntable games,
 * finger-guess rounds, online member lists, lucky bags, room recommendations, charm lists and
 * newcomer tasks. Every method has an empty default body, so an implementing view overrides only
 * the callbacks it cares about, and any call it does not override has no effect.
 */
package com.pelridor.xchat_core.room.view;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.home.NewcomerInfo;
import com.pelridor.xchat_core.home.SignGift;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.result.MoraHistoryInfo;
import com.pelridor.xchat_core.result.MoraItemInfo;
import com.pelridor.xchat_core.result.PkDetails;
import com.pelridor.xchat_core.result.RoomOnlineMember;
import com.pelridor.xchat_core.result.TurntableCreateInfo;
import com.pelridor.xchat_core.result.TurntableDetails;
import com.pelridor.xchat_core.room.bean.RecommendRoomInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.constellation.ConstellationReward;
import com.pelridor.xchat_core.room.lucky.LuckyBagInfo;
import com.pelridor.xchat_framework.util.util.SafeJson;

import java.util.ArrayList;
import java.util.List;

public interface IPriteRixView extends IMvpBaseView {
    default void showUserDialog(int micPosition, ChatRoomMember managerType, RoomInfo mCurrentRoomInfo, RoomMicInfo mCurrentMicInfo) {

    }

    default void showOwnerClickDialog(RoomMicInfo roomMicInfo, int micPosition, long micUid, boolean isMicMemberNotNull) {

    }

    default void pkDetail(PkDetails pkDetails) {

    }

    default void turntableDetail(TurntableDetails info) {

    }

    default void getOnlineList(List<RoomOnlineMember> infoArrayList) {

    }

    default void getTurntableInit(TurntableCreateInfo turntableCreateInfo) {
    }

    default void sendBroadcastSuccess() {

    }

    default void startTurntableSuccess() {
    }

    /**
     * Turntable join failures carry both a numeric code and a message, while joinPkFail below
     * passes only the message.
     */
    default void joinTurntableFail(int code, String msg) {
    }

    default void addTurntableSuccess(TurntableDetails turntableDetail) {

    }

    default void joinPkSuccess() {

    }

    default void joinPkFail(String msg) {

    }

    default void chatRoomReConnectView() {
    }

    /**
     * Overloaded with the MoraItemInfo version below; a caller passing a bare null as the second
     * argument would not compile because both overloads match, so the null needs a cast.
     */
    default void getFingerGuessState(int state, ChatRoomMessage chatRoomMessage) {
    }

    default void getFingerGuessState(int state, MoraItemInfo createInfo) {

    }

    /**
     * Bets arrive as a list of strings.
     */
    default void getFingerGuessBetsSuccess(ArrayList<String> groupIdBetsInfo, boolean isNotResetState) {

    }

    default void sendFingerGuessSuccess() {
    }

    default void joinFingerGuessSuccess() {
    }

    default void kickDownMicroPhoneSuccess() {

    }

    default void closeTurntableSuccess() {

    }

    default void onGetRecommendRoomListResult(RecommendRoomInfo data) {

    }

    default void notifyRefresh() {

    }

    default void onInviteFansResult(ChatRoomMessage chatRoomMessage, int inviteTimes) {

    }

    default void onGetMoraHistoryListSuccess(List<MoraHistoryInfo> moraHistoryInfoList) {
    }

    default void onGetFingerCreateListSuccess(List<MoraItemInfo> fingerCreateInfos) {

    }

    default void onGetFingerCreateCountSuccess(int count) {

    }

    default void onGetRoomCharmList(SafeJson data) {

    }

    default void onGetNewUserDailyTaskStatueResult(boolean isDailyTaskFinish) {

    }

    default void showErrorMsg(int code, String message) {

    }

    /**
     * Lucky-bag grabs report through three callbacks: an int code here, plus separate
     * onGrabRoomLuckyBagReset and onGrabRoomLuckyBagAlreadyReceived callbacks for those cases.
     */
    default void onInitRoomLuckyBagResult(LuckyBagInfo luckyBagInfo){};


    default void onGetRoomLuckyDetailListResult(List<LuckyBagInfo> luckyBagInfos){};
    default void onGrabRoomLuckyBagResult(int grabCode){};

    default void onGrabRoomLuckyBagReset(){};

    default void onLuckyZodiacPalacesRewardResult(List<ConstellationReward> rewards){};

    default void onGrabRoomLuckyBagAlreadyReceived() {
    }

    default void onGetBindTaskListResult(NewcomerInfo result) {

    }

    default void dutyRocketBlastSuccess(SignGift model) {

    }

}
