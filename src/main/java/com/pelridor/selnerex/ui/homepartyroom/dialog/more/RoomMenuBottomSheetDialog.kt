/*
 * Builds and runs a party-room "more" bottom sheet with two tap targets. The top grid shows
 * filtered entries from the GameService game list, with a message entry placed first. Below it
 * sits a horizontally paged settings grid whose entries depend on the user's role, mic state, live
 * preview and the server config. Taps from both grids come back to
 * listViewControllerOnItemSelected, which acts on the item's integer type and in most cases
 * dismisses. setLivePreview and the callback setters must run before onCreate, because the lazy
 * item list and the settings list read that state when onCreate builds them.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.roommanagerlist.RoomManagerListActivity
import com.pelridor.selnerex.ui.roomsetting.RoomSettingActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import app.rank.GameService
import app.databinding.DialogMoreBinding
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.walloffame.WallOfFameBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.dialog.switcheffects.SwitchEffectsStatusBottomSheetDialog
import effects.SwitchEffectsStatusPreloadModel
import listener.ItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * roomUid is used for the mic check and passed to the wall-of-fame dialog; targetUid is used only
 * by that wall-of-fame dialog.
 */
class RoomMenuBottomSheetDialog(
  private val _context: Context,
  private val roomUid: Long,
  private val targetUid: Long
) : BottomSheetDialog(_context, R.style.RoomMoreDialogHeight), ItemClickListener<MoreItem> {

  /**
   * Stays null until onCreate inflates the layout, so reading binding earlier throws a
   * NullPointerException.
   */
  private var _binding: DialogMoreBinding? = null
  private val binding: DialogMoreBinding
    get() = _binding!!

  var delegate: MoreItemListener? by createEmptyWeakDelegate()

  /**
   * The list is first built inside onCreate by items.add, so it reads isLivePreview at that
   * moment; later calls to setLivePreview do not change it.
   */
  private val items by lazy { buildMenuItems() }
  /**
   * The order of the add calls in onCreate is the order the entries appear across the settings
   * pages.
   */
  private val settingItems = ArrayList<MoreItem>()
  private var isLivePreview = false
  private var beautyCallback: (() -> Unit)? = null
  private var flipCallback: (() -> Unit)? = null

  fun setListener(f: MoreItemListener?) {
    this.delegate = f
  }

  fun setLivePreview(i: Boolean) {
    this.isLivePreview = i
  }

  fun setBeautyCallback(g: (() -> Unit)?) {
    this.beautyCallback = g
  }

  fun setFlipCallback(h: (() -> Unit)?) {
    this.flipCallback = h
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    _binding = DialogMoreBinding.inflate(LayoutInflater.from(context))
    setContentView(_binding!!.root)
    setCanceledOnTouchOutside(true)
    // Full screen width and height
    val attributes = window!!.attributes
    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
    window!!.attributes = attributes

    // Room settings
    if (isLivePreview) {
      // In live preview the owner gets both beauty (28) and flip (29); a non-owner on the mic gets
      // only flip; anyone else gets neither.
      if (AvRoomDataManager.get().isRoomOwner) {
        settingItems.add(
          MoreItem(
            gameId = -1,
            type = 28,
            title = context.getString(R.string.live_stream_camera_beauty),
            icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_camera_beauty)
          )
        )
        settingItems.add(
          MoreItem(
            gameId = -1,
            type = 29,
            title = context.getString(R.string.live_stream_camera_flip),
            icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_camera_flip)
          )
        )
      } else if (AvRoomDataManager.get().isMyselfOnMic) {
        settingItems.add(
          MoreItem(
            gameId = -1,
            type = 29,
            title = context.getString(R.string.live_stream_camera_flip),
            icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_camera_flip)
          )
        )
      }
    }

    if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) {
      settingItems.add(
        MoreItem(
          gameId = -1,
          type = 20,
          title = context.getString(R.string.room_setting),
          icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_setting)
        )
      )
    }
    if (AvRoomDataManager.get().isRoomOwner) {
      settingItems.add(
        MoreItem(
          gameId = -1,
          type = 27,
          title = context.getString(R.string.room_mode),
          icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_room_mode)
        ).also {
          // The room mode entry carries the red dot flag from GameService; tapping type 27 clears
          // it.
          it.setDotShown(GameService.isRedDotShown())
        }
      )
    }

    // The music entry depends on mic state for this roomUid, not on role.
    if (AvRoomDataManager.get().isOnMic(roomUid)) {
      settingItems.add(
        MoreItem(
          gameId = -1,
          type = 4,
          title = context.getString(R.string.music),
          icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_music)
        )
      )
    }

    // Whether this appears follows the server config rules in canSendPicture.
    if (canSendPicture()) {
      settingItems.add(
        MoreItem(
          gameId = -1,
          type = 8,
          title = context.getString(R.string.input_panel_photo),
          icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_send_image)
        )
      )
    }

    if (canManageRoom()) {
      settingItems.add(
        MoreItem(
          gameId = -1,
          type = 9,
          title = context.getString(R.string.input_panel_effect),
          icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_send_effect)
        )
      )
    }

    // The special effects setting entry is added for every user, whatever their role or mic state.
    settingItems.add(
      MoreItem(
        gameId = -1,
        type = 16,
        title = context.getString(R.string.user_special_effects_setting),
        icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_effect)
      )
    )

    if (AvRoomDataManager.get().isRoomOwner) {
      settingItems.add(
        MoreItem(
          gameId = -1,
          type = 14,
          title = context.getString(R.string.room_manager),
          icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_manage)
        )
      )
    }

    if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) {
      settingItems.add(
        MoreItem(
          gameId = -1,
          type = 21,
          title = context.getString(R.string.s_1900_welcome),
          icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_welcome)
        )
      )
    }

    // The broadcast entry is added for everyone, but tapping type 5 reaches delegate.onShareClick.
    settingItems.add(
      MoreItem(
        gameId = -1,
        type = 5,
        title = context.getString(R.string.tv_broadcast),
        icon = ImageUIModel.fromResource(R.drawable.ic_room_menu_broadcast)
      )
    )

    // The message entry is inserted at index 0 after the game list is filtered, so it comes first
    // whatever the game list holds.
    items.add(
      0,
      MoreItem(
        gameId = -1,
        type = 30,
        title = context.getString(R.string.message),
        icon = ImageUIModel.fromResource(R.drawable.ic_room_msg)
      ),
    )

    // This dialog is the adapter's delegate, so top-grid taps reach
    // listViewControllerOnItemSelected.
    binding.recyclerView.adapter = MoreItemAdapter(
        items
      ).apply {
        delegate = this@RoomMenuBottomSheetDialog
      }

    // Room settings pagination
    binding.pager.adapter = SettingPagerAdapter(
      settingList = settingItems,
      context = context,
      listener = this
    )
  }

  /**
   * Heights are set here, after onCreate has inflated the binding. Owners and admins get one pair
   * of dimensions, and everyone else gets the visitor pair.
   */
  override fun onStart() {
    super.onStart()
    // Dynamically adjust container height
    if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) {
      (binding.refreshLayout.layoutParams as FrameLayout.LayoutParams).height =
        context.resources.getDimension(R.dimen.moreDialogRoomOwnerRootContainerHeight).toInt()
      binding.recyclerView.layoutParams.height =
        context.resources.getDimension(R.dimen.moreDialogRoomOwnerGamesContainerHeight).toInt()
    } else {
      (binding.refreshLayout.layoutParams as FrameLayout.LayoutParams).height =
        context.resources.getDimension(R.dimen.moreDialogRoomVisitorRootContainerHeight).toInt()
      binding.recyclerView.layoutParams.height =
        context.resources.getDimension(R.dimen.moreDialogRoomVisitorGamesContainerHeight).toInt()
    }
  }

  /**
   * The statistic event is sent before the type check, so it fires even when a branch returns
   * early or does nothing.
   */
  override fun listViewControllerOnItemSelected(item: MoreItem, position: Int, tag: String?) {
    item.getEvent()?.let { StatisticManager.get().onEvent(it) }
    when (item.getType()) {
      1 -> {
        // Stores 1 in MmkvPrefs under the item's game id as a string key, then hands off to the
        // delegate.
        MmkvPrefs.put(context, "" + item.getGameId(), 1)
        delegate?.onGiftClick()
        dismiss()
      }

      2 -> {
        delegate?.onInviteClick()
        dismiss()
      }

      3 -> {
        delegate?.onHostClick()
        dismiss()
      }

      4 -> {
        delegate?.onMusicClick()
        dismiss()
      }

      5 -> {
        delegate?.onShareClick()
        dismiss()
      }

      8 -> {
        delegate?.onSendImageClick()
        dismiss()
      }

      9 -> {
        delegate?.onSendEffectClick()
        dismiss()
      }

      10 -> {
        delegate?.onReportClick()
        dismiss()
      }

      11 -> {
        delegate?.onFavoriteClick()
        dismiss()
      }

      13 -> {
        delegate?.onMuteClick()
        dismiss()
      }

      14 -> {
        RoomManagerListActivity.launch(context)
        dismiss()
      }

      15 -> {
        WallOfFameBottomSheetDialog.newInstance(context, targetUid, roomUid).show()
        dismiss()
      }

      16 -> {
        // If no cached login user exists, the handler returns without opening anything and the
        // sheet stays open.
        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo ?: return
        val dialog = SwitchEffectsStatusBottomSheetDialog.newInstance(
          _context,
          SwitchEffectsStatusPreloadModel.create(
            userInfo,
            context
          )
        )
        // Passes this sheet's owner activity on to the new dialog, if one is set, before this
        // sheet is dismissed.
        ownerActivity?.let { dialog.ownerActivity = it }
        dialog.show()
        dismiss()
      }

      18 -> {
        // Replaces the item's url with the daily-task URL before handing the item to the delegate.
        item.setUrl(BaseUrl.ROOM_DAILY_TASK)
        delegate?.onItemClick(item)
        dismiss()
      }

      19 -> {
        openVipPage()
        dismiss()
      }

      20 -> {
        RoomSettingActivity.start(context)
        dismiss()
      }

      21 -> {
        delegate?.onWelcomeClick()
        dismiss()
      }

      24 -> {
        delegate?.onLeaveClick()
        dismiss()
      }

      27 -> {
        // The red-dot reset is launched on the main dispatcher and not awaited. The delegate call
        // and dismiss run right away, without waiting for the reset to finish.
        GlobalScope.launch(Dispatchers.Main) {
          GameService.setRoomModeRedDotShown(false)
          MmkvPrefs.putSafely("key_room_mode_red_dot_2", false)
        }
        delegate?.onRoomModeClick()
        dismiss()
      }

      28 -> {
        beautyCallback?.invoke()
        dismiss()
      }

      29 -> {
        flipCallback?.invoke()
        dismiss()
      }

      30 -> {
        delegate?.onMessageClick()
        dismiss()
      }

      else -> {
        // Types not matched above act only when the item's url is http or https. Any other url
        // does nothing and leaves the sheet open.
        if (URLUtil.isHttpsUrl(item.getUrl()) || URLUtil.isHttpUrl(item.getUrl())) {
          MmkvPrefs.put(context, "" + item.getGameId(), 1)
          delegate?.onItemClick(item)
          dismiss()
        }
      }
    }
  }

  private fun openVipPage() {
    StatisticManager.get().onEvent("in_vip_page")
    CommonWebViewActivity.start(context, UriProvider.getVipPager())
  }

  /**
   * A null game list gives an empty mutable list. Types 15 and 19 are kept even in live preview.
   * Types 3, 1, 10 and 18 are dropped in live preview. Type 11 also needs an open screen and the
   * user on the mic. Example: in live preview, with types 1, 15 and 11, only 15 remains.
   */
  private fun buildMenuItems(): MutableList<MoreItem> {
    // Live preview hides most game entries
    return GameService.instance.gameList?.filter { item ->
      (item.type == 3 && !isLivePreview) ||
        (item.type == 1 && !isLivePreview) ||
        (item.type == 10 && !isLivePreview) ||
        (item.type == 15) ||
        (item.type == 18 && !isLivePreview) ||
        (item.type == 11 && isOpenScreenAndOnMic() && !isLivePreview) ||
        (item.type == 19)
    }?.map {
      MoreItem.fromGameItem(it)
    }?.toMutableList() ?: mutableListOf()
  }

  /**
   * Both flags must hold. An open screen while the user is off the mic gives false.
   */
  private fun isOpenScreenAndOnMic() = AvRoomDataManager.get()
    .isOpenScreen && AvRoomDataManager.get().isMyselfOnMic

  /**
   * True for the room owner or an admin. It gates the effect entry (type 9).
   */
  private fun canManageRoom(): Boolean {
    return AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin
  }

  /**
   * A missing config or a missing key gives false. Value -1 gives false, and 0 needs a cached user
   * with experLevel of at least 5. Value 1 needs owner or admin, and any other value gives false.
   * Example: with 0 and experLevel 4, the photo entry is hidden.
   */
  private fun canSendPicture(): Boolean {
    val versiosnCore = CoreManager.getCore(VersionsCore::class.java)
    val json = versiosnCore.configData ?: return false
    if (!json.has("publicScreenSendPic")) return false
    return when (json.getIntSafe("publicScreenSendPic")) {
      -1 -> false
      0 -> {
        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        userInfo != null && userInfo.experLevel >= 5
      }
      1 -> return AvRoomDataManager.get()
        .isRoomOwner || AvRoomDataManager.get().isRoomAdmin

      else -> false
    }
  }

  class SettingPagerAdapter(
    private val settingList: List<MoreItem>,
    private val context: Context,
    private val listener: ItemClickListener<MoreItem>?
  ) : androidx.recyclerview.widget.RecyclerView.Adapter<PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
      val recyclerView = androidx.recyclerview.widget.RecyclerView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The grid has four columns and vertical scrolling turned off, so a page of eight items
        // shows as two rows.
        layoutManager = object : GridLayoutManager(context, 4) {
          override fun canScrollVertically(): Boolean = false
        }
      }
      return PageViewHolder(recyclerView, listener, settingList)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
      holder.bindPage(position)
    }

    // 8 items per page
    override fun getItemCount(): Int {
      // This is ceiling division by 8. Nine items give (9+7)/8 = 2 pages, eight give 1, and an
      // empty list gives 0 pages.
      return (settingList.size + 7) / 8
    }
  }

  class PageViewHolder(
    private val recyclerView: androidx.recyclerview.widget.RecyclerView,
    private val listener: ItemClickListener<MoreItem>?,
    private val settingList: List<MoreItem>
  ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(recyclerView) {

    fun bindPage(position: Int) {
      // Slices settingList into pages of eight. For page 1 of 9 items, fromIndex is 8 and toIndex
      // is min(16, 9) = 9, so the page shows one item.
      val fromIndex = position * 8
      val toIndex = (fromIndex + 8).coerceAtMost(settingList.size)
      val sublist = settingList.subList(fromIndex, toIndex)
      // A new adapter is made on every bind and given the shared listener, so taps in any page
      // reach the same handler.
      recyclerView.adapter = MoreItemAdapter(sublist).apply {
        delegate = listener
      }
    }
  }
}
