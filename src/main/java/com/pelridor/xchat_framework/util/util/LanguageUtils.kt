package com.pelridor.xchat_framework.util.util

import com.pelridor.xchat_framework.util.LanguageType

/**
 * Checks on the user's language (see [LocaleUtils.getUserLocale]).
 */
object LanguageUtils {

    /** True for right-to-left languages such as Arabic. Also readable as [isRtl] property. */
    @get:JvmName("isRtlProperty")
    val isRtl: Boolean
        get() = LocaleUtils.isRightToLeftMode()

    @JvmStatic
    fun isRtl(): Boolean = LocaleUtils.isRightToLeftMode()

    @JvmStatic
    fun isRtlLanguage(): Boolean = isRtl()

    @JvmStatic
    fun isRightToLeft(): Boolean = isRtl()

    @JvmStatic
    fun isLayoutRtl(): Boolean = isRtl()

    @JvmStatic
    fun isArabic(): Boolean = LocaleUtils.getUserLocale().language == LanguageType.AR.typeKey

    @JvmStatic
    fun isChinese(): Boolean = LocaleUtils.getUserLocale().language == "zh"

    @JvmStatic
    fun isChineseLanguage(): Boolean = isChinese()
}
