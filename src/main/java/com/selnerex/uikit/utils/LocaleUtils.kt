package com.selnerex.uikit.utils

import c2.u_2

import java.util.Locale

object LocaleUtils {
    private const val RTL = 1

    @JvmStatic
    val isRtl: Boolean
        get() = u_2.a(Locale.getDefault()) == RTL
}
