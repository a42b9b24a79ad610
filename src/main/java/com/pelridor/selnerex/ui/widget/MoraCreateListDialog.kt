/*
 * Shows a paged dialog list of mora items loaded through the presenter's
 * loadFingerGuessUnfinishedList with the current pageIndex. Results go to handleListResult along
 * with an empty-state text and image. The history, create and close buttons and item child clicks
 * go out through an optional Listener. Create and a valid item selection also dismiss the dialog.
 * An item whose uid the presenter reports as the current user's is refused with a toast.
 */
package com.pelridor.selnerex.ui.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpListStatusDialogFragment
import com.pelridor.selnerex.ui.homepartyroom.PriteRixPresenter
import com.pelridor.selnerex.ui.widget.adapter.MoraCreateListAdapter
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.result.MoraItemInfo
import com.pelridor.xchat_core.room.view.IPriteRixView

/**
 * Names PriteRixPresenter as the presenter type, which is the mvpPresenter this dialog calls.
 */
@CreatePresenter(PriteRixPresenter::class)
class MoraCreateListDialog : BaseMvpListStatusDialogFragment<MoraCreateListAdapter, IPriteRixView, PriteRixPresenter>(), IPriteRixView {

    companion object {
        /**
         * Takes no arguments; the caller attaches callbacks afterward with setActionListener.
         */
        fun create(): MoraCreateListDialog {
            return MoraCreateListDialog()
        }
    }

    interface Listener {

        /**
         * Called when the create button is clicked
         */
        fun onCreate()

        /**
         * Called when the history button is clicked
         */
        fun onHistory()

        /**
         * Called when an item is selected
         *
         * @param moraItemInfo the selected item
         */
        fun onItemSelected(moraItemInfo: MoraItemInfo)
    }

    /**
     * Every use goes through ?. so, with no listener, the buttons do nothing beyond dismissing
     * where they dismiss. It is set to null in onDestroyView.
     */
    private var listener: Listener? = null
    /**
     * Assigned in onViewInflated. onBeforeListeners reads these three views, so running it first
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var tvHistory: TextView
    private lateinit var ivClose: ImageView
    private lateinit var tvCreate: TextView

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_mora_list
    }

    override fun onBeforeListeners() {
        adapter.setOnItemChildClickListener(this)
        // History keeps the dialog open, while create below reports first and then dismisses.
        tvHistory.setOnClickListener {
            listener?.onHistory()
        }
        ivClose.setOnClickListener {
            dismiss()
        }
        tvCreate.setOnClickListener {
            listener?.onCreate()
            dismiss()
        }
    }

    override fun onViewInflated(view: View) {
        tvHistory = view.findViewById(R.id.tv_history)
        ivClose = view.findViewById(R.id.iv_close)
        tvCreate = view.findViewById(R.id.tv_create)
    }

    override fun onRetryLoad() {
        // Retry, fetch and initial load all issue the same request for the current pageIndex.
        mvpPresenter.loadFingerGuessUnfinishedList(pageIndex)
    }

    override fun fetchData() {
        mvpPresenter.loadFingerGuessUnfinishedList(pageIndex)
    }

    override fun createAdapter(): MoraCreateListAdapter {
        return MoraCreateListAdapter()
    }

    fun setActionListener(listener: Listener) {
        this.listener = listener
    }

    override fun initData() {
        mvpPresenter.loadFingerGuessUnfinishedList(pageIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.listener = null
    }

    override fun onGetFingerCreateListSuccess(list: List<MoraItemInfo>?) {
        // Passes the list, which may be null, with the empty tip and image for the base class to
        // display.
        handleListResult(list, getString(R.string.mora_history_empty_tips), R.drawable.ic_mora_list_empty)
    }

    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // Guards against clicks while the list is empty before indexing adapter.data by the
        // clicked position.
        if (!isAdapterEmpty()) {
            val moraItemInfo = adapter.data[i]
            // Selecting one's own item only shows a toast and leaves the dialog open.
            if (mvpPresenter.isMySelf(moraItemInfo.uid)) {
                toast(R.string.im_start_mora_error)
                return
            }
            // dismiss is inside apply, so with no listener set, the click neither reports nor
            // closes the dialog.
            listener?.apply {
                onItemSelected(moraItemInfo!!)
                dismiss()
            }
        }
    }
}
