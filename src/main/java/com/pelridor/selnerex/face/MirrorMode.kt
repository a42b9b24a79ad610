package com.pelridor.selnerex.face

/**
 * @Description: 镜像模式
 */
enum class MirrorMode {
    /**
     * 本地预览与远端推流双镜像；前置默认
     */
    MIRROR_LOCAL_REMOTE,

    /**
     * 本地预览镜像，远端推流非镜像
     */
    MIRROR_LOCAL_ONLY,

    /**
     * 本地预览非镜像，远端推流镜像
     */
    MIRROR_REMOTE_ONLY,

    /**
     * 本地预览远端推流都非镜像；后置默认
     */
    MIRROR_NONE

}
