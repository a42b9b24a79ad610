/*
 * Manages sticker effect packages. An encrypted JSON list is decrypted into EffectListInfo, its
 * zip is downloaded into the cache and unpacked under a per-version directory, and each effect is
 * told which directory holds its pictures. onReceiveOnlineEffectJson decides between downloading
 * (getOnlineEffectZipFile) and unpacking or reusing existing files. The download callback unzips
 * on an IO thread and notifies IFaceCoreClient on the main thread. getEffectInfos serves the
 * online list when it has effects, else the list parsed at construction, and these paths share the
 * two lists, the isRequestingZip flag and the Disposable of the running unzip.
 */
package com.pelridor.xchat_core.room.effect

import com.google.gson.Gson
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.libcommon.net.download.DownloadManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.room.face.IFaceCoreClient
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.StringUtils3
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink
import okio.source

class EffectCoreImpl : AbstractBaseCore(), IEffectCore {
    /**
     * Set before a download starts and cleared in both the success and error callbacks, so
     * getOnlineEffectZipFile ignores calls while one is in flight.
     */
    var isRequestingZip = false
    var onlineEffectList: EffectListInfo? = null
    /**
     * Raw encrypted string of the latest online list, kept so the download success callback can
     * pass it to DemoCache.saveEffectList.
     */
    var onlineEncrypt: String? = null
    /**
     * Parsed in init from DemoCache.readEffectList, and left null when that string fails to
     * decrypt or parse; its version is compared with the online one to decide whether to download.
     */
    private var offlineEffectList: EffectListInfo? = null

    /**
     * 脸部贴纸根目录
     */
    val effectsRootDir: File
    /**
     * 贴纸zip包下载路径
     */
    private val effectsZipPath: File
    /**
     * Handle of the unzip Single; dispose() releases it and sets it back to null.
     */
    private var disposable: Disposable? = null

    private fun checkEffectCanUseOrNot(faceListInfo: EffectListInfo?): Boolean {
        return checkFaceListInfoValid(faceListInfo)
    }

    /**
     * True only for a non-null list whose effects ListUtils reports as non-empty, so a list with
     * no effects counts as unusable.
     */
    private fun checkFaceListInfoValid(effectListInfo: EffectListInfo?): Boolean {
        return if (effectListInfo != null && ListUtils.isNotEmpty(effectListInfo.effects)) {
            true
        } else false
    }

    private fun dispose() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
    }

    /**
     * Picks the directory that holds the unpacked pictures for the list's version and writes its
     * absolute path into every effect; does nothing when the list is null or the version directory
     * does not exist yet.
     */
    private fun setPicRootDirectoryIntoEffectInfo(effectListInfo: EffectListInfo?) {
        if (effectListInfo == null) return

        // 魔法贴纸目录结构临时的 ：host/version/***.zip
        // 最终的 ：host/version/effect
        val version = File(effectsRootDir.absolutePath + "/" + effectListInfo.version)
        if (!version.exists()) return

        var effectDir: File? = version
        val files = version.listFiles()
        // With version directory v: exactly one entry that is a non-empty directory means that
        // entry is used; zero entries, or one file or empty directory (a file lists as null,
        // counted as 0), falls back to v/effect; two or more entries means v itself.
        if (files != null && files.size == 1 && files[0].list()?.size ?: 0 > 0) {
            effectDir = files[0]
            LogUtil.e(TAG, "files[0]: " + files[0].absolutePath)
        } else if (files?.size ?: 0 <= 1) {
            effectDir = null
        } else {
            LogUtil.e(TAG, "temp: " + version.absolutePath)
        }

        if (effectDir == null) {
            effectDir = File(effectsRootDir.absolutePath + "/" + effectListInfo.version + "/effect")
            LogUtil.e(TAG, "default: " + effectDir.absolutePath)
        }

        for (i in 0 until effectListInfo.effects.size) {
            effectListInfo.effects[i].picturesRootDirectory = effectDir.absolutePath
        }
    }

    fun unzipEffectZipFile(offlineData: EffectListInfo?) {
        try {
            // Without a downloaded zip or a list there is nothing to unpack, so nothing is
            // scheduled.
            if (!effectsZipPath.exists() || offlineData == null)return
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs the unpack on an IO thread; success and error are observed on the main thread.
        Single.create(SingleOnSubscribe<String> { singleEmitter ->
            try {
                val startTime = System.currentTimeMillis();

                // 解压贴纸zip包 zip -> father -> version
                var targetPath = effectsRootDir.absolutePath + "/" + offlineData!!.version
                val targetFile = File(targetPath)
                targetFile.mkdirs()
                val zipPath = FileInputStream(effectsZipPath)
                zipPath.use {
                    val unZip = ZipInputStream(zipPath)

                    do {
                        var entry: ZipEntry? = unZip.nextEntry
                        if (entry == null) break;
                        val name = entry.name
                        val file = File(targetPath, name)
                        // 跳过解压到目标目录之外的条目
                        if (!file.canonicalPath.startsWith(targetFile.canonicalPath + File.separator)) continue
                        if (entry.isDirectory) {
                            // A plain file sitting where the archive expects a directory is
                            // removed first so mkdirs can succeed.
                            if (file.exists() && file.isFile)
                                file.delete()
                            file.mkdirs()
                        } else {
                            // Files already present with non-zero length are left as they are, so
                            // a rerun over a partly unpacked directory only writes missing or
                            // empty files.
                            if (file.exists() && file.isFile && file.length() > 0) {

                            } else {
                                file.parentFile?.mkdirs()
                                FileOutputStream(file).sink().buffer().use {
                                    // Reads from the ZipInputStream up to the end of the current
                                    // entry and copies those bytes into the file.
                                    unZip.source().buffer().readAll(it)
                                    it.flush()
                                }
                                unZip.closeEntry();
                            }
                        }
                    } while (true)
                }

                LogUtil.e(TAG, "effect total time: ${(System.currentTimeMillis() - startTime)}");
            } catch (e: java.lang.Exception) {
                LogUtil.e(TAG, e.localizedMessage);
                singleEmitter.onError(e)
                return@SingleOnSubscribe
            }

            // Root directories are assigned only after unpacking completes, because
            // setPicRootDirectoryIntoEffectInfo inspects the unpacked layout.
            setPicRootDirectoryIntoEffectInfo(offlineData)

            singleEmitter.onSuccess("")
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<String> {
                            // Clients learn here that the pictures for the unpacked list are
                            // ready.
                            notifyClients(IFaceCoreClient::class.java, "onUnzipEffectSuccess")
                            dispose()
                        },
                        Consumer<Throwable> { throwable ->
                            LogUtil.d(TAG, "unzipEffectZipFile >> Error >> ${throwable.message}")
                            dispose()
                        }).apply { disposable = this@apply }

    }

    /**
     * Returns the online effects at once even when their unpack is only being started;
     * picturesRootDirectory is filled in when the unzip finishes. When the online list is unusable
     * it asks clients to reload and falls back to the offline list, or null if that is unusable
     * too.
     */
    override fun getEffectInfos(): List<EffectInfo?>? {
        return if (checkEffectCanUseOrNot(onlineEffectList)) {
            val effectJsonFile = File(effectsRootDir.absolutePath + "/" + onlineEffectList!!.version)
            if (!effectJsonFile.exists() || effectJsonFile.list() == null || effectJsonFile.list()!!.isEmpty()) {
                unzipEffectZipFile(onlineEffectList)
            } else {
                setPicRootDirectoryIntoEffectInfo(onlineEffectList)
            }
            onlineEffectList!!.effects
        } else {
            getOnlineEffectJsonOrZip();
            if (checkEffectCanUseOrNot(offlineEffectList)) {
                offlineEffectList!!.effects
            }else{
                null
            }
        }
    }

    override fun getOnlineEffectJsonOrZip() {
        // Clients are asked to reload only when no online list has been parsed; a parsed list
        // without effects triggers nothing here.
        if (onlineEffectList == null) {
            notifyClients(IFaceCoreClient::class.java, "shouldReloadFaceOrEffect");
        }
    }

    override fun getOnlineEffectZipFile() {
        if (isRequestingZip)
            return

        LogUtil.i("getOnlineEffectZipFile", "start getting zip file")

        if (onlineEffectList == null) {
            return;
        }
        isRequestingZip = true

        GlobalScope.launch(Dispatchers.IO) {
            // 确保路径存在
            run {
                // An old zip is deleted before downloading; otherwise its parent directory is
                // created when missing.
                if (effectsZipPath.exists()) {
                    LogUtil.d(TAG, "delete effectsZipPath >> delete : ${effectsZipPath.delete()}")
                } else if (effectsZipPath.parentFile != null && !effectsZipPath.parentFile!!.exists()) {
                    LogUtil.d(TAG, "mkdirs effectsZipPath >> mkdirs : ${effectsZipPath.parentFile?.mkdirs()}")
                }
            }
            // 下载zip包
            DownloadManager.download(onlineEffectList!!.zipUrl!!, effectsZipPath.absolutePath, { _, _ ->
                LogUtil.e(TAG, "response dir: " + effectsRootDir.absolutePath)

                // Stores the encrypted string whose zip just finished downloading; init parses
                // DemoCache.readEffectList as the offline list.
                DemoCache.saveEffectList(onlineEncrypt)

                unzipEffectZipFile(onlineEffectList)

                // Cleared once unzipEffectZipFile has scheduled the unpack, not when the unpack
                // finishes.
                isRequestingZip = false
            }, { _, errorMsg ->
                LogUtil.e(TAG, "error >> $errorMsg")
                isRequestingZip = false
            })
        }
    }

    override fun onReceiveOnlineEffectJson(encrypt: String) {
        if (StringUtils3.isEmpty(encrypt))
            return

        onlineEncrypt = encrypt
        if (!effectsRootDir.exists()) {
            LogUtil.d(TAG, "EffectCoreImpl >> onReceiveOnlineEffectJson >> facesRootDir >> mkdirs : ${effectsRootDir.mkdirs()}")
        }

        // 解析
        try {
            // A decrypt or parse failure leaves onlineEffectList null, which sends control into
            // getOnlineEffectZipFile below, where it returns without downloading.
            onlineEffectList = Gson().fromJson(DESUtils.DESAndBase64Decrypt(encrypt), EffectListInfo::class.java);
        } catch (e: Exception) {
            e.printStackTrace()
            onlineEffectList = null
        }

        // 判断版本是否为最新
        // 1. zip包不存在置为最新"getOnlineEffectZipFile()"
        // 2. 对比本地版本"offlineEffectList?.version"和线上版本"onlineEffectList?.version"
        // 3. 判断解压包是否存在"effectJsonFile?.list()"

        if (!effectsZipPath.exists() || offlineEffectList == null || onlineEffectList == null || (offlineEffectList!!.version != onlineEffectList!!.version)) {
            // Downloads when the zip is missing, either list is absent or the versions differ; for
            // example offline version 3 against online 4 downloads, while equal versions reuse the
            // existing zip.
            getOnlineEffectZipFile()
        } else {
            // Same version: unpack again only if the version directory is missing or empty,
            // otherwise just point the effects at it.
            val effectJsonFile = File(effectsRootDir.absolutePath + "/" + onlineEffectList!!.version)
            if (!effectJsonFile.exists() || effectJsonFile.list() == null || effectJsonFile.list()!!.isEmpty()) {
                unzipEffectZipFile(onlineEffectList)
            } else {
                setPicRootDirectoryIntoEffectInfo(onlineEffectList)
            }
        }
    }

    companion object {
        private const val TAG = "EffectCoreImpl"
    }

    init {
        CoreManager.bindClient(this)

        // 本地json文件读取
        val effectListStr = DemoCache.readEffectList()
        try {
            // On failure offlineEffectList stays null and getEffectInfos has no fallback list.
            offlineEffectList = Gson().fromJson(DESUtils.DESAndBase64Decrypt(effectListStr), EffectListInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

//        effects 目录
        effectsRootDir = File(BasicConfig.INSTANCE.appContext.cacheDir.toString() + "/" + BasicConfig.INSTANCE.appContext.packageName + "/effects")

//        effect.zip 路径
        effectsZipPath = File(effectsRootDir.absolutePath + "/effect.zip")

//        effects 不存在，创建目录
        if (!effectsRootDir.exists()) LogUtil.d(TAG, "EffectCoreImpl >> facesRootDir >> mkdirs : ${effectsRootDir.mkdirs()}");
        // Must come after effectsRootDir is assigned, since it builds paths from it; it sets
        // picture roots for the offline list from whatever is already unpacked on disk.
        setPicRootDirectoryIntoEffectInfo(offlineEffectList);
    }
}
