package rankinglayout;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import userbadge.UserBadgeCache;

/**
 * Process-wide app settings: values from the server's client config (copied in by
 * VersionsCoreImpl and InitModel), the signed-in account, screen insets measured at start, and
 * one-shot UI flags. Plain static fields, read and written directly by the screens.
 */
public class AppConfig {

    // ---- fixed values ----
    public static final String SPECIAL_ROOM_ID = "0";
    public static final String REFUSE_NOTICE = "0";
    public static final String RULE_MEDAL_URL = "";
    public static final String CP_HOME_URL = "";
    public static final boolean USE_NEW_ROOM_TASK = true;
    public static final int DEFAULT_SPACING_TOP = 0;
    public static int spacingTopDefault = DEFAULT_SPACING_TOP;
    public static int y0 = DEFAULT_SPACING_TOP;
    public static int maxPasswordLength = 16;
    public static String unknownCountryName = "";

    /** Rocket (bomb) water needed for each grade, grade 0 to 11 (grades 1 to 11 from the server's config). */
    public static long BOMB_LEVEL_0, BOMB_LEVEL_1, BOMB_LEVEL_2, BOMB_LEVEL_3, BOMB_LEVEL_4, BOMB_LEVEL_5, BOMB_LEVEL_6,
            BOMB_LEVEL_7, BOMB_LEVEL_8, BOMB_LEVEL_9, BOMB_LEVEL_10, BOMB_LEVEL_11;
    public static double rocketWaterThreshold = 0;

    /** Coin totals from which a full-service gift banner takes each style, level 1 to 5 (from the server's config). */
    public static long GIFT_EFFECT_LEVEL_1, GIFT_EFFECT_LEVEL_2, GIFT_EFFECT_LEVEL_3, GIFT_EFFECT_LEVEL_4, GIFT_EFFECT_LEVEL_5;
    public static long superGiftBannerMinValue = 0;

    // ---- language and region ----
    public static String language = Locale.getDefault().getLanguage();
    public static String LANGUAGE = language;
    public static String languageType = language;
    public static String region = "";
    public static String area = "";
    public static String currentCountry = "";
    /** Saudi Arabia, where a phone's own country is not in the list: the login and password screens fall back to its flag and code. */
    public static String defaultCountry = "SA";
    public static String defaultCountryCode = "966";
    public static String defaultRegion = "SA";
    public static String defaultRegionCode = "966";
    public static String selectedRegion = "";
    public static String countryAbbreviation = "";
    public static String packageName = "";
    public static int channelId = 0;

    // ---- account ----
    public static long currentUid = 0;
    public static String ticket = "";
    public static String currentTicket = "";
    public static boolean isNewUser = false;
    public static int residueDegree = 0;

    // ---- screen insets, measured at start ----
    public static int statusBarHeight = 0;
    public static int navigationBarHeight = 0;
    public static int topOffset = 0;
    public static int topInset = 0;
    public static int tabBarHeight = 0;
    public static int keyboardHeightOffset = 0;

    // ---- client config from the server ----
    public static int updateStatus = 0;
    public static String customerService = "";
    public static String customerServiceName = "";
    public static String customerServiceTitle = "";
    public static String customerServiceAccount = "";
    public static String birthdayProfileBgUrl = "";
    public static boolean isOpenWordFilter = false;
    public static double turntableProportion = 0;
    public static double turntableLaunchProportion = 0;
    public static List<String> roomLuckyBagGolds = Collections.emptyList();
    public static List<String> allRoomLuckyBagGolds = Collections.emptyList();
    public static List<String> luckyBagNum = Collections.emptyList();
    public static List<String> luckyBagNums = Collections.emptyList();
    public static String luckyBagMedalPic = "";
    public static boolean luckyBagSwitch = false;
    public static boolean micNumEnabled = false;
    public static int defaultMicNum = 9;
    public static int chatLevelLimitLeft = 0;
    public static int chatLevelLimitRight = 0;
    public static boolean starLightGiftEnabled = true;
    public static boolean isExclusiveGiftEnabled = true;
    public static boolean enableType12Gifts = true;
    public static boolean useOldRoomLevelRule = false;
    public static long roomLevelUpdateTime = 0;
    public static boolean auditingWhite = false;
    public static int avatarGifRoomLevel = 0;
    public static int gameLevelLimit = 5;
    public static String gameCountryLimit = "";
    public static String gameUidLimit = "";
    public static String gameListKey = "";

    private static boolean auditing = false;
    private static final Set<String> roomAdmins = new HashSet<>();

    // ---- system contacts ----
    public static String officialContactId = "";
    public static String secretaryContactId = "";
    public static String fanContactId = "";
    public static String gameContactId = "";
    public static String activityContactId = "";
    public static String specialApplyAccountId = "";
    public static String officialTitle = "";
    public static long secretaryMessageTime = 0;
    public static String fanMessageContent = "";
    public static long fanMessageTime = 0;
    public static int fanUnreadCount = 0;
    public static int newFansCount = 0;
    public static String friendApplyTip = "";
    public static long friendApplyTime = 0;

    // ---- room state ----
    public static String currentRoomId = "";
    public static String currentRoomExtra = "";
    public static String lastRoomId = "";
    public static String lastRoomSource = "";
    public static String lastRoomSourceExtra = "";
    public static boolean hasSpecialEffects = false;
    public static String atNick = "";
    public static String atText = "";
    public static String atNickname = "";
    public static String atNicknameText = "";
    public static String atUserNick = "";
    public static String atUserContent = "";
    public static String welcomeNick = "";
    public static String welcomeText = "";

    // ---- one-shot guides and tips ----
    public static boolean guide1, guide2, guide3, guide4, guide5, guide6, guide7, guide8, guide9,
            guide10, guide11, guide12, guide13, guide14;
    public static boolean needFirstStepOwnerGuide = true;
    public static boolean needFirstStepGuestGuide = true;
    public static boolean needSecondStepGuide = true;
    public static boolean needSecondStepTip = true;
    public static boolean needThirdStepGuide = true;
    public static boolean needFourthStepGuide = true;
    public static boolean showPackageGuide = true;
    public static boolean shopBannerVisible = true;
    public static boolean showMenuNewTip = true;
    public static boolean showShopGuide = true;

    public static boolean isArabic() {
        return "ar".equals(language);
    }

    /** True for an empty value or one equal to emptyValue (e.g. "0" for a uid). */
    public static boolean isEmpty(String value, String emptyValue) {
        return TextUtils.isEmpty(value) || value.equals(emptyValue);
    }

    public static void setAuditing(boolean isOpen) {
        auditing = isOpen;
    }

    /** The store-review mode the server turns on; auditingWhite accounts are exempt. */
    public static boolean isReviewMode() {
        return auditing && !auditingWhite;
    }

    public static boolean isSignDisabled() {
        return isReviewMode();
    }

    public static boolean isShopEntryHidden() {
        return isReviewMode();
    }

    public static boolean isRankingHidden() {
        return isReviewMode();
    }

    public static boolean shouldHideTopMenu() {
        return isReviewMode();
    }

    public static boolean isGameLimited() {
        return isReviewMode();
    }

    public static void addRoomAdmin(String uid) {
        if (!TextUtils.isEmpty(uid)) roomAdmins.add(uid);
    }

    /** Official room admins may message anyone. */
    public static boolean isChatWhitelisted(String uid) {
        return uid != null && roomAdmins.contains(uid);
    }

    public static void addIdentification(String account, String url) {
        if (!TextUtils.isEmpty(account)) UserBadgeCache.INSTANCE.putBadgeUrl(account, url);
    }

    /** Whether the account is identified as official, or equals extraAccount when given. */
    public static boolean isOfficial(String account, String extraAccount) {
        if (TextUtils.isEmpty(account)) return false;
        return UserBadgeCache.INSTANCE.getBadgeUrl(account) != null || account.equals(officialContactId) || account.equals(extraAccount);
    }

    public static String getOfficialIcon(String account) {
        return account == null ? null : UserBadgeCache.INSTANCE.getBadgeUrl(account);
    }

    public static String getAvatarUrl(String account) {
        return getOfficialIcon(account);
    }

    public static String getOfficialContactId() {
        return officialContactId;
    }

    public static String getSecretaryContactId() {
        return secretaryContactId;
    }

    public static String getFanContactId() {
        return fanContactId;
    }

    public static String getFansAccountId() {
        return fanContactId;
    }

    public static String getGameContactId() {
        return gameContactId;
    }

    public static String getActivityContactId() {
        return activityContactId;
    }

    public static String getSpecialApplyAccountId() {
        return specialApplyAccountId;
    }

    /** The official account, whose uid the config gives as customerService. */
    public static String getSessionAccountId() {
        return customerService;
    }

    /** The customer service account from config, used when no other is given. */
    public static String defaultCustomerServiceAccount() {
        return customerService;
    }

    public static boolean isGamesDisabled() {
        return isGameLimited();
    }

    public static boolean shouldHideRoomStar() {
        return isReviewMode();
    }

    public static boolean isBannerHidden() {
        return isReviewMode();
    }

    public static boolean isOfficialUser(String account) {
        return isOfficial(account, null);
    }

    /** The badge image of an assistant (identified) account, or null. */
    public static String getAssistantIcon(String account) {
        return getOfficialIcon(account);
    }
}
