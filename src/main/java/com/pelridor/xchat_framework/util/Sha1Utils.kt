package com.pelridor.xchat_framework.util

import java.security.MessageDigest

object Sha1Utils {
    /** The SHA-1 of the text's UTF-8 bytes, as 40 lower-case hex digits. */
    @JvmStatic
    fun sha1(text: String): String =
        MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
