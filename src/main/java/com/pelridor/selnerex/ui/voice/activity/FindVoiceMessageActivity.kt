/*
 * Shows a paged list of voice-message notifications, asking the presenter for the page given by
 * currentPage and receiving lists through showList. Tapping a row fetches its voice group detail
 * and then opens the detail screen. Tapping an avatar opens the sender's profile. Tapping follow
 * sends a praise whose success arrives later through the onPraise core event. Each network action
 * shows a progress dialog that its own callback or a later event is expected to dismiss, so
 * showing and dismissing must stay paired.
 */
package com.pelridor.selnerex.ui.voice.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import api.VoiceGroupDetailApi
import contract.RecommendView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpListActivity
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.voice.adapter.FindVoiceMessageAdapter
import com.pelridor.selnerex.ui.voice.presenter.RecommendPresenter
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.praise.IPraiseClient
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.voice.FindVoiceMessageBean
import com.pelridor.xchat_core.voice.VoiceGroupDetailInfo
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager

@CreatePresenter(RecommendPresenter::class)
class FindVoiceMessageActivity : BaseMvpListActivity<FindVoiceMessageAdapter, RecommendView, RecommendPresenter>(), RecommendView,
    View.OnClickListener {
    private lateinit var emptyMessageView: TextView
    /**
     * Index of the row whose follow button was last tapped; it is written in onItemChildClick.
     */
    private var clickedPosition = 0
    /**
     * Turns on the refresh spinner before requesting the first page, so the user sees loading
     * while the presenter works.
     */
    override fun loadInitialData() {
        swipeRefreshLayout.isRefreshing = true
        val mvpPresenter: RecommendPresenter? = mvpPresenter
        mvpPresenter?.loadVoiceMessages(currentPage)
    }

    override fun requestPageData() {
        val mvpPresenter: RecommendPresenter? = mvpPresenter
        mvpPresenter?.loadVoiceMessages(currentPage)
    }

    /**
     * Closes any dialog left over from the failed load, then requests the same page again.
     */
    override fun onRetryLoad() {
        val dialogManager: DialogManager? = dialogManager
        dialogManager?.dismissDialog()
        val mvpPresenter: RecommendPresenter? = mvpPresenter
        mvpPresenter?.loadVoiceMessages(currentPage)
    }

    override fun createAdapter(): FindVoiceMessageAdapter {
        return FindVoiceMessageAdapter(this)
    }

    override fun showList(list: List<FindVoiceMessageBean>) {
        setData(list)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_find_voice_message
    }

    override fun finish() {
        super<BaseMvpListActivity>.finish()
    }

    override fun getTitleResId(): Int {
        return R.string.main_msg
    }

    /**
     * Only the clear-messages view triggers anything here; the progress dialog and presenter
     * request run inside the dialog callback, together with a statistic event.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.tv_empty_message) {
            val dialogManager: DialogManager? = dialogManager
            dialogManager?.showOkCancelDialog(
                getString(R.string.find_voice_message_clear), true
            ) {
                val dialogManager =
                    this@FindVoiceMessageActivity.dialogManager
                dialogManager?.showProgressDialog()
                mvpPresenter.requestEmptyVoiceMessages()
                StatisticManager.get().onEvent("clickfind_voice_message_empt")
            }
        }
    }

    override fun onItemChildClick(
        quickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // A null view has a null id, which matches neither branch, so the tap is ignored.
        when (view?.id) {
            R.id.iv_avatar ->                 // 查看个人资料
                UserInfoActivity.start(
                    this,
                    adapter.data[position].fromUid
                )
            R.id.btn_attention -> {
                // Rows already liked send nothing, so repeated taps on a followed sender do not
                // issue more praise requests or dialogs.
                if (!adapter.data[position].isLike) {
                    clickedPosition = position //记录点击的哪一个
                    dialogManager?.showProgressDialog(getString(R.string.waiting_text))
                    CoreManager.getCore(IPraiseCore::class.java)
                        .praise(adapter.data[position].fromUid, 2)
                }
            }
        }
    }

    override fun onItemClick(
        quickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        super.onItemClick(quickAdapter, view, position)
        // Rows of type 5, and rows whose momentId is null or empty, do not open a detail;
        // TextUtils.isEmpty is true for both null and "".
        if (adapter.data[position].type != 5 && !TextUtils.isEmpty(
                adapter.data[position].momentId
            )
        ) {
            // The progress dialog is shown right after the request starts; both callbacks in
            // openGroupDetail dismiss it.
            openGroupDetail(adapter.data[position].momentId)
            val dialogManager =
                dialogManager
            dialogManager?.showProgressDialog(getString(R.string.waiting_text))
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraise(uid: Long) {
        toast(getString(R.string.pay_attention_success))
        val dialogManager =
            dialogManager
        dialogManager?.dismissDialog()
        // Marks every row from the praised uid as liked, not only clickedPosition. For example, if
        // rows 0 and 3 both come from uid 42, both become isLike = true. copy replaces each
        // element instead of changing it in place.
        adapter.data.forEachIndexed { i, item -> if (item.fromUid == uid) adapter.data[i] = item.copy(isLike = true) }
        // Refreshes the whole list because any number of rows may have changed.
        adapter.notifyDataSetChanged()
    }

    override fun onReloadData() {
        mvpPresenter?.loadVoiceMessages(currentPage)
    }

    override fun onInitViews() {
        // Sends row taps and child-view taps to this activity's onItemClick and onItemChildClick.
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
    }

    private fun openGroupDetail(momentId: String) {
        // The detail screen opens only after this load succeeds. The response body is not passed
        // on; only momentId is passed, as "newCommentId".
        VoiceGroupDetailApi().loadDetail(1, momentId, object : HttpRequestCallBack<VoiceGroupDetailInfo>() {
            override fun onSuccess(
                message: String,
                response: VoiceGroupDetailInfo
            ) {
                val intent = Intent(
                    this@FindVoiceMessageActivity,
                    VoiceGroupDetailActivity::class.java
                )
                intent.putExtra("newCommentId", momentId)
                startActivity(intent)
                dialogManager?.dismissDialog()
            }

            // Shows the server's message and closes the progress dialog opened in onItemClick.
            override fun onFailure(code: Int, msg: String) {
                toast(msg)
                dialogManager?.dismissDialog()
            }
        })
    }

    /**
     * Binds the clear-messages view to onClick and logs a page-show event on each setup.
     */
    override fun onPreSetup() {
        super.onPreSetup()
        emptyMessageView = findViewById(R.id.tv_empty_message)
        emptyMessageView.setOnClickListener(this)
        StatisticManager.get().onEvent("find_voice_message_show")
    }

}
