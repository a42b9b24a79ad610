/*
 * Builds the absolute addresses the app calls, from a few mutable static base addresses that are
 * chosen at start-up. init picks one of two sources. For the product setting it copies five hosts
 * out of a ClientGetDomainV2Response; otherwise it assigns fixed literals. Either way it records
 * which route ran in isProductEnvironment. Almost every other method appends a fixed path to
 * JAVA_WEB_URL (API endpoints) or GAME_WEB_URL (HTML pages) and reads the field at call time, so
 * init must run before any of them, and a later init changes what they return. replaceHostUrl
 * stands apart: it moves a given http(s) address onto a fixed image host.
 */
package com.pelridor.xchat_core;

import android.util.Log;

import com.pelridor.xchat_core.bean.ClientGetDomainV2Response;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 服务器uri管理器
 */
public class UriProvider {
    /**
     * Log tag that init uses when it prints the chosen base addresses.
     */
    public static final String TAG = "UriProvider";

    /**
     * 测试、生产环境开关
     */
    public static boolean isProductEnvironment;

    /**
     * Base for every API path below. It is null until init or initDevUri runs, and each getter
     * calls concat on it, so calling a getter before then throws NullPointerException. Every path
     * starts with '/', so the value must not end with one, or the result would contain '//'.
     */
    public static String JAVA_WEB_URL;
    /**
     * Base for the HTML page builders. Builders that call concat on it throw NullPointerException
     * while it is null. Those built with '+' (advancedGiftsRuleIntroduction, firstPayH5 and others
     * below) instead produce text that starts with "null".
     */
    public static String GAME_WEB_URL;
    /**
     * This and the next two storage endpoints are only assigned here and printed by init; none of
     * the URL builders in this class read them.
     */
    public static String YUN_OSS_ENDPOINT;
    public static String AWS_YUN_OSS_ENDPOINT;
    public static String RESOURCES_TENCENT_OSS_ENDPOINT2;

    /**
     * Only Env.UriSetting.Product takes the response route. Every other value falls to the
     * development literals, including null, because == against null is simply false and does not
     * throw.
     */
    public static void init(Env.UriSetting setting) {
        if (setting == Env.UriSetting.Product) {
            // Whatever the companion factory returns is copied field by field into the bases, with
            // no check in this class.
            initProductUri(ClientGetDomainV2Response.Companion.initLightChatLive());
        } else {
            initDevUri();
        }
        // Printed at warning priority after either branch, so the log shows exactly the hosts that
        // the getters will use from now on.
        Log.w(TAG,
                "JAVA_WEB_URL: " + JAVA_WEB_URL + "\nGAME_WEB_URL: " + GAME_WEB_URL + "\nYUN_OSS_ENDPOINT: "
                + YUN_OSS_ENDPOINT + "\nAWS_YUN_OSS_ENDPOINT: " + AWS_YUN_OSS_ENDPOINT
                + "\nRESOURCES_TENCENT_OSS_ENDPOINT2: " + RESOURCES_TENCENT_OSS_ENDPOINT2);
    }

    /**
     * Public, so callers can switch to the development hosts without going through init; this
     * route prints no log line. Each call resets all five bases and sets isProductEnvironment to
     * false.
     */
    public static void initDevUri() {
        isProductEnvironment = false;
        JAVA_WEB_URL = "https://beta.api.example";
        GAME_WEB_URL = "https://web.static.example";
        YUN_OSS_ENDPOINT = "https://storage.example";
        AWS_YUN_OSS_ENDPOINT = "https://mirror-storage.example";
        RESOURCES_TENCENT_OSS_ENDPOINT2 = "https://assets.example";
    }

    /**
     * Reachable only through init. The getter-to-field pairing below (getIndex to the API base,
     * getPic to the page base, and so on) decides which host every builder in the class uses.
     */
    private static void initProductUri(ClientGetDomainV2Response response) {
        // The flag is set before any response getter runs, so it already reads true if one of
        // those getters throws.
        isProductEnvironment = true;
        JAVA_WEB_URL = response.getIndex();
        GAME_WEB_URL = response.getPic();
        YUN_OSS_ENDPOINT = response.getYunOss();
        AWS_YUN_OSS_ENDPOINT = response.getAwsYunOss();
        RESOURCES_TENCENT_OSS_ENDPOINT2 = response.getResources();
    }

    //--------------------------------------------------------
    //---------------------登陆或登出--------------------------
    //--------------------------------------------------------
    public static String getLoginResourceUrl() {
        return JAVA_WEB_URL.concat("/oauth/token");
    }

    public static String getRegisterResourceUrl() {
        return JAVA_WEB_URL.concat("/fb/account/kit");
    }

    // STS token service for Aliyun OSS uploads
    public static String getAliyunOssToken() {
        // Returns only the address where the token is requested; the storage endpoint fields play
        // no part in it.
        return JAVA_WEB_URL.concat("/sts/oss/token");
    }

    //--------------------------------------------------------
    //---------------------发现---------------------------------
    //--------------------------------------------------------
    public static String getHomeFindListV2() {
        // The v2 and v3 variants share the "/home/v3/home/find" prefix and differ only in the last
        // segment, so both remain callable side by side.
        return JAVA_WEB_URL.concat("/home/v3/home/find/v2");
    }

    public static String getHomeFindListV3() {
        return JAVA_WEB_URL.concat("/home/v3/home/find/v3");
    }

    public static String getHomeHotList() {
        // The "/home/v3" version segment is written into each string separately, so moving these
        // endpoints to another version means editing each builder.
        return JAVA_WEB_URL.concat("/home/v3/home/list"); //热门列表
    }

    public static String videoList() {
        return JAVA_WEB_URL.concat("/home/v3/video/list");
    }

    public static String getHomeNewRoom() {
        return JAVA_WEB_URL.concat("/home/v3/new/room"); //新晋排行
    }

    public static String getHotRecommendRoom() {
        return JAVA_WEB_URL.concat("/home/v3/recommend/room"); //热门房间推荐
    }

    public static String getListCharm() {
        // Shares the "/home/v3" prefix with the list and room builders above.
        return JAVA_WEB_URL.concat("/home/v3/listCharm"); //魅力值排行榜
    }

    public static String getVoiceGroupTopicList() {
        // The "/user/moment" builders throughout the class all share this prefix and differ only
        // in the action segment.
        return JAVA_WEB_URL.concat("/user/moment/listMomenTopic"); //电台动态话列表
    }

    public static String getRecommendUser() {
        return JAVA_WEB_URL.concat("/home/v3/recommend/user"); //首页推荐用户列表
    }

    public static String getRecommendModule() {
        return JAVA_WEB_URL.concat("/user/moment/listActive");
    }

    public static String userSortPhoto() {
        // Same "/photo" prefix as addPhoto and deletePhoto further down.
        return JAVA_WEB_URL.concat("/photo/update/sort");
    }

    public static String getVoiceGroupDetailList() {
        return JAVA_WEB_URL.concat("/user/moment/info"); //电台动态详情列表
    }

    public static String reqPkDetail() {
        return JAVA_WEB_URL.concat("/pk/eject/list"); //pk排行明细
    }

    public static String getRechargeShareInfos() {
        // "/invitation/my/list" and "/invitation/invitation/list" differ only in the middle
        // segment; getBonusLists and invitationCodeCheck share the same "/invitation" prefix.
        return JAVA_WEB_URL.concat("/invitation/my/list"); //邀请人列表
    }

    public static String getInvitationLists() {
        return JAVA_WEB_URL.concat("/invitation/invitation/list"); //可邀请列表信息
    }

    public static String invitationCodeCheck() {
        return JAVA_WEB_URL.concat("/invitation/check/code");
    }

    public static String SignIn() {
        return JAVA_WEB_URL.concat("/duty/receive/sign/in"); //签到

    }

    public static String dutyRocketBlast() {
        return JAVA_WEB_URL.concat("/duty/rocket/blast"); //发任务火箭
    }

    public static String addPhoto() {
        return JAVA_WEB_URL.concat("/photo/upload");
    }

    public static String deletePhoto() {
        return JAVA_WEB_URL.concat("/photo/delPhoto");
    }

    //--------------------------------------------------------
    //---------------------房间-------------------------------
    //--------------------------------------------------------

    public static String uploadCustom() {
        return JAVA_WEB_URL.concat("/room/bg/custom");
    }

    public static String operateMicroPhone() {
        // "lockmic" here and "lockpos" in getlockMicroPhone are separate endpoints under
        // "/room/mic" that differ only in the last segment.
        return JAVA_WEB_URL.concat("/room/mic/lockmic");
    }

    //麦中角色状态
    public static String requestIsUpMic() {
        return JAVA_WEB_URL.concat("/room/mic/is/up/mic");
    }

    public static String getlockMicroPhone() {
        return JAVA_WEB_URL.concat("/room/mic/lockpos");
    }

    public static String getSpecialEffects() {//查询特效状态
        // The query here and the setter below differ only in the get/set prefix of the last
        // segment.
        return JAVA_WEB_URL.concat("/room/getRoomSpecial");
    }

    public static String requestCustomerMsg() {
        return JAVA_WEB_URL.concat("/user/customer/msg");
    }

    public static String setSpecialEffects() {//设置特效
        return JAVA_WEB_URL.concat("/room/setRoomSpecial");
    }


    public static String getAuthTicket() {
        return JAVA_WEB_URL.concat("/oauth/ticket");
    }

    public static String getFollowRoom() {
        // getFollowRoom and getJoinRoom both sit under "/user/room" and end in "/get"; only the
        // middle segment differs.
        return JAVA_WEB_URL.concat("/user/room/follow/get");
    }

    public static String getRoomOnlineMembers() {
        return JAVA_WEB_URL.concat("/room/online/members");
    }

    public static String getNewFansList() {
        return JAVA_WEB_URL.concat("/fans/new/fans");
    }

    /**
     * 获取关注列表
     */
    public static String getAllFans() {

        return JAVA_WEB_URL.concat("/fans/following");
    }

    public static String getTurntable() {
        // Returns exactly the same address as getLotteryActivityPage, so changing this page's path
        // needs both builders edited to stay in step.
        return GAME_WEB_URL.concat("/front/luckdraw/index.html");
    }

    public static String getTurntableAr() {
        // Same page directory as getTurntable, but a different html file.
        return GAME_WEB_URL.concat("/front/luckdraw/indexArab.html");
    }

    public static String getPublicVoiceGroupCommentLike() {
        return JAVA_WEB_URL.concat("/user/moment/player/like");
    }

    public static String getNewFans() {
        return JAVA_WEB_URL.concat("/fans/fans/msg");
    }

    public static String getJoinRoom() {
        return JAVA_WEB_URL.concat("/user/room/join/get");
    }

    /**
     * @return 查询用户状态
     */
    public static String getShow() {
        return JAVA_WEB_URL.concat("/user/isShow");

    }

    /**
     * @return URL
     */
    public static String closeRoomScreen() {
        return JAVA_WEB_URL.concat("/room/close/screen");
    }

    public static String emptyFindVoiceMessageList() {
        return JAVA_WEB_URL.concat("/user/moment/emptyMsg");
    }

    public static String getPublicVoiceGroup() {
        return JAVA_WEB_URL.concat("/user/moment/push");
    }

    public static String getPublicVoiceGroupLike() {
        return JAVA_WEB_URL.concat("/user/moment/like");
    }

    public static String getTurntableInit() {
        // The six "/turn" builders (initial information, establish, details, stop, add, start)
        // share one prefix and differ only in the action segment.
        return JAVA_WEB_URL.concat("/turn/initial/information");
    }

    public static String addTurntable() {
        return JAVA_WEB_URL.concat("/turn/establish");
    }

    public static String getTurntableInfo() {
        return JAVA_WEB_URL.concat("/turn/details");
    }

    public static String closeTurntable() {
        return JAVA_WEB_URL.concat("/turn/stop");
    }

    public static String joinTurntable() {
        return JAVA_WEB_URL.concat("/turn/add");
    }

    public static String startTurntable() {
        return JAVA_WEB_URL.concat("/turn/start");
    }

    public static String setBlacklist() {//拉黑名单
        return JAVA_WEB_URL.concat("/room/pull/black");
    }

    public static String getPublicComment() {
        return JAVA_WEB_URL.concat("/user/moment/player/push");
    }

    public static String getFindVoiceMessageNum() {
        // newMsg, listMsg and emptyMsg all sit under "/user/moment" and appear in separate
        // builders.
        return JAVA_WEB_URL.concat("/user/moment/newMsg");
    }

    public static String getFindVoiceMessageList() {
        return JAVA_WEB_URL.concat("/user/moment/listMsg");
    }

    public static String getPublicVoiceGroupList() {
        return JAVA_WEB_URL.concat("/user/moment/list");
    }

    public static String getReportVoiceGroup() {
        return JAVA_WEB_URL.concat("/user/moment/report");
    }

    public static String getDeleteVoiceGroup() {
        return JAVA_WEB_URL.concat("/user/moment/delMoment");
    }

    public static String hideMoment() {
        return JAVA_WEB_URL.concat("/user/moment/hideMoment");
    }

    public static String getDeleteMySelfReview() {
        return JAVA_WEB_URL.concat("/user/moment/delPlayer");
    }

    public static String getMyRoom() {

        return JAVA_WEB_URL.concat("/room/myRoom");
    }

    public static String getRoomTagList() {
        return JAVA_WEB_URL.concat("/room/tag/all");
    }

    /**
     * 按国家获取房间
     *
     * @return
     */
    public static String getRoomByCountry() {
        return JAVA_WEB_URL.concat("/home/v2/get/country/room");
    }

    /**
     * 推荐房间信息列表
     *
     * @return
     */
    public static String getRecommendRoomInfo() {
        return JAVA_WEB_URL.concat("/room/friends/recommend");
    }

    /**
     * 房间游戏排行
     *
     * @return
     */
    public static String getRoomGameRankList() {
        return JAVA_WEB_URL.concat("/roomctrb/gameRank");
    }

    public static String getReqPkCreateInfo() {
        // The pk builders use the same action words as the "/turn" group ("initial/information",
        // "establish", "add") under a different prefix.
        return JAVA_WEB_URL.concat("/pk/initial/information"); //初始化邀请
    }

    public static String pkCreateInfo() {
        return JAVA_WEB_URL.concat("/pk/establish"); //创建pk
    }

    public static String pkJoin() {
        return JAVA_WEB_URL.concat("/pk/add");
    }

    public static String getReqPkList() {
        return JAVA_WEB_URL.concat("/pk/entrance/list"); //pk排行接口
    }

    public static String getReqCpCancel() {
        // Cancel and rank share the "/activity/cp" prefix and differ only in the last segment.
        return JAVA_WEB_URL.concat("/activity/cp/del");
    }

    public static String getReqCpRank() {
        return JAVA_WEB_URL.concat("/activity/cp/list");
    }

    /**
     * 房间排行
     *
     * @return
     */
    public static String getRoomConsumeList() {
        return JAVA_WEB_URL.concat("/roomctrb/queryByType");
    }

    /**
     * 周星排行
     *
     * @return
     */
    public static String getRoomStart() {
        return JAVA_WEB_URL.concat("/room/weekGift/rank");
    }

    /**
     * 默认的竞猜
     *
     * @return
     */
    public static String getMoraList() {
        return JAVA_WEB_URL.concat("/home/v3/game/room");
    }

    /**
     * 创建的竞猜
     *
     * @return
     */
    public static String getMoraCreateList() {
        // The fingerguess builders here and further down all carry the "v2" segment inside their
        // own strings.
        return JAVA_WEB_URL.concat("/room/fingerguess/v2/unfinished/list");
    }

    /**
     * 历史信息
     *
     * @return
     */
    public static String getMoraHistoryList() {
        return JAVA_WEB_URL.concat("/room/fingerguess/v2/history/list");
    }

    /**
     * 创建竞猜房
     *
     * @return
     */
    public static String sendFingerguessGift() {
        return JAVA_WEB_URL.concat("/room/fingerguess/v2/create");
    }

    /**
     * 房间vip嘉宾
     *
     * @return
     */
    public static String getRoomVipGuest() {
        return JAVA_WEB_URL.concat("/room/myRoomVIP");
    }

    public static String initRoomLuckyBag() {
        // The four lucky-bag builders (get, create, detail, grab) share the "/room/lucky/bag"
        // prefix.
        return JAVA_WEB_URL.concat("/room/lucky/bag/get");
    }

    public static String createRoomLuckyBag() {
        return JAVA_WEB_URL.concat("/room/lucky/bag/create");
    }

    public static String getRoomLuckyDetailList() {
        return JAVA_WEB_URL.concat("/room/lucky/bag/detail");
    }

    public static String grabRoomLuckyBag() {
        return JAVA_WEB_URL.concat("/room/lucky/bag/grab");
    }

    /**
     * 邀请粉丝进入房间
     *
     * @return
     */
    public static String inviteFansEnterRoom() {
        // The status query below extends this same path with "/status".
        return JAVA_WEB_URL.concat("/room/invite/fans");
    }

    /**
     * 查询邀请粉丝进入房间的状态
     *
     * @return
     */
    public static String inviteFansStatus() {
        return JAVA_WEB_URL.concat("/room/invite/fans/status");
    }

    /**
     * 更新房间信息
     *
     * @return
     */
    public static String updateRoomInfo() {
        return JAVA_WEB_URL.concat("/room/update");
    }

    /**
     * 房间贵宾、管理、成员获取
     *
     * @return
     */
    public static String getRoomMember() {
        return JAVA_WEB_URL.concat("/room/myRoomMember");
    }

    public static String reportUserUrl() {
        return JAVA_WEB_URL.concat("/user/report/save");
    }

    public static String reqAccBlock() {
        return JAVA_WEB_URL.concat("/user/acc/block");
    }

    /**
     * 房间管理列表
     *
     * @return
     */
    public static String getRoomManager() {
        return JAVA_WEB_URL.concat("/room/myRoomAdmin");
    }

    /**
     * 设置房间贵宾
     *
     * @return
     */
    public static String setVipGuest() {
        // The VIP and admin setters pair with the list builders getRoomVipGuest and
        // getRoomManager, which use separate paths under "/room".
        return JAVA_WEB_URL.concat("/room/setupRoomVip");
    }

    /**
     * 设置房间管理
     *
     * @return
     */
    public static String setRoomAdmin() {
        return JAVA_WEB_URL.concat("/room/setupAdmin");
    }

    /**
     * 踢出房间
     *
     * @return
     */
    public static String kitOutRoom() {
        return JAVA_WEB_URL.concat("/room/kick/people");
    }

    /**
     * 广播支出的金额
     *
     * @return
     */
    public static String getBroadcasePayMoney() {
        // Cost, send and list for broadcasts all sit under "/room/broadcast".
        return JAVA_WEB_URL.concat("/room/broadcast/cost");
    }

    /**
     * 发送广播
     *
     * @return
     */
    public static String sendBroadcast() {
        return JAVA_WEB_URL.concat("/room/broadcast/send");
    }

    /**
     * 广播列表
     *
     * @return
     */
    public static String getBroadcastList() {
        return JAVA_WEB_URL.concat("/room/broadcast/list");
    }

    public static String updateUserInfo() {
        return JAVA_WEB_URL.concat("/user/update");
    }

    public static String thirdLogin() {
        return JAVA_WEB_URL.concat("/acc/third/login");
    }

    public static String bindPhone() {
        return JAVA_WEB_URL.concat("/user/bind/phone");
    }

    public static String getGuildJoin() {
        return JAVA_WEB_URL.concat("/guild/join");
    }//服务器URL

    public static String getGuildInvite() {

        return JAVA_WEB_URL.concat("/guild/invite");
    }//服务器URL

    public static String postRecommendOne() {
        return JAVA_WEB_URL.concat("/room/recommend/one");
    }//服务器URL

    public static String getUserRoom() {//服务器URL
        return JAVA_WEB_URL.concat("/userroom/get");
    }

    public static String generateOrder() {//服务器URL
        // The version is part of each path string: orders are generated at "orderV3" but checked
        // at "orderV4", so the two suffixes are not interchangeable.
        return JAVA_WEB_URL.concat("/generate/orderV3");
    }

    public static String getOrderList() {//服务器URL
        return JAVA_WEB_URL.concat("/order/list");
    }

    public static String getChargeList() {//服务器URL
        return JAVA_WEB_URL.concat("/chargeprod/list");
    }

    public static String getGift() {
        return JAVA_WEB_URL.concat("/chargeprod/getGoldCoinRatio");
    }

    public static String getWalletInfos() {
        // Wallet, order and packet-record builders each carry their own fixed prefix; none depends
        // on another.
        return JAVA_WEB_URL.concat("/purse/query");
    }

    public static String getOrder() {
        return JAVA_WEB_URL.concat("/order/get");
    }

    public static String getPacketRecord() {
        return JAVA_WEB_URL.concat("/packetrecord/get");
    }

    public static String getPacketRecordDeposit() {
        return JAVA_WEB_URL.concat("/packetrecord/deposit");
    }

    public static String uploadHuaWeiOrderInfo() {
        return JAVA_WEB_URL.concat("/huawei/confirm");
    }

    public static String finishOrder() {
        return JAVA_WEB_URL.concat("/order/finish");
    }

    public static String guidanceOpen() {
        return JAVA_WEB_URL.concat("/guidance/open");
    }

    //拒绝
    public static String guidanceRefuse() {
        return JAVA_WEB_URL.concat("/guidance/refuse");
    }

    public static String guidanceBindInfo() {
        return JAVA_WEB_URL.concat("/guidance/bindInfo");
    }

    public static String guidanceBind() {
        return JAVA_WEB_URL.concat("/guidance/bind");
    }

    public static String getBillRecord() {
        // Both bill-record builders use "V2" suffixed paths.
        return JAVA_WEB_URL.concat("/billrecord/getV2");
    }

    public static String getBillRecordGetTypeListUrl() {
        return JAVA_WEB_URL.concat("/billrecord/getTypeListV2");
    }

    public static String getUserInfo() {
        // Single-user info uses the "/user/v4/get" path, while the list builder below uses the
        // unversioned "/user/list".
        return JAVA_WEB_URL.concat("/user/v4/get");
    }

    public static String getUserInfoListUrl() {
        return JAVA_WEB_URL.concat("/user/list");
    }

    public static String getRegisterSmsCode() {
        return JAVA_WEB_URL.concat("/user/acc/sendSmsCodeChannelRegister");
    }

    public static String checkOrder() {
        return JAVA_WEB_URL.concat("/check/orderV4");
    }

    public static String checkUpdata() {
        return JAVA_WEB_URL.concat("/version/get");
    }

    public static String getLuckyZodiacPalacesReward() {
        return JAVA_WEB_URL.concat("/activity/html/luckyZodiacPalacesReward");
    }

    public static String getLotteryActivityPage()  {
        return GAME_WEB_URL.concat("/front/luckdraw/index.html");
    }

    public static String getVipPager() {
        // Each call reports "in_vip_page" through StatisticManager before it builds the address,
        // so calling it only to obtain or compare the address still records the event. The event
        // is also recorded if the concat that follows throws.
        StatisticManager.get().onEvent("in_vip_page");
        // Everything after '#' is a fragment, which a browser does not send to the server.
        return GAME_WEB_URL.concat("/build/index.html#/vip");
    }

    public static String getRedBagDialogType() {
        return JAVA_WEB_URL.concat("/activity/query");
    }

    /**
     * 【我的】 ------【商城】
     */
    public static String getMyDressup() {
        return JAVA_WEB_URL.concat("/my/purchase");
    }

    public static String useFloatViewList() {
        // The three floating builders (use, purse, list) share the "/floating" prefix.
        return JAVA_WEB_URL.concat("/floating/use");
    }

    public static String buyFloatViewList() {
        return JAVA_WEB_URL.concat("/floating/purse");
    }

    public static String getFloatViewList() {
        return JAVA_WEB_URL.concat("/floating/list");
    }

    public static String buyRoomMode() {
        return JAVA_WEB_URL.concat("/room/buy/roomMode");
    }

    public static String buyRoomPwd() {
        return JAVA_WEB_URL.concat("/room/buy/lock");
    }

    public static String setUserCountry() {
        return JAVA_WEB_URL.concat("/user/confirm/country");
    }

    public static String userRoomOut() {
        return JAVA_WEB_URL.concat("/userroom/out");
    }

    public static String userRoomIn() {
        return JAVA_WEB_URL.concat("/userroom/in");
    }

    public static String updateFirePushId() {
        return JAVA_WEB_URL.concat("/user/acc/countPushClickNum");
    }

    public static String checkFirstChat() {
        return JAVA_WEB_URL.concat("/user/chat/quick/sentence");
    }

    public static String chatReport() {
        return JAVA_WEB_URL.concat("/user/chat/report");
    }

    public static String addRoomMember() {
        return JAVA_WEB_URL.concat("/room/memberPayRoomVip");
    }

    public static String getMemberPayMoney() {
        return JAVA_WEB_URL.concat("/room/memberPayMoney");
    }

    public static String closeRoom() {
        // Close and open are separate paths that differ only in the last segment.
        return JAVA_WEB_URL.concat("/room/close");
    }

    public static String openRoom() {
        return JAVA_WEB_URL.concat("/room/open");
    }

    public static String getEndLive() {
        return JAVA_WEB_URL.concat("/room/endLive");
    }

    public static String getLiveTime() {
        return JAVA_WEB_URL.concat("/room/liveTime");
    }

    public static String roomEnterWithOpenRoom() {
        return JAVA_WEB_URL.concat("/room/enterWithOpenRoom");
    }

    public static String roomPwsCheck() {
        return JAVA_WEB_URL.concat("/room/checkPws");
    }

    public static String getRoomCharm() {
        // Read and reset of room charm share the "/userroom" prefix with userRoomIn, userRoomOut
        // and getUserRoom.
        return JAVA_WEB_URL.concat("/userroom/getRoomCharm");
    }

    public static String getResetRoomCharm() {
        return JAVA_WEB_URL.concat("/userroom/resetRoomCharm");
    }

    public static String getFriendList() {
        return JAVA_WEB_URL.concat("/fans/friends");
    }

    public static String getRoomInfo() {
        return JAVA_WEB_URL.concat("/room/get");
    }

    public static String getFansList() {
        return JAVA_WEB_URL.concat("/fans/fanslist");
    }//粉丝

    public static String getInvite() {
        // The invite page and its rule page sit in the same "/front/invite" directory on the page
        // base.
        return GAME_WEB_URL.concat("/front/invite/index.html");
    }

    public static String getInviteRule() {
        return GAME_WEB_URL.concat("/front/invite/rule.html");
    }

    public static String eggRule() {
        return GAME_WEB_URL.concat("/front/rule_d/index.html");
    }

    public static String getHelp() {
        return GAME_WEB_URL.concat("/front/help/index.html");
    }

    public static String getTask() {
        // Like the other "/front" pages, this is built on GAME_WEB_URL, not the API base.
        return GAME_WEB_URL.concat("/front/everyTaskNew/index.html");
    }

    public static String getFAQList() {
        return JAVA_WEB_URL.concat("/client/getFaq");
    }

    public static String updateByAdimin() {
        return JAVA_WEB_URL.concat("/room/updateByAdmin");
    }

    public static String getRoomAgoraKey() {
        return JAVA_WEB_URL.concat("/agora/getKey");
    }

    public static String getRoomBeautyStickerList() {
        return JAVA_WEB_URL.concat("/room/beauty/sticker/list");
    }

    public static String requestRoomShopList() {
        return JAVA_WEB_URL.concat("/room/bg/purchase/list");
    }

    public static String buyRoomBgList() {
        return JAVA_WEB_URL.concat("/room/bg/purchase");
    }

    public static String useRoomBg() {
        return JAVA_WEB_URL.concat("/room/bg/use");
    }

    public static String newUserOperate() {
        return JAVA_WEB_URL.concat("/new/user/tips");
    }

    public static String saveRecommendFriends() {
        return JAVA_WEB_URL.concat("/user/friend/recommend/add");
    }

    public static String getNewRecommendList() {
        return JAVA_WEB_URL.concat("/user/friend/recommend");
    }

    public static String modifyPsw() {
        return JAVA_WEB_URL.concat("/fb/acc/pwd/reset");
    }

    public static String getMatchingPick() {
        // The matching pick, love, unLove and message builders share the "/matching" prefix, as do
        // sendMatchingConfig and requestMatchingConfig further down.
        return JAVA_WEB_URL.concat("/matching/pick");
    }

    public static String getMatchingLove() {
        return JAVA_WEB_URL.concat("/matching/love");
    }

    public static String getMatchingUnLove() {
        return JAVA_WEB_URL.concat("/matching/unLove");
    }

    public static String getMatchingMessage() {
        return JAVA_WEB_URL.concat("/matching/message");
    }

    public static String getRechargeAward() {
        // The award, status and receive builders share "/charge/act/first/charge".
        return JAVA_WEB_URL.concat("/charge/act/first/charge/award");
    }

    public static String getFirstRechargeStatus() {
        return JAVA_WEB_URL.concat("/charge/act/first/charge/status");
    }

    public static String rechargeAwardReceive() {
        return JAVA_WEB_URL.concat("/charge/act/first/charge/receive");
    }

    public static String getShareRedPacket() {
        return JAVA_WEB_URL.concat("/usershare/save");
    }

    public static String getCreateActivityDateTimeConfig() {
        return JAVA_WEB_URL.concat("/banner/act/conf");
    }

    public static String uploadActivityBannerList() {
        // The activity-banner builders (conf, establish, list, bill, auditList, audit, auditInfo)
        // are spread over several methods but all use "/banner/act".
        return JAVA_WEB_URL.concat("/banner/act/establish");
    }

    public static String updateFireToken() {
        return JAVA_WEB_URL.concat("/user/acc/updateFireToken");
    }

    public static String getActivityBannerList() {
        return JAVA_WEB_URL.concat("/banner/act/list");
    }

    public static String activityBannerListHistory() {
        return JAVA_WEB_URL.concat("/banner/act/bill");
    }

    public static String activityBannerReviewList() {
        return JAVA_WEB_URL.concat("/banner/act/auditList");

    }

    public static String activityBannerReview() {
        return JAVA_WEB_URL.concat("/banner/act/audit");
    }

    public static String sendMatchingConfig() {
        return JAVA_WEB_URL.concat("/matching/config");
    }

    public static String requestMatchingConfig() {
        return JAVA_WEB_URL.concat("/matching/getConfig");
    }

    public static String getMedalList() {
        return JAVA_WEB_URL.concat("/medal/list");
    }

    public static String getMedalDetail() {
        return JAVA_WEB_URL.concat("/medal/details");
    }

    public static String getOtherMedalDetail() {
        return JAVA_WEB_URL.concat("/medal/others/details");
    }

    public static String getMedalRank() {
        return JAVA_WEB_URL.concat("/medal/rank");
    }

    public static String getFingerGuessBets() {
        // Second fingerguess group; it shares "/room/fingerguess/v2" with the create and list
        // builders above.
        return JAVA_WEB_URL.concat("/room/fingerguess/v2/bets");
    }

    public static String getFingerGuessState() {
        return JAVA_WEB_URL.concat("/room/fingerguess/v2/isend");
    }

    public static String getFingerGuessNoJoin() {
        return JAVA_WEB_URL.concat("/room/fingerguess/v2/list/nojoin");
    }

    public static String joinFingerGuess() {
        return JAVA_WEB_URL.concat("/room/fingerguess/v2/join");
    }

    public static String getWordFile() {
        // File download and file version are separate addresses under "/sensitiveWord/file".
        return JAVA_WEB_URL.concat("/sensitiveWord/file/download");
    }

    public static String getWordVersion() {
        return JAVA_WEB_URL.concat("/sensitiveWord/file/version");
    }

    public static String requestMedalWear() {
        return JAVA_WEB_URL.concat("/medal/wear");
    }

    public static String getReviewActivityRedPoint() {
        return JAVA_WEB_URL.concat("/banner/act/auditInfo");
    }

    public static String sendWholeGiftV10() {
        return JAVA_WEB_URL.concat("/gift/sendWholeMicroV10");
    }

    public static String requestMicStatus() {
        return JAVA_WEB_URL.concat("/room/mic/setup/mic");
    }

    public static String getMicStatus() {
        return JAVA_WEB_URL.concat("/room/mic/mic/status");
    }

    public static String userLikeSnapshotRank() {
        return JAVA_WEB_URL.concat("/user/like/me/record");
    }

    public static String userLike() {
        return JAVA_WEB_URL.concat("/user/like/add");
    }

    public static String getNewUserTips() {
        return JAVA_WEB_URL.concat("/new/user/tips/type");
    }

    /**
     * 新手任务
     *
     * @return
     */
    public static String getNewcomerReward() {
        return JAVA_WEB_URL.concat("/new/user/list");
    }

    public static String NewcomerSignIn() {
        return JAVA_WEB_URL.concat("/new/user/reward");
    }

    public static String unbindBosonFriend() {
        // The five best-friend builders share "/bestfriend".
        return JAVA_WEB_URL.concat("/bestfriend/relieveBestFriend");
    }

    public static String getBosonFriendApplys() {
        return JAVA_WEB_URL.concat("/bestfriend/bestFriendApplyList");
    }

    public static String agreeBosonFriendApply() {
        return JAVA_WEB_URL.concat("/bestfriend/agreeApply");
    }

    public static String getBosonFriends() {
        return JAVA_WEB_URL.concat("/bestfriend/bestFriendList");
    }

    public static String getBosonFriendRecords() {
        return JAVA_WEB_URL.concat("/bestfriend/bestFriendRecordList");
    }

    public static String getBonusLists() {
        return JAVA_WEB_URL.concat("/invitation/bonus/list");
    }

    public static String upLoadExceptionUser() {
        // Unlike the neighbouring "/room/mic" builders, this path carries a "v1" segment.
        return JAVA_WEB_URL.concat("/room/mic/v1/kickIllegal");
    }

    public static String fansBlock() {
        return JAVA_WEB_URL.concat("/fans/block");
    }

    public static String officialBlock() {
        // The four official block and unblock builders share "/official/app" with officialSearch;
        // officialResetRoomAvatar uses a "/room" path instead.
        return JAVA_WEB_URL.concat("/official/app/block");
    }

    public static String officialUnBlock() {
        return JAVA_WEB_URL.concat("/official/app/unBlock");
    }

    public static String officialBlockBehavior() {
        return JAVA_WEB_URL.concat("/official/app/blockBehavior");
    }

    public static String officialUnBlockBehavior() {
        return JAVA_WEB_URL.concat("/official/app/unBlockBehavior");
    }

    public static String officialSearch() {
        return JAVA_WEB_URL.concat("/official/app/search");
    }

    public static String officialResetRoomAvatar() {
        return JAVA_WEB_URL.concat("/room/reset/avatar/by/official");
    }

    public static String customInformation() {
        return JAVA_WEB_URL.concat("/room/bg/custom/information");
    }

    public static String advancedGiftsRuleIntroduction(int giftId) {
        // "" + giftId turns the int into its decimal text for %s. For example, giftId 42 gives
        // GAME_WEB_URL + "/build_v/index.html#/advancedGifts?giftId=42&closeNav", and a negative
        // id keeps its sign, as in "-3". The query sits inside the fragment, so it is not part of
        // the request sent to the server.
        return GAME_WEB_URL + String.format("/build_v/index.html#/advancedGifts?giftId=%s&closeNav", "" + giftId);
    }


    public static String advancedGiftsRuleIntroduction2(int giftId) {
        // Same formatting as above without "&closeNav": giftId 7 gives GAME_WEB_URL +
        // "/build_v/index.html#/advancedGiftsRank?giftId=7".
        return GAME_WEB_URL + String.format("/build_v/index.html#/advancedGiftsRank?giftId=%s", "" + giftId);
    }

    public static String advancedGiftsRuleIntroduction3(int giftId) {
        // The third variant differs from the other two only in the fragment route, "#/weekStar".
        return GAME_WEB_URL + String.format("/build_v/index.html#/weekStar?giftId=%s", "" + giftId);
    }

    /**
     * 每日任务
     *
     * @return
     */
    public static String getNewUserDailyTaskStatus() {
        return JAVA_WEB_URL.concat("/duty/list");
    }

    public static String getQuaviVioRewords() {
        // The eight "/user/giftPurse/v4" builders from here to quaviVio all hard-code the same v4
        // segment.
        return JAVA_WEB_URL.concat("/user/giftPurse/v4/drawGiftList");
    }

    public static String getQuaviVioFreeTimes() {
        return JAVA_WEB_URL.concat("/user/giftPurse/v4/freeDrawTimes");
    }


    public static String quaviVioFree() {
        return JAVA_WEB_URL.concat("/user/giftPurse/v4/doFreeDraw");
    }

    public static String getPoundCfg() {
        return JAVA_WEB_URL.concat("/user/giftPurse/v4/getDrawConf");
    }

    public static String getQuaviVioRank() {
        return JAVA_WEB_URL.concat("/user/giftPurse/v4/getRank");
    }

    public static String getQuaviVioRewordRecord() {
        return JAVA_WEB_URL.concat("/user/giftPurse/v4/record");
    }


    public static String getPlantBeanRuleList() {
        return JAVA_WEB_URL.concat("/user/giftPurse/v4/ruleDescription");
    }


    public static String quaviVio() {
        return JAVA_WEB_URL.concat("/user/giftPurse/v4/draw");
    }


    /**
     * 验证短信验证码
     */
    public static String verifySmsCode() {
        return JAVA_WEB_URL.concat("/user/acc/verifySmsCode");
    }

    public static String roomSearch() {
        // Built on the API base, unlike the page builders near it.
        return JAVA_WEB_URL.concat("/search/room");
    }

    public static String uploadLogFile() {
        return JAVA_WEB_URL.concat("/info/log/report");
    }


    /**
     * 获取地区列表
     */
    public static String getAllCountry() {
        return JAVA_WEB_URL.concat("/home/v2/country/icon/more");
    }

    public static String firstPayH5() {
        // Built with '+', so it reads GAME_WEB_URL at call time just like the concat builders.
        return GAME_WEB_URL + "/build_v/index.html#/firstPay";
    }

    public static String getMainDataByTab() {
        return JAVA_WEB_URL.concat("/home/v2/tagindex");
    }

    public static String commitFeedback() {
        return JAVA_WEB_URL.concat("/feedback");
    }

    public static String isLike() {
        return JAVA_WEB_URL.concat("/fans/islike");
    }

    public static String praise() {
        return JAVA_WEB_URL.concat("/fans/like");
    }

    public static String roomStatistics() {
        return JAVA_WEB_URL.concat("/basicusers/record");
    }

    // 将http(s)地址的主机替换为图片域名，保留路径
    public static String replaceHostUrl(String urlStr) {
        // Empty input comes straight back, with no parsing attempted.
        if (StringUtils3.isEmpty(urlStr)) {
            return urlStr;
        }
        // Any text that begins with "http", which includes every https address, is parsed. All
        // other text, such as a relative path or another scheme, is returned unchanged.
        if (urlStr.startsWith("http") || urlStr.startsWith("https")) {
            try {
                URL url = new URL(urlStr);
                String file = url.getFile();
                return "https://images.example".concat(file);
            } catch (MalformedURLException e) {
                // The failure is printed, not rethrown, so callers always receive a string and
                // never see the exception.
                e.printStackTrace();
                return urlStr;
            }
        } else {
            return urlStr;
        }
    }

    public static String thirdBind() {
        return JAVA_WEB_URL.concat("/user/third/bind");
    }

    public static String getBindInfo() {
        return JAVA_WEB_URL.concat("/user/bind/status");
    }

    public static String payermaxIndexPay() {
        // String.format with no format specifiers returns the text unchanged, so the result is
        // GAME_WEB_URL plus the literal. A '%' later added to this path would be read as a
        // specifier and could throw.
        return GAME_WEB_URL + String.format("/build_v/payermax/index.html#/pay");
    }

    public static String family() {
        // "closeNav" is a bare flag with no value, and it sits inside the fragment.
        return GAME_WEB_URL.concat("/family/index.html#/index?closeNav");
    }

    public static String familyDetailInfo(long familyId) {
        // The long is added in decimal by string concatenation before concat runs. For example,
        // familyId 7 gives GAME_WEB_URL + "/family/index.html#/home?fid=7&home=1&closeNav&",
        // trailing '&' included.
        return GAME_WEB_URL.concat("/family/index.html#/home?fid=" + familyId + "&home=1&closeNav&");
    }

    public static String gameAdminClose() {
        // Unlike the other builders, this returns a bare path with no base, so it does not depend
        // on init and the caller must prepend a host itself.
        return "/game/adminClose";
    }

    public static String cpRankH5() {
        // Built with '+' like firstPayH5. The page route again sits after '#', under the shared
        // "/build_v/index.html" page.
        return GAME_WEB_URL + "/build_v/index.html#/cpRank";
    }
}
