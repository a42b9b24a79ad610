/*
 * Shows a card header for the signed-in user's own room. Each attach inflates the layout and makes
 * two subscriptions that both end in bindHead. One rebinds from chat-room events with code 10
 * while the room status relay holds REFRESH. The other fetches room info again whenever the status
 * is not NONE. Detaching disposes both subscriptions and removes the inflated views, so the next
 * attach starts over.
 */
package com.pelridor.selnerex.ui.related.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.net.service.RoomStatusType
import com.pelridor.selnerex.utils.loadImageWithContext
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import com.pelridor.xchat_framework.util.subscribeMainAsyncEx
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.rank.RoomRepository
import io.reactivex.schedulers.Schedulers
import app.databinding.ItemRelatedOwnRoomHeadBinding

class RelatedOwnRoomHeadView : CardView {

  private var binding: ItemRelatedOwnRoomHeadBinding? = null
  /**
   * Holds every subscription and fetch made by this view. clear() on detach disposes them but
   * keeps the container usable for the next attach.
   */
  val compositeDisposable = CompositeDisposable()

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context, attrs, defStyleAttr
  )

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Inflated on every attach and cleared, with its views, on detach, so bindHead does nothing
    // while the view is detached.
    binding =
      ItemRelatedOwnRoomHeadBinding.inflate(LayoutInflater.from(context), this, true)

    // This path uses the event's own roomInfo, so it binds without a network request.
    IMNetEaseManager.get().chatRoomEventObservable
        .subscribeOn(AndroidSchedulers.mainThread())
        .filter {
          it.event == 10 &&
              RoomRepository.instance.roomStatusRelay.value == RoomStatusType.REFRESH
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { event: RoomEvent ->
          bindHead(RelatedOwnRoomHeadUIModel.fromRoomInfo(event.roomInfo))
        }
        .addTo(compositeDisposable)

    RoomRepository.instance.roomStatusRelay
        .observeOn(Schedulers.io())
        .filter { it != RoomStatusType.NONE }
        .subscribe({
          // Each non-NONE status starts its own fetch, and each result is bound when it arrives.
          loadOwnRoom()
        }, {
          ToastUtils.showShort(it.localizedMessage)
        })
        .addTo(compositeDisposable)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    compositeDisposable.clear()
    binding = null
    // Without this, the next attach would inflate a second header layout into the card next to the
    // old one.
    removeAllViews()
  }

  private fun bindHead(uiModel: RelatedOwnRoomHeadUIModel) {
    binding?.apply {
      onlineNumTips.setNumber(uiModel.onlineNum, true)
      // headText is hidden by alpha rather than visibility, so it still takes its layout space.
      onlineNumTips.alpha = 1f
      headText.alpha = 0f

      countText.setTextColor(Color.WHITE)
      ownerNameText.setTextColor(Color.WHITE)

      ownerNameText.text = uiModel.entryNotice
      roomCover.loadImageWithContext(uiModel.avatarImageUIModel, context)
      countText.text = uiModel.title

      // Inside apply this resolves to the card itself, not the binding, so the whole header gets
      // this background.
      setBackgroundResource(
        R.drawable.bg_shape_related_own_room_head_create_my_room
      )
    }
  }

  @SuppressLint("CheckResult")
  private fun loadOwnRoom() {
    // The current uid is passed as both uid and roomId, so the request asks for the room whose id
    // equals the user's uid.
    RoomRepository.instance.fetchRoomInfo(
        uid = CoreManager.getCore(IAuthCore::class.java).currentUid,
        roomId = CoreManager.getCore(IAuthCore::class.java).currentUid
    ).map { result -> RelatedOwnRoomHeadUIModel.fromRoomInfo(result.data) }
        .subscribeMainAsyncEx(
            onSuccess = { uiModel ->
              bindHead(uiModel)
            },
            onError = { it ->
              ToastUtils.showShort(it.localizedMessage)
            }
        )
        .addTo(compositeDisposable)
  }
}
