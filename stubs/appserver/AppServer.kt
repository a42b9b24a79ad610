/*
 * Stand-in for the app's server, which is not part of this tree and can't be had: a local HTTP server
 * written from the app's own callers (ServerApi's paths and UriProvider's addresses). Its state is in
 * memory ([State]), seeded from the plain data file seed.json beside this file; each answer is computed
 * from that state and each write changes it. Each area keeps its addresses in a file of its own
 * (Accounts.kt, ...). Answers come in the envelope that the app reads: {"code", "message", "data"}.
 * The start command (the launcher) starts it and points the app at it; see the README.
 */
package appserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

/** A request that the server refuses: the app reads [code] and shows [message]. */
class Refusal(val code: Int, message: String) : Exception(message)

/** An answer sent as it is, outside the envelope: a file that the app downloads. */
class Raw(val type: String, val bytes: ByteArray)

/** One request: its fields (query, form or JSON body, in that order) and the user it comes from. */
class Call(val path: String, val params: Map<String, String>, val json: JsonObject?) {
    fun str(name: String): String? = params[name]?.takeIf { it.isNotEmpty() }
    fun long(name: String): Long? = str(name)?.toLongOrNull()
    fun int(name: String): Int? = str(name)?.toIntOrNull()

    /** The field that the app must send; a request without it is refused as the server would. */
    fun need(name: String): String = str(name) ?: throw Refusal(400, "Missing $name")

    /** The page asked for (pageNum/page, 1-based) and its size (pageSize/size), with the server's defaults. */
    fun <T> page(list: List<T>): List<T> {
        val size = (int("pageSize") ?: int("size") ?: 20).coerceAtLeast(1)
        val page = (int("pageNum") ?: int("page") ?: 1).coerceAtLeast(1)
        return list.drop((page - 1) * size).take(size)
    }

    /** The user whose ticket the request carries, else the one logged in last on this phone. */
    val me: JsonObject
        get() = State.sessionUser(str("ticket")) ?: throw Refusal(401, "Please log in again")
}

object AppServer {
    private val routes = HashMap<String, (Call) -> Any?>()
    private val gson = Gson()

    /** The address that the server listens on, once started. */
    @Volatile
    var baseUrl: String? = null
        private set

    /** Answers each of [paths] with what [handler] returns, in the envelope. */
    fun route(vararg paths: String, handler: (Call) -> Any?) = paths.forEach { routes[it] = handler }

    private val pages = HashMap<String, (Call) -> String>()

    /** Answers each of [paths] with the HTML that [html] returns: the web pages that the app opens. */
    fun page(vararg paths: String, html: (Call) -> String) = paths.forEach { pages[it] = html }

    /** Starts the server on a free port of this machine, seeded from [data]; returns its address. */
    @Synchronized
    fun start(data: File = File("stubs/appserver/seed.json")): String {
        baseUrl?.let { return it }
        val http = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val base = "http://localhost:${http.address.port}"
        State.load(data, base)
        Accounts.register()
        Rooms.register()
        Wallet.register()
        Social.register()
        http.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        return base.also { baseUrl = it }
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.replace(Regex("/+"), "/")
        if (path.startsWith("/cos/")) {
            // The objects that the app uploads through the storage stand-in (com.tencent.cos.xml), kept on this device.
            val file = File(BasicConfig.INSTANCE.appContext.filesDir, path.removePrefix("/"))
            return if (file.isFile) send(exchange, 200, "application/octet-stream", file.readBytes()) else send(exchange, 404, "text/plain", ByteArray(0))
        }
        if (path.matches(Regex(".*\\.(png|jpe?g|webp|gif)$"))) return send(exchange, 200, "image/png", placeholder(path))
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val json = body.takeIf { it.trimStart().startsWith("{") }?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
        val params = LinkedHashMap<String, String>()
        fields(exchange.requestURI.rawQuery, params)
        if (json == null) fields(body, params) else json.entrySet().forEach { (k, v) -> if (v.isJsonPrimitive) params[k] = v.asString }
        pages[path]?.let { page ->
            val html = synchronized(State) { page(Call(path, params, json)) }
            println("Server: ${exchange.requestMethod} $path -> page")
            return send(exchange, 200, "text/html; charset=utf-8", html.toByteArray())
        }
        val handler = routes[path] ?: routes[path.trimEnd('/')]
        val reply = JsonObject()
        if (handler == null) {
            reply.addProperty("code", 404)
            reply.addProperty("message", "No such address: $path")
        } else try {
            val data = synchronized(State) { handler(Call(path, params, json)) }
            if (data is Raw) {
                println("Server: ${exchange.requestMethod} $path -> 200")
                return send(exchange, 200, data.type, data.bytes)
            }
            reply.addProperty("code", 200)
            reply.addProperty("message", "success")
            reply.add("data", data as? JsonElement ?: gson.toJsonTree(data))
        } catch (refusal: Refusal) {
            reply.addProperty("code", refusal.code)
            reply.addProperty("message", refusal.message)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            reply.addProperty("code", 500)
            reply.addProperty("message", "Server error: $e")
        }
        println("Server: ${exchange.requestMethod} $path -> ${reply["code"]}")
        send(exchange, 200, "application/json", reply.toString().toByteArray())
    }

    private fun fields(text: String?, into: MutableMap<String, String>) {
        text?.split('&')?.filter { it.contains('=') }?.forEach {
            into[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A plain placeholder for an image that the data names: one solid square, its colour from the name. */
    private fun placeholder(path: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val rgb = 0x404040 or (path.hashCode() and 0x7f7f7f)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
