/*
 * When AppConfig.isOpenWordFilter is on and content is non-empty, the SensitiveWordFilter
 * singleton masks each maximum-rule match from the given table with four asterisks; otherwise
 * content is returned unchanged.
 */
package com.pelridor.xchat_core.libcommon.utils;

import android.text.TextUtils;
import android.util.Log;

import rankinglayout.AppConfig;
public class WordFilterUtil {


    /**
     * The value passed as type selects the first table in SensitiveWordFilter.
     */
    public static int FILTER_TYPE_1 = 1;          //第一套

    public static int FILTER_TYPE_2 = 2;


    public static String wordFilter(String content,int type) {

        Log.d("WordFilterUtil","BaseConstant.isOpenWordFilter = " + AppConfig.isOpenWordFilter);
        if (AppConfig.isOpenWordFilter && !TextUtils.isEmpty(content)) {
            return SensitiveWordFilter.getInstance().replaceSensitiveWord(content,SensitiveWordFilter.maxMatchType,type);
        }
        return content;
    }
}
