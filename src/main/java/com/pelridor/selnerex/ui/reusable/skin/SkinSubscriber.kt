/*
 * Persists the skin description as Gson JSON in MmkvPrefs and lets views follow theme changes.
 * Implementers supply a CompositeDisposable and applySkin, call subscribeSkin to receive THEME
 * events from UserService.updateEventRelay, and clear the container when they stop. Each
 * SkinPreloadModel is turned into a SkinUIModel and applied on the main-thread scheduler. The
 * companion's save, load and clear methods share one key, and a failed parse yields null, which
 * fromPreloadModel maps to the default skin.
 */
package com.pelridor.selnerex.ui.reusable.skin

import com.google.gson.reflect.TypeToken
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.getMainThreadScheduler
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import json.GsonProvider.getGson
import app.theme.SkinPreloadModel
import java.io.File

/**
 * [SkinSubscriber] 在订阅主题更新时需要实现的接口
 */
interface SkinSubscriber {

    /**
     * 皮肤缓存结构缓存仓库.
     * 负责皮肤资源的 保存/读取/清理
     */
    companion object {

        /**
         * 皮肤日志标签
         */
        const val TAG = "ISkinSubscriber"

        /**
         * 皮肤信息存储
         */
        private const val KeyOfSkinJson = "keyOfSkin"

        /**
         * 皮肤开关仓库存储
         */
        private const val ReferenceKeyOfSkinSwitch = "keyOfSkinEnabled"

        /**
         * 读取缓存,若读取失败则返回null
         */
        fun loadSavedSkin(): SkinPreloadModel? {
            // Uses the empty-string default when the key is absent.
            val skinJson = MmkvPrefs.getString2(KeyOfSkinJson, "") as String

            return try {
                // The anonymous TypeToken subclass captures SkinPreloadModel as the target type
                // for Gson.
                val type = object : TypeToken<SkinPreloadModel>() {

                }.type
                // Any parse exception is caught below, logged with the raw JSON, and turned into
                // null.
                val model = getGson().fromJson<SkinPreloadModel>(skinJson, type)
                LogUtil.e(TAG, "skin-resource get succeed, ")
                model
            } catch (e: Exception) {
                LogUtil.e(TAG, "skin-resource get failed: ${e.localizedMessage} rawJson: $skinJson")
                null
            }
        }

        /**
         * 根据UID获取主题缓存的目录文件
         */
        fun getThemeCachePath(uid: Int): String {
            // Builds the path only, without creating a directory; for example, uid 42 gives the
            // app cache dir followed by /theme_42.
            return BasicConfig.INSTANCE.appContext.cacheDir.absolutePath + File.separator + "theme_" + uid
        }

        /**
         * 保存主题缓存
         */
        fun saveSkin(preloadModel: SkinPreloadModel) {
            // Overwrites any previous skin under the same key that loadSavedSkin reads.
            val skinJson = getGson().toJson(preloadModel)
            LogUtil.e(TAG, "skin-resource put succeed, rawJson $skinJson")
            MmkvPrefs.putSafely(KeyOfSkinJson, skinJson)
        }

        /**
         * 清理主题缓存
         */
        fun clearSavedSkin() {
            // After removal, loadSavedSkin reads its default value and callers end up with the
            // default skin.
            MmkvPrefs.remove(KeyOfSkinJson)
        }

        /**
         * 设置主题开关
         */
        fun setSkinEnabled(enable: Boolean) {
            MmkvPrefs.putSafely(ReferenceKeyOfSkinSwitch, enable)
        }
    }

    /**
     * 主题更新订阅的容器
     */
    val skinCompositeDisposable: CompositeDisposable

    /**
     * 订阅主题更新，订阅绑定至[skinCompositeDisposable]。
     * 收到主题更新事件并获取到[SkinPreloadModel]后，在主线程中
     * 调用[applySkin]函数进行视图主题的更新处理，出错时使用默认主题。
     * @see [UserService.updateEventRelay]
     */
    fun subscribeSkin() {
        // subscribeOn only moves the act of subscribing onto the io scheduler. The filter passes
        // only THEME events whose payload is a SkinPreloadModel, so the cast in map cannot fail.
        val disposable = UserService.shared.updateEventRelay.subscribeOn(Schedulers.io())
            .filter { it.first == UserService.UpdateEvent.THEME && it.second is SkinPreloadModel }
            .map {
                LogUtil.d(
                    TAG,
                    "$TAG updateEventRelay Map on ${Thread.currentThread().name} "
                )
                it.second as SkinPreloadModel

            }
            .observeOn(getMainThreadScheduler()).subscribe({ preloadModeL ->
                val start = System.currentTimeMillis()

                LogUtil.d(
                    TAG,
                    "$TAG updateEventRelay subscribe on ${Thread.currentThread().name} "
                )
                // This runs after observeOn, so applySkin touches views on the main-thread
                // scheduler.
                applySkin(SkinUIModel.FACTORY.fromPreloadModel(preloadModeL))
                LogUtil.d(TAG, "update skin done, duration: ${System.currentTimeMillis() - start}")
            }, {
                // An error terminates the stream. The view is reset to the default skin and gets
                // no further updates until subscribeSkin is called again, for example on the next
                // attach.
                applySkin(SkinUIModel.FACTORY.fromPreloadModel(null))
                LogUtil.e(TAG, "update skin error.")
            })

        // Binding to the container lets the implementer cancel the subscription with clear() or
        // dispose().
        disposable.addTo(skinCompositeDisposable)
    }

    /**
     * 应用主题函数
     * @param uiModel 主题资源模型
     */
    fun applySkin(uiModel: SkinUIModel)
}
