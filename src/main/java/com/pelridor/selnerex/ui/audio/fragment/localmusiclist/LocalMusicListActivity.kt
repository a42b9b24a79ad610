/*
 * Shows the player core's local music list in a RecyclerView and swaps in an empty layout when
 * there are no tracks. onCreate finds the views, builds the version-dependent permission array and
 * fills the list once from the core without scanning. The toolbar's right button and the empty
 * layout's add button both lead to scanLocalMusic, which either requests permissions or asks the
 * core to refresh. The refresh result comes back through onRefreshLocalMusic, and both kick-out
 * events close the screen.
 */
package com.pelridor.selnerex.ui.audio.fragment.localmusiclist

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.xchat_core.im.login.IIMLoginClient
import com.pelridor.xchat_core.libcommon.utils.StatusBarUtil
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_core.player.IPlayerCoreClient
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.holder.LocalMusicAdapter
import app.platform.AndroidVersions

class LocalMusicListActivity : BaseActivity() {
  companion object

  /**
   * Becomes true only in onRequestPermissionsResult, when no result for request code 100 is a
   * denial.
   */
  private var permissionGranted: Boolean = false
  private var mAdapter: LocalMusicAdapter? = null

  private var mRecyclerView: RecyclerView? = null

  private var emptyLayout: LinearLayout? = null

  /**
   * Assigned from buildPermissions in onCreate; reading it earlier throws
   * UninitializedPropertyAccessException, so hasAllPermissions and askPermissions depend on
   * onCreate having run.
   */
  lateinit var permissions: Array<String>

  /**
   * Fills the list from what the player core already holds, without starting a scan; a null list
   * counts as empty, both for the inserted range and for choosing the empty layout.
   */
  private fun initData() {
    val localInfoList: List<LocalMusicInfo>? =
      CoreManager.getCore(IPlayerCore::class.java).requestLocalMusicInfos()
    mAdapter = LocalMusicAdapter(this)
    mAdapter?.setMusicInfos(localInfoList)

    // The double-bang calls rely on onCreate having found both views before calling this.
    mRecyclerView!!.layoutManager = LinearLayoutManager(this)
    mRecyclerView!!.adapter = mAdapter
    mAdapter?.notifyItemRangeInserted(0, localInfoList?.size ?: 0)

    if (null == localInfoList || localInfoList.isEmpty()) {
      mRecyclerView!!.visibility = View.GONE
      emptyLayout!!.visibility = View.VISIBLE
      return
    }
    mRecyclerView!!.visibility = View.VISIBLE
    emptyLayout!!.visibility = View.GONE
  }

  /**
   * A scan starts only when every permission is granted and the core's isRefresh flag is false. A
   * running refresh only shows a wait toast, and a started refresh reports back through
   * onRefreshLocalMusic.
   */
  private fun scanLocalMusic() {
    if (!hasAllPermissions()) {
      askPermissions()
    } else {
      if (CoreManager.getCore(IPlayerCore::class.java).isRefresh) {
        toast(getString(R.string.music_scanning_waiting))
      } else {
        dialogManager?.showProgressDialog(getString(R.string.music_begain_scan))
        CoreManager.getCore(IPlayerCore::class.java).refreshLocalMusic(null)
      }
    }
  }

  /**
   * When isAtLeastTiramisu and isAtLeastR are both true the result is [READ_MEDIA_AUDIO,
   * POST_NOTIFICATIONS]; when both are false it is [READ_EXTERNAL_STORAGE,
   * WRITE_EXTERNAL_STORAGE].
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

  /**
   * Passes a single read permission, chosen by the same isAtLeastTiramisu check as
   * buildPermissions, to the base class's checkPermission with an empty callback.
   */
  private fun requestStoragePermission() {
    checkPermission(
      {},
      R.string.ask_again,
      if (AndroidVersions.isAtLeastTiramisu()) Manifest.permission.READ_MEDIA_AUDIO
      else Manifest.permission.READ_EXTERNAL_STORAGE,
    )
  }

  override fun blackStatusBar(): Boolean {
    return false
  }

  /** 通过ContextCompat的checkSelfPermission */
  protected fun hasAllPermissions(): Boolean {
    // Returns false at the first permission not granted; an empty array would return true.
    for (permission in permissions) {
      if (ContextCompat.checkSelfPermission(
          this, permission
        ) != PackageManager.PERMISSION_GRANTED
      ) {
        return false
      }
    }
    return true
  }

  private fun askPermissions() {
    // Request code 100 is the value onRequestPermissionsResult checks for.
    ActivityCompat.requestPermissions(this, permissions, 100)
  }

  @CoreEvent(coreClientClass = IRoomCoreClient::class)
  fun onBeKickOut(reason: ChatRoomKickOutEvent.ChatRoomKickOutReason?) {
    finish()
  }

  /**
   * Order matters: the views must be found before initData dereferences them, and permissions must
   * be built before any click can reach hasAllPermissions.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_local_music_list)
    mRecyclerView = findViewById(R.id.recycler_view)
    emptyLayout = findViewById(R.id.empty_bg)
    permissions = buildPermissions()
    StatusBarUtil.setTranslucentForImageView(this, 0, null)
    initData()

    requestStoragePermission()

    CoreManager.getCore(IPlayerCore::class.java).isRefresh

    var binding: AppToolBar = findViewById(R.id.app_tool_bar)
    binding.setOnRightImgBtnClickListener {
      this@LocalMusicListActivity.scanLocalMusic()
    }
    binding.setOnBackBtnListener {
      this@LocalMusicListActivity.finish()
    }

    findViewById<View>(R.id.empty_layout_music_add).setOnClickListener {
      onViewClick(it)
    }
  }

  @CoreEvent(coreClientClass = IIMLoginClient::class)
  fun onKickedOut(code: StatusCode?) {
    finish()
  }

  /**
   * Dismisses the progress dialog shown by scanLocalMusic, then shows the new list; a null or
   * empty list instead clears the adapter and shows the empty layout.
   */
  @CoreEvent(coreClientClass = IPlayerCoreClient::class)
  fun onRefreshLocalMusic(musicInfos: List<LocalMusicInfo>?) {
    dialogManager?.dismissDialog()
    if (musicInfos != null && musicInfos.isNotEmpty()) {
      mRecyclerView?.visibility = View.VISIBLE
      emptyLayout?.visibility = View.GONE
      mAdapter?.setMusicInfos(musicInfos)
      mAdapter?.notifyDataSetChanged()
    } else {
      mRecyclerView?.visibility = View.GONE
      emptyLayout?.visibility = View.VISIBLE
      mAdapter?.setMusicInfos(null)
      mAdapter?.notifyDataSetChanged()
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<out String>, grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 100) {
      // Returns on the first denied result, so permissionGranted is set only when none is denied;
      // an empty grantResults array also reaches that assignment.
      for (result in grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) {
          // Both branches only log and return; which one runs depends on the rationale flags for
          // the external-storage read and write permissions.
          if (!ActivityCompat.shouldShowRequestPermissionRationale(
              this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) && !ActivityCompat.shouldShowRequestPermissionRationale(
              this, Manifest.permission.WRITE_EXTERNAL_STORAGE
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

  fun onViewClick(view: View) {
    when (view.id) {
      R.id.empty_layout_music_add -> {
        scanLocalMusic()
      }
    }
  }
}
