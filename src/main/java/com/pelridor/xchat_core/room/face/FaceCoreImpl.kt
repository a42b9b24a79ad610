/*
 * Keeps the room's faces (animated emoji) on disk and in memory, and sends them to the room. A
 * face json from the server is parsed, compared with the version already unpacked, and, if newer
 * or missing, its zip is downloaded and unpacked into a folder named after the version, after
 * which each FaceInfo gets that folder as its facePath. The json is saved only after a good
 * unpack, and init reads it back so faces are ready at start. faceList, downloading and
 * showingUntil are shared state: downloading allows one download at a time, and showingUntil
 * drives isShowingFace for three seconds after a send.
 */
package com.pelridor.xchat_core.room.face

import com.google.gson.Gson
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.im.custom.bean.FaceAttachment
import com.pelridor.xchat_core.libcommon.net.download.DownloadManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import kotlin.random.Random

/**
 * The room's faces, kept like the effects of EffectCoreImpl: the face json of the init reply
 * names a zip of images, which is downloaded and unpacked under the cache folder once per
 * version; the json last used is kept beside it for the next start.
 */
class FaceCoreImpl : AbstractBaseCore(), IFaceCore {

    private val facesRootDir = File(context.cacheDir, context.packageName + "/faces")
    private val zipFile = File(facesRootDir, "face.zip")
    private val jsonFile = File(facesRootDir, "faces.json")
    private var faceList: FaceListInfo? = null
    private var downloading = false
    private var showingUntil = 0L

    /**
     * Restores the last json saved and points the faces at their unpacked folder, so faces work
     * before any new json arrives.
     */
    init {
        facesRootDir.mkdirs()
        if (jsonFile.exists()) {
            faceList = parse(jsonFile.readText())
            setFacePaths()
        }
    }

    /**
     * The json is read as it is, or, like the effect json, as DES and base64 text.
     */
    private fun parse(json: String): FaceListInfo? {
        // Tries the text as received, then its DES-and-base64 decryption; the first form whose
        // parse has a non-null faces list wins, and null means neither form parsed.
        for (text in listOf(json, DESUtils.DESAndBase64Decrypt(json))) {
            try {
                val info = Gson().fromJson(text, FaceListInfo::class.java)
                if (info?.faces != null) return info
            } catch (e: Exception) {
                // tried next form
            }
        }
        return null
    }

    /**
     * Version 3, for example, unpacks into faces/3 under the cache folder.
     */
    private fun versionDir(info: FaceListInfo) = File(facesRootDir, info.version.toString())

    /**
     * A zip holding one folder has the images in that folder.
     */
    private fun setFacePaths() {
        val info = faceList ?: return
        var dir = versionDir(info)
        val files = dir.listFiles() ?: return
        // If the zip held a single top folder, such as faces/3/emoji, the images are in
        // faces/3/emoji, and that folder becomes facePath.
        if (files.size == 1 && files[0].isDirectory) dir = files[0]
        // Every face in the list shares the same folder and is told apart by its image prefix or
        // id; see FaceInfo.getFacePath.
        info.faces?.forEach { it.facePath = dir.absolutePath }
    }

    override fun onReceiveOnlineFaceJson(json: String?) {
        if (json.isNullOrEmpty()) return
        val online = parse(json) ?: return
        val old = faceList
        // The new list is used at once; until setFacePaths runs its facePath is null, so
        // FaceInfo.getFacePath gives a bare file name.
        faceList = online
        val dir = versionDir(online)
        // Skips the download only when the version matches the list already loaded and its folder
        // is not empty.
        if (old != null && old.version == online.version && (dir.list()?.isNotEmpty() == true)) {
            setFacePaths()
            return
        }
        val url = online.zipUrl ?: return
        // A json that arrives while a download runs has already replaced faceList but starts no
        // second download.
        if (downloading) return
        downloading = true
        GlobalScope.launch(Dispatchers.IO) {
            // Removes any old zip so the download never writes onto a partial file.
            zipFile.delete()
            DownloadManager.download(url, zipFile.absolutePath, { _, _ ->
                try {
                    unzip(dir)
                    // The json is saved only after a successful unpack, so the next start never
                    // reads a version whose images are missing.
                    jsonFile.writeText(json)
                    setFacePaths()
                    // Clients get onUnzipSuccess on the main thread, because this callback runs
                    // off it.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        notifyClients(IFaceCoreClient::class.java, "onUnzipSuccess")
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "face unzip: ${e.message}")
                } finally {
                    // The flag is cleared whether the unpack worked or failed, so a later json can
                    // try again.
                    downloading = false
                }
            }, { _, msg ->
                LogUtil.e(TAG, "face zip: $msg")
                downloading = false
            })
        }
    }

    private fun unzip(target: File) {
        target.mkdirs()
        ZipInputStream(zipFile.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val file = File(target, entry.name)
                // Entries that would land outside the target folder are skipped.
                if (!file.canonicalPath.startsWith(target.canonicalPath + File.separator)) continue
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { zip.copyTo(it) }
                }
                zip.closeEntry()
            }
        }
    }

    override fun getFaceInfos(faceType: Int): List<FaceInfo>? {
        val faces = faceList?.faces
        if (faces == null) {
            // No list loaded yet: clients are asked through shouldReloadFaceOrEffect to fetch the
            // json again, and null is returned.
            notifyClients(IFaceCoreClient::class.java, "shouldReloadFaceOrEffect")
            return null
        }
        return faces.filter { it.faceType == faceType }
    }

    override fun getFaceInfos(noble: Boolean): List<FaceInfo>? {
        val faces = faceList?.faces ?: return null
        // Noble faces are the ones with VIP_FACE_TYPE; when no list is loaded this overload
        // returns null without notifying clients.
        return faces.filter { it.isNobleFace == noble }
    }

    override fun findFaceInfoById(faceId: Int): FaceInfo? = faceList?.faces?.firstOrNull { it.id == faceId }

    override fun isShowingFace(): Boolean = System.currentTimeMillis() < showingUntil

    /**
     * Sends the face to the room; a game face draws its results here. The sender's own mic shows
     * it at once through onReceiveFace.
     */
    override fun sendFace(faceInfo: FaceInfo?) {
        val face = faceInfo ?: return
        val room = AvRoomDataManager.get().currentRoomInfo ?: return
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        val receiveInfo = FaceReceiveInfo()
        receiveInfo.uid = uid
        receiveInfo.nick = CoreManager.getCore(IUserCore::class.java)?.cacheLoginUserInfo?.nick
        receiveInfo.faceId = face.id
        // A game face with resultCount 6 draws one index from 0 to 5; other faces send an empty
        // list.
        if (face.resultCount > 0) receiveInfo.resultIndexes = listOf(Random.nextInt(face.resultCount))
        val attachment = FaceAttachment(FaceAttachment.FIRST, FaceAttachment.SECOND)
        attachment.uid = uid
        attachment.faceReceiveInfos = listOf(receiveInfo)
        // Marks the face as showing for three seconds from now; a failed send sets it back to 0 so
        // isShowingFace turns false.
        showingUntil = System.currentTimeMillis() + SHOW_MILLIS
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(room.roomId.toString(), attachment)
        IMNetEaseManager.get().sendChatRoomMessage(message, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success the sender's own info goes to onReceiveFace, so the sender's mic
                // shows the face without waiting for the room to echo it.
                notifyClients(IFaceCoreClient::class.java, "onReceiveFace", listOf(receiveInfo))
            }, {
                showingUntil = 0L
                LogUtil.e(TAG, "sendFace: ${it.message}")
            })
    }

    companion object {
        private const val TAG = "FaceCoreImpl"
        /**
         * How long isShowingFace stays true after a send, in milliseconds.
         */
        private const val SHOW_MILLIS = 3000L
    }
}
