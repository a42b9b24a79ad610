package com.pelridor.selnerex.launcher

import android.os.Looper
import com.fenrovio.mobile.XChatApplication
import com.pelridor.xchat_core.UriProvider
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URLDecoder

/** The app's server in a test: a local HTTP server that answers the paths given to [answer]; [start] sends the app's requests to it. */
class LocalServer {
    private val http: HttpServer = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    /** Answers each request to [path] with [status] and the JSON that [body] returns for it (it may note the request first). */
    fun answer(path: String, status: Int = 200, body: (HttpExchange) -> String) {
        http.createContext(path) { exchange ->
            val bytes = body(exchange).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /** The app's process starts as on a phone ([startAppProcess]); then its requests come here. */
    fun start() {
        startAppProcess()
        http.start()
        val base = "http://localhost:${http.address.port}"
        UriProvider.JAVA_WEB_URL = base
        XChatApplication.initRxNet(base)
    }

    fun stop() = http.stop(0)
}

/** The request's body as text. */
fun HttpExchange.text() = requestBody.readBytes().toString(Charsets.UTF_8)

/** The fields of a form body, decoded. */
fun formOf(body: String) = body.split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

/** Runs the main looper, where the server's answers reach the app, until [done] holds (at most 10 s). */
fun until(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
