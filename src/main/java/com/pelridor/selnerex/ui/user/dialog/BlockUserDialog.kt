/*
 * Shows a bottom popup of user actions. The block and reset rows are made visible only when
 * canBlock is set, and the share row only when canShare is set. Each row's click posts a HostPort
 * to the default EventBus, carrying the same key and an index from 0 to 4. A subscriber elsewhere
 * tells the actions apart by that index. The popup itself neither dismisses nor acts on a click.
 */
package com.pelridor.selnerex.ui.user.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.lxj.xpopup.core.BottomPopupView
import com.pelridor.selnerex.R
import net.talribex.HostPort
import org.greenrobot.eventbus.EventBus

class BlockUserDialog(
        context: Context,
        private val canBlock: Boolean,
        private val canShare: Boolean
) : BottomPopupView(context) {

    companion object

    /**
     * Looked up lazily, on first use in onCreate(), not when the dialog is constructed.
     */
    private val blackUserView: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_black_user)!!
    }
    private val reportUserView: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_report_user)!!
    }
    private val shareUserView: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_share_user)!!
    }
    private val resetUserView: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_reset_user)!!
    }
    private val blockUserView: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_block_user)!!
    }
    /**
     * Key shared by all five posted events; a subscriber has to match this exact string to receive
     * them.
     */
    private val blockUserInfo = "blockUserInfo"

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_block_user
    }

    override fun onCreate() {
        super.onCreate()

        // The flags only turn rows visible; when a flag is false, those rows keep the visibility
        // the layout gives them.
        if (canBlock) {
            blockUserView.visibility = View.VISIBLE
            resetUserView.visibility = View.VISIBLE
        }
        if (canShare) {
            shareUserView.visibility = View.VISIBLE
        }

        // Listeners are attached to all five rows whatever the flags say.
        blockUserView.setOnClickListener(::onBlockUserClick)
        resetUserView.setOnClickListener(::onResetUserClick)
        shareUserView.setOnClickListener(::onShareUserClick)
        reportUserView.setOnClickListener(::onReportUserClick)
        blackUserView.setOnClickListener(::onBlackUserClick)
    }

    /**
     * Index mapping: 0 block, 1 reset, 2 share, 3 report, 4 black. Changing a number changes which
     * action subscribers see.
     */
    private fun onBlockUserClick(view: View) {
        EventBus.getDefault().post(HostPort(blockUserInfo, 0))
    }

    private fun onResetUserClick(view: View) {
        EventBus.getDefault().post(HostPort(blockUserInfo, 1))
    }

    private fun onShareUserClick(view: View) {
        EventBus.getDefault().post(HostPort(blockUserInfo, 2))
    }

    private fun onReportUserClick(view: View) {
        EventBus.getDefault().post(HostPort(blockUserInfo, 3))
    }

    private fun onBlackUserClick(view: View) {

        EventBus.getDefault().post(HostPort(blockUserInfo, 4))
    }


}
