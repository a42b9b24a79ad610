/*
 * Shows the player's play list and the track now playing, and drives playback from its buttons. On
 * view creation it makes sure the player core has an implementation, loads the list into
 * MusicListAdapter, shows either the list or the tabLayout placeholder, and renders the current
 * track into the header. Clicks go either to Navigation actions (deletable list, local list), to
 * the play toggle, or to VoiceSeekDialog. From then on, @CoreEvent callbacks from the player core
 * update currentMusic and redraw the screen, and room or IM kick-out events finish the host
 * activity. All view access goes through getBinding, which throws while the binding is null.
 */
package com.pelridor.selnerex.ui.audio.fragment.addmusiclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.widget.VoiceSeekDialog
import com.pelridor.xchat_core.im.login.IIMLoginClient
import com.pelridor.xchat_core.libcommon.utils.StatusBarUtil
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_core.player.IPlayerCoreClient
import com.pelridor.xchat_core.player.PlayerCoreImpl
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreFactory
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.databinding.AddMusicListBinding
import app.holder.MusicListAdapter

/**
 * 播放列表页面：展示已添加的音乐并控制播放
 *
 */
class AddMusicListFragment : BaseFragment(), SeekBar.OnSeekBarChangeListener {

    /**
     * Set in onCreateView; getBinding depends on it being non-null.
     */
    private var binding: AddMusicListBinding? = null

    private var adapter: MusicListAdapter? = null
    /**
     * Track shown in the header; null makes updateView show the "no play" text and the play icon.
     */
    private var currentMusic: LocalMusicInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddMusicListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(requireActivity(), 0, null)
        initMusicData()

        // Wiring goes by action, not by view id: coverImage opens the deletable list, backButton
        // and addButton both open the local list, closeButton toggles playback and searchButton
        // opens the dialog.
        getBinding().coverImage.setOnClickListener { onDeleteButtonClick(it) }
        getBinding().backButton.setOnClickListener { onLocalListClick(it) }
        getBinding().addButton.setOnClickListener { onAddMusicClick(it) }
        getBinding().toolbar.setOnBackBtnListener { onBackClick(it) }
        getBinding().closeButton.setOnClickListener { onPlayToggleClick(it) }
        getBinding().searchButton.setOnClickListener { onMoreClick(it) }

    }


    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so programmatic progress changes are passed to seekVolume as well.
        CoreManager.getCore(IPlayerCore::class.java).seekVolume(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    private fun initMusicData() {
        // 确保 IPlayerCore 已注册实现类 PlayerCoreImpl
        if (!CoreFactory.isRegistered(IPlayerCore::class.java)) {
            // Registration comes first so the getCore calls below resolve to PlayerCoreImpl when
            // nothing has been registered yet.
            CoreFactory.register(
                IPlayerCore::class.java,
                PlayerCoreImpl::class.java
            )
        }
        val musicList =
            CoreManager.getCore(IPlayerCore::class.java).requestPlayerListLocalMusicInfos()
        adapter = MusicListAdapter(requireContext())
        adapter!!.setData(musicList)

        getBinding().musicList.layoutManager = LinearLayoutManager(requireContext())
        getBinding().musicList.adapter = adapter
        // A null list gives a range of 0 items; a list of 3 refreshes positions 0 to 2.
        adapter?.notifyItemRangeChanged(0, musicList?.size ?: 0)
        // A null or empty list hides the RecyclerView and shows tabLayout in its place;
        // onRefreshPlayerList applies the same rule.
        if (musicList == null || musicList.size == 0) {
            getBinding().musicList.visibility = View.GONE
            getBinding().tabLayout.visibility = View.VISIBLE
        } else {
            getBinding().musicList.visibility = View.VISIBLE
            getBinding().tabLayout.visibility = View.GONE
        }
        // Reading the current track from the core lets the header show a song that was already
        // playing before this screen opened.
        currentMusic = CoreManager.getCore(IPlayerCore::class.java).currentLocalMusicInfo
        updateView()
    }


    // 跳转到已添加的音乐列表
    private fun navigateToDeletableMusicList() {
        // Uses the slide animations from getNavOptions for the move to the deletable list.
        val navOptions = getNavOptions()
        if (navOptions == null) {
            findNavController().navigate(
                R.id.action_AddMusicListFragment_to_DeletableMusicListFragment,
                null,
                null
            )
        } else {
            findNavController().navigate(
                R.id.action_AddMusicListFragment_to_DeletableMusicListFragment,
                null,
                navOptions
            )
        }
    }

    // 跳转到本地音乐列表
    private fun navigateToLocalMusicList() {
        val currentDestination = findNavController().currentDestination
        // Navigates only while this fragment is the current destination. A quick second tap
        // arrives after the first navigate has changed the destination, where the action is not
        // defined and Navigation would throw, so that tap is only logged.
        if (currentDestination != null && currentDestination.id == R.id.addMusicListFragment) {
            val navOptions = getNavOptions()
            if (navOptions == null) {
                findNavController().navigate(
                    R.id.action_AddMusicListFragment_to_LocalMusicListFragment,
                    null,
                    null
                )
            } else {
                findNavController().navigate(
                    R.id.action_AddMusicListFragment_to_LocalMusicListFragment,
                    null,
                    navOptions
                )
            }
        } else {
            LogUtil.d(TAG, "快速多次调用了navigate action_AddMusicListFragment_to_LocalMusicListFragment")
        }
    }

    // 页面切换动画：新页从右侧滑入，返回时滑出
    private fun getNavOptions(): NavOptions? {
        // Forward moves slide the new page in from the right over a still page; going back slides
        // it out to the right.
        return NavOptions.Builder()
            .setEnterAnim(R.anim.anim_right_in)
            .setExitAnim(R.anim.anim_none)
            .setPopEnterAnim(R.anim.anim_none)
            .setPopExitAnim(R.anim.anim_right_out)
            .build()
    }

    // 关闭页面
    private fun finishActivity() {
        requireActivity().finish()
    }

    // 跳转到本地音乐列表
    private fun onLocalMusicClick() {
        navigateToLocalMusicList()
    }

    // 获取 binding 的便捷方法
    @JvmName("requireBinding")
    private fun getBinding() = binding!!

    // 弹出对话框
    private fun showMoreDialog() {
        VoiceSeekDialog(requireContext()).show()
    }

    // 播放/暂停切换：状态 1 为播放中，2 为已暂停
    private fun togglePlayback() {
        val playerCore = CoreManager.getCore(IPlayerCore::class.java)
        // States other than 1 and 2 start playback with playNext. A result of -3 shows the
        // empty-list message, and any other negative result shows the play-failed message. The
        // button icon is not changed here; it changes when the player reports back through
        // onMusicPlaying or onMusicPause.
        when (playerCore.currentState) {
            1 -> playerCore.pause()
            2 -> {
                if (playerCore.playResume() < 0) {
                    ToastUtils2.showShort(getString(R.string.music_play_failed_text))
                }
            }

            else -> {
                val pos = playerCore.playNext()
                if (pos < 0) {
                    when (pos) {
                        -3 -> ToastUtils2.showShort(getString(R.string.music_play_list_empty))
                        else -> ToastUtils2.showShort(getString(R.string.music_play_failed_text))
                    }
                }
            }
        }
    }


    private fun onDeleteButtonClick(view: View) {
        navigateToDeletableMusicList()
    }

    private fun onLocalListClick(view: View) {
        navigateToLocalMusicList()
    }

    private fun onAddMusicClick(view: View) {
        onLocalMusicClick()
    }

    private fun onBackClick(view: View) {
        finishActivity()
    }

    private fun onPlayToggleClick(view: View) {
        togglePlayback()
    }

    private fun onMoreClick(view: View) {
        showMoreDialog()
    }

    private fun updateView() {
        currentMusic?.let {
            // The song name goes into countText and the joined artist names into titleText.
            getBinding().countText.text = it.songName
            val artistNames = it.artistNames
            if (artistNames != null) {
                // The size check keeps deleteCharAt away from an empty buffer, where index -1
                // would throw.
                if (artistNames.size > 0) {
                    val sb = StringBuffer()
                    val length = artistNames.size
                    // Each name is followed by a comma and the trailing one is then removed:
                    // ["A","B"] builds "A,B," and becomes "A,B".
                    for (index in 0..<length) {
                        sb.append(artistNames[index])
                        sb.append(",")
                    }
                    sb.deleteCharAt(sb.length - 1)
                    getBinding().titleText.text = sb.toString()
                } else {
                    getBinding().titleText.text = ""
                }
            } else {
                getBinding().titleText.text = ""
            }
            val playerCore = CoreManager.getCore(IPlayerCore::class.java)
            // Only state 1 (playing) shows the stop icon; every other state shows play.
            if (playerCore.currentState == 1) {
                getBinding().closeButton.setImageResource(R.drawable.ic_room_music_stop)
            } else {
                getBinding().closeButton.setImageResource(R.drawable.ic_room_music_play)
            }
        } ?: run {
            // With no current track, the title is cleared and the "no play" text is shown.
            getBinding().titleText.text = ""
            getBinding().countText.text = getString(R.string.music_no_play)
            getBinding().closeButton.setImageResource(R.drawable.ic_room_music_play)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.d("DELETABLEMUSICLIST", "DELETABLEMUSICLIST AddMusicListFragment onDestroyView")
    }
    /**
     * Rebinds the whole list; an empty or null list clears the adapter and shows the placeholder
     * instead.
     */
    @CoreEvent(coreClientClass = IPlayerCoreClient::class)
    fun onRefreshPlayerList(list: List<LocalMusicInfo>?) {
        if (!list.isNullOrEmpty()) {
            getBinding().musicList.visibility = View.VISIBLE
            getBinding().tabLayout.visibility = View.GONE
            adapter?.setData(list)
            adapter?.notifyDataSetChanged()
        } else {
            getBinding().musicList.visibility = View.GONE
            getBinding().tabLayout.visibility = View.VISIBLE
            adapter?.setData(null)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only stores the track without redrawing; the header changes at the next updateView call from
     * a playing, pause or stop event.
     */
    @CoreEvent(coreClientClass = IPlayerCoreClient::class)
    fun onCurrentMusicUpdate(localMusicInfo: LocalMusicInfo?) {
        this.currentMusic = localMusicInfo
    }

    /**
     * Besides refreshing the header, rebinds every row so the list can reflect the newly playing
     * track.
     */
    @CoreEvent(coreClientClass = IPlayerCoreClient::class)
    fun onMusicPlaying(localMusicInfo: LocalMusicInfo?) {
        currentMusic = localMusicInfo
        updateView()
        adapter?.notifyDataSetChanged()
    }

    @CoreEvent(coreClientClass = IPlayerCoreClient::class)
    fun onMusicPause(localMusicInfo: LocalMusicInfo?) {
        currentMusic = localMusicInfo
        updateView()
    }

    /**
     * Stop clears the current track, so the header falls back to the "no play" state.
     */
    @CoreEvent(coreClientClass = IPlayerCoreClient::class)
    fun onMusicStop() {
        currentMusic = null
        updateView()
    }

    /**
     * activity?. makes this a no-op when the fragment is no longer attached.
     */
    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onBeKickOut(errorEnum: ChatRoomKickOutEvent.ChatRoomKickOutReason?) {
        activity?.finish()
    }

    @CoreEvent(coreClientClass = IIMLoginClient::class)
    fun onKickedOut(statusCode: StatusCode?) {
        activity?.finish()
    }
    companion object {
        private const val TAG = "AddMusicListFragment"
    }
}
