/*
 * Lists room ghost users who are not on the mic and lets each row ask for its own removal.
 * loadPage wraps loadGhostUsers in a Single that reads the ghost user map, keeps positive uids,
 * fetches each user's info and drops those on the mic. Success replaces the items, failure hides
 * the loading view and logs, and in both cases the listener is asked to update its empty state.
 * Row button clicks reach the item click listener with the action "remove".
 */
package app.valdevia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.keyIterator
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import app.databinding.MicroExceptionItemBinding
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.addTo

class ValdeViaUserAdapter(private val rootView: View) : BaseRecyclerAdapter<ValdeViaUserItemUIModel>(rootView) {
  public override fun onBindViewHolder(
    holder: BaseViewHolder2,
    item: ValdeViaUserItemUIModel,
    i: Int,
  ) {
    (holder as ValdeViaUserViewHolder).bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder2 =
    ValdeViaUserViewHolder(
          MicroExceptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      )
      .apply { binding.actionButton.setOnClickListener { v -> onRemoveClick(this, v) } }

  /**
   * The page index is ignored: each call reloads the whole list, and the subscription is added to
   * disposables.
   */
  override fun loadPage(i: Int) {
    Single.create<List<ValdeViaUserItemUIModel>> { loadGhostUsers(it) }
      .subscribeAndObserve(
        onSuccess = { list -> onUsersLoaded(list) },
        onError = { t -> onLoadError(t) },
        onTerminate = { onLoadComplete() },
      )
      .addTo(disposables)
  }

  private fun onRemoveClick(holder: ValdeViaUserViewHolder, view: View) {
    // The row position comes from the item view's tag; a missing or non-Int tag makes the click do
    // nothing.
    val tag = holder.itemView.getTag(R.id.id_item_position)
    val pos: Int = tag as? Int ?: return

    // getOrNull turns a position past the end of the list into no action instead of an exception.
    items?.getOrNull(pos)?.let { model -> itemClickListener?.onItemAction(model, pos, "remove") }
  }

  private fun onUsersLoaded(list: List<ValdeViaUserItemUIModel>) {
    setItems(list, -1)
  }

  private fun onLoadError(error: Throwable) {
    hideLoading()

    LogUtil.e(error.localizedMessage)
  }

  private fun onLoadComplete() {
    itemClickListener?.updateEmptyState()
  }

  companion object {
    private fun loadGhostUsers(emitter: SingleEmitter<List<ValdeViaUserItemUIModel>>) {
      val list = AvRoomDataManager.get().getRoomGhostUserList()
      val result = list.keyIterator().asSequence()
          .filter { uid -> isValidUid(uid) }
          .map { uid -> fetchUserInfo(uid) }
          .filter { model -> isNotOnMic(model) }
          .toList()

      // Check if the list is not empty before calling onSuccess
      if (result.isNotEmpty()) {
        emitter.onSuccess(result)
      } else {
        // Because an empty result goes to onError, setItems is not called and any rows already
        // shown stay on screen.
        emitter.onError(Throwable()) // Handle case where the list is empty
      }
    }

    private fun isValidUid(uid: Long): Boolean = uid > 0L

    private fun fetchUserInfo(uid: Long): ValdeViaUserItemUIModel {
      // Each uid costs one blocking request inside the Single; a null data payload throws, which
      // fails the whole load rather than skipping that user.
      val result = RxNet.get().serverApi.userV2Get(uid = uid, operatorId = uid).blockingGet()
        return ValdeViaUserItemUIModel.fromUserInfo(result.data!!)
    }

    private fun isNotOnMic(user: ValdeViaUserItemUIModel): Boolean = AvRoomDataManager.get().isOnMic(user.uid).not()
  }
}
