/*
 * Startup helpers that each take the application and bring up one SDK: core services followed by a
 * Picasso singleton, the IM receive side, an SVGA cache on its own executor, and Firebase with
 * Play Integrity App Check. initCoreServices is the only helper here that calls another, and
 * initSvga is the only one that catches its own failures.
 */
package com.fenrovio.mobile

import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.opensource.svgaplayer.SVGAManager
import com.pelridor.xchat_core.im.custom.CustomAttachParser
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.pelridor.xchat_core.libcommon.net.rxnet.interceptor.OKHttpDns
import core.CoreServices
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import svga.SvgaSettings

/**
 * Image downloads go through an OkHttp client that resolves hosts with OKHttpDns and keeps a disk
 * cache of 200 * 1024 * 1024 = 209,715,200 bytes under the app cache dir at file/image/picasso.
 */
private fun initPicasso(application: XChatApplication) {
    val cacheDir = application.cacheDir.absolutePath + "/file/image/picasso"
    val builder = OkHttpClient.Builder()
    builder.dns(OKHttpDns())
    val okHttpDownloader = OkHttp3Downloader(
        builder
            .cache(Cache(File(cacheDir), (200 * 1024 * 1024).toLong()))
            .build()
    )
    val picassoBuilder = Picasso.Builder(application).downloader(okHttpDownloader)
    picassoBuilder.apply {
        loggingEnabled(false)
        indicatorsEnabled(false)
    }
    // Picasso lets its singleton be set only once per process and throws if one already exists,
    // including one created by an earlier Picasso.get(), so this must run once and before any
    // image load.
    Picasso.setSingletonInstance(
        Picasso.Builder(application)
            .downloader(okHttpDownloader)
            .build()
    )
}

fun initCoreServices(application: XChatApplication) {
    CoreServices.instance.start(application, false)
    initPicasso(application = application)
}

/**
 * Starts the IM's receive side: the app's attachments are rebuilt by its parser (chat room and P2P),
 * and the room's messages and kick-outs reach the room.
 */
fun initIm(application: XChatApplication) {
    NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
    IMNetEaseManager.get().registerObservers()
}

fun initSvga(application: XChatApplication) {
    try {
        val policy = ThreadPoolExecutor.DiscardOldestPolicy()
        // With an unbounded queue the pool never grows past its one core thread, so SVGA tasks run
        // one at a time in submission order; the discard-oldest policy only comes into play once
        // the executor is shut down.
        val executor = ThreadPoolExecutor(
            1,
            5,
            60,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            { runnable -> newSvgaThread(runnable) },
            policy
        )
        SVGAManager.initCache(
            application.applicationContext,
            12,
            executor = executor
        )
        SvgaSettings.instance.setEnabled(false)
    } catch (exption: Exception) {
        Log.e(
            XChatApplication::class.java.simpleName,
            exption.localizedMessage ?: "initSvga failed, exception: null"
        )
    }
}

private fun newSvgaThread(runnable: Runnable): Thread {
    val thread = Thread(runnable)
    // The id is fixed when the Thread is constructed, giving names such as SVGA-Android42 with no
    // separator.
    thread.name = "SVGA-Android" + thread.id
    return thread
}

fun initFirebase(application: XChatApplication) {
    // initializeApp returns null when no default Firebase options are found, and App Check is then
    // not installed.
    FirebaseApp.initializeApp(application)?.let { firebaseApp ->
        FirebaseAppCheck.getInstance(firebaseApp).apply {
            installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance()
            )
        }
    }
}

fun initNoOp(application: XChatApplication) {
    // No operation stub.
}
