package com.pelridor.selnerex.face

/**
 * @Description: 前后置摄像头镜像模式配置。
 */
data class CameraConfig(
        val frontMirror: MirrorMode = MirrorMode.MIRROR_LOCAL_REMOTE, // 前置摄像头模式，默认双镜像
        val backMirror: MirrorMode = MirrorMode.MIRROR_NONE // 后置摄像头模式，默认非镜像
)
