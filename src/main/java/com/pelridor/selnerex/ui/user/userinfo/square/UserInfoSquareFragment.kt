package com.pelridor.selnerex.ui.user.userinfo.square

import android.os.Bundle
import com.pelridor.selnerex.ui.voice.fragment.MyselfFragment
import com.pelridor.selnerex.ui.voice.presenter.RecommendPresenter
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.voice.IVoiceGroupClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import preload.PreloadModel

@CreatePresenter(RecommendPresenter::class)
class UserInfoSquareFragment : MyselfFragment() {
    private var preloadModel: PreloadModel? = null

    override fun loadInitialData() {
        // "2" goes to both loadInitialList and refreshList. A null preloadModel sends the text
        // "null" as the user id.
        mvpPresenter.loadInitialList("2", preloadModel?.userId.toString())
    }

    override fun refreshData() {
        mvpPresenter.refreshList("2", preloadModel?.userId.toString())
    }

    fun setPreloadModel(preloadModel: PreloadModel?) {
        this.preloadModel = preloadModel
    }

    companion object {
        /**
         * The model is stored in a field on the new instance.
         */
        fun newInstance(preloadModel: PreloadModel): UserInfoSquareFragment {
            val args = Bundle()
            val fragment = UserInfoSquareFragment()
            fragment.setPreloadModel(preloadModel)
            return fragment
        }
    }

    override fun onCommentAdded(commentId: Int) {
        super.onCommentAdded(commentId)
        // After a comment is added, voice group clients are told to refresh their lists.
        CoreManager.notifyClients(IVoiceGroupClient::class.java, "publishVoiceGroupRefreshList")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached and dropped with the view, because the fragment can outlive its
        // view.
        recyclerView.adapter = null
        adapter = null
    }
}
