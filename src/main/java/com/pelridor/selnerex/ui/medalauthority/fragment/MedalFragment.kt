/*
 * Shows one user's medals of one medal type in a two-column grid, loaded through MedalService and
 * reloaded by pull-to-refresh. newInstance stores the type and uid as arguments, and onCreate
 * reads them back. initiate builds the GiftListDialog adapter and starts the first fetch. Results
 * come back through onRequestMedalList or onRequestMedalListFail, which ignore any call whose type
 * differs from this fragment's medalType. A tap either passes the medal to the outside listener
 * (edit mode) or opens a MedalDialog.
 */
package com.pelridor.selnerex.ui.medalauthority.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.widget.MedalDialog
import com.pelridor.selnerex.ui.widget.RecyclerRefreshLayout
import com.pelridor.xchat_core.data.service.MedalService
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo
import com.pelridor.selnerex.ui.medalauthority.adapter.UserMedalAdapter as GiftListDialog

class MedalFragment : BaseFragment(), GiftListDialog.OnMedalClickListener {

    companion object {
        /**
         * The keys "type" and "uid" must match the ones read in onCreate, whose requireArguments
         * call throws if the fragment was built without this factory.
         */
        fun newInstance(type: Int, userId: Long): MedalFragment {
            return MedalFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putLong("uid", userId)
                }
            }
        }
    }

    private var refreshLayout: RecyclerRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Medals shown as selected; this can be set before the adapter exists, so initiate passes it
     * on when it builds the adapter.
     */
    private var medals: List<Medal>? = null

    interface OnMedalClickListener {
        fun onMedalClick(medal: Medal)
    }

    private var adapter: GiftListDialog? = null
    private var medalType: Int = 0
    private var userId: Long = 0
    private var editMode = false
    private var listener: OnMedalClickListener? = null
    private var dialog: MedalDialog? = null

    private var page = 1
    /**
     * Handed to the adapter in initiate, then refilled in place by onRequestMedalList rather than
     * replaced.
     */
    private val loadedMedals = mutableListOf<Medal>()

    /**
     * Both outcomes go through the same handlers as the core events, tagged with medalType so the
     * type check in those handlers passes. The subscription is tied to mCompositeDisposable.
     */
    private fun fetchMedals() {
        MedalService.shared.fetchMedalList(userId, medalType).subscribeAndObserve(
            {
                onRequestMedalList(it, medalType)
            },
            {
                onRequestMedalListFail(it.localizedMessage, medalType)
            }
        ).addTo(mCompositeDisposable)
    }

    private fun refreshMedals() {
        page = 1
        fetchMedals()
    }

    /**
     * Before the adapter exists, only the flag is stored. Either way, the flag decides what a tap
     * does in onMedalClick.
     */
    fun setEditMode(isEdit: Boolean) {
        editMode = isEdit
        adapter?.let {
            it.setSelectable(isEdit)
            it.notifyDataSetChanged()
        }
    }

    /**
     * If the adapter is not yet built, the value is only stored, and initiate applies it later.
     */
    fun setMedals(medals: List<Medal>?) {
        this.medals = medals
        adapter?.let {
            it.setSelectedMedals(medals)
            it.notifyDataSetChanged()
        }
    }

    /**
     * The dialog is built once and then reused, and the login user's info is set only at that
     * point. Later taps only swap the medal, and show is skipped while it is already visible, so
     * an open dialog is updated in place.
     */
    private fun showMedalDialog(medal: Medal) {
        if (dialog == null) {
            dialog = MedalDialog(mContext, userId)
            dialog!!.setUserInfo(CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo)
        }
        dialog!!.setMedal(medal)
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    fun setListener(listener: OnMedalClickListener?) {
        this.listener = listener
    }

    /**
     * In edit mode a tap is only forwarded, and nothing happens if no listener is set.
     */
    override fun onMedalClick(position: Int, item: Medal) {
        if (editMode) {
            listener?.onMedalClick(item)
        } else {
            showMedalDialog(item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_medal_authority_badge
    }

    /**
     * Later methods dereference these views with !!, so they depend on this lookup having run
     * first.
     */
    override fun initView() {
        refreshLayout = rootView.findViewById<RecyclerRefreshLayout>(R.id.refresh_layout)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.lv)
    }

    override fun setListener() {
        refreshLayout!!.setOnRefreshListener {
            refreshMedals()
        }
    }

    override fun initiate() {
        adapter = GiftListDialog(mContext).apply {
            setMedals(loadedMedals)
            setSelectedMedals(this@MedalFragment.medals)
            setListener(this@MedalFragment)
        }
        val layoutManager = GridLayoutManager(context, 2)
        recyclerView!!.layoutManager = layoutManager
        val spacing = mContext.resources.getDimensionPixelOffset(R.dimen.app_dp_20)
        recyclerView!!.addItemDecoration(
            SpacingDecoration(spacing, spacing, true)
        )
        // The adapter is attached before the first fetch, so a result always finds an adapter to
        // notify.
        recyclerView!!.adapter = adapter
        fetchMedals()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys read as 0, but an absent arguments Bundle throws.
        medalType = requireArguments().getInt("type")
        userId = requireArguments().getLong("uid")
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestMedalList(medals: List<Medal>?, type: Int) {
        // When the list is null or empty, the no-data view is shown and loadedMedals keeps
        // whatever it held before.
        if (medalType == type) {
            refreshLayout!!.isRefreshing = false
            when {
                ListUtils.isListEmpty(medals) -> {
                    showNoData(getString(R.string.medal_no_data))
                }
                else -> {
                    loadedMedals.clear()
                    loadedMedals.addAll(medals!!)
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestMedalListFail(error: String?, type: Int) {
        // The refresh spinner stops on failure as well; the message passed to toast may be null.
        if (medalType == type) {
            refreshLayout!!.isRefreshing = false
            toast(error)
        }
    }
}
