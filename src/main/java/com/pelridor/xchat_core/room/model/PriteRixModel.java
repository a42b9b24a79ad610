/*
 * Sends room-level requests to the server: mic-seat open, close, lock and unlock, a
 * finger-guessing game, lucky bags, newcomer guidance, paid broadcasts, charm values and a few
 * status lookups. Each public method fills a parameter map and sends it as a GET or POST. It uses
 * either the getRequest and postRequest inherited from RoomBaseModel or the OkHttpManager
 * singleton directly. The four mic methods funnel into two private helpers that differ only by the
 * state value. Two list methods wrap the caller's CallBack in an HttpRequestCallBack. They reshape
 * page 1 of the response before passing on the list, and map failures to onFail. Apart from the
 * TAG constant, the class keeps no fields.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.home.NewcomerInfo;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.redpacket.ActionDialogInfo;
import com.pelridor.xchat_core.result.MoraHistoryInfo;
import com.pelridor.xchat_core.result.MoraInfo;
import com.pelridor.xchat_core.result.MoraItemInfo;
import com.pelridor.xchat_core.room.bean.DailyTaskInfo;
import com.pelridor.xchat_core.room.bean.RecommendRoomInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.constellation.ConstellationReward;
import com.pelridor.xchat_core.room.lucky.LuckyBagInfo;
import com.pelridor.xchat_core.room.lucky.LuckyBagRecordInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.util.SafeJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PriteRixModel extends RoomBaseModel {
    public static final String TAG = "PriteRixModel";



    /**
     * 麦位操作
     */
    private void operateMicroPhone(int micPosition, String operateType, String roomUid, OkHttpManager.MyCallBack callBack) {
        // Shared by lockMicroPhone and unLockMicroPhone, which differ only in the state string.
        // The roomUid string is sent as given. roomType is read from AvRoomDataManager at call
        // time rather than taken from the caller.
        Map<String, String> params = CommonParamUtil.getDefaultParam();

        params.put("position", "" + micPosition);
        params.put("state", operateType);
        params.put("roomUid", roomUid);
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");

        String url = UriProvider.getlockMicroPhone();
        OkHttpManager.getInstance().doPostRequest(url, params, callBack);
    }

    /**
     * 麦位操作
     *
     * @param state    1:关闭，0：打开
     */
    private void openOrCloseMicroPhone(int position, int state, long roomUid, String token, OkHttpManager.MyCallBack callback) {
        // Unlike operateMicroPhone, this sends the auth ticket and the current uid from IAuthCore
        // explicitly. It posts to a different UriProvider endpoint. The int state and position are
        // turned into text by string concatenation.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("position", position + "");
        params.put("state", state + "");
        params.put("roomUid", roomUid + "");
        params.put("ticket", token);
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");

        String url = UriProvider.operateMicroPhone();
        OkHttpManager.getInstance().doPostRequest(url, params, callback);
    }

    /**
     * 关闭麦克风
     */
    public void closeMicroPhone(int position, long roomId, OkHttpManager.MyCallBack callback) {
        // The ticket is fetched fresh from IAuthCore on every call and state 1 is passed. The long
        // argument fills the helper's roomUid slot.
        String token = CoreManager.getCore(IAuthCore.class).getTicket();
        this.openOrCloseMicroPhone(position, 1, roomId, token, callback);
    }

    /**
     * 开启麦克风
     */
    public void openMicroPhone(int position, long roomUid, OkHttpManager.MyCallBack callback) {
        // Same path as closeMicroPhone, but with state 0.
        String token = CoreManager.getCore(IAuthCore.class).getTicket();
        this.openOrCloseMicroPhone(position, 0, roomUid, token, callback);
    }

    /**
     * 锁麦
     */
    public void lockMicroPhone(int micPosition, String roomUid, OkHttpManager.MyCallBack callBack) {
        // Passes state "1" to the lock endpoint.
        operateMicroPhone(micPosition, "1", roomUid, callBack);
    }

    /**
     * 解锁麦位
     */
    public void unLockMicroPhone(int micPosition, String roomUid, OkHttpManager.MyCallBack callBack) {
        // Passes state "0" to the same endpoint lockMicroPhone uses.
        operateMicroPhone(micPosition, "0", roomUid, callBack);
    }

    public void postRoomLevelBoxReceive(long roomId, long boxId, HttpRequestCallBack<ServiceResult<Integer>>
            callBack) {
        // The roomId argument is sent under the "roomUid" key. The URL is a bare path handed to
        // the inherited postRequest rather than a UriProvider value.
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomId));
        params.put("boxId", String.valueOf(boxId));
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");
        postRequest("/room/level/box/receive", params, callBack);
    }

    public void sendFingerGuess(int count, long roomUid, String gold, OkHttpManager.MyCallBack callBack) {
        // gold is forwarded as the caller's string without any check, and count is sent under the
        // "choice" key.
        Map<String, String> params = getDefaultParams();
        params.put("gold", gold);

        params.put("roomUid", String.valueOf(roomUid));
        params.put("choice", String.valueOf(count));
        OkHttpManager.getInstance().doPostRequest(UriProvider.sendFingerguessGift(), params, callBack);
    }

    public void getFingerGuessBets(HttpRequestCallBack<ArrayList<String>> callBack) {
        // Needs no room or user arguments, only the default parameters. The response is parsed as
        // a list of strings.
        getRequest(UriProvider.getFingerGuessBets(), getDefaultParams(), callBack);
    }

    public void joinFingerGuess(long roomUid, int choice, String fingerGuessingId,
                                OkHttpManager.MyCallBack callBack) {
        // fingerGuessingId is a String here but a long in getFingerGuessState, and both are sent
        // as text under the same key.
        Map<String, String> param = getDefaultParams();
        param.put("roomUid", String.valueOf(roomUid));
        param.put("choice", String.valueOf(choice));
        param.put("fingerGuessingId", fingerGuessingId);

        OkHttpManager.getInstance().doPostRequest(UriProvider.joinFingerGuess(), param, callBack);
    }

    public void getFingerGuessState(long roomUid, long fingerGuessingId, HttpRequestCallBack<Integer>
            callBack) {
        // GETs the state of one round, identified by room owner uid and round id.
        Map<String, String> param = getDefaultParams();
        param.put("roomUid", String.valueOf(roomUid));
        param.put("fingerGuessingId", String.valueOf(fingerGuessingId));

        OkHttpManager.getInstance().getRequest(UriProvider.getFingerGuessState(), param, callBack);
    }


    public void outerTubeResetRoomAvatar(RoomInfo roomInfo, HttpRequestCallBack<Object> callBack) {
        // roomInfo must be non-null, since its uid is read directly. The roomType comes from
        // AvRoomDataManager, not from that roomInfo.
        Map<String, String> param = getDefaultParams();
        param.put("roomUid", String.valueOf(roomInfo.getUid()));
        param.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");

        postRequest(UriProvider.officialResetRoomAvatar(), param, callBack);
    }

    public void getInviteFansStatus(long roomUid, HttpRequestCallBack<Integer> callBack) {
        // getInviteFansStatus and inviteFansEnterRoom send the same two parameters. The status
        // check is a GET and the invite itself is a POST.
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomUid));
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");

        getRequest(UriProvider.inviteFansStatus(), params, callBack);
    }

    public void getRecommendRoomInfo(HttpRequestCallBack<List<RecommendRoomInfo>> callBack) {
        // Has no room context. It POSTs the fixed values type=2 and size=1 alongside the default
        // parameters.
        Map<String, String> params = getDefaultParams();
        params.put("type", String.valueOf(2));
        params.put("size", String.valueOf(1));
        postRequest(UriProvider.getRecommendRoomInfo(), params, callBack);
    }

    public void inviteFansEnterRoom(long roomUid, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomUid));
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");
        postRequest(UriProvider.inviteFansEnterRoom(), params, callBack);
    }

    public void guidanceBindInfo(HttpRequestCallBack<NewcomerInfo> callBack) {
        // guidanceBindInfo, guidanceBind and guidanceRefuse all POST. Only the refusal also
        // carries the room uid and room id.
        postRequest(UriProvider.guidanceBindInfo(), getDefaultParams(), callBack);
    }

    public void guidanceBind(long bindUid, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("bindUid", String.valueOf(bindUid));
        postRequest(UriProvider.guidanceBind(), params, callBack);
    }

    public void guidanceRefuse(long bindUid, long roomUid, long roomId, HttpRequestCallBack<Object>
            callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("bindUid", String.valueOf(bindUid));
        params.put("roomUid", String.valueOf(roomUid));
        params.put("roomId", String.valueOf(roomId));
        postRequest(UriProvider.guidanceRefuse(), params, callBack);
    }

    public void getNewUserDailyTaskStatus(HttpRequestCallBack<DailyTaskInfo> callBack) {
        // Both this and getLuckyZodiacPalacesReward are plain GETs with default parameters only.
        getRequest(UriProvider.getNewUserDailyTaskStatus(), getDefaultParams(), callBack);
    }

    public void getLuckyZodiacPalacesReward(HttpRequestCallBack<List
            <ConstellationReward>> callBack) {
        getRequest(UriProvider.getLuckyZodiacPalacesReward(), getDefaultParams(), callBack);
    }

    public void getFingerGuessUnfinishedCount(long roomUid, HttpRequestCallBack<MoraInfo>
            callBack) {
        // Hits the same endpoint as getFingerGuessUnFinishedList but asks for page 1 with a page
        // size of 1. The whole MoraInfo goes back to the caller, so getUnfinishedCount is
        // available without fetching a full page.
        Map<String, String> params = getDefaultParams();
        int pageNum = 1;
        int pageSize = 1;
        params.put("roomUid", String.valueOf(roomUid));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        getRequest(UriProvider.getMoraCreateList(), params, callBack);
    }


    public void getFingerGuessUnFinishedList(long roomUid, final int pageNum, int pageSize,
                                             final CallBack<List<MoraItemInfo>> callBack) {
        // Adapts the HttpRequestCallBack result into the caller's CallBack, which receives only
        // the list of rounds, not the surrounding MoraInfo.
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomUid));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        getRequest(UriProvider.getMoraCreateList(), params, new HttpRequestCallBack<MoraInfo>() {

            @Override
            public void onSuccess(String message, MoraInfo response) {

                // Only on page 1 with a non-empty list, the total unfinished count is copied onto
                // the first item. For example, with three rounds returned and an unfinished count
                // of 7, the first item's count becomes 7 and the others are left as parsed.
                if (pageNum == 1 && ListUtils.isNotEmpty(response.getFingerGuessingList())) {
                    response.getFingerGuessingList().get(0).setCount(response.getUnfinishedCount());
                }

                callBack.onSuccess(response.getFingerGuessingList());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures keep the server's code and message and go to the caller's onFail.
                callBack.onFail(code, msg);
            }
        });
    }

    public void getFingerGuessList(long roomUid, OkHttpManager.MyCallBack callBack) {
        // Goes straight through OkHttpManager rather than the inherited getRequest, with only
        // roomUid added.
        Map<String, String> param = getDefaultParams();
        param.put("roomUid", String.valueOf(roomUid));
        OkHttpManager.getInstance().getRequest(UriProvider.getFingerGuessNoJoin(), param, callBack);
    }

    public void getBroadcastPayMoney(OkHttpManager.MyCallBack callBack) {
        String uri = UriProvider.getBroadcasePayMoney();
        getRequest(uri, getDefaultParams(), callBack);
    }

    public void sendBroadcast(String roomUid, String content, OkHttpManager.MyCallBack callback) {
        // sendUid is always the current user from getCurrentUserId, whatever roomUid is passed.
        // roomType comes from AvRoomDataManager.
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", roomUid);
        params.put("msg", content);
        params.put("sendUid", String.valueOf(getCurrentUserId()));
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");
        OkHttpManager.getInstance().doPostRequest(UriProvider.sendBroadcast(), params, callback);
    }

    public void getActionDialog(HttpRequestCallBack<List<ActionDialogInfo>> callback) {
        // Starts from CommonParamUtil's defaults rather than the inherited getDefaultParams. It
        // adds the current uid and a fixed type of 2.
        final Map<String, String> post = CommonParamUtil.getDefaultParam();
        post.put("uid", String.valueOf(getCurrentUserId()));
        post.put("type", String.valueOf(2));
        OkHttpManager.getInstance().getRequest(UriProvider.getRedBagDialogType(), post, callback);
    }

    public void createRoomLuckyBag(long roomUid, String gold, String bagNum, boolean roomLuckyBag, HttpRequestCallBack<Object> callBack) {
        // gold and bagNum are forwarded as strings without any check. The boolean picks the bag
        // type: true sends "ROOM", false sends "ALL".
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomUid));
        params.put("totalGold", gold);
        params.put("bagNum", bagNum);
        params.put("bagType", roomLuckyBag ? "ROOM" : "ALL");
        postRequest(UriProvider.createRoomLuckyBag(), params, callBack);
    }

    public void initRoomLuckyBag(long roomUid, HttpRequestCallBack<LuckyBagInfo> callBack) {
        // GETs the lucky-bag state for the given room owner.
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomUid));
        getRequest(UriProvider.initRoomLuckyBag(), params, callBack);
    }

    public void grabRoomLuckyBag(long roomUid, LuckyBagInfo luckyBagDetailInfo, HttpRequestCallBack<Integer> callBack) {
        // luckyBagDetailInfo must be non-null, because its luckyBagsId is read directly.
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomUid));
        params.put("luckyBagsId", String.valueOf(luckyBagDetailInfo.getLuckyBagsId()));
        postRequest(UriProvider.grabRoomLuckyBag(), params, callBack);
    }

    public void getRoomLuckyDetailList(final LuckyBagInfo luckyBagDetailInfo, final int pageNum,
                                       final CallBack<List<LuckyBagInfo>> callBack) {
        // Pages are requested by number with a fixed size of 20, keyed on the bag's luckyBagsId.
        // On page 1 a summary entry is placed in front of the records.
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        int pageSize = 20;
        params.put("pageSize", String.valueOf(pageSize));
        params.put("luckyBagsId", String.valueOf(luckyBagDetailInfo.getLuckyBagsId()));

        getRequest(UriProvider.getRoomLuckyDetailList(), params, new HttpRequestCallBack<LuckyBagRecordInfo>() {

            @Override
            public void onSuccess(String message, LuckyBagRecordInfo response) {

                // The header is only built for page 1 with at least one record, so later pages and
                // an empty first page carry no summary entry.
                if (pageNum == 1 && ListUtils.isNotEmpty(response.getRecords())) {

                    List<LuckyBagInfo> luckyBagDetailInfoList = response.getRecords();

                    if (ListUtils.isNotEmpty(luckyBagDetailInfoList)) {

                        // The summary entry gets itemType 1. Its grab count, total gold, bag
                        // count, avatar, nick and uid come from the response. Its bagType comes
                        // from the caller's LuckyBagInfo, because the response is not read for it.
                        LuckyBagInfo header = new LuckyBagInfo();
                        header.setItemType(1);
                        header.setGrabBagNum(response.getGrabBagNum());
                        header.setTotalGold(response.getTotalGold());
                        header.setBagType(luckyBagDetailInfo.getBagType());
                        header.setAvatar(response.getAvatar());
                        header.setBagNum(response.getBagNum());
                        header.setNick(response.getNick());
                        header.setUid(response.getUid());
                        // Inserted at index 0 of the list returned by getRecords, ahead of the
                        // fetched records.
                        luckyBagDetailInfoList.add(0, header);
                    }
                }

                callBack.onSuccess(response.getRecords());
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    public void getMyFingerGuessHistoryList(int pageNum, HttpRequestCallBack<List<MoraHistoryInfo>> callBack) {
        // History pages use a fixed size of 20, and only the page number comes from the caller.
        Map<String, String> param = getDefaultParams();
        int pageSize = 20;
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));

        getRequest(UriProvider.getMoraHistoryList(), param, callBack);
    }

    public void getResetRoomCharm(long roomUid, HttpRequestCallBack<Object> callBack) {
        // The roomUid argument is sent under the "roomId" key.
        Map<String, String> params = getDefaultParams();
        params.put("roomId", String.valueOf(roomUid));
        postRequest(UriProvider.getResetRoomCharm(), params, callBack);
    }

    public void getRoomCharmList(long targetUid, OkHttpManager.MyCallBack<SafeJson> callBack) {
        Map<String, String> params = getDefaultParams();
        // The targetUid argument is sent under the "roomId" key. The reply is parsed as SafeJson
        // rather than as a typed bean.
        params.put("roomId", String.valueOf(targetUid));
        postRequest(UriProvider.getRoomCharm(), params, callBack);

    }

    public void dutyRocketBlast(long roomUid, OkHttpManager.MyCallBack myCallBack) {
        // POSTs only the room owner uid through the inherited postRequest.
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomUid));
        postRequest(UriProvider.dutyRocketBlast(), params, myCallBack);
    }
}
