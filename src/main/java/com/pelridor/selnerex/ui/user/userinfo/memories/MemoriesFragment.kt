/*
 * Shows a user's memories page: a photo header and a list of voice group posts, both read through
 * MemoriesAdapter from the UserInfoViewModel shared with the host activity. Once the view exists,
 * the listeners, adapter and flow observers are set up before the first voice group page and the
 * photos are requested. Observers redraw the adapter only while the view is resumed. Photo and
 * praise events arrive through CoreManager between attach and detach and go to the view model, and
 * a successful like request flips the like state locally through toggleLike.
 */
package com.pelridor.selnerex.ui.user.userinfo.memories

import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UserInfoMemoriesBinding
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.ui.user.ShowPhotoActivity
import com.pelridor.selnerex.ui.user.UserInfoViewModel
import com.pelridor.selnerex.ui.user.UserPhotoAdapter
import com.pelridor.selnerex.ui.voice.activity.VoiceGroupDetailActivity
import com.pelridor.selnerex.ui.voice.adapter.RecommendAdapter
import com.pelridor.selnerex.ui.widget.HorizontalRecyclerViewAtViewPager2
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.praise.IPraiseClient
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_core.voice.VoiceGroupInfo
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2
import kotlinx.coroutines.launch

/**
 * 回忆录
 */
class MemoriesFragment : Fragment() {

    companion object {
        private const val TAG = "MemoriesFragment"
    }

    lateinit var binding: UserInfoMemoriesBinding
    lateinit var adapter: MemoriesAdapter
    /**
     * Scoped to the activity, so this state is shared with the activity and any other fragment
     * that asks for the same view model.
     */
    private val viewModel: UserInfoViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserInfoMemoriesBinding.inflate(inflater)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()

        // The callback's result goes to loadMoreComplete, so the refresh layout leaves its loading
        // state whatever the outcome.
        viewModel.loadVoiceGroupData(isLoadMore = false) {
            binding.refreshLayout.loadMoreComplete(it)
        }
        viewModel.loadUserPhotos()
    }

    private fun initView() {
        // 禁止加载更多
        binding.refreshLayout.isEnableLoadMore = false
        binding.refreshLayout.setOnLoadMoreListener {
            // Requests the next page with isLoadMore = true and reports the result the same way as
            // the first load.
            viewModel.loadVoiceGroupData(isLoadMore = true) {
                binding.refreshLayout.loadMoreComplete(it)
            }
        }

        // The adapter gets the view model itself and reads its lists from it, so the collectors
        // below only need to trigger redraws.
        adapter = MemoriesAdapter(viewModel)
        // 执行跳转事件以及相关操作
        adapter.shareListener = object : UserPhotoAdapter.OnPhotoClickListener {
            override fun onAddPhotoClick() {
                PageNavigator.openModifyPhotos(activity, viewModel.userInfo?.uid!!)
            }

            override fun onPhotoClick(position: Int, photo: UserPhoto?) {
                val data = arrayListOf<UserPhoto>().apply {
                    addAll(viewModel.userPhotos.value)
                    // Drops a leading entry whose pid is -1, so the viewer gets the real photos
                    // only. The clicked position is passed on unchanged.
                    if (this[0].pid == -1L) removeAt(0)
                }
                val intent = ShowPhotoActivity.newIntent(requireContext(), position, data)
                // The header's horizontal photo list, when present, is the shared element for the
                // transition into ShowPhotoActivity under the name "photo_recyclerView".
                val rv: HorizontalRecyclerViewAtViewPager2? = adapter.header?.binding?.photoRecyclerView
                val option =
                    ActivityOptions.makeSceneTransitionAnimation(activity, rv, "photo_recyclerView")
                startActivity(
                    intent,
                    option.toBundle()
                )
            }
        }
        // 数据点击事件处理
        adapter.setItemClickListener(object : RecommendAdapter.VoiceGroupActionListener {
            override fun onLike(position: Int) {
                // LikeCallback keeps the clicked position and passes it to toggleLike only when
                // the request succeeds.
                viewModel.likeMoment(position, LikeCallback(this@MemoriesFragment, position))
            }

            override fun onItemAction(data: VoiceGroupInfo?, itemPos: Int, itemType: Int) {
                VoiceGroupDetailActivity.startWithIndex(context, data, itemPos, itemType)
            }

            override fun onEnterRoom(itemData: VoiceGroupInfo) {

            }
        })


        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isFocusable = false
    }


    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Collection runs only while the view is resumed. It is cancelled on pause and
                // started again on each resume, so hidden views are not redrawn.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.voiceGroups.collect { data ->
                        /**
                         * 停止加载数据
                         */
                        binding.refreshLayout.finishLoading()
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.userPhotos.collect { data ->
                        LogUtil.d(TAG, "photoList.collect")
                        // Redraws only the first adapter position instead of the whole list when
                        // the photos change.
                        adapter.notifyItemChanged(0)
                    }
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    private fun toggleLike(momentId: Int) {
        // Every item whose id equals the argument has its like flag flipped and its count moved to
        // match. For example, liking at 4 gives 5, and unliking at 4 gives 3.
        val datas = viewModel.voiceGroups.value
        datas.forEach { data ->
            if (data.id != momentId) return@forEach

            data.isIsLike = !data.isIsLike
            if (data.isIsLike) {
                val likeNum: Int = data.likeNum + 1
                data.likeNum = likeNum
            } else {
                // When unliking, a count already at 0 or below is set to 0, so it never goes
                // negative.
                if (data.likeNum <= 0) {
                    data.likeNum = 0
                } else {
                    val likeNum: Int = data.likeNum - 1
                    data.likeNum = likeNum
                }
            }

            adapter.notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this fragment with CoreManager so the @CoreEvent methods below receive events.
        // onDetach removes it again so events stop after detach.
        CoreManager.bindClient(this)
    }

    override fun onDetach() {
        super.onDetach()
        CoreManager.removeClient(this)
    }

    /**
     * 用户相册获取
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserPrivatePhotoUpdate(photoList: List<UserPhoto>) {
        LogUtil.i(TAG, "onCurrentUserPrivatePhotoUpdate")
        viewModel.setUserPhotoList(photoList)
    }

    /**
     * 点赞和取消点赞
     */
    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraise(uid: Long) {
        // The view model updates the follow state of items tied to this uid, then the whole list
        // is redrawn.
        viewModel.markVoiceGroupsFollowed(uid)
        adapter.notifyDataSetChanged()
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onCanceledPraise(uid: Long) {
        viewModel.markVoiceGroupsUnfollowed(uid)
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds the fragment strongly until the request ends. A failure shows the server message, or a
     * fallback text when it is null.
     */
    class LikeCallback(
        private val fragment: MemoriesFragment,
        private val position: Int
    ) : HttpRequestCallBack<Any>() {
        override fun onFailure(code: Int, msg: String?) {
            ToastUtils2.showShort(msg ?: "likeClick unknown error")
        }

        override fun onSuccess(message: String?, response: Any?) {
            fragment.toggleLike(position)
        }
    }
}
