/*
 * Feeds hand-built Retrofit replies and failures straight into OkHttpManager.onResponse and
 * onFailure, and records each callback invocation as one line of text in events. Each assertion
 * compares the whole list, so the order of calls (finish first) and their number are checked along
 * with the values. setUp points BasicConfig at the Robolectric application and sets
 * default_error_msg to "offline" so fallback text is easy to recognise. restore puts the captured
 * value back, because the manager is a shared instance.
 */
package com.pelridor.xchat_core.libcommon.net.rxnet

import com.pelridor.xchat_core.R
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.util.config.BasicConfig
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.BufferedSource
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** How OkHttpManager hands a server reply (or a failed request) to the callback of the screen that asked. */
@RunWith(RobolectricTestRunner::class)
class OkHttpManagerReplyTest {
    /**
     * The type named by the callback's type argument, which the reply's "data" object is converted
     * into; only name is read back.
     */
    class Gift { var name: String? = null }

    /**
     * Shared instance: a change to default_error_msg outlives the test unless restore undoes it.
     */
    private val manager = OkHttpManager.getInstance()
    private val events = mutableListOf<String>()
    /**
     * Each override appends one line; a success line prints the converted name, which reads "null"
     * when data is null.
     */
    private val callback = object : HttpRequestCallBack<Gift>() {
        override fun onFinish() { events += "finish" }
        override fun onSuccess(message: String?, response: Gift?) { events += "success $message ${response?.name}" }
        override fun onFailure(code: Int, msg: String?) { events += "failure $code $msg" }
    }
    /**
     * Nothing is ever sent through this call: enqueue does nothing and execute throws, so every
     * reply comes from what the test passes in.
     */
    private val call = object : Call<ResponseBody> {
        override fun request() = Request.Builder().url("http://localhost/gift/get").build()
        override fun execute(): Response<ResponseBody> = throw UnsupportedOperationException()
        override fun enqueue(callback: Callback<ResponseBody>) = Unit
        override fun isExecuted() = true
        override fun cancel() = Unit
        override fun isCanceled() = false
        override fun clone(): Call<ResponseBody> = this
        override fun timeout() = Timeout.NONE
    }

    /**
     * Read when the test object is built, before setUp replaces it, so restore can put back the
     * earlier value.
     */
    private val errorMsgBefore = manager.default_error_msg

    @Before
    fun setUp() {
        BasicConfig.appContext = RuntimeEnvironment.getApplication()
        manager.default_error_msg = "offline"
    }

    @After
    fun restore() { manager.default_error_msg = errorMsgBefore }

    /**
     * Wraps the text as an HTTP 200 JSON response, hands it to onResponse and returns a copy of
     * the events it caused.
     */
    private fun reply(body: String): List<String> {
        events.clear()
        manager.onResponse(null, call, Response.success(body.toResponseBody("application/json".toMediaType())), callback, null)
        return events.toList()
    }

    @Test
    fun theCodeDecidesSuccessOrFailureAndTheDataIsConverted() {
        assertEquals(listOf("finish", "success ok Rose"), reply("""{"code":200,"message":"ok","data":{"name":"Rose"}}"""))
        // a reply without "message" still succeeds, with the default text
        assertEquals(listOf("finish", "success offline Rose"), reply("""{"code":200,"data":{"name":"Rose"}}"""))
        // With "data":null there is still a success, and the response passed on is null.
        assertEquals(listOf("finish", "success ok null"), reply("""{"code":200,"message":"ok","data":null}"""))

        // Subscribed before the failing reply, so it sees only later emissions; assertValue
        // demands exactly one, the (code, message) pair of the 1404 reply.
        val errors = manager.errorEventRelay.test()
        assertEquals(listOf("finish", "failure 1404 room closed"), reply("""{"code":1404,"message":"room closed"}"""))
        errors.assertValue(kotlin.Pair(1404, "room closed"))
        // A body that is not JSON gives code -1 with the default text.
        assertEquals(listOf("finish", "failure -1 offline"), reply("<html>bad gateway</html>"))
    }

    @Test
    fun anHttpErrorOrABrokenConnectionEndsInOneFailure() {
        // An HTTP 502 ends the same way as an unreadable reply: code -1 and the default text.
        manager.onResponse(null, call, Response.error<ResponseBody>(502, "down".toResponseBody(null)), callback, null)
        assertEquals(listOf("finish", "failure -1 offline"), events)
        events.clear()
        // A body whose source throws IOException as soon as it is read.
        val unreadable = object : ResponseBody() {
            override fun contentType(): MediaType? = null
            override fun contentLength() = -1L
            override fun source(): BufferedSource = throw IOException("connection reset")
        }
        manager.onResponse(null, call, Response.success(unreadable), callback, null)
        assertEquals(listOf("finish", "failure -1 offline"), events)

        val context = RuntimeEnvironment.getApplication()
        events.clear()
        // A timeout and an unknown host each give code -1, but with different string resources,
        // and each is still preceded by finish.
        manager.onFailure(call, SocketTimeoutException(), callback, null)
        manager.onFailure(call, UnknownHostException(), callback, null)
        assertEquals(listOf("finish", "failure -1 ${context.getString(R.string.req_time_out)}",
            "finish", "failure -1 ${context.getString(R.string.net_error)}"), events)
    }
}
