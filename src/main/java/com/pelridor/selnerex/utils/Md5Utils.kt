/*
 * Hashes a string's UTF-8 bytes with MD5 into lowercase hex, passing data from md5 through
 * digestMd5 to the hex helpers, all sharing one lazily created MessageDigest. Null or empty input
 * returns an empty string.
 */
package com.pelridor.selnerex.utils

import java.security.MessageDigest

object Md5Utils {
    private val messageDigestLazy = lazy { MessageDigest.getInstance("MD5") }

    @JvmStatic
    fun md5(input: String?): String {
        if (input.isNullOrEmpty()) {
            return ""
        }
        return digestMd5(input.toByteArray(Charsets.UTF_8))
    }

    @JvmStatic
    private fun digestMd5(byteData: ByteArray?): String {
        if (byteData == null || byteData.isEmpty()) {
            return ""
        }
        // digest() resets the shared instance after finishing, so each call starts from a fresh
        // state.
        messageDigest.update(byteData)
        return toHexDigest(messageDigest.digest())
    }

    private fun toHexDigest(byteDigest: ByteArray?): String {
        if (byteDigest == null || byteDigest.isEmpty()) {
            return ""
        }
        return bytesToHex(byteDigest, 0, byteDigest.size)
    }

    private fun bytesToHex(b: ByteArray?, start: Int, count: Int): String {
        if (b == null || b.isEmpty()) {
            return ""
        }
        val sb = StringBuilder(count * 2)
        for (i in start until count + start) {
            // Masking with 0xFF stops sign extension: byte -1 gives "ff", byte 10 gives "a", which
            // is padded below to "0a".
            val tmp = Integer.toHexString(b[i].toInt() and 0xFF)
            if (tmp.length == 1) {
                sb.append("0")
            }
            sb.append(tmp)
        }
        return sb.toString()
    }

    private val messageDigest: MessageDigest
        private get() = messageDigestLazy.value
}
