/*
 * Checks SignUtils.sign(url, params, key, timestamp). It yields a seven-character signature that
 * is the same whether parameters come from the query string or the map, and whatever their order.
 * Map values replace query values of the same name. The key and the timestamp both change the
 * result.
 */
package com.pelridor.xchat_framework.util.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "sn" signature that every request to the app's server carries (OkHttpManager.getSignHeaderInSync). */
@RunWith(RobolectricTestRunner::class)
class SignUtilsTest {
    private val key = "secret"

    @Test
    fun everyPartIsSignedWhateverItsPlaceOrOrder() {
        val fromUrl = SignUtils.sign("http://host/api?b=2&a=1", null, key, "100")
        // The signature is always seven characters here, whatever the input.
        assertEquals(7, fromUrl.length)
        assertEquals(fromUrl, SignUtils.sign("http://host/api?a=1&b=2", null, key, "100"))
        assertEquals(fromUrl, SignUtils.sign("http://host/api", linkedMapOf("b" to "2", "a" to "1"), key, "100"))

        // the caller's values and the timestamp replace the url's
        val signed = SignUtils.sign("http://host/api", mapOf("a" to "2"), key, "100")
        // The query's a=1 gives way to the map's a=2, and its t=9 to the timestamp argument "100",
        // so this matches signed.
        assertEquals(signed, SignUtils.sign("http://host/api?a=1&t=9", mutableMapOf("a" to "2"), key, "100"))
        // Only the value of a differs, and that alone changes the signature.
        assertNotEquals(signed, SignUtils.sign("http://host/api?a=1", null, key, "100"))
        // A different key changes the signature, and so, below, does a timestamp of 101.
        assertNotEquals(signed, SignUtils.sign("http://host/api", mapOf("a" to "2"), "other", "100"))
        assertNotEquals(signed, SignUtils.sign("http://host/api", mapOf("a" to "2"), key, "101"))
    }
}
