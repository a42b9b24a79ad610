/*
 * Builds a bottom-sheet share dialog whose visible entries come from a mutable list of ShareMenu
 * values. The setters and the fans-mode constructor only store state. onCreate then reads that
 * state to filter the list, make each remaining entry visible, size the sheet and stretch the
 * window. For that reason, every setter must be called before the dialog is first shown. A click
 * either hands a Platform to the ShareListener or, for friends sharing outside direct mode, starts
 * WelviRoActivity2. Every share branch then dismisses the dialog.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.welviro.WelviRoActivity2
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.share.Platform

import app.databinding.DialogShareBinding

/**
 * preloadModel is used only as an extra for WelviRoActivity2 and may be null.
 */
class ShareDialog2(
    context: Context,
    private val preloadModel: SharePreloadModel? = null,
) : BottomSheetDialog(context, R.style.SelnerexBottomSheetDialog), View.OnClickListener {

    /**
     * The platform is delivered before the dialog dismisses. If no listener is set, the share
     * click only dismisses.
     */
    interface ShareListener {
        fun onPlatformSelected(platform: Platform)
    }

    companion object

    private lateinit var binding: DialogShareBinding

    private var fromType: Int = 0
    private var shareListener: ShareListener? = null
    private var directShare = false
    /**
     * Starts with every ShareMenu value. It is copied into a mutable list because onCreate adds
     * and removes entries in place.
     */
    private var menus: MutableList<ShareMenu> = ShareMenu.values().toMutableList()
    private var fansMode: Boolean = false

    /**
     * Fans mode always has a null preloadModel. Its flag is set after the primary constructor
     * runs, but before onCreate reads it.
     */
    constructor(context: Context, fansMode: Boolean) : this(context, preloadModel = null) {
        this.fansMode = fansMode
    }

    fun setFromType(fromType: Int) {
        this.fromType = fromType
    }

    fun setShareListener(shareListener: ShareListener?) {
        this.shareListener = shareListener
    }

    fun setDirectShare(directShare: Boolean) {
        this.directShare = directShare
    }

    /**
     * Replaces the whole list. The role and fromType filtering in onCreate still applies to the
     * new list afterwards.
     */
    fun setShareMenus(vararg shareMenu: ShareMenu) {
        menus = shareMenu.toMutableList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // Fans mode drops both FANS and FRIENDS and skips the role and fromType filters. For
        // example, if the list holds all values, then FACEBOOK, LINE and WHATSAPP stay even when
        // fromType is 3.
        if (fansMode) {
            menus.removeAll { it.isFansOrFriends() }
        } else {
            if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) {
                // Owners and admins get FANS appended. If FANS is already in the list it appears
                // twice, which only sets the same view visible a second time.
                menus.add(ShareMenu.FANS)
            } else {
                menus.removeAll { it.isFans() }
            }
            if (fromType == 3) {
                menus.removeAll { it.isOverseasShare() }
            }
        }
        // Entries are only switched to VISIBLE and never hidden here, so views absent from menus
        // keep the visibility set in the layout.
        menus.forEach {
            findViewById<View>(it.id)?.visibility = View.VISIBLE
        }
        binding.copyText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
        binding.shareText.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        /**
         * 修改 BottomSheetBehavior 的peekHeight高度
         */
        val parent = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (parent != null) {
            val behavior = BottomSheetBehavior.from(parent)
            // With skipCollapsed false, the sheet can rest in the collapsed state at the peek
            // height computed below.
            behavior.setSkipCollapsed(false)
            var peakHeight =
                context.resources.getDimension(R.dimen.dialog_share_height).toInt()
            // Fans mode shows fewer entries, so the peek height is lowered by SizeUtils.dp2px(60F).
            if (fansMode) {
                peakHeight -= SizeUtils.dp2px(60F)
            }
            BottomSheetBehavior.from(parent).peekHeight = peakHeight
        }
        // The window exists once the dialog's onCreate runs. It is stretched to match the parent
        // in both directions.
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = lp
    }

    override fun onClick(v: View) {
        // Facebook, Line, WhatsApp and the non-direct friends path log a statistic event first.
        // The fans and direct-friends paths log nothing.
        when (v.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_facebook -> {
                StatisticManager.get().onEvent("click_room_share_fb")
                shareListener?.onPlatformSelected(Platform.getPlatform(Platform.Facebook))
                dismiss()
            }
            R.id.tv_line -> {
                StatisticManager.get().onEvent("click_room_share_line")
                shareListener?.onPlatformSelected(Platform.getPlatform(Platform.Line))
                dismiss()
            }
            R.id.tv_share_fans -> {
                shareListener?.onPlatformSelected(Platform.getPlatform(Platform.Fans))
                dismiss()
            }
            R.id.tv_share_friends -> {
                // In direct share, the listener gets Friends. Otherwise WelviRoActivity2 opens
                // with these extra keys, which the receiver must read under the same names. The
                // dialog is dismissed either way.
                if (directShare) {
                    shareListener?.onPlatformSelected(Platform.getPlatform(Platform.Friends))
                } else {
                    StatisticManager.get().onEvent("click_room_share_fr")
                    context.startActivity(
                        WelviRoActivity2.createIntent(context).apply {
                            putExtra("keyOfPreloadModel", preloadModel)
                            putExtra("keyOfFromType", fromType)
                        },
                    )
                }
                dismiss()
            }
            R.id.tv_whatsapp -> {
                StatisticManager.get().onEvent("click_room_share_wa")
                shareListener?.onPlatformSelected(Platform.getPlatform(Platform.WhatsApp))
                dismiss()
            }
        }
    }

    /**
     * 是否为海外分享
     */
    private fun ShareMenu.isOverseasShare(): Boolean = this == ShareMenu.FACEBOOK || this == ShareMenu.LINE || this == ShareMenu.WHATSAPP

    private fun ShareMenu.isFansOrFriends(): Boolean = this == ShareMenu.FANS || this == ShareMenu.FRIENDS

    private fun ShareMenu.isFans(): Boolean = this == ShareMenu.FANS
}
