package com.pelridor.selnerex.utils.voice

/**
 * 语音板的状态
 * none无状态
 * loading加载中
 * playing已经加载了，正在播放中
 * started还没开始正在准备加载中
 */
enum class VoiceStatusState {
    /**
     * Declaration order is not the sequence described above: STARTED comes before LOADING.
     */
    NONE, LOADING, PLAYING, STARTED,
}
