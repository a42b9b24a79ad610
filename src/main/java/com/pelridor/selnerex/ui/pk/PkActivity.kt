/*
 * Shows a PK list screen with two sections: waiting matches in a header view and running matches
 * in the main list below it. From this screen the user can join a waiting match or create a new
 * one. Every request goes to the presenter and returns through the IPkView callbacks. A join or
 * create that succeeds triggers getPkList again, and getPkListSuccess refills both adapters.
 * Creating a match needs a set order: the start button fetches create info, then
 * getPkCreateInfoSuccess stores it and shows the create dialog, the time dialog reads the same
 * stored info, and onPkCreate finally calls addPk.
 */
package com.pelridor.selnerex.ui.pk

import io.reactivex.schedulers.Schedulers as IoSchedulers
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.avroom.adapter.PkIngAdapter
import com.pelridor.selnerex.avroom.adapter.PkWaitAdapter
import com.pelridor.selnerex.base.TitleBar
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.widget.PKTimeDialog
import com.pelridor.selnerex.ui.widget.PkAddInfoDialog
import com.pelridor.selnerex.ui.widget.RecyclerRefreshLayout
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.result.PkCreateInfo
import com.pelridor.xchat_core.result.PkListInfo
import com.pelridor.xchat_core.room.presenter.IPkPresenter
import com.pelridor.xchat_core.room.view.IPkView
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import io.reactivex.Observable as RewardInfoSingle
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * The presenter comes from the CreatePresenter annotation, and this activity is the view it
 * reports to and the listener for both creation dialogs.
 */
@CreatePresenter(IPkPresenter::class)
class PkActivity : BaseMvpActivity<IPkView, IPkPresenter>(), IPkView, View.OnClickListener , PkAddInfoDialog.PkAddInfoListener, PKTimeDialog.OnTimeSelectedListener {

    private var refreshLayout: RecyclerRefreshLayout? = null
    private var pkWaitList: RecyclerView? = null
    private var pkIngList: RecyclerView? = null

    private var pkWaitAdapter: PkWaitAdapter? = null
    private var pkIngAdapter: PkIngAdapter? = null

    private var pkCreateDialog: PkAddInfoDialog? = null
    /**
     * Holds the latest create info from getPkCreateInfoSuccess, so the time dialog binds the same
     * data as the create dialog; it stays null until the first success.
     */
    private var pkCreateInfo: PkCreateInfo? = null
    private var pkTimeDialog: PKTimeDialog? = null
    private var noPkWaitDataView: View? = null
    private var waitLayout: View? = null

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, PkActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Both adapters route child clicks here. Join buttons first ask for confirmation and then run
     * tryJoinPk, while each avatar opens the room of that side's uid.
     */
    private fun handleItemClick(view: View, info: PkListInfo) {
        when (view.id) {
            R.id.iv_add, R.id.pk_add -> {
                dialogManager.showOkCancelDialog(getString(R.string.pk_start_join_c, info.leftNick), true, object : DialogManager.OkCancelDialogListener {
                    override fun onCancel() {}

                    override fun onOk() {
                        tryJoinPk(info)
                    }
                })
            }
            R.id.left_avatar -> jumpToRoom(info.leftUid)
            R.id.right_avatar -> jumpToRoom(info.rightUid)
        }
    }

    private fun initViews() {
        findViewById<View>(R.id.tv_start_pk).setOnClickListener(this)

        // The waiting list sits inside this header, which is attached to the running adapter, so
        // both sections scroll as one list.
        val headView = LayoutInflater.from(this).inflate(R.layout.head_pk_list, null)

        waitLayout = headView.findViewById(R.id.ll_wait)
        noPkWaitDataView = headView.findViewById(R.id.no_pk_wait_data)

        refreshLayout = findViewById(R.id.refresh_layout)

        // The refresh spinner is cleared in both getPkListSuccess and getPkListFail.
        refreshLayout?.setOnRefreshListener {
            mvpPresenter.getPkList()
        }

        val layoutManager1 = LinearLayoutManager(this)
        pkWaitList = headView.findViewById(R.id.rv_pk_wait)
        pkIngList = findViewById(R.id.rv_pk_ing)

        pkWaitAdapter = PkWaitAdapter(R.layout.layout_pk_wait_item_view)
        pkWaitAdapter?.setOnItemChildClickListener { _, v, position ->
            if (position < pkWaitAdapter?.data!!.size) {
                val info = pkWaitAdapter!!.data[position]
                handleItemClick(v, info as PkListInfo)
            }
        }
        pkIngAdapter = PkIngAdapter(R.layout.layout_pk_ing_item_view)
        pkIngAdapter?.setOnItemChildClickListener { _, v, position ->
            if (position < pkIngAdapter?.data!!.size) {
                val info = pkIngAdapter!!.data[position]

                handleItemClick(v, info as PkListInfo)
            }
        }


        pkWaitList?.adapter = pkWaitAdapter
        pkIngList?.adapter = pkIngAdapter

        pkWaitList?.layoutManager = layoutManager1
        val layoutManager2 = LinearLayoutManager(this)
        pkIngList?.layoutManager = layoutManager2

        pkIngAdapter?.setHeaderView(headView)

        // This is the first load; after it, refreshes come from pull-to-refresh and from
        // successful join or create.
        mvpPresenter.getPkList()

        // Ticks once per second to count down the running PKs
        val disposable = RewardInfoSingle.interval(
                1000, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe { updateCountdowns() }
        // The first tick arrives after one second and then once a second. Ticks are observed on
        // the main thread because updateCountdowns changes adapter data and refreshes the views.
        addDisposable(disposable)

        pkIngList?.isFocusable = false
        // setHasFixedSize tells the RecyclerView that its own size does not change with the
        // adapter contents.
        pkIngList?.setHasFixedSize(true)
    }

    //试图加入pk
    private fun tryJoinPk(info: PkListInfo) {
        // Joining needs the user to be on mic. A user cannot join a match whose initiatorUid is
        // their own uid.
        if (!AvRoomDataManager.get().isMyselfOnMic) {
            ToastUtils2.showLong(getString(R.string.pk_up_mic))
            return
        } else {
            if (info.initiatorUid != CoreManager.getCore(IAuthCore::class.java).currentUid) {
                // The progress dialog stays up until joinPkFail or joinPkSuccess dismisses it. The
                // join request is keyed by the match's leftUid.
                dialogManager.showProgressDialog("")
                mvpPresenter.joinPk(info.leftUid)
            } else {
                ToastUtils2.showLong(getString(R.string.no_start_pk_me))
            }
        }
    }

    /**
     * The user confirms before switching only when already in a room with a different uid. With no
     * current room, or when already in that room, the room opens directly.
     */
    private fun jumpToRoom(uid: Long) {
        if (AvRoomDataManager.get().currentRoomInfo != null
                && AvRoomDataManager.get().currentRoomInfo!!.uid != uid) {
            dialogManager.showOkCancelDialog(getString(R.string.pk_change_room), true, object : DialogManager.OkCancelDialogListener {
                override fun onCancel() {}
                override fun onOk() {
                    AVRoomActivity.launcher.start(this@PkActivity, uid)
                }
            })
            return
        } else {
            AVRoomActivity.launcher.start(this@PkActivity, uid)
        }
    }

    /**
     * 更新时间
     */
    private fun updateCountdowns() {
        // Each tick lowers every positive time by one, and items already at zero are removed. A
        // time of 2 becomes 1, then 0, and the item goes on the third tick. Removal items are
        // gathered in a separate list because removing from data inside the loop would break the
        // iteration.
        if (ListUtils.isListEmpty(pkIngAdapter!!.data)) return
        val list = ArrayList<PkListInfo>()
        for (info in pkIngAdapter!!.data) {
            if (info.time > 0) {
                info.time--
            } else {
                list.add(info)
            }
        }
        pkIngAdapter!!.data.removeAll(list)
        pkIngAdapter!!.notifyDataSetChanged()
    }

    /**
     * Sets up a transparent, non-immersive title bar with white text and a back arrow that closes
     * the screen.
     */
    override fun initTitleBar(title: String) {
        titleBar =  findViewById<TitleBar>(R.id.title_bar)
        if (titleBar != null) {
            titleBar!!.setTitle(title)
            titleBar!!.setCommonBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            titleBar!!.setImmersive(false)
            titleBar!!.setTitleColor(resources.getColor(R.color.white))
            titleBar!!.setLeftImageResource(R.drawable.uilib_arrow_left)
            titleBar!!.setLeftClickListener {finish()}
        }
    }

    /**
     * Only dismisses the progress dialog and shows the message; the list is not reloaded.
     */
    override fun joinPkFail(message: String) {
        dialogManager.dismissDialog()
        ToastUtils2.showLong(message)
    }

    override fun joinPkSuccess() {
        dialogManager.dismissDialog()
        mvpPresenter.getPkList()
    }

    /**
     * Only the start button is handled. It checks mic status, then requests create info behind a
     * progress dialog that getPkCreateInfoSuccess or getPkCreateInfoFail dismisses.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_start_pk -> {
                if (!AvRoomDataManager.get().isMyselfOnMic) {
                    ToastUtils2.showLong(getString(R.string.pk_up_mic))
                    return
                }
                mvpPresenter.getPKCreateInfo()
                dialogManager.showProgressDialog("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pk)
        initTitleBar(getString(R.string.pk_list))
        initViews()
    }

    /**
     * Called by the create dialog with the chosen gift and count. A progress dialog covers the
     * request until addPkFail or addPkSuccess.
     */
    override fun onPkCreate(giftId: Int, giftUrl: String, count : Int) {
        dialogManager.showProgressDialog("")
        mvpPresenter.addPk(giftId,giftUrl,count)
    }

    /**
     * The time dialog is created once and reused. bindTimes runs on every click, so it always
     * shows the latest stored pkCreateInfo, or null if none has arrived yet.
     */
    override fun onPkTimeClick() {
        if(pkTimeDialog==null) {
            pkTimeDialog = PKTimeDialog(this)
            pkTimeDialog?.setListener(this)
        }
        if(!pkTimeDialog!!.isShowing){
            pkTimeDialog!!.show()
        }
        pkTimeDialog?.bindTimes(pkCreateInfo)
    }

    /**
     * The chosen time is passed back into the open create dialog, not sent to the presenter.
     */
    override fun onTimeSelected(time: Int) {
        pkTimeDialog?.dismiss()
        pkCreateDialog?.setTime(time)
    }

    override fun addPkFail(code: Int ,message: String?) {
        dialogManager.dismissDialog()
        // Code 10062 gets the no_money_tip confirmation, which offers to open the wallet; every
        // other code shows the server message.
        if(10062 == code){
            //余额
            dialogManager.showOkCancelDialog(getString(R.string.no_money_tip),true,object : DialogManager.OkCancelDialogListener {
                override fun onCancel() {
                }

                override fun onOk() {
                    MyWalletNewActivity.start(this@PkActivity)
                }

            })
        }else {
            ToastUtils2.showLong(message)
        }
    }

    override fun addPkSuccess() {
        dialogManager.dismissDialog()
        ToastUtils2.showLong(getString(R.string.pk_start_success))
        mvpPresenter.getPkList()
    }

    override fun getPkCreateInfoFail() {
        dialogManager.dismissDialog()
    }

    /**
     * The create dialog is built once and reused. bindData runs on every success, so reopening it
     * shows fresh data.
     */
    override fun getPkCreateInfoSuccess(pkCreateInfo: PkCreateInfo) {
        dialogManager.dismissDialog()
        this.pkCreateInfo = pkCreateInfo
        if (pkCreateDialog == null) {
            pkCreateDialog = PkAddInfoDialog(this)
            pkCreateDialog?.setListener(this)
        }
        if (!pkCreateDialog!!.isShowing) {
            pkCreateDialog!!.show()
        }
        pkCreateDialog?.bindData(pkCreateInfo)
    }

    /**
     * Only the spinner is cleared, so both lists keep their previous contents.
     */
    override fun getPkListFail() {
        refreshLayout!!.isRefreshing = false
    }

    /**
     * The waiting section is hidden when waitList is empty, and the no-data view is shown when
     * ingList is empty. setNewData replaces both lists, so the running countdowns restart from the
     * times in the new list.
     */
    override fun getPkListSuccess(ingList: List<PkListInfo>, waitList: List<PkListInfo>) {
        refreshLayout!!.isRefreshing = false
        if (ListUtils.isListEmpty(waitList)) {
            waitLayout!!.visibility = View.GONE
        } else {
            waitLayout!!.visibility = View.VISIBLE
        }

        if (ListUtils.isListEmpty(ingList)) {
            noPkWaitDataView!!.visibility = View.VISIBLE
        } else {
            noPkWaitDataView!!.visibility = View.GONE
        }

        pkWaitAdapter!!.setNewData(waitList)
        pkIngAdapter!!.setNewData(ingList)
    }
}
