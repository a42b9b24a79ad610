/*
 * Keeps a fixed set of animation, video, audio and bundle files in a folder under the app's files
 * directory, fetching any that are missing from one remote base path. init starts download on a
 * background coroutine and runs it once more if it reports a failure. Each download is written to
 * name.tmp and renamed to name on success. getResourceFile returns a local file only if it exists,
 * and hands http urls to the VAP cache instead.
 */
package com.pelridor.selnerex.ui.splash

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.utils.effect.VAPUtil
import com.pelridor.xchat_core.libcommon.net.download.DownloadManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BaseResourceManager {

    /**
     * Ends with a slash, so resource names are appended directly, e.g.
     * ".../files/base_resource/hi.svga".
     */
    private val baseDir = "${BasicConfig.INSTANCE.appContext.filesDir}/base_resource/"

    private val resourceNames = arrayOf(
        "clear_room.svga",
        "user_info_card_couple_effect_level6.svga",
        "user_info_card_couple_effect_level7.svga",
        "hi.svga",
        "hot_room_cover1.svga",
        "hot_room_cover2.svga",
        "hot_room_cover3.svga",
        "hot_room_cover_hour.svga",
        "newcomer_rewards_open.svga",
        "pound_golden_egg_lottery.svga",
        "pound_sliver_egg_lottery.svga",
        "room_cover_birthday.svga",
        "room_cover_crown.svga",
        "room_cover_party.svga",
        "room_cover_singing.svga",
        "room_cover_truth_or_dare.svga",
        "room_music_play_effect.svga",
        "top_pretty_account_medal.svga",
        "effect_blind_box_launch1.svga",
        "effect_blind_box_launch2.svga",
        "effect_blind_box_launch3.svga",
        "level_1_boom.svga",
        "level_2_boom.svga",
        "level_3_boom.svga",
        "level_4_boom.svga",
        "level_5_boom.svga",
        "level_11_boom.svga",
        "lucky_gift_combo_count_10.svga",
        "lucky_gift_combo_count_20.svga",
        "lucky_gift_combo_count_66.svga",
        "lucky_gift_combo_count_99.svga",
        "lucky_gift_combo_count_188.svga",
        "lucky_gift_combo_count_520.svga",
        "bg-room-mode-birthday.mp4",
        "bg-room-mode-party.mp4",
        "bg-room-mode-singing-classic.mp4",
        "bg-room-mode-singing-lyric.mp4",
        "bg-room-mode-singing-rock.mp4",
        "room-mode-preview-birthday.mp4",
        "room-mode-preview-party.mp4",
        "room-mode-preview-singing.mp4",
        "HappyBirthday.mp3",
        "star_light_level1.svga",
        "star_light_level2.svga",
        "star_light_level3.svga",
        "star_light_level4.svga",
        "star_light_level1_ar.svga",
        "star_light_level2_ar.svga",
        "star_light_level3_ar.svga",
        "star_light_level4_ar.svga",
        "face_beautification_beauty_sticker_v814.bundle",
        "ai_face_processor_beauty_sticker_v814.bundle",
    )

    fun getBaseDir() = baseDir

    /**
     * The file of a resource: a path under baseDir once init has fetched it, or a url downloaded
     * through the VAP cache. Null while a base resource is missing or when the download fails.
     */
    suspend fun getResourceFile(path: String): File? {
        // Any path not starting with "http" is taken as a local file; takeIf turns a missing file
        // into null.
        if (!path.startsWith("http")) return File(path).takeIf { it.exists() }
        var file: File? = null
        // file keeps only what the callback has set by the time getCacheFile returns; if the
        // callback has not run by then, null is returned.
        VAPUtil.getCacheFile(path, { file = it })
        return file
    }

    fun init() {
        // 子线程下载文件
        GlobalScope.launch(Dispatchers.IO) {
            // The second pass requests only names whose final file is still absent, since download
            // skips existing ones.
            var isAllOk: Boolean = download()

            // 下载不完整再执行一次
            if (!isAllOk) {
                isAllOk = download()
            }
            LogUtil.d("BaseResourceManager", "download isAllOk = $isAllOk")
        }
    }

    suspend fun download(): Boolean {
        var isAllOk = true
        try {
            // mkdirs also creates missing parent folders, so each .tmp path has a directory to be
            // written into.
            if (!File(baseDir).exists()) {
                File(baseDir).mkdirs()
            }

            // Only files that are not yet present are downloaded, into a .tmp file first
            for (name in resourceNames) {
                // Only the renamed final file counts as present, so a leftover .tmp never stops a
                // fresh download.
                if (!File("${baseDir}$name").exists()) {
                    val tmpPath = "$baseDir${name}.tmp"
                    DownloadManager.download(
                        "https://res.resources.example/base_resource/$name", tmpPath,
                        { url, path ->
                            LogUtil.d("BaseResourceManager", "download success $name")
                            // Rebuilds the same paths as tmpPath and the final file; the final
                            // name appears only after this rename.
                            val src = File(baseDir + name + ".tmp")
                            val dst = File(baseDir + name)
                            src.renameTo(dst)
                        }, { url, msg ->
                            LogUtil.d("BaseResourceManager", "$name download fail:$msg")
                            // Marks the pass as incomplete, which makes init run a second pass.
                            isAllOk = false
                        })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception ends the loop early, and the remaining names wait for the next pass.
            isAllOk = false
        }
        return isAllOk
    }
}
