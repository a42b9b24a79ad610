/*
 * Builds the resolved set of theme drawables and colours that skinned views apply, from an
 * optional SkinPreloadModel. fromPreloadModel delegates to buildUiModel. That method looks up
 * fixed keys in themeDrawableMap, falls back to bundled resources for missing entries, and picks
 * colours and icon variants based on whether the switch is on and the key list is non-empty.
 * fromPreloadModel then reassigns the two mutable title-bar icons on the built model. A null
 * preload model, as produced when no skin is saved, yields the full default skin.
 */
package com.pelridor.selnerex.ui.reusable.skin

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.collection.ScatterMap
import app.theme.SkinPreloadModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.config.BasicConfig
import androidx.appcompat.content.res.AppCompatResources

/**
 * 主题模型样式对象，其中Drawable部分有可能
 * 是[ColorDrawable]或[BitmapDrawable]。
 */
data class SkinUIModel(
    val tabHomeIconFiles: Pair<Drawable, Drawable>,
    val tabExploreIconFiles: Pair<Drawable, Drawable>,
    val tabDynamicIconFiles: Pair<Drawable, Drawable>,
    val tabMessageIconFiles: Pair<Drawable, Drawable>,
    val tabMeIconFiles: Pair<Drawable, Drawable>,
    val magicIndicatorUnSelectedTextColor: Int,
    val magicIndicatorSelectedTextColor: Int,
    val tabBackgroundFile: Drawable?,
    val meTopBackgroundFile: Drawable?,
    val navTopBackgroundFile: Drawable,
    var homeSearchIconDrawable: Drawable,
    var homeMenuIconDrawable: Drawable,
    val msgClearUnreadCountIconDrawable: Drawable,
    val msgCustomerServiceIconDrawable: Drawable
) {

    /**
     * [SkinUIModel]产生工厂，负责对接[SkinPreloadModel]，[SkinPreloadModel]
     * 中缺省的图标使用默认资源，以保证所有的条目都被替换为符合当前主题风格。
     */
    companion object FACTORY {

        /**
         * 根据[preloadModel]产生[SkinUIModel]主题对象结构
         */
        fun fromPreloadModel(preloadModel: SkinPreloadModel?): SkinUIModel {
            // list is null when preloadModel is null; a null list and an empty list both count as
            // having no theme keys.
            val list = preloadModel?.list
            // A null model gives switchEnabled false and a null key list and map, so every slot
            // resolves to its bundled default.
            val model = buildUiModel(
                switchEnabled = preloadModel?.`switch` ?: false,
                keys = list,
                themeDrawableMap = preloadModel?.themeDrawableMap
            )

            val ctx = BasicConfig.INSTANCE.appContext
            model.apply {
                // The switch defaults to true here, but a null model also makes list null, so in
                // that case the condition is still false. The !! requires the resource to resolve.
                this.homeSearchIconDrawable = if ((preloadModel?.`switch` ?: true) && !list.isNullOrEmpty()) {
                    AppCompatResources.getDrawable(
                        ctx,
                        R.drawable.ic_title_bar_search
                    )!!
                } else {
                    AppCompatResources.getDrawable(
                        ctx,
                        R.drawable.ic_title_bar_search)!!
                }
                // Reassigns the var field in place on the model built above, by the same rule as
                // the search icon.
                this.homeMenuIconDrawable = if ((preloadModel?.`switch` ?: true) && !list.isNullOrEmpty()) {
                    AppCompatResources.getDrawable(
                        ctx,
                        R.drawable.ic_title_bar_home
                    )!!
                } else {
                    AppCompatResources.getDrawable(
                        ctx,
                        R.drawable.ic_title_bar_home
                    )!!
                }
            }

            // Returns the instance built by buildUiModel, now with both title-bar icons
            // reassigned.
            return model
        }

        /**
         * 根据[switchEnabled], [keys], [themeDrawableMap]分别构建[SkinUIModel]主题对象.
         * 其中[switchEnabled]指示的是皮肤开关的开启情况。
         *
         * [keys]是[SkinPreloadModel.list]的键值集合，若为空集则使用默认的主题皮肤模板。
         *
         * [themeDrawableMap]为资源图片的缓存资源，其中缺省的条目使用本地默认资源。
         */
        private fun buildUiModel(
            switchEnabled: Boolean,
            keys: List<String>?,
            themeDrawableMap: ScatterMap<String, Drawable>?
        ): SkinUIModel {

            val ctx = BasicConfig.INSTANCE.appContext

            // Each tab has two slots: first is read from the key ending in _1 and second from the
            // key ending in _2. Either slot falls back to a bundled drawable when the map or its
            // entry is missing, and !! requires that one of the two exists.
            val tabHomeIconDrawable1 = (themeDrawableMap?.get("tabbar_home_1")
                ?: AppCompatResources.getDrawable(ctx, R.drawable.ic_overseas_main_home_select))!!

            val tabHomeIconDrawable2 = (themeDrawableMap?.get("tabbar_home_2")
                ?: AppCompatResources.getDrawable(ctx, R.drawable.ic_overseas_main_home_selected))!!
            // Pair order is (_1 drawable, _2 drawable); every tab pair below follows the same
            // order.
            val tabHomePair = Pair(tabHomeIconDrawable1, tabHomeIconDrawable2)

            val tabExploreDrawable1 = (themeDrawableMap?.get("tabbar_explore_1")
                ?: AppCompatResources.getDrawable(ctx, R.drawable.ic_overseas_main_find_select))!!

            val tabExploreDrawable2 = (themeDrawableMap?.get("tabbar_explore_2")
                ?: AppCompatResources.getDrawable(ctx, R.drawable.ic_overseas_main_find_selected))!!
            val tabExplorePair = Pair(tabExploreDrawable1, tabExploreDrawable2)


            val tabDynamicDrawable1 = (themeDrawableMap?.get("tabbar_dynamic_1")
                ?: AppCompatResources.getDrawable(ctx, R.drawable.ic_overseas_main_community_select))!!

            val tabDynamicDrawable2 = (themeDrawableMap?.get("tabbar_dynamic_2")
                ?: AppCompatResources.getDrawable(ctx, R.drawable.ic_overseas_main_community_selected))!!
            val tabDynamicPair = Pair(tabDynamicDrawable1, tabDynamicDrawable2)

            val tabMsgDrawable1 = (themeDrawableMap?.get("tabbar_message_1")
                ?: AppCompatResources.getDrawable(ctx, R.drawable.ic_overseas_main_msg_select))!!

            val tabMsgDrawable2 = (themeDrawableMap?.get("tabbar_message_2")
                ?: AppCompatResources.getDrawable(ctx, R.drawable.ic_overseas_main_msg_selected))!!
            val tabMsgPair = Pair(tabMsgDrawable1, tabMsgDrawable2)


            val tabMeDrawable1 = (themeDrawableMap?.get("tabbar_me_1")
                ?: AppCompatResources.getDrawable(ctx, R.drawable.ic_overseas_main_me_select))!!

            val tabMeDrawable2 = (themeDrawableMap?.get("tabbar_me_2")
                ?: AppCompatResources.getDrawable(ctx, R.drawable.ic_overseas_main_me_selected))!!

            val tabMePair = Pair(tabMeDrawable1, tabMeDrawable2)


            // Themed colours apply only when the switch is on and at least one key is listed. For
            // example, switch=true with keys=["tabbar_bg"] gives white. switch=false, or null or
            // empty keys, gives the colour parsed from #FF999999.
            val magicIndicatorTextColorUnSelect = if (switchEnabled && !keys.isNullOrEmpty()) {
                Color.WHITE
            } else {
                Color.parseColor("#FF999999")
            }

            // The same condition, written inverted. It gives the colour parsed from #FF272727 when
            // the switch is off or the keys are null or empty, and white otherwise, so both
            // indicator colours change together.
            val magicIndicatorTextColorSelected = if (!switchEnabled || keys.isNullOrEmpty()) {
                Color.parseColor("#FF272727")
            } else {
                Color.WHITE
            }

            // There is no local fallback, so this stays null when the map lacks tabbar_bg,
            // matching the nullable tabBackgroundFile field.
            val bottomTabBgImageFile = themeDrawableMap?.get("tabbar_bg")

            // Stays nullable because AppCompatResources.getDrawable may return null and no !! is
            // applied here.
            val meTopBgDrawable =
                themeDrawableMap?.get("me_top_bg")
                    ?: AppCompatResources.getDrawable(ctx, R.drawable.icon_profile_pic_bg)

            // Defaults to a fully transparent ColorDrawable, so navTopBackgroundFile is never
            // null.
            val navTopBgDrawable =
                themeDrawableMap?.get("nav_top_bg") ?: ColorDrawable(Color.TRANSPARENT)

            val homeSearchIconDrawable = if (switchEnabled && !keys.isNullOrEmpty()) {
                AppCompatResources.getDrawable(
                    ctx,
                    R.drawable.ic_title_bar_search
                )!!
            } else {
                AppCompatResources.getDrawable(
                    ctx,
                    R.drawable.ic_title_bar_search)!!
            }

            val homeMenuIconDrawable = if (switchEnabled && !keys.isNullOrEmpty()) {
                AppCompatResources.getDrawable(
                    ctx,
                    R.drawable.ic_title_bar_home
                )!!
            } else {
                AppCompatResources.getDrawable(
                    ctx,
                    R.drawable.ic_title_bar_home
                )!!
            }

            // With the theme active this picks the white clear-unread icon, and otherwise the
            // green one. The customer-service icon below switches between its white and plain
            // variants by the same rule.
            val msgClearUnreadCountIconDrawable = if (switchEnabled && !keys.isNullOrEmpty()){
                AppCompatResources.getDrawable(
                    ctx,
                    R.drawable.icon_white_unread_msg_count_clear
                )!!
            }else{
                AppCompatResources.getDrawable(
                    ctx,
                    R.drawable.icon_green_unread_msg_count_clear
                )!!
            }

            val msgCustomerServiceIconDrawable = if (switchEnabled && !keys.isNullOrEmpty()){
                AppCompatResources.getDrawable(
                    ctx,
                    R.drawable.ic_white_feedback_service
                )!!
            }else{
                AppCompatResources.getDrawable(
                    ctx,
                    R.drawable.ic_feedback_service
                )!!
            }

            // Positional arguments follow the constructor order up to tabBackgroundFile; the
            // remaining fields are passed by name.
            return SkinUIModel(
                tabHomePair,
                tabExplorePair,
                tabDynamicPair,
                tabMsgPair,
                tabMePair,
                magicIndicatorTextColorUnSelect,
                magicIndicatorTextColorSelected,
                bottomTabBgImageFile,
                meTopBackgroundFile = meTopBgDrawable,
                navTopBackgroundFile = navTopBgDrawable,
                homeSearchIconDrawable = homeSearchIconDrawable,
                homeMenuIconDrawable = homeMenuIconDrawable,
                msgClearUnreadCountIconDrawable = msgClearUnreadCountIconDrawable,
                msgCustomerServiceIconDrawable = msgCustomerServiceIconDrawable
            )
        }
    }
}
