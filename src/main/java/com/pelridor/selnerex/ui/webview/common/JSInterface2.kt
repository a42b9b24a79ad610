/*
 * Links web page script to the hosting Android activity, and members marked @JavascriptInterface
 * are the ones page script can call. The @get: form puts the annotation on the generated getter,
 * so script reads these values as getArea(), getTicket(), getUid() and so on. Those getters hand
 * out region, language, device id, uid, ticket and the stored login token. The other calls parse
 * the values script sends and then start or finish activities through the single held activity.
 * saveImage first asks for storage or media permission and only then decodes and saves on a
 * background dispatcher.
 */
package com.pelridor.selnerex.ui.webview.common

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.StringUtils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.rank.RankActivity
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.webview.BaseJSInterface
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.utils.DeviceUuidFactory
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.SafeJson
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.util.util.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rankinglayout.AppConfig

class JSInterface2(private val mActivity: Activity) : BaseJSInterface() {
    /**
     * Set from native code through setPosition, which script cannot call, and read back by script
     * as a string through getPosition. It starts at 0.
     */
    private var position = 0

    @JavascriptInterface
    fun closeWin() {
        mActivity.finish()
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    @get:JavascriptInterface
    val area: String
        get() = AppConfig.region

    @get:JavascriptInterface
    val deviceId: String
        get() = DeviceUuidFactory.getDeviceId(BasicConfig.appContext)

    /**
     * lang and language return the same AppConfig.LANGUAGE value under two getter names, getLang
     * and getLanguage.
     */
    @get:JavascriptInterface
    val lang: String
        get() {
            LogUtil.d(TAG, "call getLang: " + AppConfig.LANGUAGE)
            return AppConfig.LANGUAGE
        }

    @get:JavascriptInterface
    val language: String
        get() {
            LogUtil.d(TAG, "call getLanguage: " + AppConfig.LANGUAGE)
            return AppConfig.LANGUAGE
        }

    @JavascriptInterface
    fun getPosition(): String = position.toString()

    @get:JavascriptInterface
    val ticket: String
        get() {
            val ticket = CoreManager.getCore(
                IAuthCore::class.java
            ).ticket
            LogUtil.d(TAG, "call getTicket: $ticket")
            // Requires IAuthCore to hold a ticket, because the !! assertion throws when it is
            // null.
            return ticket!!
        }

    @get:JavascriptInterface
    val token: String?
        get() {
            // The token is read from stored login info, so this getter returns null when nothing
            // is stored instead of throwing.
            val loginInfo = DemoCache.readLoginInfo(BasicConfig.appContext)
            return loginInfo?.token
        }

    @get:JavascriptInterface
    val uid: String
        get() = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()

    @JavascriptInterface
    fun openChargePage() {
        val i = Intent(mActivity, MyWalletNewActivity::class.java)
        mActivity.startActivity(i)
    }

    @JavascriptInterface
    fun openHomePage() {
        // Opens the main screen on tab index 0 and then finishes this activity, so going back does
        // not return to the page.
        MainActivity.startWithIndex(mActivity, 0)
        mActivity.finish()
    }

    @JavascriptInterface
    fun openPersonPage(uid: String?) {
        LogUtil.i(TAG, "openPersonPage：$uid")
        // A null or empty uid is ignored. A non-numeric one such as "abc" fails toLong and is only
        // printed, so nothing opens.
        if (uid.isNullOrEmpty()) return
        try {
            val newUid = uid.toLong()
            PageNavigator.openUserInfo(mActivity, newUid)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun openPurse() {
        LogUtil.i(TAG, "openPurse：")
    }

    @JavascriptInterface
    fun openRoom(uid: String) {
        LogUtil.i(TAG, "openRoom：$uid")
        // Follows the same rule as openPersonPage, so empty or non-numeric ids open nothing. The
        // parsed number is used as the room id.
        if (!TextUtils.isEmpty(uid)) {
            val roomId: Long
            try {
                roomId = uid.toLong()
                AVRoomActivity.start(mActivity, roomId)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun openRoomWithLudoGame(values: String) {
        LogUtil.v(TAG, "openRoomWithLudoGame: $values")
        if (StringUtils3.isEmpty(values)) {
            return
        }
        // Expects a JSON string carrying roomUid, roomType and behavior fields.
        val jsonUtils = SafeJson.fromVarargs(values)
        val roomUid = jsonUtils.getLongSafe("roomUid")
        val roomType = jsonUtils.getIntSafe("roomType")
        val behavior = jsonUtils.getIntSafe("behavior")
        // A roomUid of -1 or a roomType of 1 stops here without opening a room. Any other pair is
        // passed on with behavior unchanged.
        if (roomUid == -1L || roomType == 1) {
            return
        }
        AVRoomActivity.startWithBehavior(mActivity, roomUid, roomType, behavior)
    }

    @JavascriptInterface
    fun openRoomWithLudoGame() {
        LogUtil.v(TAG, "openRoomWithLudoGame")
    }

    @JavascriptInterface
    fun saveImage(base64: String?) {
        LogUtil.d(TAG, "saveImage")
        if (base64.isNullOrEmpty()) {
            ToastUtils.showShort("no data")
            return
        }

        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, while older versions ask for
        // WRITE_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        PermissionUtils.permission(permission)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    (mActivity as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            // Data URL: "data:image/<format>;base64,<data>"
                            val split = base64.split(",")
                            // The format name is the text between "/" and ";" in the header, so
                            // "data:image/png;base64" gives "png". Any other name, compared
                            // case-insensitively, is saved as JPEG.
                            val formatName =
                                split[0].substring(split[0].indexOf("/") + 1, split[0].indexOf(";"))
                            val format = if (formatName.lowercase() == "png") {
                                Bitmap.CompressFormat.PNG
                            } else {
                                Bitmap.CompressFormat.JPEG
                            }
                            // Input without a comma has no split[1]. That exception, like a failed
                            // decode or save, lands in the catch and shows the failure toast.
                            val imageBase64 = split[1]
                            val decodeByteArray = EncodeUtils.base64Decode(imageBase64)
                            val decodeBitmap =
                                BitmapFactory.decodeByteArray(decodeByteArray, 0, decodeByteArray.size)
                            val result = ImageUtils.save2Album(
                                decodeBitmap,
                                format,
                                true
                            )
                            // A null result from save2Album is turned into an exception so that it
                            // reaches the same failure toast as other errors.
                            if (result != null) {
                                ToastUtils.showShort(R.string.ludo_save_image_success)
                            } else {
                                throw RuntimeException(StringUtils.getString(R.string.picture_save_fail))
                            }
                        } catch (e: Exception) {
                            ToastUtils2.showLongRes(R.string.picture_save_fail)
                        }
                    }
                }

                override fun onDenied() {
                    ToastUtils.showShort("no permission")
                }
            })
            .request()
    }

    @JavascriptInterface
    fun skipRankPager(t: Int) {
        // Only rank values 0 through 3 open RankActivity. Values such as 4 or -1 are ignored
        // without feedback.
        if (t in 0..3) {
            RankActivity.start(mActivity, t)
        }
    }

    @JavascriptInterface
    fun toCharge() {
        // Opens the wallet through PageNavigator using the activity's base context, while
        // openChargePage starts MyWalletNewActivity directly.
        PageNavigator.openMyWallet(mActivity.baseContext)
    }

    @JavascriptInterface
    fun wordFilter(content: String?, wordType: Int): String? {
        // Script sends text and a word type and gets back WordFilterUtil's result unchanged.
        return WordFilterUtil.wordFilter(content, wordType)
    }

    companion object {
        private const val TAG = "JsInterface2"
    }
}
