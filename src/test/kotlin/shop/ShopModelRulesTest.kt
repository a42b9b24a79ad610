/*
 * Boots the application under Robolectric against a LocalServer that answers every path with
 * success and null data. It records each request's form fields under its path. The test buys three
 * kinds of goods and gives two through ShopModel, waits until five distinct paths have been seen,
 * then checks the field names. Purchases go to the given base path plus "/purse"; gifts go to
 * "/<kind>/give".
 */
package shop

import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.ConcurrentHashMap

/** The shop's rule of which path and which id field each kind of goods is bought and given with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ShopModelRulesTest {
    private val server = LocalServer()
    /**
     * Written by the server handler and read by the test; keyed by path, so a second request to
     * the same path would overwrite the first.
     */
    private val forms = ConcurrentHashMap<String, Map<String, String>>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * The replies are not examined; only the forms the server received are.
     */
    private fun ignored() = object : HttpRequestCallBack<Any>() {
        override fun onSuccess(message: String?, response: Any?) {}
        override fun onFailure(code: Int, msg: String?) {}
    }

    @Test
    fun eachKindOfGoodsGoesToItsPathWithItsIdField() {
        server.answer("/") { forms[it.requestURI.path] = formOf(it.text()); """{"code":200,"message":"ok","data":null}""" }
        server.start()
        CommonParamUtil.getDefaultParam()
        val shop = ShopModel()
        // The car purchase sends its id as carId along with type=2; bubble and barrage send it as
        // id.
        shop.buyCommodity(2, "car", "5", "/giftCar", ignored())
        shop.buyCommodity(1, "bubble", "6", "/bubble", ignored())
        shop.buyCommodity(1, "barrage", "7", "/barrage/decoration", ignored())
        shop.giveDecoration("headwear", "8", 77, ignored())
        shop.giveDecoration("wave", "9", 77, ignored())
        // Requests complete asynchronously, so the test waits for all five paths before asserting.
        until { forms.size == 5 }

        assertEquals("5", forms["/giftCar/purse"]!!["carId"])
        assertEquals("2", forms["/giftCar/purse"]!!["type"])
        assertEquals("6", forms["/bubble/purse"]!!["id"])
        assertEquals("7", forms["/barrage/decoration/purse"]!!["id"])
        // The barrage purchase sends no type field, although 1 was passed.
        assertEquals(null, forms["/barrage/decoration/purse"]!!["type"])
        // Headwear is given with headwearId and a wave with id; the receiver's uid, 77, goes in
        // targetUid.
        assertEquals("8", forms["/headwear/give"]!!["headwearId"])
        assertEquals("9", forms["/wave/give"]!!["id"])
        assertEquals("77", forms["/wave/give"]!!["targetUid"])
    }
}
