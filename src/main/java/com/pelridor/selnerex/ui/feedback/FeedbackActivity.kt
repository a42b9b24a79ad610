/*
 * Feedback screen: the user picks a category tab, may tap one suggested question, types a message
 * and a contact, attaches photos, and submits. Choosing a tab calls showTips, which rebuilds the
 * question list and clears the chosen question. Each photo is uploaded as soon as it is picked,
 * and the result comes back through the IFileCoreClient events. A successful upload adds the URL
 * to photoUrls and rebuilds the grid, where position 0 is always the add slot, so grid position p
 * is photoUrls[p - 1]. Submitting sends the text, tab, question number and comma-joined URLs
 * through UserService.
 */
package com.pelridor.selnerex.ui.feedback

import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.me.presenter.MePresenter
import com.pelridor.selnerex.ui.takephoto.app.TakePhotoListActivity
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.file.IAliCloudOssFileCore
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.StringUtils3
import io.reactivex.rxkotlin.addTo
import app.loginhelper.LoginHelperBean
import app.room.RoomView
import rankinglayout.AppConfig
import java.io.File

/**
 * 功能：提交反馈类型
 */
@CreatePresenter(MePresenter::class)
class FeedbackActivity : TakePhotoListActivity<FeedBackImageAdapter, RoomView, MePresenter>(), RoomView, View.OnClickListener {

    /**
     * Views are looked up lazily on first access, so none may be touched before the activity
     * layout has been set.
     */
    private val feedbackButton: View by lazy {
        findViewById<View>(R.id.btn_feedback)
    }
    private val contactEdit: EditText by lazy {
        findViewById<EditText>(R.id.edt_contact)
    }
    private val durationText: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.tv_duration)
    }
    private val contentEdit: EditText by lazy {
        findViewById<EditText>(R.id.edt_content)
    }

    private val questionList: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_feedback_question)
    }


    private val othersRadio: RadioButton by lazy {
        findViewById<RadioButton>(R.id.rb_others)
    }

    private val accountRadio: RadioButton by lazy {
        findViewById<RadioButton>(R.id.rb_account)
    }

    private val roomRadio: RadioButton by lazy {
        findViewById<RadioButton>(R.id.rb_room)
    }

    private val rechargeRadio: RadioButton by lazy {
        findViewById<RadioButton>(R.id.rb_recharge)
    }

    private val tabGroup: RadioGroup by lazy {
        findViewById<RadioGroup>(R.id.rg_feedback_tab)
    }


    private val toolBar: AppToolBar by lazy {
        findViewById<AppToolBar>(R.id.app_tool_bar)
    }


    /**
     * Category sent with the feedback: 1 to 3 for the first three tabs, 4 for others; starts at 1
     * to match the first showTips(1) call.
     */
    private var tabType = 1
    private var questionAdapter: FeedBackAdapter = FeedBackAdapter()
    /**
     * 0 means no question chosen; otherwise the tapped row position plus one, so the first row
     * gives 1.
     */
    private var questionIndex: Int = 0
    /**
     * Rows shown by questionAdapter; showTips clears and refills this list, then hands it to the
     * adapter.
     */
    private var questions: MutableList<LoginHelperBean.Question> = mutableListOf()
    /**
     * Uploaded image URLs in grid order, kept aligned with grid positions 1 and up.
     */
    private var photoUrls: MutableList<String> = mutableListOf()
    private val handler: Handler = Handler()
    /**
     * Mirrors the delete mode set on the photo adapter; toggleLoading is called once in initData,
     * so delete mode ends up on.
     */
    private var loading: Boolean = false


    /**底部的tips的显示*/
    private fun showTips(y: Int) {
        // Choosing a tab drops the previous choice, so a tab change never submits a question from
        // another category.
        tabType = y
        this.questionIndex = 0
        val tips = mutableListOf<String>()

        // The tip sets change with the channel so that they match the radio labels; initData swaps
        // those labels when channelId <= 0. For example, tab 1 shows recharge tips here but
        // account tips in the other branch, where its button reads "account".
        if (AppConfig.channelId > 0) {
            when (y) {
                1 -> {
                    tips.add(resources.getString(R.string.feed_back_recharge_tips1))
                    tips.add(resources.getString(R.string.feed_back_recharge_tips2))
                    tips.add(resources.getString(R.string.feed_back_recharge_tips3))
                }
                2 -> {
                    tips.add(resources.getString(R.string.feed_back_room_tips1))
                    tips.add(resources.getString(R.string.feed_back_room_tips2))
                    tips.add(resources.getString(R.string.feed_back_room_tips3))
                }
                3 -> {
                    tips.add(resources.getString(R.string.feed_back_account_tips1))
                    tips.add(resources.getString(R.string.feed_back_account_tips2))
                    tips.add(resources.getString(R.string.feed_back_account_tips3))
                }
            }

        } else {

            when (y) {
                1 -> {
                    tips.add(resources.getString(R.string.feed_back_account_tips4))
                    tips.add(resources.getString(R.string.feed_back_account_tips5))
                    tips.add(resources.getString(R.string.feed_back_account_tips6))
                }
                2 -> {
                    tips.add(resources.getString(R.string.feed_back_recharge_tips1))
                    tips.add(resources.getString(R.string.feed_back_recharge_tips2))
                    tips.add(resources.getString(R.string.feed_back_recharge_tips3))
                }
                3 -> {
                    tips.add(resources.getString(R.string.feed_back_room_tips1))
                    tips.add(resources.getString(R.string.feed_back_room_tips2))
                    tips.add(resources.getString(R.string.feed_back_room_tips3))
                }
            }
        }

        // Tab 4 matches no branch above and is skipped here, so "others" shows an empty question
        // list; every other tab gets three specific tips plus this shared fourth one.
        if (y == 4) {//其他 没有
        } else {//其他 没有
            tips.add(resources.getString(R.string.feed_back_recharge_tips4))
        }


        questions.clear()
        for (i in tips.indices) {
            // Only the tip text is filled in; the row index is what gets submitted, not the text.
            questions.add(LoginHelperBean.Question("", 0, tips[i], false))
        }
        questionAdapter.setNewData(questions)
        questionAdapter.notifyDataSetChanged()
    }


    /**切换选择页面的状态*/
    private fun toggleLoading() {
        loading = !loading
        // Flips the field, then pushes the new state to the grid adapter so the two stay equal.
        adapter.setDeleteMode(loading)
    }

    private fun buildPhotoList() {
        val photoList: MutableList<UserPhoto> = java.util.ArrayList()
        // The id -1 placeholder at index 0 is the add-photo slot that onItemClick treats as
        // position 0.
        val photo = UserPhoto(-1, "")
        photoList.add(0, photo)
        for (i in photoUrls.indices) {
            // Ids are list indexes, so a photo's id is its photoUrls index, one less than its grid
            // position.
            photoList.add(UserPhoto(i.toLong(), photoUrls[i]))
        }
        showListData(photoList)
    }

    override fun onPreparePage() {
        // Grid taps go to this activity's onItemClick and onItemChildClick.
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
    }

    override fun initData() {

        // Relabels the first three radios for channels that are not positive; showTips uses the
        // same order so labels and tips agree.
        if (AppConfig.channelId <= 0) {
            rechargeRadio.text = (resources.getString(R.string.feed_back_account))
            roomRadio.text = (resources.getString(R.string.feed_back_recharge))
            accountRadio.text = resources.getString(R.string.feed_back_room)
        }

        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        questionList.layoutManager = manager
        questionList.adapter = questionAdapter
        // Single choice: every row is cleared, then the tapped one is marked; tapping row 2 sets
        // questionIndex to 3.
        questionAdapter.setOnItemClickListener { _, _, position ->
            for (index in 0 until questions.size) {
                questions[index].isSelect = false
            }
            questions[position].isSelect = true
            questionIndex = position + 1
            questionAdapter.notifyDataSetChanged()
        }

        buildPhotoList()
        // Called once, so the photo grid starts in delete mode with only the add slot showing.
        toggleLoading()
    }

    override fun onPrepareList() {
        val padding: Int = SizeUtils.dp2px(10f)
        // Grid padding is 10dp left and right, 5dp at the top and none at the bottom.
        recyclerView.setPadding(padding, padding / 2, padding, 0)
    }

    override fun onAfterTitleBar() {

        feedbackButton.setOnClickListener(this)
        // The counter shows the character count of the message, starting at "0".
        durationText.text = (getString(R.string.feed_back_duration_status, "0"))
        contentEdit.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Updated on every edit with the full current length, not the change size.
                durationText.text = getString(R.string.feed_back_duration_status, contentEdit.text.length.toString())
            }
        })

        toolBar.setRightBtnImage(R.drawable.ic_button_chat)
        toolBar.setOnRightImgBtnClickListener {
            openOnlineChat(this)
        }
        toolBar.setOnLeftImgBtnClickListener {
            closePage(this)
        }
        // Shows the first tab's questions before the tab listener is attached, so the start state
        // does not depend on a check change.
        showTips(1)
        bindTabListener()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_feedback -> {
                val content = contentEdit.text.toString()
                // Submission needs either some text or a chosen question; an empty message with a
                // question chosen is allowed.
                if (StringUtils3.isEmpty(content) && questionIndex == 0) {
                    toast(getString(R.string.not_allow_empty))
                    return
                }

                dialogManager?.showProgressDialog()
                val builder = StringBuilder()
                // URLs are joined with a comma after each one, so two photos give "a,b," and none
                // gives an empty string.
                if (photoUrls.size > 0) {
                    for (i in photoUrls.indices) {
                        builder.append(photoUrls[i] + ",")
                    }
                }
                // A user id of 0 is sent when there is no presenter; the contact is sent as
                // whatever string the field holds.
                UserService.shared.commitFeedback(
                        mvpPresenter?.currentUserId ?: 0,
                        content,
                        "" + contactEdit.text,
                        tabType,
                        questionIndex,
                        builder.toString()
                ).subscribeAndObserve(
                        {
                            LogUtil.d("feedback-activity", it.message.toString())
                            // The progress dialog is left up here, because the presenter uploads
                            // logs and closes the page.
                            mvpPresenter?.uploadLogAndFinish()
                        }, {
                    LogUtil.d("feedback-activity", it.localizedMessage.toString())
                    // On error the dialog is dismissed and the form is kept, so the user can try
                    // again.
                    dismissDialog()
                    toast(it.localizedMessage)
                }).addTo(mCompositeDisposable)


            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Position 0 is the add slot and cannot be removed.
        if (position <= 0) {
            return
        }
        this.adapter.getData().removeAt(position)
        this.adapter.notifyDataSetChanged()

        // The offset of one keeps photoUrls aligned with the grid after removal; removing grid
        // position 3 drops photoUrls[2].
        this.photoUrls.removeAt(position - 1)

    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (position == 0) {
            // Seven items means the add slot plus six photos, so six is the most that can be
            // attached.
            if (this.adapter.getData().isNotEmpty() && this.adapter.getData().size >= 7) {
                toast(getString(R.string.pic_upload_max_count))
                return
            }
            showSelectDialog()
            return
        }
    }


    override fun onTakeSuccess(result: TakePhotoResult) {
        dialogManager?.showProgressDialog(getString(R.string.waiting_text))
        // The upload result arrives later as onUploadPhoto or onUploadPhotoFail, and either one
        // closes the progress dialog shown just above.
        CoreManager.getCore(IAliCloudOssFileCore::class.java).uploadPhoto(File(result.getImage().compressPath))
    }

    override fun onTakeFail(result: TakePhotoResult?, message: String?) {
        toast(message)
    }

    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUploadPhoto(url: String) {
        dialogManager?.dismissDialog()
        photoUrls.add(url)
        // The rebuild is queued on the handler instead of run inline; onDestroy clears this queue,
        // so no rebuild runs after the page is destroyed.
        handler.postDelayed(Runnable { buildPhotoList() }, 0)
        LogUtil.d("onUploadPhoto", url)

    }

    @CoreEvent(coreClientClass = IFileCoreClient::class)
    fun onUploadPhotoFail() {
        // The failed photo is not added to photoUrls, so the grid is left unchanged.
        toast(R.string.operate_failed_check_net)
        dialogManager?.dismissDialog()
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_feedback
    }


    override fun createAdapter(): FeedBackImageAdapter {
        return FeedBackImageAdapter()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Four columns in the photo grid.
        return CustomGridLayoutManager(this, 4)
    }


    private fun bindTabListener() {
        tabGroup.setOnCheckedChangeListener { group, checkedId ->
            rechargeRadio.setTextColor(resources.getColor(R.color.feed_back_tab))
            roomRadio.setTextColor(resources.getColor(R.color.feed_back_tab))
            accountRadio.setTextColor(resources.getColor(R.color.feed_back_tab))
            othersRadio.setTextColor(resources.getColor(R.color.feed_back_tab))
            (group.findViewById<View>(checkedId) as RadioButton).setTextColor(resources.getColor(R.color.main_bg_color))

            when (checkedId) {
                R.id.rb_room -> {
                    showTips(2)
                }
                R.id.rb_account -> {
                    showTips(3)
                }
                R.id.rb_others -> {
                    showTips(4)
                }
                R.id.rb_recharge -> {
                    showTips(1)
                }
            }
        }
    }

    companion object {
        private fun openOnlineChat(activity: FeedbackActivity) {
            // With a known user, the chat URL carries the user's id, nickname (URI-encoded), level
            // and the app language; otherwise only the language has a value.
            if (activity.mvpPresenter.currentUserInfo != null) {
                val userInfo = activity.mvpPresenter.currentUserInfo
                if (userInfo != null) {
                    CommonWebViewActivity.start(activity, BaseUrl.FEEDBACK_CHAT + "?id=" + userInfo.getSelnerexNo() + "&nick=" + Uri.encode(userInfo.getNick()) + "&level=" + userInfo.getExperLevel() + "&language=" + AppConfig.language)
                }
            } else {
                CommonWebViewActivity.start(activity, BaseUrl.FEEDBACK_CHAT + "?id=" + "&nick=" + "&level=" + "&language=" + AppConfig.language)
            }
        }

        private fun closePage(activity: FeedbackActivity) {
            activity.finish()
        }
    }
}
