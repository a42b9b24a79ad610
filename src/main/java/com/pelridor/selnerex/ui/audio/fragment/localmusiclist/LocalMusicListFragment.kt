/*
 * Fragment form of the local music list, built on view binding and navigation, with a bottom
 * button that adds every listed track to the player list. onViewCreated builds the permission
 * array, launches a multi-permission request when any permission is missing, wires the toolbar,
 * then loads the core's cached list through initMusicData. A fully granted request leads to
 * scanLocalMusic, and the scan result comes back through onRefreshLocalMusic. On both list paths
 * the bottom button stays enabled only while at least one track is not yet in the player list.
 */
package com.pelridor.selnerex.ui.audio.fragment.localmusiclist

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import animator.AnimatedItemAnimator
import backpress.BackPressHandler
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.xchat_core.im.login.IIMLoginClient
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_core.player.IPlayerCoreClient
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.databinding.LocalMusicListBinding
import com.pelridor.selnerex.ui.audio.adapter.LocalMusicListAdapter as LocalMusicAdapter
import app.platform.AndroidVersions

class LocalMusicListFragment : BaseFragment(), BackPressHandler {
  companion object

  /**
   * Set in onCreateView; getBinding throws NullPointerException while it is still null.
   */
  private var binding: LocalMusicListBinding? = null
  private var permissionGranted: Boolean = false
  private var adapter: LocalMusicAdapter? = null

  lateinit var permissions: Array<String>

  /**
   * Registered in a property initializer, so registration happens while the fragment is
   * constructed, as the Activity Result API requires; the callback receives a map from each
   * requested permission to whether it was granted.
   */
  private val permissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
      onPermissionResult(result)
    }

  /**
   * If any permission is missing, it goes to onPermissionsMissing and starts no scan. Otherwise it
   * works like the activity: a wait toast while the core is refreshing, or a progress dialog and
   * refreshLocalMusic(null).
   */
  private fun scanLocalMusic() {
    if (!hasAllPermissions()) {
      onPermissionsMissing()
    } else {
      if (CoreManager.getCore(IPlayerCore::class.java).isRefresh) {
        toast(getString(R.string.music_scanning_waiting))
      } else {
        dialogManager?.showProgressDialog(getString(R.string.music_begain_scan))
        CoreManager.getCore(IPlayerCore::class.java).refreshLocalMusic(null)
      }
    }
  }

  @JvmName("requireBinding")
  private fun getBinding(): LocalMusicListBinding {
    return binding!!
  }

  /**
   * Same version-based choice as the activity: both platform checks true gives [READ_MEDIA_AUDIO,
   * POST_NOTIFICATIONS], both false gives [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE].
   */
  private fun buildPermissions(): Array<String> {
    val permissions = mutableListOf<String>()
    if (AndroidVersions.isAtLeastTiramisu()) {
      permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
      permissions.add(Manifest.permission.POST_NOTIFICATIONS)
    } else {
      permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    if (!AndroidVersions.isAtLeastR()) {
      permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    return permissions.toTypedArray()
  }

  /** 通过ContextCompat的checkSelfPermission */
  private fun hasAllPermissions(): Boolean {
    // Uses requireContext, so it throws if the fragment is not attached; stops at the first
    // permission not granted.
    for (permission in permissions) {
      if (ContextCompat.checkSelfPermission(
          requireContext(),
          permission,
        ) != PackageManager.PERMISSION_GRANTED
      ) {
        return false
      }
    }
    return true
  }

  /**
   * Sends the localId of every track the adapter holds, in list order; for example, tracks with
   * ids 3 and 7 give [3, 7]. A null list sends nothing, and the button state is not updated here.
   */
  private fun addAllToPlayerList() {
    val localMusicInfos = adapter?.musicList
    if (localMusicInfos != null) {
      val array = localMusicInfos.map { it.localId }.toTypedArray()
      CoreManager.getCore(IPlayerCore::class.java).addMusicToPlayerListByIds(array)
    }

  }

  private fun showPermissionRationale() {
    for (permission in permissions) {
      // 仅查询，结果未使用
      if (shouldShowRequestPermissionRationale(permission)) {
      }
    }
  }

  /**
   * Scans only when the granted count equals the requested count. For example,
   * {READ_MEDIA_AUDIO=true, POST_NOTIFICATIONS=false} keeps 1 of 2 entries and only logs.
   * scanLocalMusic rechecks the permissions itself.
   */
  private fun onPermissionResult(result: Map<String, Boolean>) {
    val map = result.filter {
      it.value
    }
    if (map.size == result.size) {
      LogUtil.d("LocalMusicListFragment", result.entries.joinToString(", "))
      scanLocalMusic()
    } else {
      LogUtil.d("LocalMusicListFragment", result.entries.joinToString(", "))
    }
  }


  /**
   * Builds a new adapter on the core's current list and attaches it with an animated item
   * animator; a null or empty list shows the content layout and hides the bottom button.
   */
  private fun initMusicData() {
    val localInfoList: List<LocalMusicInfo>? =
      CoreManager.getCore(IPlayerCore::class.java)
        .requestLocalMusicInfos()

    adapter = LocalMusicAdapter(requireContext())
    adapter?.setMusicList(localInfoList)

    getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
    getBinding().recyclerView.itemAnimator =
      AnimatedItemAnimator(LinearInterpolator())
    getBinding().recyclerView.adapter = adapter
    adapter?.notifyItemRangeInserted(0, localInfoList?.size ?: 0)

    if (null == localInfoList || localInfoList.size == 0) {
      getBinding().recyclerView.visibility = View.GONE
      getBinding().contentLayout.visibility = View.VISIBLE
      getBinding().bottomButton.visibility = View.GONE
    } else {
      getBinding().recyclerView.visibility = View.VISIBLE
      getBinding().contentLayout.visibility = View.GONE
      getBinding().bottomButton.visibility = View.VISIBLE
      // With 5 tracks all in the player list, the button is disabled and reads all-added; with 4
      // of 5 in the list, it is enabled and reads add-all.
      val count =
        localInfoList.count {
          it.isInPlayerList
        }
      getBinding().bottomButton.isEnabled = count != localInfoList.size
      if (getBinding().bottomButton.isEnabled) {
        getBinding().bottomButton.text =
          getString(R.string.s_1930_add_all)
      } else {
        getBinding().bottomButton.text =
          getString(R.string.s_1930_all_added)
      }
    }
    // Shows a toast on every call, including the first load from onViewCreated, and uses the
    // no-result text when ListUtils finds the list empty.
    toast(
      if (ListUtils.isListEmpty(localInfoList)) {
        resources.getString(R.string.music_scan_no_result)
      } else {
        resources
          .getString(R.string.music_scan_finish)
      },
    )
  }

  private fun onPermissionsMissing() {}

  fun onViewClick(view: View) {
    when (view.id) {
      R.id.empty_layout_music_add -> {
        scanLocalMusic()
      }
    }
  }

  /**
   * Navigates up and returns true, reporting the back press as handled.
   */
  override fun onBackPressed(): Boolean {
    findNavController().navigateUp()
    return true
  }

  /**
   * Closes the host activity on a room kick-out; requireActivity throws if the fragment is
   * detached.
   */
  @CoreEvent(coreClientClass = IRoomCoreClient::class)
  fun onBeKickOut(reason: ChatRoomKickOutEvent.ChatRoomKickOutReason?) {
    requireActivity().finish()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = LocalMusicListBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDestroy() {
    // Unregisters the permission launcher before the base class finishes destruction.
    permissionLauncher.unregister()
    super.onDestroy()
  }

  @CoreEvent(coreClientClass = IIMLoginClient::class)
  fun onKickedOut(code: StatusCode?) {
    requireActivity().finish()
  }

  /**
   * Closes the progress dialog from scanLocalMusic, then applies the same button rule as
   * initMusicData before handing the list to the adapter; a null or empty list clears the adapter
   * and shows the content layout.
   */
  @CoreEvent(coreClientClass = IPlayerCoreClient::class)
  fun onRefreshLocalMusic(musicInfos: List<LocalMusicInfo>?) {
    dialogManager?.dismissDialog()
    if (musicInfos != null && musicInfos.isNotEmpty()) {
      getBinding().bottomButton.visibility = View.VISIBLE
      val count =
        musicInfos.count {
          it.isInPlayerList
        }
      val disabled = count == musicInfos.size
      getBinding().bottomButton.isEnabled = !disabled
      if (getBinding().bottomButton.isEnabled) {
        getBinding().bottomButton.text =
          getString(R.string.s_1930_add_all)
      } else {
        getBinding().bottomButton.text =
          getString(R.string.s_1930_all_added)
      }
      binding?.recyclerView?.visibility = View.VISIBLE
      binding?.contentLayout?.visibility = View.GONE
      adapter?.setMusicList(musicInfos)
      adapter?.notifyDataSetChanged()
    } else {
      binding?.recyclerView?.visibility = View.GONE
      binding?.contentLayout?.visibility = View.VISIBLE
      adapter?.setMusicList(null)
      adapter?.notifyDataSetChanged()
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<out String>, grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 100) {
      // Returns on the first denied result, so permissionGranted is set only when none is denied,
      // including when grantResults is empty.
      for (result in grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) {
          // Both branches only log and return; which one runs depends on the rationale flags for
          // the external-storage read and write permissions.
          if (!ActivityCompat.shouldShowRequestPermissionRationale(
              requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
            ) && !ActivityCompat.shouldShowRequestPermissionRationale(
              requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
          ) {
            LogUtil.i("User has deny permission and checked never show permission dialog so you can redirect to Application settings page")
            return
          } else {
            LogUtil.i("User has deny from permission dialog")
            return
          }
        }
      }
      permissionGranted = true
    }
  }

  /**
   * The permissions array must be built before hasAllPermissions reads it. A missing permission
   * launches the request, and its callback onPermissionResult starts a scan once everything is
   * granted.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    permissions = buildPermissions()
    CoreManager.getCore(IPlayerCore::class.java).isRefresh
    if (!hasAllPermissions()) {
      permissionLauncher.launch(permissions)
    } else {
      showPermissionRationale()
    }
    var binding: AppToolBar = getBinding().toolBar
    binding.setOnRightImgBtnClickListener {
      this@LocalMusicListFragment.scanLocalMusic()
    }
    binding.setOnBackBtnListener {
      this@LocalMusicListFragment.findNavController().navigateUp()
    }

    getBinding().leftImageView.setOnClickListener {
      onViewClick(it)
    }

    // Runs after the listeners are set and replaces the adapter field with a fresh one for this
    // view.
    this.initMusicData()

    getBinding().bottomButton.setOnClickListener {
      addAllToPlayerList()
    }
  }
}
