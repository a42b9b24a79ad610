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
        // "2" goes to both loadInitialList and refreshList. With neither a preloadModel nor a
        // user id in the arguments, the text "null" is sent as the user id.
        mvpPresenter.loadInitialList("2", userIdText())
    }

    override fun refreshData() {
        mvpPresenter.refreshList("2", userIdText())
    }

    private fun userIdText(): String =
        preloadModel?.let { it.userId.toString() }
            ?: arguments?.getString(ARG_USER_ID)
            ?: preloadModel?.userId.toString()

    fun setPreloadModel(preloadModel: PreloadModel?) {
        this.preloadModel = preloadModel
    }

    companion object {
        /**
         * The model is stored in a field on the new instance, and its user id in the arguments.
         */
        private const val ARG_USER_ID = "user_id"

        fun newInstance(preloadModel: PreloadModel): UserInfoSquareFragment {
            val args = Bundle()
            args.putString(ARG_USER_ID, preloadModel.userId.toString())
            val fragment = UserInfoSquareFragment()
            fragment.arguments = args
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
