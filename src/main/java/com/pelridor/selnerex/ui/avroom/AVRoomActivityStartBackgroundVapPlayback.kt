/*
 * Plays a background VAP animation, sending URL paths to the activity's HTTP handler on the IO
 * dispatcher and playing any other path as a local file.
 */
package com.pelridor.selnerex.ui.avroom

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [AVRoomActivity.startBackgroundVap] 启动的协程体：网络地址在 IO 线程处理，本地文件直接播放。
 */
internal suspend fun startBackgroundVapPlayback(vapPath: String, activity: AVRoomActivity) {
    // The prefix test is case-sensitive, so "https" URLs match, but "HTTP" goes to the file
    // branch.
    if (vapPath.startsWith("http")) {
        // 网络资源切到 IO 线程处理，完成后协程才返回
        withContext(Dispatchers.IO) {
            activity.startBackgroundVapHttp(vapPath)
        }
    } else {
        // Runs on the caller's dispatcher, not on IO.
        activity.binding.animView.startPlay(File(vapPath))
    }
}
