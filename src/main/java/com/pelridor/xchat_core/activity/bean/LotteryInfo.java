package com.pelridor.xchat_core.activity.bean;

/**
 * A lottery activity pushed to the user (custom message, first 13); its receivers only refresh
 * the activity page, so no field of it is read.
 */
public class LotteryInfo {
}
