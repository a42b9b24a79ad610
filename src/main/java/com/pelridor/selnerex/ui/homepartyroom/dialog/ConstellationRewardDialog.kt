/*
 * Lists constellation rewards: the presenter's loadLuckyZodiacRewards result comes back through
 * onLuckyZodiacPalacesRewardResult and is handed to the base list's setListData, which
 * ConstellationRewardAdapter renders. Load-more is off, and both the confirm text and the close
 * icon just dismiss.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.avroom.adapter.ConstellationRewardAdapter
import com.pelridor.selnerex.base.fragment.BaseMvpListStatusDialogFragment
import com.pelridor.selnerex.ui.homepartyroom.PriteRixPresenter
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.room.constellation.ConstellationReward
import com.pelridor.xchat_core.room.view.IPriteRixView

@CreatePresenter(PriteRixPresenter::class)
class ConstellationRewardDialog :
    BaseMvpListStatusDialogFragment<ConstellationRewardAdapter, IPriteRixView, PriteRixPresenter>(),
    IPriteRixView {

    companion object {
        fun create() = ConstellationRewardDialog()
    }

    private lateinit var tvConfirm: TextView
    private lateinit var ivClose: ImageView

    private fun onConfirmClicked(view: View) {
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun getLayoutId() = R.layout.layout_dialog_constellation_reward

    override fun isLoadMoreEnabled() = false

    override fun onBeforeListeners() {
        tvConfirm.setOnClickListener(::onConfirmClicked)
        ivClose.setOnClickListener(::onCloseClicked)
    }

    override fun onRetry() {
    }

    /**
     * The lateinit views are bound here, and onBeforeListeners uses them, so it must run after
     * this.
     */
    override fun onViewInflated(view: View) {
        tvConfirm = view.findViewById(R.id.tv_confirm)
        ivClose = view.findViewById(R.id.iv_close)
    }

    override fun fetchData() {
        mvpPresenter.loadLuckyZodiacRewards()
    }

    override fun createAdapter() = ConstellationRewardAdapter()

    /**
     * Issues the same request as fetchData, so both paths end in onLuckyZodiacPalacesRewardResult.
     */
    override fun initData() {
        mvpPresenter.loadLuckyZodiacRewards()
    }

    /**
     * list may be null; it goes to setListData unchanged.
     */
    override fun onLuckyZodiacPalacesRewardResult(list: MutableList<ConstellationReward>?) {
        setListData(list)
    }
}
