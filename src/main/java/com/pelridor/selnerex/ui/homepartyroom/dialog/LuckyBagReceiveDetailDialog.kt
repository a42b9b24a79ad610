/*
 * Full-screen dialog showing how a lucky bag grab turned out: the sender's avatar and nick, the
 * gold the user received and a success or failure tip. handleArguments reads the LuckyBagInfo and
 * the gold amount. initView dismisses at once when no bag arrived; otherwise it binds the views
 * that initEvents and initData3 use. The detail link opens RoomLuckyBagRecordActivity for the same
 * bag and closes the dialog.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.selnerex.ui.roomluckybagrecord.RoomLuckyBagRecordActivity
import com.pelridor.xchat_core.room.lucky.LuckyBagInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class LuckyBagReceiveDetailDialog : BaseDialogFragment() {

    companion object {
        fun create(luckyBagInfo: LuckyBagInfo, receiveGold: Int): LuckyBagReceiveDetailDialog {
            val bundle = Bundle()
            bundle.putParcelable("LUCKY_BAG_INFO", luckyBagInfo)
            bundle.putInt("LUCKY_BAG_RECEIVE_GOLD", receiveGold)

            val dialog = LuckyBagReceiveDetailDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var ivAvatar: ImageView
    private lateinit var tvNick: TextView
    private lateinit var tvGold: TextView
    private lateinit var tvTips: TextView
    private lateinit var tvReceiveDetail: TextView
    private lateinit var ivClose: ImageView

    private var luckyBag: LuckyBagInfo? = null
    /**
     * Gold the user received; it is 0 when the argument is missing, and any value above 0 counts
     * as a successful grab.
     */
    private var receivedGold: Int = 0

    private fun onReceiveDetailClicked(view: View) {
        // luckyBag is non-null here, because tvReceiveDetail, and with it this listener, is only
        // bound when initView found a bag.
        RoomLuckyBagRecordActivity.start(requireContext(), luckyBag!!)
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun initData3() {
        luckyBag?.let {
            tvGold.text = receivedGold.toString()
            tvNick.text = getString(R.string.send_lucky_bag, it.nick)
            val avatar = it.avatar
            ImageLoadUtils.loadAvatar(context, avatar, ivAvatar, true)

            // INVISIBLE keeps the view's space so the layout does not shift. Example: receivedGold
            // 0 hides the number and picks the fail tip; 25 shows "25" with the success tip.
            tvGold.visibility = if (receivedGold > 0) View.VISIBLE else View.INVISIBLE

            tvTips.text = run {
                val stringRes = if (receivedGold > 0) {
                    R.string.grab_lucky_bag_tips_success
                } else {
                    R.string.grab_lucky_bag_tips_fail
                }

                getString(stringRes)
            }
        }
    }

    override fun handleArguments(bundle: Bundle?) {
        bundle?.let {
            luckyBag = it.getParcelable("LUCKY_BAG_INFO")
            receivedGold = it.getInt("LUCKY_BAG_RECEIVE_GOLD", 0)
        }
    }

    override fun initView(view: View) {
        // Dismissing and returning here leaves all lateinit views unset.
        if (luckyBag == null) {
            dismiss()
            return
        }

        ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)!!
        tvNick = view.findViewById<TextView>(R.id.nick_text_view)!!
        tvGold = view.findViewById<TextView>(R.id.tv_gold)!!
        tvTips = view.findViewById<TextView>(R.id.tv_tips)!!
        tvReceiveDetail = view.findViewById<TextView>(R.id.tv_receive_detail)!!
        ivClose = view.findViewById<ImageView>(R.id.iv_close)!!
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_lucky_bag_receive_detail
    }

    override fun initEvents() {
        tvReceiveDetail.setOnClickListener(::onReceiveDetailClicked)
        ivClose.setOnClickListener(::onCloseClicked)
    }

    override fun setDialogLayout(window: Window?) {
        // Fills the screen width and uses the full screen height from ScreenUtils.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight())
    }
}
