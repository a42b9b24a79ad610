package com.pelridor.selnerex.face

/**
 * @Description: 美颜模块工厂类。
 * 调用方通过 [create] 获取 [BeautyApi] 实例。
 */
object BeautyApiFactory {

    /**
     * Builds a new instance on every call; nothing is cached here.
     */
    fun create(): BeautyApi {
        return FaceUnityBeautyAPIImpl()
    }

}
