/*
 * Runs the login help screen with two lists: a horizontal row of FAQ categories and a vertical
 * list of questions. Both lists are filled together when the presenter delivers a LoginHelperBean
 * to onFaqListLoaded. A tap on a category leaves exactly that one selected, a tap on a question
 * flips only its own expanded state, and the button at the bottom leads to the feedback form.
 */
package com.pelridor.selnerex.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loginhelper.LoginHelperBean
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.feedback.FeedbackActivity
import com.pelridor.selnerex.ui.login.adapter.LoginHelperAdapter
import com.pelridor.selnerex.ui.login.adapter.LoginSubHelperAdapter
import com.pelridor.selnerex.ui.login.presenter.LoginHelperPresenter
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.qualerix.androidx.widget.AppToolBar
import loginview.LoginHelperView

/**
 * The login help screen: the FAQ categories on top and the questions below. Tapping a category
 * marks it; tapping a question opens or closes its answer.
 */
@CreatePresenter(LoginHelperPresenter::class)
class LoginHelperActivity : BaseMvpActivity<LoginHelperView, LoginHelperPresenter>(), LoginHelperView {

    private val helperAdapter = LoginHelperAdapter()
    private val subHelperAdapter = LoginSubHelperAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_helper)
        findViewById<AppToolBar>(R.id.app_tool_bar).setOnBackBtnListener { finish() }

        findViewById<RecyclerView>(R.id.rv_helper).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = helperAdapter
        }
        findViewById<RecyclerView>(R.id.rv_sub_helper).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = subHelperAdapter
        }
        // Single selection: every category's flag is rewritten, so tapping index 2 of 4 leaves
        // only index 2 selected. The whole list is redrawn because both the old and the new
        // selection change.
        helperAdapter.setOnItemChildClickListener { _, _, position ->
            helperAdapter.data.forEachIndexed { index, faq -> faq.isSelect = index == position }
            helperAdapter.notifyDataSetChanged()
        }
        subHelperAdapter.setOnItemChildClickListener { _, _, position ->
            val question = subHelperAdapter.data[position]
            // Questions toggle independently, so several can be open at once, and only the tapped
            // row is redrawn.
            question.isSelect = !question.isSelect
            subHelperAdapter.notifyItemChanged(position)
        }
        // The Me tab's feedback entry opens this help page; a question it doesn't answer goes to the feedback form.
        findViewById<View>(R.id.btn_helper_feedback).setOnClickListener { startActivity(Intent(this, FeedbackActivity::class.java)) }
        // Loading starts after both listeners are set; the lists stay empty until onFaqListLoaded
        // runs.
        mvpPresenter.loadFaqList()
    }

    override fun onFaqListLoaded(bean: LoginHelperBean) {
        // Null entries are dropped from both lists before they replace the adapters' data.
        helperAdapter.setNewData(bean.faqList.filterNotNull())
        subHelperAdapter.setNewData(bean.questionList.filterNotNull())
    }
}
