/*
 * Keeps one process-wide FaceUnity beauty and sticker setup in step with a saved BeautyConfig and
 * feeds it into the Agora local video. The config, the FaceBeauty, the render kit and the beauty
 * API are each built lazily on first use, and the same config object is shared by every getter and
 * setter. Each setter changes the live FaceBeauty first, then writes the raw value into the config
 * and saves it. The current sticker handle is kept in stickerProp so each new sticker can replace
 * the previous one. initialize() attaches the beauty to the render kit, and setupLocalVideo() then
 * connects the beauty API to the engine and the preview view.
 */
package com.pelridor.selnerex.faceu.repo

import android.view.View

import beautysdk.FaceUnitySdkManager
import com.faceunity.core.entity.FUBundleData as StickerBundleSource
import com.lorretec.faceunity.entity.FilterEntity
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
import com.pelridor.selnerex.face.BeautyApiConfig
import com.pelridor.selnerex.face.FaceUnityBeautyApi
import com.pelridor.selnerex.face.FaceUnityBeautyFactory
import com.pelridor.selnerex.face.MirrorMode
import com.pelridor.selnerex.face.MirrorModeConfig
import com.pelridor.selnerex.ui.homepartyroom.beauty.BeautyConfig
import com.pelridor.selnerex.ui.homepartyroom.beauty.BeautyConfigManager
import com.pelridor.selnerex.ui.homepartyroom.beauty.StickerInfo
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.xchat_core.manager.AgoraRtcEngine
import sdk.SdkInfo
import com.faceunity.core.model.sticker.Sticker as StickerHandle

object FaceBeautySource {

    /**
     * Built once, when the object is first touched, from whatever BaseResourceManager.getPath()
     * returns at that moment.
     */
    private val beautyBundlePath: String =
        BaseResourceManager.getPath() + "face_beautification_beauty_sticker_v814.bundle"
    /**
     * The sticker handle now mounted in the prop container, passed as the old prop to replaceProp;
     * null after removeAllProp or when no sticker path is saved.
     */
    private var stickerProp: Prop? = null

    /**
     * A single shared instance: setters change this object in place and then save it, so getters
     * always see the latest value without reloading.
     */
    private val faceUnityConfigure: BeautyConfig by lazy {
        BeautyConfigManager.getBeautyConfig() ?: BeautyConfig()
    }

    private val faceBeauty: FaceBeauty by lazy { buildBeauty() }

    private val fuRenderKit: FURenderKit by lazy {
        FURenderKit.getInstance()
    }

    /**
     * Created on the first getFaceUnityBeautyApi() call, which only setupLocalVideo makes, so
     * AgoraRtcEngine.mRtcEngine must already exist by then.
     */
    private val faceUnityBeautyAPI: FaceUnityBeautyApi by lazy {
        FaceUnityBeautyFactory.create().apply {
            initialize(
                BeautyApiConfig(
                    Utils.getApp(),
                    AgoraRtcEngine.mRtcEngine,
                    FURenderKit.getInstance(),
                    mirrorModeConfig = MirrorModeConfig(
                        MirrorMode.MIRROR_LOCAL_ONLY,
                        MirrorMode.MIRROR_NONE,
                    )
                )
            )
            setParameters("enableTextureAsync", "false")
        }
    }

    /**
     * Reassigned with the same two modes in setupLocalVideo before it is pushed to the beauty API.
     */
    private var mirrorConfig =
        MirrorModeConfig(MirrorMode.MIRROR_LOCAL_ONLY, MirrorMode.MIRROR_NONE)

    /**
     * Runs once, through the faceBeauty lazy. It first mounts or clears the saved sticker, then
     * builds the beauty from the bundle with stored values. Colour and blur are scaled by the same
     * factors the setters use, so a reload matches the live look: a stored blur of 0.5 gives 3.0,
     * and a stored colour of 0.4 gives 0.8.
     */
    private fun buildBeauty(): FaceBeauty {
        //美颜sticker
        val stickerBundlePath = getBeautyConfig().stickerBundlePath
        if (!stickerBundlePath.isNullOrEmpty()) {
            val stickerHandle = StickerHandle(StickerBundleSource(stickerBundlePath))
            getRenderKit().propContainer.replaceProp(stickerProp, stickerHandle)
            stickerProp = stickerHandle
        } else {
            getRenderKit().propContainer.removeAllProp()
            stickerProp = null
        }

         //美颜类型资源
        val beauty = FaceBeauty(StickerBundleSource(beautyBundlePath))
        val beautyConfig = getBeautyConfig()

        beauty.setFilterName(beautyConfig.filterName)
        beauty.v(0.5)
        beauty.o(2)
        beauty.B(0.2)
        beauty.setColorIntensity(beautyConfig.colorIntensity * 2)
        beauty.setBlurIntensity(beautyConfig.blurIntensity * 6)
        beauty.A(0.3)
        beauty.u(1.0)
        beauty.setCheekThinningIntensity(beautyConfig.cheekThinningIntensity)//瘦脸
        beauty.setEyeEnlargingIntensity(beautyConfig.eyeEnlargingIntensity)//大眼
        beauty.q(0.5)
        beauty.z(0.5)
        beauty.x(0.3)
        beauty.y(0.4)
        beauty.r(0.3)
        // Multi-mode properties are only added when deviceLevel is above 1; at level 1 or below
        // the bundle's default modes stay.
        if (SdkInfo.deviceLevel > 1) {
            setBeautyPropertyModes(beauty)
        }
        return beauty
    }

    /**
     * 去黑眼圈，去法令纹设置为MODE2，大眼，嘴型设置为MODE3
     */
    private fun setBeautyPropertyModes(beauty: FaceBeauty) {
        val removePouchIntensityMode: FUFaceBeautyPropertyModeEnum =
            FUFaceBeautyPropertyModeEnum.MODE2
        beauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.REMOVE_POUCH_INTENSITY,
            removePouchIntensityMode
        )
        beauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.REMOVE_NASOLABIAL_FOLDS_INTENSITY,
            removePouchIntensityMode
        )
        val eyeEnlargingIntensityMode: FUFaceBeautyPropertyModeEnum =
            FUFaceBeautyPropertyModeEnum.MODE3
        beauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.EYE_ENLARGING_INTENSITY,
            eyeEnlargingIntensityMode
        )
        beauty.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.MOUTH_INTENSITY,
            eyeEnlargingIntensityMode
        )
    }

    private fun getFaceBeauty(): FaceBeauty {
        return faceBeauty
    }

    private fun getFaceUnityBeautyApi(): FaceUnityBeautyApi {
        return faceUnityBeautyAPI
    }

    private fun getBeautyConfig(): BeautyConfig {
        return faceUnityConfigure
    }

    private fun getRenderKit(): FURenderKit {
        return fuRenderKit
    }

    /**
     * Applies the saved sticker path: it replaces the previous prop when the path is set, and
     * otherwise empties the container and resets stickerProp.
     */
    private fun initSticker() {
        val beautyConfig = getBeautyConfig()
        val stickerBundlePath = beautyConfig.stickerBundlePath
        // Logs only whether the path is empty, not the path itself.
        LogUtil.i(
            "FaceBeautySource",
            "initSticker --> stickerBundlePath : ${stickerBundlePath.isNullOrEmpty()}"
        )
        if (!stickerBundlePath.isNullOrEmpty()) {
            //设置贴纸sticker
            val stickerHandle = StickerHandle(StickerBundleSource(stickerBundlePath))
            getRenderKit().propContainer.replaceProp(stickerProp, stickerHandle)
            stickerProp = stickerHandle
        } else {
            getRenderKit().propContainer.removeAllProp()
            stickerProp = null
        }
    }

    /**
     * Order matters: the SDK is set up with the application before the render kit is used, and
     * getFaceBeauty() here is what triggers buildBeauty on first call.
     */
    fun initialize() {
        FaceUnitySdkManager.getInstance().setup(XChatApplication.instance)
        FURenderManager.e(FULogger.LogLevel.ERROR)
        getRenderKit().setFaceBeauty(getFaceBeauty())
        initSticker()
    }


    /**
     * These getters return the raw stored values, not the scaled ones sent to the renderer (blur
     * 0.5 is returned even though 3.0 is rendered).
     */
    fun getBlurIntensity2() = getBeautyConfig().blurIntensity

    fun getCheekThinningIntensity2() = getBeautyConfig().cheekThinningIntensity

    fun getColorIntensity2() = getBeautyConfig().colorIntensity

    fun getEyeEnlargingIntensity2() = getBeautyConfig().eyeEnlargingIntensity

    fun getFilterPosition2() = getBeautyConfig().filterPosition

    fun getStickerPosition2() = getBeautyConfig().stickerPosition

    /**
     * The renderer gets value * 6 while the config keeps the raw value; every call saves the
     * config at once.
     */
    fun setBlurIntensity(value: Double) {
        getFaceBeauty().setBlurIntensity(value * 6)
        val beautyConfig = getBeautyConfig()
        beautyConfig.blurIntensity = value
        BeautyConfigManager.saveBeautyConfig(beautyConfig)
    }

    fun setCheekThinningIntensity(value: Double) {
        getFaceBeauty().setCheekThinningIntensity(value)
        val beautyConfig = getBeautyConfig()
        beautyConfig.cheekThinningIntensity = value
        BeautyConfigManager.saveBeautyConfig(beautyConfig)
    }

    /**
     * The renderer gets value * 2 while the raw value is stored, matching the scaling in
     * buildBeauty.
     */
    fun setColorIntensity(value: Double) {
        getFaceBeauty().setColorIntensity(value * 2)
        val beautyConfig = getBeautyConfig()
        beautyConfig.colorIntensity = value
        BeautyConfigManager.saveBeautyConfig(beautyConfig)
    }

    fun setEyeEnlargingIntensity(value: Double) {
        getFaceBeauty().setEyeEnlargingIntensity(value)
        val beautyConfig = getBeautyConfig()
        beautyConfig.eyeEnlargingIntensity = value
        BeautyConfigManager.saveBeautyConfig(beautyConfig)
    }

    /**
     * Saves the shared config as it stands, for example after updateSticker changed it only in
     * memory.
     */
    fun saveConfig() {
        val beautyConfig = getBeautyConfig()
        BeautyConfigManager.saveBeautyConfig(beautyConfig)
    }

    /**
     * Stores the filter name together with its list position, so the getters can restore both.
     */
    fun setFilter(filter: FilterEntity, position: Int) {
        val faceBeauty = getFaceBeauty()
        faceBeauty.setFilterName(filter.name)
        val beautyConfig = getBeautyConfig()
        beautyConfig.filterName = filter.name
        beautyConfig.filterPosition = position
        BeautyConfigManager.saveBeautyConfig(beautyConfig)
    }

    /**
     * Empties the container, then replaces the previous handle with the new one. localFilePath
     * must be non-null, or the !! throws before anything is saved.
     */
    fun setSticker(sticker: StickerInfo, position: Int) {
        getRenderKit().propContainer.removeAllProp()
        //设置贴纸sticker
        val stickerHandle = StickerHandle(StickerBundleSource(sticker.localFilePath!!))
        getRenderKit().propContainer.replaceProp(stickerProp, stickerHandle)
        stickerProp = stickerHandle
        // Position, path and info are saved together, so initSticker and buildBeauty load this
        // sticker on the next start.
        val beautyConfig = getBeautyConfig()
        beautyConfig.stickerPosition = position
        beautyConfig.stickerBundlePath = sticker.localFilePath
        beautyConfig.stickerInfo = sticker
        BeautyConfigManager.saveBeautyConfig(beautyConfig)
    }


    /**
     * Reloads only when the saved sticker has the same id and stickerUrl as the one passed in; any
     * other sticker is ignored. Changes are not saved here, only kept in the shared config.
     */
    fun updateSticker(sticker: StickerInfo) {
        val beautyConfig = getBeautyConfig()
        val currentSticker = beautyConfig.stickerInfo
        // 只有当前贴纸与传入贴纸的 id 和地址都相同时才重新加载
        val condition =
            if (currentSticker != null && currentSticker.id == sticker.id && currentSticker.stickerUrl == sticker.stickerUrl) {
                currentSticker
            } else {
                null
            }
        if (condition != null) {
            beautyConfig.stickerInfo = sticker
            beautyConfig.stickerBundlePath = sticker.localFilePath
            //清理已有Prop
            getRenderKit().propContainer.removeAllProp()
            //设置贴纸sticker
            val stickerHandle = StickerHandle(StickerBundleSource(sticker.localFilePath!!))
            getRenderKit().propContainer.replaceProp(stickerProp, stickerHandle)
            stickerProp = stickerHandle
        }
    }

    /**
     * The steps run in this order: update mirror modes, turn on Agora video capture, enable the
     * beauty, then bind the preview view. The first call also creates and initializes the beauty
     * API.
     */
    fun setupLocalVideo(view: View, renderMode: Int) {
        mirrorConfig = MirrorModeConfig(
            MirrorMode.MIRROR_LOCAL_ONLY,
            MirrorMode.MIRROR_NONE,
        )
        getFaceUnityBeautyApi().updateMirrorConfig(mirrorConfig)
        //开启 Agora SDK 采集功能
        AgoraRtcEngine.mRtcEngine.enableVideo()
        //开启 FaceUnity 美颜功能
        getFaceUnityBeautyApi().enable(true)
        //设置对本地视频进行美颜和镜像的渲染设置
        getFaceUnityBeautyApi().setupLocalVideo(view, renderMode)
    }

}
