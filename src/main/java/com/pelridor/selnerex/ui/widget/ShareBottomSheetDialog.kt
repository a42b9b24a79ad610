/*
 * Bottom sheet that offers sharing targets and hands the chosen Platform to an
 * OnShareItemClickListener. Callers configure it through the setters before it is shown, because
 * onCreate reads shareMenus, hideShareFriends and the room role once to decide which menu views
 * become visible and to set the sheet's peek height. onClick maps each view id to a Platform, logs
 * a statistic event for some targets, and dismisses the sheet. The friends target either goes to
 * the listener or opens WelviRoActivity2 with preloadModel and fromType as extras.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.blankj.utilcode.util.ConvertUtils as n_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogShareBinding
import com.pelridor.selnerex.ui.welviro.WelviRoActivity2
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.share.Platform

class ShareBottomSheetDialog : BottomSheetDialog, View.OnClickListener {
    /**
     * Starts as every ShareMenu constant; setShareMenus replaces the list, and onCreate removes or
     * appends FANS and FRIENDS before showing each entry's view by its id.
     */
    private var shareMenus: MutableList<ShareMenu> = ArrayList(ShareMenu.values().toList())
    private var itemClickListener: OnShareItemClickListener? = null
    private var fromType: Int = 0
    private var hideShareFriends = false
    private var preloadModel: WelviRoIntentFactory? = null
    private var directFriendsShare = false

    companion object {}

    constructor(_context: Context, preloadModel: WelviRoIntentFactory? = null) : super(_context, R.style.SelnerexBottomSheetDialog) {
        this.preloadModel = preloadModel
    }

    /**
     * Delegates to the primary constructor, so preloadModel stays null.
     */
    constructor(context: Context, hideShareFriends: Boolean) : this(context) {
        this.hideShareFriends = hideShareFriends
    }

    /**
     * Takes effect only when called before onCreate, which reads the list once.
     */
    fun setShareMenus(vararg shareMenu: ShareMenu) {
        shareMenus = shareMenu.toMutableList()
    }

    fun setFromType(fromType: Int) {
        this.fromType = fromType
    }

    private lateinit var binding: DialogShareBinding

    fun setItemClickListener(onShareDialogItemClick: OnShareItemClickListener?) {
        itemClickListener = onShareDialogItemClick
    }

    fun setDirectFriendsShare(directShare: Boolean) {
        directFriendsShare = directShare
    }

    /**
     * tv_cancel only dismisses. The other branches notify the listener only if one is set, so with
     * no listener a tap just closes the sheet, except friends without directFriendsShare, which
     * still opens the activity. Fans sends no statistic event.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_line -> {
                StatisticManager.get().onEvent("click_room_share_line")
                itemClickListener?.onPlatformSelected(Platform.getPlatform(Platform.Line))
                dismiss()
            }
            R.id.tv_share_fans -> {
                itemClickListener?.onPlatformSelected(Platform.getPlatform(Platform.Fans))
                dismiss()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_facebook -> {
                StatisticManager.get().onEvent("click_room_share_fb")
                itemClickListener?.onPlatformSelected(Platform.getPlatform(Platform.Facebook))
                dismiss()
            }
            R.id.tv_whatsapp -> {
                StatisticManager.get().onEvent("click_room_share_wa")
                itemClickListener?.onPlatformSelected(Platform.getPlatform(Platform.WhatsApp))
                dismiss()
            }
            R.id.tv_share_friends -> {
                // With directFriendsShare the listener handles friends. Otherwise
                // WelviRoActivity2 opens with preloadModel and fromType as extras.
                if (directFriendsShare) {
                    itemClickListener?.onPlatformSelected(Platform.getPlatform(Platform.Friends))
                } else {
                    StatisticManager.get().onEvent("click_room_share_fr")
                    context.startActivity(WelviRoActivity2.newIntent(context).also {
                        it.putExtra("keyOfPreloadModel", preloadModel)
                        it.putExtra("keyOfFromType", fromType)
                    })
                }
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // hideShareFriends removes both FANS and FRIENDS regardless of room role. Otherwise FANS
        // is removed for users who are neither owner nor admin and appended for those who are, so
        // it can appear twice in the list, which only sets the same view visible again.
        if (hideShareFriends) {
            shareMenus.removeAll { it == ShareMenu.FANS || it == ShareMenu.FRIENDS }
        } else {
            // 分享给粉丝团只有主持人和管理员才能看到
            val shouldShowFans = AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin()
            if (!shouldShowFans) {
                shareMenus.removeAll { it == ShareMenu.FANS }
            } else {
                shareMenus.add(ShareMenu.FANS)
            }
        }
        // Only VISIBLE is ever set here; views not in shareMenus keep whatever visibility the
        // layout gives them, and a null from findViewById is skipped.
        shareMenus.forEach {
            findViewById<View>(it.id)?.visibility = View.VISIBLE
        }

        // All six route to onClick, which switches on the clicked view's id.
        binding.shareTextFive.setOnClickListener(this)
        binding.shareTextTwo.setOnClickListener(this)
        binding.shareTextFour.setOnClickListener(this)
        binding.shareTextSix.setOnClickListener(this)
        binding.shareTextThree.setOnClickListener(this)
        binding.shareTextOne.setOnClickListener(this)
        // design_bottom_sheet is the BottomSheetDialog container view; if it is not found, the
        // peek height stays at the behavior default.
        val sheetView: FrameLayout? = findViewById(R.id.design_bottom_sheet)
        sheetView?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.skipCollapsed = false
            var peekHeight = context.resources.getDimension(R.dimen.dialog_share_height).toInt()
            // When friends are hidden, the peek height shrinks by n_2.dp2px(60.0f).
            if (hideShareFriends) {
                peekHeight -= n_2.dp2px(60.0f)
            }

            // Example: if dialog_share_height resolves to 300px and 60dp is 120px on the display,
            // hiding friends leaves a 180px peek.
            behavior.peekHeight = peekHeight
        }
        // Width and height are forced to MATCH_PARENT after the content view is set.
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = params
    }

    /**
     * Receives the Platform for every target except cancel, and for friends only when
     * directFriendsShare is true.
     */
    interface OnShareItemClickListener {
        fun onPlatformSelected(platform: Platform)
    }
}
