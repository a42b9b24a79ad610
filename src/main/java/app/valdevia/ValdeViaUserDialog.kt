/*
 * Shows a bottom sheet listing room ghost users and lets them be kicked from the room one at a
 * time or all at once. onCreate inflates the layout, makes this dialog the adapter's listener and
 * turns the title into the kick-all button. The adapter reports row actions back through
 * onItemAction and finished loads through updateEmptyState. Kick requests go through
 * RoomRepository and are added to the dialog's disposables.
 */
package app.valdevia

import android.content.Context
import android.os.Bundle
import android.view.View
import listener.ItemClickListener
import app.databinding.DialogSheetBottomValdeViaUserBinding
import app.dialog.BaseBottomSheetDialog
import app.rank.RoomRepository
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.explore.DividerItemDecoration
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.rxkotlin.addTo

class ValdeViaUserDialog(
  context: Context,
  private val preloadModel: ValdeViaUserPreloadModel,
) : BaseBottomSheetDialog(
    context,
  ),
  ItemClickListener<ValdeViaUserItemUIModel> {

  private lateinit var binding: DialogSheetBottomValdeViaUserBinding
  private lateinit var itemListViewWrapper: ValdeViaUserAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DialogSheetBottomValdeViaUserBinding.inflate(layoutInflater)
      .also { setContentView(it.root) }
      .apply {
        // Setting this dialog as the listener routes row actions and empty-state updates back
        // here.
        itemListViewWrapper = ValdeViaUserAdapter(root).also {
          it.setItemClickListener(this@ValdeViaUserDialog)
          it.recyclerView.addItemDecoration(DividerItemDecoration(context, 1))
        }
        tvTitle.setOnClickListener(::onConfirmClick)
      }
  }

  private fun onConfirmClick(view: View?) {
    kickOutAllMembers()
  }

  private fun kickOutAllMembers() {
    // All current uids are sent in one kickMembers call; a null or empty list sends no request.
    itemListViewWrapper.items?.map { it.uid }.let { rez ->
      if (!rez.isNullOrEmpty()) {
        RoomRepository.getInstance().kickMembers(preloadModel.roomId, uids = rez).subscribeAndObserve(
          onSuccess = { onKickAllSuccess(it) },
          onError = ::onKickAllError,
        ).addTo(getDisposables())
      }
    }
  }

  private fun onKickAllSuccess(result: ServiceResult<*>) {
    // The shared ghost user list is cleared as well as the rows, so a later load does not list the
    // kicked users again.
    AvRoomDataManager.get().getRoomGhostUserList()?.clear()
    itemListViewWrapper.setItems(mutableListOf(), -1)
      ToastUtils2.showShortRes(R.string.remove_member_success)
  }

  private fun onKickAllError(error: Throwable) {
    LogUtil.e("kick out mic and room: ${error.localizedMessage}")
  }

  override fun getContentView(): View = binding.root

  override fun getDefaultPeekHeight(): Int = context.resources.getDimension(R.dimen.dialog_sheet_bottom_gifts_popular_peek_height).toInt()

  /**
   * Action "remove" kicks just that user; any other action, null included, opens the user's
   * profile.
   */
  override fun onItemAction(item: ValdeViaUserItemUIModel, pos: Int, action: String?) {
    when (action) {
      "remove" -> {
        RoomRepository.getInstance().kickMembers(preloadModel.roomId, item.uid).subscribeAndObserve(
          onSuccess = { this.onKickSuccess(item, pos, it) },
          onError = ::onKickError,
        ).addTo(getDisposables())
      }

      else -> UserInfoActivity.start(context, item.uid)
    }
  }

  private fun onKickSuccess(user: ValdeViaUserItemUIModel, position: Int, result: ServiceResult<*>) {
    removeItemAt(user, position)
  }

  private fun onKickError(error: Throwable) {
    LogUtil.e("kick out mic and room: ${error.localizedMessage}")
  }

  private fun removeItemAt(user: ValdeViaUserItemUIModel, position: Int) {
    // Removal looks up the row's current position, since earlier removals may have shifted it.
    val index = itemListViewWrapper.items?.indexOf(user) ?: -1
    // If the user is no longer listed, nothing is removed, but the success toast still shows.
    if (index >= 0) itemListViewWrapper.removeItem(index)
      ToastUtils2.showShortRes(R.string.remove_member_success)
  }

  override fun updateEmptyState() {
    // The title is also the kick-all button, so it is hidden while there are no rows to kick.
    when ((itemListViewWrapper.items?.size ?: 0) > 0) {
      true -> {
        binding.tvTitle.visibility = View.VISIBLE
      }

      false -> {
        binding.tvTitle.visibility = View.GONE
      }
    }
  }

  companion object {
    fun create(context: Context, preloadModel: ValdeViaUserPreloadModel): ValdeViaUserDialog =
      ValdeViaUserDialog(context, preloadModel)
  }
}
