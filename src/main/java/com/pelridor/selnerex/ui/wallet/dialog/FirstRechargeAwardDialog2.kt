/*
 * Shows a centered popup that lists first-recharge awards in a three-column grid and lets the user
 * claim them. onCreate calls setupViews, which builds the progress-dialog manager, chooses the
 * title and notice texts, fills the list and wires the claim button. A click logs a statistics
 * event, shows a progress dialog and sends the claim request. The request callback hides the
 * progress dialog, shows the server's message as a toast and, only on success, closes the popup.
 */
package com.pelridor.selnerex.ui.wallet.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import api.PayApi as RechargeAwardRequest

import com.lxj.xpopup.core.CenterPopupView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.wallet.adapter.FirstRechargeAdapter
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.pay.bean.ChargeAwardInfo

import java.util.ArrayList

class FirstRechargeAwardDialog2(context: Context) : CenterPopupView(context) {
    /**
     * Created in setupViews, so a claim click works only after onCreate has run.
     */
    private lateinit var dialogManager: DialogManager

    /**
     * Each lazy lookup resolves on first access, so it must come after the layout is inflated in
     * onCreate.
     */
    private val mRvList:RecyclerView by lazy { findViewById(R.id.rv_list) }
    private val mTvNotice:AppCompatTextView by lazy { findViewById(R.id.tv_notice) }
    private val mTvTitle:AppCompatTextView by lazy { findViewById(R.id.title_text_view) }
    private val mIvBackground:ImageView by lazy { findViewById(R.id.iv_background) }
    private val mRootLayout:ConstraintLayout by lazy { findViewById(R.id.root_layout) }
    private val mTvReceive:AppCompatTextView by lazy { findViewById(R.id.tv_receive) }
    /**
     * These three fields are read only in setupViews, so the texts, list and button reflect their
     * values when the popup is created.
     */
    private var rechargeStatus: Int = 0
    private var awardList:ArrayList<ChargeAwardInfo>  = ArrayList()
    private var isRewardReceived: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_first_recharge_award
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化并配置视图
        setupViews()
    }

    private fun onReceiveClicked(view: View?) {
        StatisticManager.get().onEvent("click_wallet_fist_recharge_receive")
        // Touches outside do not cancel this dialog, so it stays up until the callback dismisses
        // it.
        dialogManager.showProgressDialog()
        requestReceive()
    }

    private fun requestReceive() {
        RechargeAwardRequest().receiveFirstRechargeAward(object : HttpRequestCallBack<Any?>() {
            override fun onFailure(code: Int, msg: String) {
                dialogManager.dismissDialog()
                showToast(msg)
            }

            override fun onSuccess(message: String, response: Any?) {
                dialogManager.dismissDialog()
                showToast(message)
                // Closing only on success keeps the popup open after a failure so the user can
                // claim again.
                this@FirstRechargeAwardDialog2.dismiss()
            }
        })
    }

    private fun showToast(str: String?) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show()
    }

    private fun setupViews() {
        // 初始化并配置对话框管理器
        dialogManager = DialogManager(getContext())
        dialogManager.setCanceledOnClickOutside(false)

        // 设置标题和提示文本
        mTvTitle.setText(
            getContext().getString(
                if (isRewardReceived) R.string.congratulations else R.string.first_pay_reward
            )
        )
        mTvNotice.setText(
            getContext().getString(
                if (isRewardReceived) R.string.successfully_receive_reward else R.string.reward_for_the_first_recharge
            )
        )

        // 设置网格布局管理器与适配器
        mRvList.setLayoutManager(CustomGridLayoutManager(getContext(), 3))
        val adapter = FirstRechargeAdapter()
        mRvList.setAdapter(adapter)
        // The adapter receives the same list instance held in awardList.
        adapter.setNewData(awardList)

        // 设置领取按钮点击事件，并根据充值状态启用按钮
        findViewById<View>(R.id.tv_receive).setOnClickListener(View.OnClickListener { view ->
            onReceiveClicked(
                view
            )
        })
        // With status 1 the button is enabled; any other value leaves the enabled state the layout
        // sets.
        if (rechargeStatus == 1) {
            mTvReceive.setEnabled(true)
        }
    }
}
