package com.pelridor.selnerex.face

import android.view.View

/**
 * @Description: 美颜能力对外接口。
 */
interface BeautyApi {
    /**
     * 设置参数
     *
     * @param key 参数key
     * @param value key对应值
     */
    fun setParam(key: String, value: String)

    /**
     * 设置美颜参数
     */
    fun setBeautyParams(beautyParams: BeautyParams?): Int

    /**
     * 设置美颜渲染的View
     */
    fun setupView(surfaceView: View?, mirrorMode: Int) : Int

    /**
     * 设置前后置摄像头的镜像模式
     */
    fun setCameraConfig(cameraConfig: CameraConfig) : Int

    /**
     * 开关美颜。
     */
    fun enable(enable: Boolean) : Int
}
