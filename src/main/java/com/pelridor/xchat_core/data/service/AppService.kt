/*
 * Groups app-wide client calls: config fetches, SMS code requests and checks, SMS channel status,
 * sensitive words, theme, init info, and opening an update page. Two configs live in memory.
 * initPlantBeansConfig caches the draw config on its first success. setupQuaviVioConfig stores the
 * egg config and prefetches its icons through Glide. The room member gold config is kept as raw
 * JSON in a private MMKV store: markRoomMemberGoldConfigRawJson writes it and
 * getRoomMemberGoldConfigRawJson parses it. The SMS calls take a mock flag that returns a canned
 * result instead of calling the server.
 */
package com.pelridor.xchat_core.data.service

import reactive.ApiCall
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.qualerix.library_utils.log.LogUtil
import com.tencent.mmkv.MMKV
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.GlideRequest
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.ClientGetThemeResponse
import com.pelridor.xchat_core.bean.SensitiveWordsResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggConfigResponse
import com.pelridor.xchat_core.behaviortype.SmsAuthType
import com.pelridor.xchat_core.gift.DrawCfg
import com.pelridor.xchat_core.initial.InitInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.user.bean.CheckUpdataBean
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2
import scheduling.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class AppService constructor() {
    /**
     * Filled only by initPlantBeansConfig after a successful fetch; once set, later calls return
     * it without a request.
     */
    var plantBeansConfigure: DrawCfg? = null
    /**
     * Set only by setupQuaviVioConfig; initQuaviVioConfig returns the config to the caller, who
     * must pass it in.
     */
    var quaviVioClientConfigure: UserGiftPurseEggConfigResponse? = null

    var isForeground: Boolean = false
    /**
     * MMKV store named after TAG; it holds the room member gold config JSON.
     */
    private var mmkv: MMKV? = MMKV.mmkvWithID(TAG, 0)

    fun initQuaviVioConfig(): ApiCall<UserGiftPurseEggConfigResponse> {
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // subscribers can update UI directly.
        return mapServiceResult(RxNet.get().serverApi.userGiftPurseEggConfig()).observeOn(Schedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun setupQuaviVioConfig(config: UserGiftPurseEggConfigResponse) {
        quaviVioClientConfigure = config
        // One download-only builder is reused for every URL; each load(...).submit() starts a
        // separate fetch into Glide's cache, and the returned futures are not kept.
        val request: GlideRequest<File> = GlideApp.with(BasicConfig.getAppContext()).downloadOnly()
        val silverHiddenIconUrls = config.silver.goldIcon
        for (url in silverHiddenIconUrls) {
            request.load(url).submit()
        }
        val goldenHiddenIconUrls = config.golden.goldIcon
        for (url in goldenHiddenIconUrls) {
            request.load(url).submit()
        }
    }

    fun initPlantBeansConfig(): ApiCall<DrawCfg> {
        val g: DrawCfg? = plantBeansConfigure
        // There is no locking, so two calls made before the first completes both hit the server,
        // and the last to finish sets the field.
        return if (g != null) ApiCall.just(g) else
            mapServiceResult(RxNet.get().serverApi.userGiftPurseV4GetDrawConf())
                    .map {
                        plantBeansConfigure = it
                        it
                    }
    }

    /**
     * Runtime-retained marker for the scene Int arguments of the SMS methods; valid values are the
     * four constants 1 to 4.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Scene {
        companion object {
            /**
             * 注册登录场景
             */
            const val REGISTER = 1
            /**
             * 修改绑定手机号
             */
            const val UPDATE_BIND_PHONE_NUMBER = 2
            /**
             * 重置密码
             */
            const val RESET_PASSWORD = 3
            /**
             * 验原手机
             */
            const val VERIFY_OLD_PHONE_NUMBER = 4
        }
    }

    fun clientConfigure(params: Map<String, String>): ApiCall<JsonObject> {
        return RxNet.get().serverApi.clientConfigure(params = params)
    }

    /**
     * 获取App主题
     */
    fun getAppTheme(ver: String?, uid: Long?): ApiCall<ClientGetThemeResponse> {
        return mapServiceResult(RxNet.get().serverApi.clientGetTheme(language = ver, uid = uid))
    }

    fun requestSmsCode(countryPhoneCode: String, phoneNumber: String, timestamp: Long, @Scene scene: Int,
                       @SmsAuthType type: Int, mock: Boolean = false): ApiCall<ServiceResult<Any>> {
        if (mock) {
            // The mock path emits success after a two-second delay without contacting the server.
            return ApiCall.just(ServiceResult.success(Any())).delay(2, TimeUnit.SECONDS)
        } else {
            return RxNet.get().serverApi.requestSmsCode(countryPhoneCode, phoneNumber, scene, type)
        }
    }

    fun checkSmsCode(smsCode: String, countryPhoneCode: String, phoneNumber: String, @SmsAuthType authType: Int,
                     @Scene scene: Int, mock: Boolean = false): ApiCall<ServiceResult<Any>> {
        if (mock) {
            return ApiCall.just(ServiceResult.success(Any())).delay(2, TimeUnit.SECONDS)
        } else {
            // The server call takes countryPhoneCode before smsCode, an order that differs from
            // this method's parameters.
            return RxNet.get().serverApi.checkSmsCode(countryPhoneCode, smsCode, phoneNumber, scene, authType)
        }
    }

    /**
     * 获取通道状态
     */
    fun checkInSmsAvailable(mock: Boolean = false): ApiCall<ServiceResult<Boolean>> {
        if (mock) {
            return ApiCall.create<ServiceResult<Boolean>> {
                // The mock result is randomly true or false, so both channel states can be
                // exercised.
                val mockBool = (0..1).random() == 1
                it.onSuccess(ServiceResult.success(mockBool))
            }
        } else {
            return RxNet.get().serverApi.checkInSmsAvailable()
        }
    }

    fun getRoomMemberGoldConfigRawJson(): Array<Int> {
        // A null value means nothing was stored, which yields an empty array.
        val rawJson = mmkv?.getString(keyOfRoomMemberGoldConfigRawJson, null)
        try {
            // Parse failures are logged and also yield an empty array; for example, "[1,5,10]"
            // parses to three ints, while "abc" gives an empty array.
            return if (rawJson == null) emptyArray() else GSON.fromJson(rawJson, Array<Int>::class.java)
        } catch (e: Exception) {
            LogUtil.e(TAG, e.localizedMessage)
            return emptyArray()
        }
    }

    fun markRoomMemberGoldConfigRawJson(rawJson: String) {
        LogUtil.d(TAG, "markRoomMemberGoldConfigRawJson: $rawJson")
        // The string is stored as given, without validation; a bad value only shows up as an empty
        // array on read.
        mmkv?.putString(keyOfRoomMemberGoldConfigRawJson, rawJson)
    }

    /**
     * 初始化敏感词
     */
    fun initSensitiveWords(): ApiCall<SensitiveWordsResponse> {
        return mapServiceResult(RxNet.get().serverApi.sensitiveWordConfig(2))
                .observeOn(Schedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun getUpdateInfo(): CheckUpdataBean? {
        // Reads from the default MMKV, not this class's store, keyed by the update-check URI
        // string; a null or empty value returns null.
        val gsonString = MMKV.defaultMMKV().getString(UriProvider.checkUpdata(), null)
        return if (gsonString.isNullOrEmpty()) null else GSON.fromJson(gsonString, CheckUpdataBean::class.java)
    }

    /**
     * 初始化Face Effect
     */
    fun initFaceAndEffect(): ApiCall<ServiceResult<InitInfo>> {
        return RxNet.get().serverApi.clientInit()
    }

    /**
     * 去后台更新版本 or 跳转到google play市场
     */
    fun jumpToUpdate(context: Context, bean: CheckUpdataBean?) {
        if (bean == null) {
            return
        }
        // Type 0 opens the download URL with any app that handles VIEW; type 1 goes to the app
        // store; any other type does nothing.
        if (bean.type == 0) {
            // An empty download URL falls back to a fixed web address.
            val url = if (TextUtils.isEmpty(bean.downloadUrl)) "https://www.baidu.com/" else bean.downloadUrl
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                LogUtil.e(TAG, "jumpToUpdate error: " + e.message)
                ToastUtils2.showLong("jump to update error!")
            }
        } else if (bean.type == 1) {
            try {
                var intent = Intent(Intent.ACTION_VIEW)
                // The market link is tried first, limited to the Play Store package;
                // resolveActivity returns null when that app is absent, so nothing is started.
                intent.data = Uri.parse("market://details?id=${context.packageName}")
                intent.setPackage("com.android.vending")
                var packageActivities: PackageManager = context.packageManager
                if (intent.resolveActivity(packageActivities) != null) {
                    context.startActivity(intent)
                    return
                }
                // The fallback is the web store page, opened by any app that can view http links,
                // such as a browser.
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                packageActivities = context.packageManager
                if (intent.resolveActivity(packageActivities) != null) {
                    context.startActivity(intent)
                    return
                }
                ToastUtils2.showLong("You don't have an app market installed, not even a browser!")
            } catch (ex: ActivityNotFoundException) {
                return
            }
        }
    }

    companion object {
        val TAG = AppService::class.java.simpleName
        /**
         * An eager singleton; the constructor is public, so other instances with their own
         * in-memory configs can still be made.
         */
        val shared: AppService = AppService()
        val GSON = Gson()
        /**
         * Key for raw JSON of room member gold configure
         */
        const val keyOfRoomMemberGoldConfigRawJson = "keyOfRoomMemberGoldConfigRawJson"
    }
}
