/*
 * Keeps one FaceUnity beauty setup for the app: a stored FaceUnityConfigure, the shared
 * FURenderKit, one FaceBeauty built from the beautification bundle, the current sticker prop, and
 * a BeautyApi tied to the Agora engine. Each of these is created lazily on first use. Building the
 * FaceBeauty reads the config and loads the stored sticker into the render kit's prop container,
 * but only init hands that FaceBeauty to the render kit. Each setter applies a value to the live
 * FaceBeauty, writes the unscaled value into the config and saves the whole config;
 * buildFaceBeauty reads it back with the same scaling.
 */
package app.facebeauty

import android.view.View
import com.faceunity.core.entity.FUBundleData as BundleSource
import com.lorretec.faceunity.entity.FilterItem
import com.blankj.utilcode.util.Utils
import com.faceunity.core.enumeration.FUFaceBeautyMultiModePropertyEnum
import com.faceunity.core.enumeration.FUFaceBeautyPropertyModeEnum
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.faceunity.FURenderManager
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.model.prop.Prop
import com.faceunity.core.utils.FULogger
import com.fenrovio.mobile.XChatApplication
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.face.BeautyApi
import com.pelridor.selnerex.face.BeautyApiFactory
import com.pelridor.selnerex.face.BeautyParams
import com.pelridor.selnerex.face.CameraConfig
import com.pelridor.selnerex.face.MirrorMode
import com.pelridor.selnerex.ui.homepartyroom.beauty.BeautyConfigStore
import com.pelridor.selnerex.ui.homepartyroom.beauty.FaceUnityConfigure
import com.pelridor.selnerex.ui.homepartyroom.beauty.StickerInfo
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.xchat_core.manager.AgoraRtcEngine
import config.DeviceConfig
import facesdk.FaceUnityProvider
import com.faceunity.core.model.sticker.Sticker as BundleProp

/**
 * FaceUnity 美颜与贴纸管理
 */
object FaceBeautyManager {
    /** 美颜 bundle 资源文件路径 */
    private val beautyBundle =
        "${BaseResourceManager.getInstance().baseDir}face_beautification_beauty_sticker_v814.bundle"

    /**
     * Created on first access from the stored config, or from defaults when none is stored; every
     * setter mutates and saves this one instance.
     */
    private val beautyConfigLazy = lazy { createBeautyConfig() } // 美颜配置
    private val renderKitLazy = lazy { createRenderKit() }
    /**
     * Building it has side effects: it reads the config and swaps the sticker prop in the render
     * kit, so the first getFaceBeauty call also changes stickerProp.
     */
    private val faceBeautyLazy = lazy { createFaceBeauty() } // 美颜道具
    /**
     * Built only when startPreview first calls getEffectKit.
     */
    private val effectKitLazy = lazy { createEffectKit() }
    /**
     * The prop last passed to replaceProp, which the next replace swaps out; it is null when no
     * sticker path is stored.
     */
    private var stickerProp: Prop? = null // 当前贴纸道具

    /**
     * Reset to the same local-only mirroring on each startPreview, before it is passed to the
     * effect kit.
     */
    private var mirrorMode: CameraConfig = CameraConfig(MirrorMode.MIRROR_LOCAL_ONLY, MirrorMode.MIRROR_NONE)

    private fun getBeautyConfig(): FaceUnityConfigure {
        return beautyConfigLazy.value
    }

    private fun getRenderKit(): FURenderKit {
        return renderKitLazy.value
    }

    private fun getFaceBeauty(): FaceBeauty {
        return faceBeautyLazy.value
    }

    private fun getEffectKit(): BeautyApi {
        return effectKitLazy.value
    }

    /**
     * 设置磨皮强度，实际生效值为参数 * 6.0
     */
    fun setBlurIntensity(blurIntensity: Double) {
        // For example, 0.5 from the caller is applied as 3.0, while 0.5 is what gets stored and
        // later returned by getBlurIntensity; buildFaceBeauty multiplies by 6.0 again on load.
        getFaceBeauty().setBlurIntensity(blurIntensity * 6.0)
        // 存储
        getBeautyConfig().blurIntensity = blurIntensity
        // Persists the whole config, so every setter writes all stored values, not only the one
        // that changed.
        BeautyConfigStore.saveFaceUnityConfig(getBeautyConfig())
    }

    /**
     * 设置美白强度，实际生效值为参数 * 2.0
     */
    fun setColorIntensity(colorIntensity: Double) {
        // For example, 0.4 is applied as 0.8, and the stored value stays 0.4.
        getFaceBeauty().setColorIntensity(colorIntensity * 2.0)
        // 存储
        getBeautyConfig().colorIntensity = colorIntensity
        BeautyConfigStore.saveFaceUnityConfig(getBeautyConfig())
    }

    /**
     * 设置瘦脸强度
     */
    fun setCheekThinningIntensity(cheekThinningIntensity: Double) {
        // Unlike blur and color, cheek thinning and eye enlarging are applied unscaled, so the
        // stored value equals the applied one.
        getFaceBeauty().setCheekThinningIntensity(cheekThinningIntensity)
        // 存储
        getBeautyConfig().cheekThinningIntensity = cheekThinningIntensity
        BeautyConfigStore.saveFaceUnityConfig(getBeautyConfig())
    }

    /**
     * 设置大眼强度
     */
    fun setEyeEnlargingIntensity(eyeEnlargingIntensity: Double) {
        getFaceBeauty().setEyeEnlargingIntensity(eyeEnlargingIntensity)
        // 存储
        getBeautyConfig().eyeEnlargingIntensity = eyeEnlargingIntensity
        BeautyConfigStore.saveFaceUnityConfig(getBeautyConfig())
    }

    /**
     * 设置滤镜
     */
    fun setFilter(filter: FilterItem, index: Int) {
        getFaceBeauty().setFilterName(filter.filterName)
        // 存储
        getBeautyConfig().filterName = filter.filterName
        // The index is kept only for getFilterPosition; rendering uses filterName alone.
        getBeautyConfig().filterPosition = index
        BeautyConfigStore.saveFaceUnityConfig(getBeautyConfig())
    }

    /**
     * 设置特效贴纸
     */
    fun setSticker(sticker: StickerInfo, index: Int) {
        val renderKit = getRenderKit()
        // Clears every prop in the container, not only the previous sticker, before the new one is
        // swapped in.
        renderKit.propContainer.removeAllProp()
        // localFilePath must be non-null; the !! throws NullPointerException before anything is
        // saved, though by then the container has already been cleared.
        val newProp = BundleProp(BundleSource(sticker.localFilePath!!))
        renderKit.propContainer.replaceProp(stickerProp, newProp)
        stickerProp = newProp
        // 存储
        getBeautyConfig().stickerPosition = index
        getBeautyConfig().stickerBundlePath = sticker.localFilePath
        getBeautyConfig().stickerInfo = sticker
        BeautyConfigStore.saveFaceUnityConfig(getBeautyConfig())
    }

    /**
     * 保存美颜配置
     */
    fun saveBeautyConfig() {
        // Saves the config as it stands; the setters already save after each change.
        BeautyConfigStore.saveFaceUnityConfig(getBeautyConfig())
    }

    fun getFilterPosition(): Int {
        return getBeautyConfig().filterPosition
    }

    fun getStickerPosition(): Int {
        return getBeautyConfig().stickerPosition
    }

    /**
     * The getters return stored, unscaled values, for example blur 0.5 even though 3.0 is applied.
     */
    fun getBlurIntensity(): Double {
        return getBeautyConfig().blurIntensity
    }

    fun getColorIntensity(): Double {
        return getBeautyConfig().colorIntensity
    }

    fun getCheekThinningIntensity(): Double {
        return getBeautyConfig().cheekThinningIntensity
    }

    fun getEyeEnlargingIntensity(): Double {
        return getBeautyConfig().eyeEnlargingIntensity
    }

    /**
     * Enables video on the shared Agora engine and on the effect kit, then binds the view to the
     * uid; the first call also builds the effect kit from the render kit instance and the engine.
     */
    fun startPreview(view: View, uid: Int) {
        mirrorMode = CameraConfig(MirrorMode.MIRROR_LOCAL_ONLY, MirrorMode.MIRROR_NONE)
        getEffectKit().setCameraConfig(mirrorMode)
        AgoraRtcEngine.mRtcEngine.enableVideo()
        getEffectKit().enable(true)
        getEffectKit().setupView(view, uid)
    }

    fun updateSticker(sticker: StickerInfo) {
        // Only refreshes the sticker that is already selected, and a match needs the same id and
        // stickerUrl. For example, the current sticker with a new localFilePath gets that file
        // loaded; any other sticker, or none stored, is ignored.
        val oldStickerInfo = getBeautyConfig().stickerInfo
        if (oldStickerInfo != null &&
            oldStickerInfo.id == sticker.id &&
            oldStickerInfo.stickerUrl == sticker.stickerUrl
        ) {
            getBeautyConfig().stickerInfo = sticker
            // Unlike setSticker, this updates only memory and does not call saveFaceUnityConfig,
            // so the new path is persisted only when a later save runs.
            getBeautyConfig().stickerBundlePath = sticker.localFilePath
            getRenderKit().propContainer.removeAllProp()
            val newProp = BundleProp(BundleSource(sticker.localFilePath!!))
            getRenderKit().propContainer.replaceProp(stickerProp, newProp)
            stickerProp = newProp
        }
    }

    private fun createBeautyConfig(): FaceUnityConfigure {
        val storedConfig = BeautyConfigStore.getFaceUnityConfig()
        // When nothing is stored, a fresh FaceUnityConfigure is used with its own defaults.
        if (storedConfig == null) {
            return FaceUnityConfigure()
        }
        return storedConfig
    }

    private fun createRenderKit(): FURenderKit {
        return FURenderKit.getInstance()
    }

    /**
     * The FaceUnity provider is initialised before getRenderKit and getFaceBeauty trigger their
     * lazy builds; setFaceBeauty below is the only call that attaches the FaceBeauty to the render
     * kit.
     */
    fun init() {
        FaceUnityProvider.getInstance().init(XChatApplication.instance)
        FURenderManager.e(FULogger.LogLevel.ERROR)
        // 初始化美颜模块
        getRenderKit().setFaceBeauty(getFaceBeauty())
        // 初始化贴纸
        initSticker()
    }

    /**
     * When init calls this, buildFaceBeauty has already loaded the sticker, so a non-empty path
     * swaps that prop for a fresh one of the same bundle, and an empty path clears all props.
     */
    private fun initSticker() {
        val stickerPath = getBeautyConfig().stickerBundlePath
        // Logs only whether the path is null or empty, not the path itself.
        LogUtil.i("FaceBeautySource", "initSticker --> stickerBundlePath : ${stickerPath.isNullOrEmpty()}")
        val renderKit = getRenderKit()
        if (stickerPath.isNullOrEmpty()) {
            renderKit.propContainer.removeAllProp()
            stickerProp = null
        } else {
            val newProp = BundleProp(BundleSource(stickerPath!!))
            renderKit.propContainer.replaceProp(stickerProp, newProp)
            stickerProp = newProp
        }
    }

    private fun createFaceBeauty(): FaceBeauty {
        return buildFaceBeauty()
    }

    /**
     * The camera config here is the same local-only mirroring that startPreview sets again.
     */
    private fun createEffectKit(): BeautyApi  {
        val api = BeautyApiFactory.create()
        api.setBeautyParams(
            BeautyParams(
                context = Utils.getApp(),
                mRtcEngine = AgoraRtcEngine.mRtcEngine,
                faceBeautyKit = FURenderKit.getInstance(),
                cameraConfig = CameraConfig(MirrorMode.MIRROR_LOCAL_ONLY, MirrorMode.MIRROR_NONE)
            )
        )
        api.setParam("enableTextureAsync", "false")
        return api
    }

    /**
     * 创建美颜道具，设置默认参数
     */
    private fun buildFaceBeauty(): FaceBeauty {
        // 获取 sticker.bundle 文件路径
        val stickerPath = getBeautyConfig().stickerBundlePath
        val renderKit = getRenderKit()
        // Null and empty paths both count as no sticker, so the !! below cannot throw because
        // isNullOrEmpty has already ruled out null.
        if (stickerPath.isNullOrEmpty()) {
            renderKit.propContainer.removeAllProp()
            stickerProp = null
        } else {
            val newProp = BundleProp(BundleSource(stickerPath!!))
            renderKit.propContainer.replaceProp(stickerProp, newProp)
            stickerProp = newProp
        }
        // 创建美颜道具
        val faceBeauty = FaceBeauty(BundleSource(beautyBundle))
        // Only the filter name and the four intensities come from the config; the calls with fixed
        // literals below give the same values on every build.
        faceBeauty.setFilterName(getBeautyConfig().filterName)
        // 默认参数
        faceBeauty.v(0.5)
        faceBeauty.o(2)
        faceBeauty.B(0.2)
        // 美白参数
        faceBeauty.setColorIntensity(getBeautyConfig().colorIntensity * 2.0)// 美白
        // 磨皮参数
        faceBeauty.setBlurIntensity(getBeautyConfig().blurIntensity * 6.0)
        faceBeauty.A(0.3)
        faceBeauty.u(1.0)
        // 瘦脸
        faceBeauty.setCheekThinningIntensity(getBeautyConfig().cheekThinningIntensity)// 瘦脸
        // 大眼
        faceBeauty.setEyeEnlargingIntensity(getBeautyConfig().eyeEnlargingIntensity)// 大眼
        // 默认美型参数
        faceBeauty.q(0.5)
        faceBeauty.z(0.5)
        faceBeauty.x(0.3)
        faceBeauty.y(0.4)
        faceBeauty.r(0.3)
        // 等级大于 1 时设置额外的美颜模式
        if (DeviceConfig.deviceLevel > 1) {
            // For example, deviceLevel 1 skips the extra modes, and 2 or more applies them.
            applyExtraBeautyProps(faceBeauty)
        }
        return faceBeauty
    }

    /**
     * Selects other property modes for four properties; this runs before the FaceBeauty is
     * returned, so the modes are in place when init attaches it.
     */
    private fun applyExtraBeautyProps(faceBeauty: FaceBeauty) {
        // 去黑眼圈强度
        faceBeauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.REMOVE_POUCH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        // 去法令纹强度
        faceBeauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.REMOVE_NASOLABIAL_FOLDS_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        // 眼睛放大强度
        faceBeauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.EYE_ENLARGING_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE3
        )
        // 嘴巴大小强度
        faceBeauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.MOUTH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE3
        )
    }
}
