/*
 * String constants that name events, grouped by feature: moments, HTTP response failures, room
 * browsing, network state, unread clearing, a board game, recharge pages, blind-box gifts and
 * account binding. As interface fields they are implicitly public static final, so callers refer
 * to them as EventId.NAME.
 */
package com.pelridor.xchat_core.libcommon.net.statistic;

public interface EventId {
    /**
     * In this block each value is the constant's name in lower case with a leading semicolon, for
     * example MOMENTS becomes ";moments". New entries here should follow the same pattern.
     */
    String MOMENTS = ";moments";
    String FIND_MOMENTS_DETAIL = ";find_moments_detail";
    String FIND_MOMENTS_COMMENT = ";find_moments_comment";
    String FIND_MOMENTS_PICS = ";find_moments_pics";
    String MOMENTS_MESSAGE = ";moments_message";
    String MOMENTS_LIKE = ";moments_like";
    String MOMENTS_COMMENT = ";moments_comment";
    String MOMENTS_COMMEND_USER = ";moments_commend_user";
    String MOMENTS_TOP_USER = ";moments_top_user";
    String MOMENTS_TAG = ";moments_tag";
    String MOMENTS_CREATE = ";moments_create";
    String FIND_MOMENTS_FOLLOW = ";find_moments_follow";
    String FIND_MOMENTS_COMMEND_USER = ";find_moments_commend_user";

    /**
     * The HTTP response group uses the same rule: the value keeps the EVENT_ part of the name, so
     * EVENT_HTTP_RESPONSE_NULL becomes ";event_http_response_null".
     */
    String EVENT_HTTP_RESPONSE_ERROR = ";http_response_error";
    String EVENT_HTTP_RESPONSE_NULL = ";http_response_null";
    String EVENT_HTTP_RESPONSE_DECRYPT = ";http_response_decrypt";
    String EVENT_HTTP_RESPONSE_DECRYPT_TYPE = ";http_response_decrypt_type";
    String EVENT_HTTP_RESPONSE_BODY_NULL = ";http_response_body_null";

    String ROOM_BROWSE = ";room_browse";

    /**
     * The network events put the engine's name in both the constant and the value. Only one engine
     * has a "bad" variant here.
     */
    String AGORA_NETWORK_CLOSE = ";agora_network_close";

    String AGORA_NETWORK_BAD = ";agora_network_bad";
    String BIGO_NETWORK_CLOSE = ";bigo_network_close";

    String CLICK_CLEARED_UNREAD_MESSAGE_COUNT = ";click_cleared_unread_message_count";

    String CLICK_LUDO_GAME_STARTUP = ";click_ludo_game_startup";

    String CLICK_LUDO_GAME_JOINED = ";click_ludo_game_joined";

    String CLICK_LUDO_GAME_WATCHED = ";click_ludo_game_watched";

    String CLICK_LUDO_GAME_EXITED = ";click_ludo_game_exited";

    String CLICK_LUDO_GAME_CREATE = ";click_ludo_game_create";
    String EVENT_LUDO_GAME_WATCHED = ";event_ludo_game_watched";
    String CLICK_LUDO_GAME_LAUNCH_IN_MENU_DIALOG = ";click_ludo_game_launch_in_menu_dialog";
    String EVENT_LUDO_GAME_JOIN_PAGE = ";event_ludo_game_join_page";

    // 事件ID
    String HOMEPAGE_SHOW_2210 = "homepage_show_2210";
    /**
     * From here on, values have no semicolon and are just the lower-cased name, including any
     * trailing 2210, so COMMUNITY_SHOW_2210 becomes "community_show_2210".
     */
    String COMMUNITY_SHOW_2210 = "community_show_2210";
    String EXPLORE_SHOW_2210 = "explore_show_2210";
    String SWITCHROOM_SLIDE_TIMES_2210 = "switchroom_slide_times_2210";
    String RECHARGE_STATUS_2210 = "recharge_status_2210";
    String RECHARGE_PAGE_SHOW_2210 = "recharge_page_show_2210";
    String RECHARGE_PAGE_CLICK_2210 = "recharge_page_click_2210";
    String RECHARGE_RECHARGE_CLOSE_2210 = "recharge_recharge_close_2210";
    String RECHARGE_TOPUP_SHOW_2210 = "recharge_topup_show_2210";
    String RECHARGE_TOPUP_CLICK_2210 = "recharge_topup_click_2210";
    String RECHARGE_TOPUP_CLOSE_2210 = "recharge_topup_close_2210";
    String EVENT_SENT_BLIND_BOX_GIFT_NUM = "event_sent_blind_box_gift_num";

    String CLICK_BLIND_BOX_LEVEL = "click_blind_box_level";
    String CLICK_HOME_PAGE_CHOOSE_COUNTRY = "click_home_page_choose_country";
    String CLICK_SPLASH_PAGE_TO_ACTIVITY = "click_splash_page_to_activity";

    /**
     * Long names follow the same lower-casing rule, so the value can be written directly from the
     * constant name.
     */
    String CLICK_FACEBOOK_ACCOUNT_BIND_PHONE_NUM_BUTTON = "click_facebook_account_bind_phone_num_button";

    String FACEBOOK_ACCOUNT_BIND_PHONE_NUM_SUCCESS = "facebook_account_bind_phone_num_success";

    String FROM_FACEBOOK_LOGIN_FAILED_PAGE = "from_facebook_login_failed_page";
}
