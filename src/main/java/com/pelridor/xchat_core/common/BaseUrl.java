/*
 * Builds in-app web page addresses by joining UriProvider.GAME_WEB_URL with a fixed path. The
 * constant fields compute their address once, when BaseUrl is first initialized, so they keep the
 * base value of that moment; each static method joins the base again on every call. Some methods
 * put an id, index, level or tab into the query, and ID_SHOP and ROOM_LEVEL_DETAIL end in an open
 * query so the caller appends the value. Many paths carry a hash route such as #/cpRank, so their
 * query text sits in the URL fragment, which browsers do not send in the request.
 */
package com.pelridor.xchat_core.common;

import com.pelridor.xchat_core.UriProvider;

/**
 * CP_RANK is set by calling cpRankH5 during static initialization, so it holds that method's
 * result at that moment; later calls to the method rebuild the address from the current base.
 */
public class BaseUrl {

    public static final String USER_AGREEMENT = UriProvider.GAME_WEB_URL + "/front/agreement/index.html";

    public static final String USER_PRIVACY_PROTOCOL = UriProvider.GAME_WEB_URL + "/front/pa/index.html";

    /**
     * MY_LEVEL and MY_LEVEL_AR point at two pages in the same folder; choosing between them is
     * left to the caller.
     */
    public static final String MY_LEVEL = UriProvider.GAME_WEB_URL + "/front/level/index.html";
    public static final String MY_LEVEL_AR = UriProvider.GAME_WEB_URL + "/front/level/indexArab.html";

    public static final String USER_MEDAL = UriProvider.GAME_WEB_URL + "/front/medalRule/index.html";
    // 靓号特权
    public static final String ID_SHOP = UriProvider.GAME_WEB_URL + "/build_v/index.html#/prettyID?";
    //公会
    public static final String GUILD_HOME = UriProvider.GAME_WEB_URL + "/front/guildDataNew/detailNew.html?&closeNav&hideTopBar";
    /**
     * Both guild addresses start their query with ?&, giving an empty first parameter, followed by
     * the valueless flags closeNav and hideTopBar.
     */
    public static final String GUILD_ANCHOR = UriProvider.GAME_WEB_URL+ "/front/guildDataNew/self.html?&closeNav&hideTopBar";
    //特殊好友规则说明
    public static final String SPECIAL_FRIEND_RULE = UriProvider.GAME_WEB_URL + "/front/friendRule/index.html";
    //幸运大礼排行信息
    public static final String LUCK_DRAW_RANK = UriProvider.GAME_WEB_URL + "/front/luckdrawRank/index.html";

    //房间魅力值排行
    public static final String ROOM_CHARM_RULE = UriProvider.GAME_WEB_URL + "/front/charmRule/index.html";

    //退款规则
    public static final String REFUND_POLICY = UriProvider.GAME_WEB_URL + "/front/RefundPolicy/index.html";
    //奖励说明
    public static final String REWARD_DESCRIPTION = UriProvider.GAME_WEB_URL + "/build/index.html#/rankReward?&closeNav";
    //cp排行
    public static final String CP_RANK = cpRankH5();
    // PK王
    public static final String PK_KING = UriProvider.GAME_WEB_URL + "/front/pk_king/index.html";
    // 周星
    public static final String WEEK_START = UriProvider.GAME_WEB_URL + "/front/weekStar/index.html";
    // 周周送返利
    public static final String WEEK_RANK = UriProvider.GAME_WEB_URL + "/front/act11_01/index.html";
    // 用户魅力值排行
    public static final String USER_LIKE_RANK = UriProvider.GAME_WEB_URL + "/front/likeRank/index.html";
    // 房间等级详情
    public static final String ROOM_LEVEL_DETAIL = UriProvider.GAME_WEB_URL + "/front/roomLevel/index.html?roomUid=";
    // 房间每日任务
    public static final String ROOM_DAILY_TASK = UriProvider.GAME_WEB_URL + "/build_v/index.html#/dailyTaskPopup";
    // 新人指引
    public static final String NEWCOMER_GUIDE = UriProvider.GAME_WEB_URL + "/front/newGuide/index.html";
    /**
     * NEWCOMER_GUIDE2 uses the newGuideChange folder, while NEWCOMER_GUIDE uses newGuide.
     */
    public static final String NEWCOMER_GUIDE2 = UriProvider.GAME_WEB_URL + "/front/newGuideChange/index.html";
    // 新人指引详情
    public static final String NEWCOMER_GUIDE_DETAIL = UriProvider.GAME_WEB_URL + "/front/newGuideAct/index.html";
    // 新人指引历史记录
    public static final String NEWCOMER_GUIDE_HISTORY = UriProvider.GAME_WEB_URL + "/front/newGuideChange/history.html";
    /**
     * The history addresses pair the opposite way: NEWCOMER_GUIDE_HISTORY reads from
     * newGuideChange and NEWCOMER_GUIDE_HISTORY2 from newGuide.
     */
    public static final String NEWCOMER_GUIDE_HISTORY2 = UriProvider.GAME_WEB_URL + "/front/newGuide/history.html";

    /**
     * H5版的消息中心
     */
    public static final String FEEDBACK_CHAT = UriProvider.GAME_WEB_URL + "/front/helper/index.html";

    /**
     * 数字转盘的规则说明
     */
    public static final String DIGITAL_TURNTABLE = UriProvider.GAME_WEB_URL + "/front/roulette/index.html";

    /**
     * 摩天轮的规则说明
     */
    public static final String FERRIS_WHEEL = UriProvider.GAME_WEB_URL + "/front/luckWheel/index.html";

    /**
     * 押座位的规则说明
     */
    public static final String SEAT = UriProvider.GAME_WEB_URL + "/front/luckChair/index.html";

    /**
     * 幸运水果的规则说明
     */
    public static final String FRUIT = UriProvider.GAME_WEB_URL + "/front/luckFruit/index.html";

    // 房间每日任务领取转盘次数
    public static String getLottery() {
        // String.concat throws NullPointerException if GAME_WEB_URL is null, whereas the + joins
        // elsewhere would give a string starting with null; every method here that uses concat
        // shares this.
        return UriProvider.GAME_WEB_URL.concat("/build_v/index.html#/dailyTaskTurntablePopup");
    }

    public static String birthdayDetail() {
        return UriProvider.GAME_WEB_URL + "/build/index.html#/birthdayDetail";
    }

    // 每日任务
    public static String getTask() {
        return UriProvider.GAME_WEB_URL.concat("/build_v/index.html#/dailyTask");
    }

    //房间等级规则说明
    public static String roomRule() {
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/roomLvRule";
    }

    //ludo规则说明
    public static String ludoRule() {
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/ludoRule";
    }

    //ludo道具卡说明
    public static String ludoPropRuleRule() {
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/propRule";
    }

    //ludo流水
    public static String ludoRecords() {
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/ludoRecords";
    }

    //ludo模式说明
    public static String ludoModeRule(int index) {
        // The index is appended as decimal text, so index 2 gives .../modeRule?index=2 inside the
        // hash route.
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/modeRule?index=" + index;
    }

    public static String multiLuckyGiftH5() {
        return UriProvider.GAME_WEB_URL.concat("/build_v/index.html#/luckyGiftRule");
    }

    //經歷（等级）-房间等级明细-老版
    public static String roomLevelTaskRuleOld(int lv) {
        // Unlike roomLevelTaskRuleNew, the old rule page takes the level in its query, so lv 5
        // gives ...roomLvRuleOld?lv=5.
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/roomLvRuleOld?lv=" + lv;
    }

    //經歷（等级）-房间等级明细-新版
    public static String roomLevelTaskRuleNew() {
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/roomLvRuleNew";
    }

    //每小时房间排行说明
    public static String roomHourRankingRuleDescription() {
        return UriProvider.GAME_WEB_URL + "/build/index.html#/hourRankRules";
    }

    //升级房间等级奖励
    public static String roomLevelRewardWebUrl() {
        return UriProvider.GAME_WEB_URL + "/front/act03_22/index.html";
    }

    //周cp榜单
    public static String cpWeeklyRuleH5() {
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/cpWeeklyRule";
    }

    //cp规则
    public static String cpRuleH5() {
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/cpRule";
    }

    //cp榜单
    public static String cpRankH5() {
        // Also the source of CP_RANK, which captured this result at class initialization.
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/cpRank";
    }

    /**
     * 高级礼物
     */
    public static String advancedGiftsRuleIntroduction(int giftId) {
        // giftId + "" turns the int into text for the %s slot, so giftId 12 gives
        // .../advancedGifts?giftId=12&closeNav; the two variants below format the same way but
        // without closeNav.
        return UriProvider.GAME_WEB_URL + String.format("/build_v/index.html#/advancedGifts?giftId=%s&closeNav", giftId + "");
    }

    /**
     * 高级礼物
     */
    public static String advancedGiftsRuleIntroduction2(int giftId) {
        return UriProvider.GAME_WEB_URL + String.format("/build_v/index.html#/advancedGiftsRank?giftId=%s", giftId + "");
    }

    /**
     * 高级礼物
     */
    public static String advancedGiftsRuleIntroduction3(int giftId) {
        // Puts the gift id on the build_v weekStar route, a different page from the front/weekStar
        // address in WEEK_START.
        return UriProvider.GAME_WEB_URL + String.format("/build_v/index.html#/weekStar?giftId=%s", giftId + "");
    }

    /**
     * 盲盒礼物
     */
    public static String blindBoxGift(int tab) {
        // Tab 1 gives .../mangheRule?tab=1; this route lives under /build rather than /build_v.
        return UriProvider.GAME_WEB_URL + String.format("/build/index.html#/mangheRule?tab=%s", tab + "");
    }

    //经历模式-生日派对规则说明
    public static String roomModeBirthdayAndPartyRule() {
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/roomModeBirthdayPartyRule";
    }

    //经历模式-唱歌模式规则说明
    public static String roomModeSingRule() {
        return UriProvider.GAME_WEB_URL.concat("/build_v/index.html#/roomModeSingRule");
    }

    //经历模式-CP模式规则说明
    public static String roomModeCpRule() {
        return UriProvider.GAME_WEB_URL.concat("/build_v/index.html#/roomModeCpRule");
    }

    //经历模式-真心话大冒险规则说明
    public static String roomModeTruthOfDareRule() {
        return UriProvider.GAME_WEB_URL + "/build_v/index.html#/roomModeTruthOrDareRule";
    }

    //我的-充值中心
    public static String meRechargeCenterUrl() {
        // Both center addresses open on an AppLogin route, under different page folders.
        return UriProvider.GAME_WEB_URL + "/front/chargeManager/index.html#/AppLogin";
    }

    //我的-管理中心
    public static String meAdminCenterUrl() {
        return UriProvider.GAME_WEB_URL + "/outer_tube/index.html#/AppLogin";
    }

    /**
     * 我的家族
     */
    public static String familyListPage() {
        return UriProvider.GAME_WEB_URL + "/family/index.html#/index?&closeNav";
    }

    /**
     * 我的家族-单个
     */
    public static String myFamilyPage(String fid) {
        // fid is inserted as given, with no encoding, and a null fid becomes the text null.
        return UriProvider.GAME_WEB_URL + "/family/index.html#/home" + "?fid=" + fid;
    }


    /**
     * 历史活动中心
     */
    public static String rankHistory(int activeHis) {
        // activeHis fills the active_his parameter, so 3 gives ...rankHistory?active_his=3.
        return UriProvider.GAME_WEB_URL + "/build/index.html#/rankHistory?active_his=" + activeHis;
    }
}
