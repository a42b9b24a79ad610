/*
 * Display model for one entry in the room's more menu: title, icon, scale and optional link, plus
 * flags that drive badges and visibility. fromGameItem builds an entry from a server game item and
 * picks a localized title. Identity fields (game id, show flag, event) are fixed at construction.
 * The view holder reads hidden, extra id, dot, gift and url state, which callers can change later
 * through setters.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import com.pelridor.xchat_framework.util.LanguageType
import app.loginhelper.ImageUIModel
import rankinglayout.AppConfig

class MoreItem(
    private val gameId: Int,
    private var type: Int,
    private var title: String,
    private var icon: ImageUIModel,
    private var scale: Float = 1.0f,
    private var url: String? = null,
    private val show: Boolean = true,
    private val event: String? = null,
    private var newTag: Boolean = false,
    private var altitude: Int? = null,
    private var hidden: Boolean = false,
    private var extraId: Int? = null,
) {

    /**
     * Read by the view holder to show or hide the arrow image; starts false and changes only
     * through setDotShown.
     */
    private var showDot: Boolean = false

    private var giftShow: Boolean = false

    /**
     * Records the newTag value passed at construction.
     */
    private val initialNewTag: Boolean = newTag

    companion object {
        /**
         * Arabic builds, where AppConfig.language equals the AR type key, use titleAr and all
         * others use title; a null title becomes an empty string, so getTitle never returns null.
         */
        fun fromGameItem(item: GameV2ListResponseItem): MoreItem {
            val gameTitle = if (AppConfig.language == LanguageType.AR.typeKey) {
                item.titleAr
            } else {
                item.title
            }
            return MoreItem(
                gameId = item.gameId,
                type = item.type,
                title = gameTitle ?: "",
                icon = ImageUIModel.fromUrl(item.icon).apply {
                    // Drawable shown while the icon URL loads or if it fails.
                    placeholder = R.drawable.content_empty
                },
                scale = if (item.windowsType == "mid") 0.5f else 1f,
                url = item.getUrl(),
                show = item.show,
                event = item.event,
                newTag = item.newTag,
                altitude = item.altitude
            ).apply {
                // giftShow is not a constructor parameter, so it is copied after construction;
                // hidden and extraId keep their defaults.
                setGiftShow(item.giftShow)
            }
        }
    }

    fun getAltitude(): Int? {
        return altitude
    }

    fun getScale(): Float {
        return scale
    }

    fun getEvent(): String? {
        return event
    }

    fun getExtraId(): Int? {
        return extraId
    }

    fun getIcon(): ImageUIModel {
        return icon
    }

    fun getGameId(): Int {
        return gameId
    }

    fun isNewTag(): Boolean {
        return newTag
    }

    fun getGiftShow(): Boolean {
        return giftShow
    }

    fun isShow(): Boolean {
        return show
    }

    fun isDotShown(): Boolean {
        return showDot
    }

    fun getTitle(): String {
        return title
    }

    fun getType(): Int {
        return type
    }

    fun getUrl(): String? {
        return url
    }

    fun isHidden(): Boolean {
        return hidden
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    fun setExtraId(extraId: Int?) {
        this.extraId = extraId
    }

    fun setGiftShow(giftShow: Boolean) {
        this.giftShow = giftShow
    }

    fun setDotShown(dotShown: Boolean) {
        this.showDot = dotShown
    }

    fun setUrl(url: String?) {
        this.url = url
    }
}
