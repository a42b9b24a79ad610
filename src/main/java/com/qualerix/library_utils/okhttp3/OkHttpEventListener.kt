/*
 * Times each phase of an OkHttp call and logs the request host with the elapsed milliseconds. Each
 * start callback stores System.currentTimeMillis() in its own field, and the matching end or
 * failure callback logs the difference from that field. callStart sets the baseline that
 * connectionAcquired, callEnd and callFailed measure against. Because the timing fields belong to
 * one instance, the private constructor and the nested Factory give each Call its own listener,
 * obtained through initFactory.
 */
package com.qualerix.library_utils.okhttp3

import com.qualerix.library_utils.log.d
import com.qualerix.library_utils.log.i
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request

class OkHttpEventListener private constructor() : EventListener() {
    /**
     * Shared by connectEnd and connectFailed; connectStart overwrites it on every attempt, so when
     * another route is tried each log measures only the latest attempt.
     */
    private var connectStartTime: Long = 0

    private var secureConnectStartTime: Long = 0

    private var dnsStartTime: Long = 0

    private var requestHeaderStartTime: Long = 0

    private var requestBodyStartTime: Long = 0

    private var responseHeaderStartTime: Long = 0

    private var responseBodyStartTime: Long = 0

    private var totalStartTime: Long = 0

    /**
     * Stays 0 unless responseBodyEnd runs before callEnd, so a call whose body is never read
     * reports 0 bytes.
     */
    private var responseByteCount: Long = 0

    override fun callEnd(call: Call) {
        // The total runs from callStart, e.g. a start at 5000 and an end at 5310 logs 310 ms.
        i(TAG) {
            "[SUCCESS] " +
                "url: ${call.request().url.host}" +
                "; responseSize: ${responseByteCount} bytes" +
                "; total: ${System.currentTimeMillis() - totalStartTime} ms"
        }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        i(TAG) {
            "[FAILURE] " +
                "url: ${call.request().url.host}" +
                "; total: ${System.currentTimeMillis() - totalStartTime} ms" +
                "; error: ${ioe.message}."
        }
    }

    override fun callStart(call: Call) {
        totalStartTime = System.currentTimeMillis()
        i(TAG) { "[START] url: ${call.request().url.host}" }
    }

    /**
     * Cost is measured from callStart, not connectStart, so a new connection includes DNS, connect
     * and TLS time, while a pooled one shows little time.
     */
    override fun connectionAcquired(call: Call, connection: Connection) {
        val socket = connection.socket()
        // Each value falls back to "N/A" when the socket, its address or the protocol is null, so
        // the log line is always built.
        val address: String = socket?.inetAddress?.hostAddress ?: "N/A"
        val port: String = socket?.port?.toString() ?: "N/A"
        val protocol: String = connection.protocol()?.name ?: "N/A"

        i(TAG) {
            "[Connection] " +
                "url: ${call.request().url.host}" +
                "; cost: ${System.currentTimeMillis() - totalStartTime} ms" +
                "; address: $address, port: $port, protocol: $protocol."
        }
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        d(TAG) {
            "[con-success] " +
                "url: ${call.request().url.host}" +
                "; cost: ${System.currentTimeMillis() - connectStartTime} ms"
        }
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException,
    ) {
        i(TAG) {
            "[con-fail] " +
                "url: ${call.request().url.host}" +
                "; cost: ${System.currentTimeMillis() - connectStartTime} ms"
        }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        connectStartTime = System.currentTimeMillis()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        // DNS cost is taken from dnsStart, e.g. a start at 1000 and an end at 1042 logs 42 ms.
        i(TAG) { "[DNS] url: ${call.request().url.host}; cost: ${System.currentTimeMillis() - dnsStartTime} ms" }
    }

    override fun dnsStart(call: Call, domainName: String) {
        dnsStartTime = System.currentTimeMillis()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        d(TAG) {
            "[req-body] " +
                "url: ${call.request().url.host}" +
                "; cost: ${System.currentTimeMillis() - requestBodyStartTime} ms"
        }
    }

    override fun requestBodyStart(call: Call) {
        requestBodyStartTime = System.currentTimeMillis()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        d(TAG) {
            "[req-head] " +
                "url: ${call.request().url.host}" +
                "; cost: ${System.currentTimeMillis() - requestHeaderStartTime} ms"
        }
    }

    override fun requestHeadersStart(call: Call) {
        requestHeaderStartTime = System.currentTimeMillis()
    }

    override fun responseBodyEnd(call: Call, responseByteCount: Long) {
        // The parameter shadows the field, so this is needed to keep the count for callEnd.
        this.responseByteCount = responseByteCount
        d(TAG) {
            "[res-body] " +
                "url: ${call.request().url.host}" +
                "; cost: ${System.currentTimeMillis() - responseBodyStartTime} ms"
        }
    }

    override fun responseBodyStart(call: Call) {
        responseBodyStartTime = System.currentTimeMillis()
    }

    override fun responseHeadersEnd(call: Call, response: okhttp3.Response) {
        d(TAG) {
            "[res-head] " +
                "url: ${call.request().url.host}" +
                "; cost: ${System.currentTimeMillis() - responseHeaderStartTime} ms"
        }
    }

    override fun responseHeadersStart(call: Call) {
        responseHeaderStartTime = System.currentTimeMillis()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        i(TAG) {
            "[SSL/TLS] " +
                "url: ${call.request().url.host}" +
                "; cost: ${System.currentTimeMillis() - secureConnectStartTime} ms"
        }
    }

    override fun secureConnectStart(call: Call) {
        secureConnectStartTime = System.currentTimeMillis()
    }

    /**
     * OkHttp calls create once per Call, so every call gets fresh timing fields instead of
     * concurrent calls overwriting one another's timestamps.
     */
    private class Factory : EventListener.Factory {
        override fun create(call: Call): EventListener = OkHttpEventListener()
    }

    companion object {
        private const val TAG = "OkHttpEventListener"

        /**
         * Returns a new factory each time; pass it to the client builder's eventListenerFactory so
         * every call made by that client is logged.
         */
        fun initFactory(): EventListener.Factory = Factory()
    }
}
