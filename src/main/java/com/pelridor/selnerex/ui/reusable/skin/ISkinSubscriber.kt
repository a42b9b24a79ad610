/*
 * Delivers theme changes to the UI and stores the skin setup. setupObserve listens on the user
 * service's update relay and keeps only theme events that carry a SkinPreloadModel. It passes a
 * SkinUiModel to onSkinUpdated on the main thread. The SkinCache companion saves that model as
 * JSON in key-value preferences and builds the cache path for each theme.
 */
package com.pelridor.selnerex.ui.reusable.skin

import com.google.gson.reflect.TypeToken
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.mainThreadScheduler
import com.pelridor.xchat_framework.util.util.MmkvPrefs as SharedPrefsUtil
import gsonutil.GsonProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File

interface ISkinSubscriber {
    /**
     * Runs on the main thread for each theme event. If the stream fails, it runs once more with a
     * model built from null.
     */
    fun onSkinUpdated(uiModel: SkinUiModel)

    /**
     * Holds the subscription that setupObserve makes; the implementer clears it when it goes away.
     */
    val skinCompositeDisposable: CompositeDisposable

    /**
     * Each call adds one more subscription to skinCompositeDisposable, so calling it twice
     * delivers every event twice.
     */
    fun setupObserve() {
        val m = UserService.shared
            .updateEventRelay
            .subscribeOn(Schedulers.io())
            .filter {
                (it.first == UserService.UpdateEvent.THEME && it.second is SkinPreloadModel)
            }
            .map {
                LogUtil.d("ISkinSubscriber", "ISkinSubscriber updateEventRelay Map on ${Thread.currentThread().name} ")
                // The cast cannot fail, because the filter above lets through only
                // SkinPreloadModel payloads.
                it.second as SkinPreloadModel
            }
        val m1 = m
            .observeOn(mainThreadScheduler())
        val h2 = m1.subscribe({
            val begin = System.currentTimeMillis()
            LogUtil.d("ISkinSubscriber", "ISkinSubscriber updateEventRelay subscribe on ${Thread.currentThread().name} ")
            onSkinUpdated(SkinUiModel.SkinUiModelFactory.create(it))
            val end = System.currentTimeMillis()
            LogUtil.d("ISkinSubscriber", "update skin done, duration: ${end - begin}")
        }, {
            // An error ends the subscription, so after this fallback no later theme events arrive
            // until setupObserve runs again.
            onSkinUpdated(SkinUiModel.SkinUiModelFactory.create(null))
            LogUtil.e("ISkinSubscriber", "update skin error.")
        })
        h2.addTo(skinCompositeDisposable)
    }

    companion object SkinCache {
        fun getPreloadModel(): SkinPreloadModel? {
            val rawJson = SharedPrefsUtil.get("keyOfSkin", "") as String
            return try {
                val type = object : TypeToken<SkinPreloadModel>() {}.type
                val model = GsonProvider.get().fromJson<SkinPreloadModel>(rawJson, type) as SkinPreloadModel?
                LogUtil.e("ISkinSubscriber", "skin-resource get succeed, ")
                model
            } catch (e: Exception) {
                // Malformed JSON lands here and yields null, so callers treat a bad entry the same
                // as a missing one.
                LogUtil.e("ISkinSubscriber", "skin-resource get failed: ${e.localizedMessage} rawJson: $rawJson")
                null
            }
        }

        fun savePreloadModel(preloadModel: SkinPreloadModel) {
            val rawJson = GsonProvider.get().toJson(preloadModel)
            LogUtil.e("ISkinSubscriber", "skin-resource put succeed, rawJson $rawJson")
            SharedPrefsUtil.put("keyOfSkin", rawJson)
        }

        fun clearSkin() {
            SharedPrefsUtil.remove("keyOfSkin")
        }

        fun getThemePath(id: Int): String {
            // For example, id 7 gives <cacheDir>/theme_7.
            return BasicConfig.INSTANCE.appContext.cacheDir.absolutePath + File.separator + "theme_" + id
        }

        fun setSkinEnabled(enable: Boolean) {
            // This flag has its own key, so clearSkin leaves it in place.
            SharedPrefsUtil.put("keyOfSkinEnabled", enable)
        }
    }
}
