/*
 * A bottom sheet that lists the gifts received by preloadModel.uid, through a
 * ReceiverGiftsItemListViewWrapper it builds in onCreate. The header's introduction button opens
 * PrinoLiaIntroductionDialog over the same preloadModel, and its close button dismisses the sheet.
 * preloadModel.isEnabled is shared state: setEnabled changes it and reloads the list, and
 * onItemClick opens gift details only while it is true. The binding and the wrapper exist only
 * after onCreate, so calls that touch them before that throw.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.receivergiftslist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogSheetBottomReceiverGiftsListBinding
import com.pelridor.selnerex.ui.homepartyroom.dialog.namespacegiftdetails.GiftDetailsListener
import com.pelridor.selnerex.ui.homepartyroom.dialog.namespacegiftdetails.NamespaceGiftDetailsBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.dialog.namespacegiftdetails.PreloadModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import com.pelridor.selnerex.ui.user.userinfo.dialog.EnableListener
import com.pelridor.selnerex.ui.user.userinfo.dialog.PrinoLiaIntroductionDialog
import com.pelridor.selnerex.ui.user.userinfo.dialog.PrinoLiaPreloadModel
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import na.PrinoLiaItem
import r9.ItemActionListener

class ReceiverGiftsListBottomSheetDialog private constructor(
  context: Context,
  private val preloadModel: PrinoLiaPreloadModel
) :
  BaseBottomSheetDialog(
    context,
    R.style.WallOfFameBottomSheetDialog,
    R.dimen.dialog_sheet_bottom_wall_of_fema
  ), EnableListener,
  ItemActionListener<PrinoLiaItem>, GiftDetailsListener {

  var userIntroductionBottomSheetDialogDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate? by DelegateFactory.create()

  private var delegate: ReceiverGiftsListBottomSheetDialogDelegate? by DelegateFactory.create()

  private var binding: DialogSheetBottomReceiverGiftsListBinding? = null

  private lateinit var itemListViewWrapper: ReceiverGiftsItemListViewWrapper

  /**
   * Throws NullPointerException if called before onCreate has inflated the binding.
   */
  private fun getBinding() = binding!!

  override val contentView: ViewGroup
    get() = this.binding!!.root as ViewGroup

  private fun showPrinoLiaIntroduction() {
    PrinoLiaIntroductionDialog.create(context, preloadModel).apply {
      // This dialog is passed as the introduction dialog's delegate; as an EnableListener, its
      // setEnabled updates preloadModel and reloads the list.
      setDelegate(this@ReceiverGiftsListBottomSheetDialog)
    }.show()
  }

  private fun onPrinoLiaIntroductionClick(view: View) {
    showPrinoLiaIntroduction()
  }

  private fun onCloseClick(view: View) {
    dismiss()
  }

  override fun setEnabled(enable: Boolean) {
    // preloadModel is the same object given to the introduction dialog, so both see the new flag;
    // reloadItems needs onCreate to have set itemListViewWrapper first.
    preloadModel.isEnabled = enable
    itemListViewWrapper.reloadItems()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DialogSheetBottomReceiverGiftsListBinding.inflate(
      LayoutInflater.from(context),
      null,
      false
    )
    setContentView(getBinding().root)
    // With no cached login user the viewer uid falls back to 0. Registering this dialog as
    // itemActionListener routes item clicks back to onItemClick.
    itemListViewWrapper = ReceiverGiftsItemListViewWrapper(
      getBinding().root,
      preloadModel.uid,
      CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0
    ).apply { itemActionListener = this@ReceiverGiftsListBottomSheetDialog }
    getBinding().introductionImageView.setOnClickListener { onPrinoLiaIntroductionClick(it) }
    getBinding().dismissImageView.setOnClickListener { onCloseClick(it) }
  }

  override fun onItemClick(itemUIModel: PrinoLiaItem, position: Int, clickTag: String?) {
    // Clicks are ignored while disabled or when no login user is cached. Otherwise the details
    // dialog gets the item, the login user, the flag and the owner uid, and reports back to this
    // dialog as its GiftDetailsListener.
    if (preloadModel.isEnabled) {
      CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let { loginUserInfo ->
        NamespaceGiftDetailsBottomSheetDialog.create(
          context,
          PreloadModel.create(
            itemUIModel,
            loginUserInfo,
            preloadModel.isEnabled,
            preloadModel.uid
          )
        ).apply {
          setDetailsListener(this@ReceiverGiftsListBottomSheetDialog)
        }.show()
      }
    }
  }

  override fun onIntroductionDismissed() {
    // The sheet closes first. Then the user-introduction delegate, if set, receives the current
    // mic queue member map with null as its second argument.
    dismiss()
    userIntroductionBottomSheetDialogDelegate?.updateMicQueueMembers(
        AvRoomDataManager.get().getMicQueueMemberMap(), null
    )
  }

  companion object {
    fun newInstance(
      context: Context,
      preloadModel: PrinoLiaPreloadModel
    ): ReceiverGiftsListBottomSheetDialog {
      // The constructor is private, so this is the only way to build the dialog.
      return ReceiverGiftsListBottomSheetDialog(context, preloadModel)
    }
  }
}
