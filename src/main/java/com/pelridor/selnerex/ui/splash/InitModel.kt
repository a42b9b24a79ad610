/*
 * Runs the app's startup work: it starts the SDKs, fetches remote config (gift list, face and
 * effect data, country, couple level, sensitive words) and caches the init info with its splash
 * picture. initialize() sets the initializing flag and calls fetchInitInfo(). A connectivity
 * receiver registered in the constructor repeats that fetch when the network returns and no fetch
 * is running, until applyInitResult unregisters it after the first result. Work runs on RxJava io
 * schedulers or an IO coroutine. The static companion helpers take the model to reach its private
 * state.
 */
package com.pelridor.selnerex.ui.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.request.target.Target
import com.facebook.applinks.AppLinkData
import com.fenrovio.mobile.XChatApplication
import com.qualerix.library_utils.SystemUtil
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_core.BaseMvpModel
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.SensitiveWordsResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggConfigResponse
import com.pelridor.xchat_core.data.service.AppService
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.initial.InitInfo
import com.pelridor.xchat_core.libcommon.net.download.DownloadManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.libcommon.utils.SensitiveWordFilter
import com.pelridor.xchat_core.libcommon.utils.SensitiveWordsFilterNew
import com.pelridor.xchat_core.libcommon.utils.SimulatorCheckUtil
import com.pelridor.xchat_core.room.effect.IEffectCore
import com.pelridor.xchat_core.room.face.IFaceCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.NetworkUtils2
import com.pelridor.xchat_framework.util.util.StringUtils3
import crash.AppCrashHandler
import app.image2.GlideImageLoader
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import loader.ImageLoaderHolder
import app.rank.CoupleService
import rankinglayout.AppConfig
import app.appsflyer.AppsFlyerTracker
import java.io.File

class InitModel private constructor() : BaseMvpModel() {

    /**
     * Guards against overlapping init fetches. It is set true before each fetchInitInfo() call
     * from initialize() or the receiver, and reset by applyInitResult when a result arrives and by
     * the third callback passed to subscribeAndObserve.
     */
    private var initializing: Boolean = false
    /**
     * Stays non-null until the first init result; applyInitResult unregisters it and nulls the
     * field, so unregistering happens only once.
     */
    private var connectivityReceiver: BroadcastReceiver? = null
    /**
     * Holds the version from the last word-version response until the download finishes, so the
     * stored version changes only after word.txt is replaced.
     */
    private var pendingWordVersion: String? = null

    /**
     * Registering here means the singleton listens from its first getInstance() call, before
     * initialize() runs.
     */
    init {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        //监听广播
        connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val mNetWorkState = NetworkUtils2.isNetworkConnected(context)
                // Fetches only when connected and no fetch is in flight; setting the flag first
                // keeps repeated connectivity broadcasts from stacking requests.
                if (!this@InitModel.initializing && mNetWorkState) {
                    this@InitModel.initializing = true
                    fetchInitInfo()
                }
            }
        }
        BasicConfig.INSTANCE.appContext.registerReceiver(connectivityReceiver, intentFilter)
    }

    /**
     * Returns the cached init info only if it was saved within the last 24 hours (86,400,000 ms);
     * info saved 25 hours ago gives null. If a splash path is recorded but its file is gone, a
     * re-download starts, and the info is returned without waiting for it.
     */
    val cachedInitInfo: InitInfo?
        get() {
            val currentTimeMillis = System.currentTimeMillis()
            val initInfoSaveTime = DemoCache.readInitInfoSavingTime()
            if (currentTimeMillis - initInfoSaveTime > 24 * 60 * 60 * 1000) {
                return null
            }
            val initInfo = DemoCache.readInitInfo()
            if (initInfo != null) {
                val splashPic = DemoCache.readSplashPicture()
                if (!TextUtils.isEmpty(splashPic)) {
                    if (!File(splashPic).exists()) {
                        initInfo.currentSplashVo?.pict?.run { downloadSplashPicture(this) }
                    }
                }
            }
            return initInfo
        }

    /**
     * Returns at once while a fetch is running, so a call during a fetch skips the SDK setup and
     * the word-version request as well.
     */
    fun initialize() {
        if (initializing) return
        initSdks()
        requestWordVersion()
        initializing = true
        fetchInitInfo()
        // toList() waits for all four requests to complete and hands the combined results to
        // handleInitResults; if any one fails, the whole batch goes to logInitError and no result
        // is applied.
        val group = Observable.merge(
            CoupleService.getInstance().fetchCpLevelConfig().toObservable(),
            UserService.shared.initCountryConfig().toObservable(),
            AppService.shared.initQuaviVioConfig().toObservable(),
            AppService.shared.initSensitiveWords().toObservable()
        )
        group
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).toList()
            .subscribe({ list -> handleInitResults(list) }) { throwable -> logInitError(throwable) }
            .addTo(CompositeDisposable())
    }

    /**
     * Starts the gift-list cache refresh and the face/effect init request; the result passes
     * through applyInitResult on the stream, then applyInitInfo persists it.
     */
    fun fetchInitInfo() {
        GiftService.shared.fetchAllGiftInfoList2Cache(false)
        AppService.shared.initFaceAndEffect()
            .mapServiceResult(true)
            .map { initResult -> applyInitResult(this@InitModel, initResult) }
            .subscribeAndObserve({ t -> applyInitInfo(this@InitModel, t) }, { t -> logError(t) },
                { resetInitializing(this@InitModel) })
            .addTo(CompositeDisposable())
    }

    private fun initSdks() {
        val context = BasicConfig.INSTANCE.appContext!!
        fetchDeferredDeepLink(context)
        //initial environment detection
        SimulatorCheckUtil.checkSimulatorEnv(context)
        AppsFlyerTracker.start(XChatApplication.getApplication(), "YOUR_APPSFLYER_DEV_KEY")
        // Sends errors RxJava cannot deliver to a subscriber, such as those from subscribe() calls
        // with no error callback, to the crash reporter and log instead of the default handler,
        // which throws them on the current thread.
        RxJavaPlugins.setErrorHandler { throwable -> handleUnhandledRxError(throwable) }
        val processName = SystemUtil.getProcessName(context)
        val crashReport: CrashReport.UserStrategy = CrashReport.UserStrategy(context)
        crashReport.appChannel = "google_play"
        // Uploads crash reports only from the main process (name equal to the package name) or
        // when the name is the literal "null_name"; a process named like "<package>:remote" does
        // not upload.
        val reportProcess = "null_name" == processName || processName == context.packageName
        crashReport.isUploadProcess = reportProcess
        crashReport.crashHandleCallback = AppCrashHandler()
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, crashReport)
        // Tags crash reports with the simulator environment only when the check above found one.
        if (StringUtils3.isNotEmpty(SimulatorCheckUtil.getCurrSimulatorEnv())) {
            CrashReport.putUserData(
                context,
                "runtime_environment",
                SimulatorCheckUtil.getSimulatorEnvCrashReportValue()
            )
        }
        ImageLoaderHolder.setImageLoader(GlideImageLoader())
    }

    private fun requestWordVersion() {
        getRequest(
            UriProvider.getWordVersion(),
            CommonParamUtil.getDefaultParam(),
            object : HttpRequestCallBack<String>() {
                // The response body is the server's current word version, compared with
                // "word_version" in MmkvPrefs.
                override fun onSuccess(message: String, response: String?) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val wordVersion = MmkvPrefs.get("word_version", "") as String
                    // Resolves to cacheDir/<package>/word.txt, the same path
                    // loadSensitiveWordsFromFile reads.
                    val sensitiveWordsFilePath = BasicConfig.INSTANCE.appContext.getCacheDir()
                        .toString() + "/" + BasicConfig.INSTANCE.appContext
                        .packageName + "/word.txt"
                    val sensitiveWordsFile = File(sensitiveWordsFilePath)
                    // Fetches a new word file when the server version is empty, differs from the
                    // stored one, or the local file is missing. Otherwise the cached file is
                    // loaded. The new version is stored once the download succeeds.
                    if (StringUtils3.isEmpty(response) || response != wordVersion || !sensitiveWordsFile.exists()) {
                        pendingWordVersion = response
                        getWordFile(sensitiveWordsFilePath)
                    } else {
                        loadSensitiveWords()
                    }
                    // Logs the milliseconds spent handling the response, not the network time.
                    LogUtil.e("InitModel", "wordVersion: " + (System.currentTimeMillis() - currentTimeMillis))
                }

                override fun onFailure(code: Int, msg: String) {
                    LogUtil.e("InitModel", "wordVersion: $code $msg")
                }
            })
    }

    /**
     * Looks up any deferred app link for this install and only logs its target URI; exceptions
     * from the call are logged and reported, not thrown.
     */
    private fun fetchDeferredDeepLink(context: Context) {
        try {
            AppLinkData.fetchDeferredAppLinkData(context) { appLinkData: AppLinkData? ->
                logDeepLinkData(appLinkData)
            }
        } catch (e: Exception) {
            LogUtil.e("InitModel", e.localizedMessage)
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * Parses word.txt into SensitiveWordFilter on an io thread. subscribe() has no callbacks, so
     * any failure reaches the RxJava error handler set in initSdks.
     */
    private fun loadSensitiveWords() {
        Single
            .create<Boolean> { e ->
                loadSensitiveWordsFromFile(e)
            }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Downloads into "<path>_temp" and renames it only in the success callback, so a failed
     * download leaves word.txt and the stored version as they were and the next startup tries
     * again. A leftover temp file is deleted first.
     */
    private fun getWordFile(path: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val tempPath = "${path}_temp"
            val tmpWord = File(tempPath)
            if (tmpWord.exists()) tmpWord.delete()
            val uri = UriProvider.getWordFile()
            DownloadManager.download(
                uri, tempPath,
                { _, _ ->
                    File(tempPath).renameTo(File(path))
                    MmkvPrefs.putSafely("word_version", pendingWordVersion)
                    loadSensitiveWords()
                },
                { _, msg -> LogUtil.d("word", msg) }
            )
        }
    }

    /**
     * Skips empty paths and a path that is already saved and whose file exists; otherwise it
     * fetches the image on an io thread.
     */
    private fun downloadSplashPicture(path: String) {
        if (TextUtils.isEmpty(path)) {
            LogUtil.d("InitModel", "splash-file path is null.")
            return
        }
        if (path == DemoCache.readSplashPicture() && File(path).exists()) {
            LogUtil.d("InitModel", "splash-file was exists.")
            return
        }
        Single
            .create<Boolean> { e ->
                saveSplashFile(path, e)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ b -> onSplashSaved(b) }) { throwable -> onSplashDownloadError(path, throwable) }
            .addTo(CompositeDisposable())
    }

    companion object {

        private var instance: InitModel? = null

        /**
         * Lazy double-checked singleton. Creating it registers the connectivity receiver, so
         * BasicConfig must already hold the app context.
         */
        @JvmStatic
        fun getInstance(): InitModel? {
            if (instance == null) {
                synchronized(InitModel::class.java) {
                    if (instance == null) {
                        instance = InitModel()
                    }
                }
            }
            return instance
        }

        private fun onSplashSaved(result: Boolean?) {
        }

        private fun onSplashDownloadError(path: String, throwable: Throwable) {
            LogUtil.e("InitModel", "downloadSplashPicture $path, failed: ${throwable.localizedMessage}")
        }

        /**
         * Blocks the io thread on the image future until the file is downloaded; SIZE_ORIGINAL
         * keeps the source size. Files of 10,485,760 bytes (10 MiB) or more are reported but still
         * saved. On failure the saved path is cleared, so cachedInitInfo skips its re-download
         * check until applyInitInfo tries again.
         */
        private fun saveSplashFile(path: String, e: SingleEmitter<Boolean>) {
            val image = GlideApp.with(BasicConfig.INSTANCE.appContext).asFile().load(path).submit(
                Target.SIZE_ORIGINAL,
                Target.SIZE_ORIGINAL
            )
            LogUtil.d("InitModel", "downloadSplashPicture $path $image")
            try {
                val splashFile = image.get()
                if (splashFile != null && splashFile.length() >= 10485760) {
                    CrashReport.postCatchedException(Throwable("splash-image-file $path, too large: ${splashFile.length()}"))
                }
                // If the future returns null, nothing is saved, yet success is still emitted.
                splashFile?.absolutePath?.run { DemoCache.saveSplashPicture(this) }
                e.onSuccess(true)
            } catch (err: Exception) {
                CrashReport.postCatchedException(Throwable("splash-image-file $path, failed: ${err.localizedMessage}"))
                DemoCache.saveSplashPicture("")
                e.onError(err)
            }
        }

        private fun loadSensitiveWordsFromFile(e: SingleEmitter<Boolean>) {
            val sensitiveWordsFilePath = File(
                BasicConfig.INSTANCE.appContext.getCacheDir()
                    .toString() + "/" + BasicConfig.INSTANCE.appContext
                    .packageName + "/" + "word.txt"
            )
            // Any exception thrown by init is caught by Single.create and sent as an error, which,
            // with no error callback, reaches the global RxJava handler.
            SensitiveWordFilter.getInstance().init(sensitiveWordsFilePath)
            try {
                e.onSuccess(true)
            } catch (err: Exception) {
                e.onError(err)
            }
        }

        private fun logDeepLinkData(appLinkData: AppLinkData?) {
            appLinkData?.run {
                Log.e("输出", targetUri.toString())
            }
        }

        private fun handleUnhandledRxError(throwable: Throwable) {
            CrashReport.postCatchedException(throwable)
            throwable.printStackTrace()
            Log.e(
                "XChatApplication",
                "the subscribe() method default error handler",
                throwable
            )
        }

        private fun logInitError(throwable: Throwable) {
            LogUtil.e("InitModel", throwable.localizedMessage)
            CrashReport.postCatchedException(throwable)
        }

        /**
         * merge emits in completion order, not request order, so items are matched by type; only
         * the purse/egg config and the sensitive-word response are applied, and the other two
         * results are only logged.
         */
        private fun handleInitResults(list: List<*>) {
            list.forEach {
                LogUtil.d("InitModel", it.toString())
                when (it) {
                    is UserGiftPurseEggConfigResponse -> AppService.shared.setupQuaviVioConfig(it)
                    is SensitiveWordsResponse -> SensitiveWordsFilterNew.initKeyWordAndSave(it)
                }
            }
        }

        private fun logError(t: Throwable) {
            LogUtil.e("InitModel", t.localizedMessage)
        }

        /**
         * Saves the info and its save time together, so cachedInitInfo's 24-hour window starts
         * now. It then starts the splash download and copies the game limits into AppConfig.
         */
        private fun applyInitInfo(model: InitModel, t: InitInfo) {
            DemoCache.saveInitInfo(t)
            DemoCache.saveInitInfoSavingTime(System.currentTimeMillis())
            t.currentSplashVo?.pict?.run { model.downloadSplashPicture(this) }
            AppConfig.gameLevelLimit = t.gameLevelLimit
            AppConfig.gameCountryLimit = t.gameCountryLimit
            AppConfig.gameUidLimit = t.gameUidLimit
        }

        private fun resetInitializing(model: InitModel) {
            model.initializing = false
        }

        /**
         * Runs on the stream before applyInitInfo. It clears the flag and unregisters the
         * receiver, so later connectivity changes no longer refetch. Face and effect JSON go to
         * their cores, and static resources go to the medal icon cache; each is skipped when null.
         */
        private fun applyInitResult(model: InitModel, initResult: InitInfo): InitInfo {
            model.initializing = false
            if (model.connectivityReceiver != null) {
                BasicConfig.INSTANCE.appContext.unregisterReceiver(model.connectivityReceiver)
                model.connectivityReceiver = null
            }
            if (initResult.getFaceJson() != null) {
                CoreManager.getCore(IFaceCore::class.java).onReceiveOnlineFaceJson(initResult.getFaceJson().getJson())
            }
            if (initResult.effectComponent != null) {
                CoreManager.getCore(IEffectCore::class.java)
                    .onReceiveOnlineEffectJson(initResult.effectComponent.json)
            }
            if (initResult.staticResource != null) {
                CoupleService.getInstance().cacheMedalIcons(initResult.staticResource)
            }
            return initResult
        }
    }

}
