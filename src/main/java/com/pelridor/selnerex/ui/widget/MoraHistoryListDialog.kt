/*
 * Shows a dialog that lists the user's finger-guess (mora) history, paged by the base list-status
 * dialog fragment. An optional list of strings arrives in the arguments under "FINGER_GUESS".
 * onArgumentsReceived stores it, and createAdapter passes it to MoraHistoryListAdapter. The first
 * load, each later page and each retry all ask the presenter for the same data at the current
 * pageIndex. The presenter answers through onGetMoraHistoryListSuccess, which passes the result on
 * to the base list handling.
 */
package com.pelridor.selnerex.ui.widget

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpListStatusDialogFragment
import com.pelridor.selnerex.ui.homepartyroom.PriteRixPresenter
import com.pelridor.selnerex.ui.widget.adapter.MoraHistoryListAdapter
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.result.MoraHistoryInfo
import com.pelridor.xchat_core.room.view.IPriteRixView

@CreatePresenter(PriteRixPresenter::class)
class MoraHistoryListDialog :
    BaseMvpListStatusDialogFragment<MoraHistoryListAdapter, IPriteRixView, PriteRixPresenter>(),
    IPriteRixView {
    companion object {
        /**
         * The key "FINGER_GUESS" must match the one read in onArgumentsReceived. A null list is
         * stored as is and reaches the adapter as null.
         */
        fun newInstance(guessList: ArrayList<String>?): MoraHistoryListDialog {
            val bundle = Bundle()
            bundle.putStringArrayList("FINGER_GUESS", guessList)
            val dialog = MoraHistoryListDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var ivClose: ImageView
    private lateinit var ivBlack: ImageView
    private var guessList: ArrayList<String>? = null

    override fun getLayoutId(): Int = R.layout.layout_dialog_mora_history_list

    override fun getWindowAnimationStyle(): Int = 0

    override fun onBeforeListeners() {
        ivClose.setOnClickListener {
            dismiss()
        }
        ivBlack.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewInflated(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        ivBlack = view.findViewById(R.id.iv_white_back)
    }

    /**
     * Retry, fetching a page and the first load all call the same presenter method. Only
     * pageIndex, which the base class keeps, decides which page comes back.
     */
    override fun onRetryLoad() = mvpPresenter.loadMyFingerGuessHistory(pageIndex)

    override fun fetchData() = mvpPresenter.loadMyFingerGuessHistory(pageIndex)

    /**
     * guessList is only filled once onArgumentsReceived has run. Before that, the adapter is built
     * with null.
     */
    override fun createAdapter(): MoraHistoryListAdapter = MoraHistoryListAdapter(guessList)

    override fun initData() = mvpPresenter.loadMyFingerGuessHistory(pageIndex)

    /**
     * handleListResult gets the possibly null list together with the empty-state text and image to
     * show when nothing is returned.
     */
    override fun onGetMoraHistoryListSuccess(list: MutableList<MoraHistoryInfo>?) {
        handleListResult(
            list,
            getString(R.string.mora_history_empty_tips),
            R.drawable.ic_mora_list_empty
        )
    }

    override fun onArgumentsReceived(intent: Bundle) {
        intent?.let {
            guessList = intent.getStringArrayList("FINGER_GUESS")
        }
    }

}
