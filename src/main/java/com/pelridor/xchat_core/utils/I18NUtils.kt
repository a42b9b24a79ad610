/*
 * Reads the first locale of the context's resource configuration, returning the whole Locale or
 * only its language code.
 */
package com.pelridor.xchat_core.utils

import android.content.Context
import java.util.Locale

object I18NUtils {
    @JvmStatic
    fun getLocale(context: Context): Locale? {
        return context.resources.configuration.locales[0]
    }
    @JvmStatic
    fun getLanguage(context: Context): String {
        return context.resources.configuration.locales[0]!!.language
    }
}
