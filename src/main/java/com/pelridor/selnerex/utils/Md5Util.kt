/*
 * Returns the lowercase hex MD5 of a string's UTF-8 bytes, or "" for null or empty input, using
 * one lazily created MessageDigest for every call.
 */
package com.pelridor.selnerex.utils

import java.security.MessageDigest

object Md5Util {

    private val digest: MessageDigest by lazy {
        MessageDigest.getInstance("MD5")
    }

    private fun bytesToHex(bytes: ByteArray?): String {
        if (bytes == null || bytes.isEmpty()) return ""
        return bytesToHex(bytes, 0, bytes.size)
    }

    private fun bytesToHex(bytes: ByteArray?, offset: Int, length: Int): String {
        if (bytes == null || bytes.isEmpty()) return ""
        val sb = StringBuilder(length * 2)
        for (i in offset until offset + length) {
            // Masking with 0xFF maps a negative byte to 0..255, so -1 becomes "ff"; one-digit
            // values get a leading 0, giving 32 characters for an MD5.
            val hex = Integer.toHexString(0xFF and bytes[i].toInt())
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    @JvmStatic
    private fun digestBytes(bytes: ByteArray?): String {
        if (bytes == null || bytes.isEmpty()) return ""
        // Calling digest() after update also resets the shared digest for the next call.
        digest.update(bytes)
        return bytesToHex(digest.digest())

    }

    @JvmStatic
    fun md5(origin: String?): String {
        if (origin.isNullOrEmpty()) return ""
        return digestBytes(origin.toByteArray(Charsets.UTF_8))
    }
}
