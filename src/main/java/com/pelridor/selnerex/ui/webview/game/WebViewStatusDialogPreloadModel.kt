/*
 * Describes how a status dialog should show a web page: where it sits, how tall it is, which URL
 * and game type it uses, and how it behaves on entering a room. The companion factories build the
 * common cases and leave every other field at its default. Height is mutable, so the dialog's size
 * can still be changed after the model is created.
 */
package com.pelridor.selnerex.ui.webview.game

import android.view.Gravity
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.MoreItem
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.loginhelper.ImageUIModel

data class WebViewStatusDialogPreloadModel(
    // 弹窗显示的位置，默认值是居于底部
    val gravity: Int = Gravity.BOTTOM,
    // 弹窗的高度，默认值是屏幕高度
    var height: Int = ScreenUtil2.screenHeight,
    val webUrl: String? = null,
    // 是否显示加载
    val showLoading: Boolean,
    // 游戏类型，游戏类型不同接口不同
    val gameType: GameType = GameType.OTHER,
    // 加入房间的行为
    val roomBehavior: RoomBehavior = RoomBehavior.NONE,
    // 当前用户id
    val currentUserId: String? = null,
    // 背景透明度
    val dimAmount: Float = 0F,
    var type: Int? = null,
    // int 高度占屏幕比例
    val contentHeightRatio: Int? = 50,
    var iconImageUIModel: ImageUIModel? = null,
    var isBaiShunGame:Boolean = false,
    var gameId:Int? = null
) {
    companion object {

        /**
         * Builds a plain page model that keeps the default screen-height size and bottom gravity.
         */
        fun createWebPage(
            webUrl: String,
            showLoading: Boolean = false,
            gameType: GameType = GameType.OTHER,
            dimAmount: Float = 0F
        ): WebViewStatusDialogPreloadModel {
            return WebViewStatusDialogPreloadModel(
                webUrl = webUrl,
                showLoading = showLoading,
                gameType = gameType,
                dimAmount = dimAmount
            )
        }

        /**
         * Same as createWebPage but takes an explicit height.
         */
        fun createWebPageWithHeight(
            webUrl: String,
            showLoading: Boolean = false,
            gameType: GameType = GameType.OTHER,
            height: Int = ScreenUtil2.screenHeight,
            dimAmount: Float = 0F
        ): WebViewStatusDialogPreloadModel {
            return WebViewStatusDialogPreloadModel(
                webUrl = webUrl,
                showLoading = showLoading,
                height = height,
                gameType = gameType,
                dimAmount = dimAmount
            )
        }

        /**
         * Copies a MoreItem's settings into a model; the height is the screen height times
         * getScale(), truncated, so a screen of 2000 with a scale of 0.6 gives 1200. The game type
         * is always OTHER.
         */
        fun createFromMoreItem(itemUIModel: MoreItem): WebViewStatusDialogPreloadModel {
            val model = WebViewStatusDialogPreloadModel(
                webUrl = itemUIModel.getUrl(),
                showLoading = itemUIModel.isShow(),
                gameType = GameType.OTHER,
                height = (ScreenUtil2.screenHeight * itemUIModel.getScale()).toInt(),
                contentHeightRatio = itemUIModel.getAltitude(),
                type = itemUIModel.getType(),
                isBaiShunGame = itemUIModel.isHidden(),
                gameId = itemUIModel.getExtraId()
            )
            // The icon is assigned after construction through its mutable property rather than in
            // the constructor call.
            model.iconImageUIModel = itemUIModel.getIcon()
            return model
        }
    }
}
