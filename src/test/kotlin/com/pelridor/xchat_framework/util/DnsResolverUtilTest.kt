package com.pelridor.xchat_framework.util

import com.tencent.msdk.dns.MSDKDnsResolver
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The addresses that the app's HTTP clients connect to: each host gets its own. */
@RunWith(RobolectricTestRunner::class)
class DnsResolverUtilTest {

    @Test
    fun aSecondHostGetsItsOwnAddress() {
        val resolver = MSDKDnsResolver.getInstance()
        assertArrayEquals(arrayOf("127.0.0.1"), resolver.resolveHostIps("127.0.0.1"))
        assertArrayEquals(arrayOf("127.0.0.2"), resolver.resolveHostIps("127.0.0.2"))
    }
}
