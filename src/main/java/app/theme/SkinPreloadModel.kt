/*
 * Builds a skin model from a theme response and a list of local image file paths. The code checks
 * two things: that the response's switch is on and that the list is not empty. When both hold,
 * each known theme key is matched to the file whose name without extension equals that key. The
 * file is decoded into a drawable, or a bundled resource or plain white is used when no file
 * matches. The same check also picks the indicator text colours, which are white when themed and
 * grey otherwise, and decides whether the path list is kept.
 */
package app.theme

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.collection.ScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.collection.MutableScatterMap
import com.blankj.utilcode.util.ImageUtils
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.ClientGetThemeResponse
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.selnerex.utils.DrawableUtils
import java.io.File

/**
 * The two colour defaults match the non-themed colours chosen in fromResponse, so a model built
 * directly gets unthemed indicator colours.
 */
data class SkinPreloadModel(
    private val magicIndicatorUnSelectedTextColor: Int = Color.parseColor("#FF999999"),
    private val magicIndicatorSelectedTextColor: Int = Color.parseColor("#FF272727"),
    val list: List<String>?,
    val `switch`: Boolean,
    @Transient
    var themeDrawableMap: ScatterMap<String, Drawable> = mutableScatterMapOf()
) {

    companion object {

        fun fromResponse(
            clientGetThemeResponse: ClientGetThemeResponse,
            list: List<String>?
        ): SkinPreloadModel {
            val themeDrawableMap: MutableScatterMap<String, Drawable> = mutableScatterMapOf()
            // Keys each path by its bare file name, e.g. "/skin/tabbar_home_1.png" becomes
            // "tabbar_home_1". If two paths share a bare name, associateBy keeps the later one.
            val listMap = list?.associateBy {
                val file = File(it)
                file.nameWithoutExtension
            }
            // A non-empty list always yields a non-empty map here, so this matches the check used
            // for the colours and list below. When it fails, themeDrawableMap stays empty.
            if (clientGetThemeResponse.switch && !listMap.isNullOrEmpty()) {
                // If a file is present under this key, it is decoded from its path into a
                // BitmapDrawable. Otherwise the bundled resource is used, and the !! throws if
                // that lookup returns null. Keys ending in _1 fall back to the select icon and
                // keys ending in _2 to the selected icon, and the same pattern repeats for each
                // tab below.
                val tabbarHome1 = listMap?.get("tabbar_home_1")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.ic_overseas_main_home_select
                )!!
                themeDrawableMap.set("tabbar_home_1", tabbarHome1)

                val tabbarHome2 = listMap?.get("tabbar_home_2")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.ic_overseas_main_home_selected
                )!!
                themeDrawableMap.set("tabbar_home_2", tabbarHome2)

                val tabbarExplore1 = listMap?.get("tabbar_explore_1")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.ic_overseas_main_find_select
                )!!
                themeDrawableMap.set("tabbar_explore_1", tabbarExplore1)

                val tabbarExplore2 = listMap?.get("tabbar_explore_2")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.ic_overseas_main_find_selected
                )!!
                themeDrawableMap.set("tabbar_explore_2", tabbarExplore2)

                val tabbarDynamic1 = listMap?.get("tabbar_dynamic_1")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.ic_overseas_main_community_select
                )!!
                themeDrawableMap.set("tabbar_dynamic_1", tabbarDynamic1)

                val tabbarDynamic2 = listMap?.get("tabbar_dynamic_2")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.ic_overseas_main_community_selected
                )!!
                themeDrawableMap.set("tabbar_dynamic_2", tabbarDynamic2)

                val tabbarMessage1 = listMap?.get("tabbar_message_1")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.ic_overseas_main_msg_select
                )!!
                themeDrawableMap.set("tabbar_message_1", tabbarMessage1)

                val tabbarMessage2 = listMap?.get("tabbar_message_2")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.ic_overseas_main_msg_selected
                )!!
                themeDrawableMap.set("tabbar_message_2", tabbarMessage2)

                val tabbarMe1 = listMap?.get("tabbar_me_1")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.ic_overseas_main_me_select
                )!!
                themeDrawableMap.set("tabbar_me_1", tabbarMe1)

                val tabbarMe2 = listMap?.get("tabbar_me_2")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.ic_overseas_main_me_selected
                )!!
                themeDrawableMap.set("tabbar_me_2", tabbarMe2)

                // The tab bar background falls back to a white ColorDrawable, not to a bundled
                // image.
                val tabbarBg = listMap?.get("tabbar_bg")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: ColorDrawable(Color.WHITE)
                themeDrawableMap.set("tabbar_bg", tabbarBg)

                val meTopBg = listMap?.get("me_top_bg")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: DrawableUtils.getDrawable(BasicConfig.INSTANCE.appContext, R.drawable.icon_profile_pic_bg)!!
                themeDrawableMap.set("me_top_bg", meTopBg)

                val navTopBg = listMap?.get("nav_top_bg")?.run {
                    BitmapDrawable(BasicConfig.INSTANCE.appContext.resources, ImageUtils.getBitmap(this))
                } ?: ColorDrawable(Color.WHITE)
                themeDrawableMap.set("nav_top_bg", navTopBg)
            }

            // When themed, both indicator colours become white. When not themed, they keep the
            // default greys. For example, if switch is true and the list is empty, this gives grey
            // colours, a null list, switch true and an empty drawable map.
            return SkinPreloadModel(
                magicIndicatorUnSelectedTextColor = if (clientGetThemeResponse.switch && !list.isNullOrEmpty()) {
                    Color.WHITE
                } else {
                    Color.parseColor("#FF999999")
                },

                magicIndicatorSelectedTextColor = if (clientGetThemeResponse.switch && !list.isNullOrEmpty()) {
                    Color.WHITE
                } else {
                    Color.parseColor("#FF272727")
                },

                list = if (clientGetThemeResponse.switch && !list.isNullOrEmpty()) {
                    list
                } else {
                    null
                },
                clientGetThemeResponse.switch
            ).apply {
                // Swaps the default empty map for the one built above, which is still empty when
                // theming did not apply.
                this.themeDrawableMap = themeDrawableMap
            }
        }
    }
}
