/*
 * A bottom sheet that lists the gifts received by preloadModel.otherSideUid, using a
 * PrinoLiaAdapter built in onCreate over the inflated layout. The sheet registers itself as the
 * adapter's item click listener. The action image opens an introduction dialog with the same
 * preloadModel, and the close image dismisses the sheet. onSwitchResult writes the flag into
 * preloadModel and reloads the list. Item clicks open a details dialog only while that flag is on.
 * onSendClick closes the sheet and forwards the send to the user-introduction delegate.
 */
package app.gifts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cplist.PrinoLiaIntroductionDialog
import app.cplist.PrinoLiaIntroductionPreloadModel
import app.cplist.SwitchNamespaceGiftStatusDialogDelegate as SwitchListener
import app.databinding.ReceiverGiftsListDialogBinding
import app.dialog.BaseBottomSheetDialog
import app.prinolia.NamespaceGiftDetailsBottomSheetDialogDelegate as Dismissable
import app.prinolia.PrinoLiaDetailsDialog
import app.prinolia.NamespaceGiftDetailsPreloadModel as PrinoLiaPreloadModel
import listener.ItemClickListener
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.dialog.receivergiftslist.ReceiverGiftsListBottomSheetDialogDelegate
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.ui.user.PrinoLiaItemUIModel
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager

class ReceivedSytaZo private constructor(
    context: Context,
    private val preloadModel: PrinoLiaIntroductionPreloadModel
) : BaseBottomSheetDialog(
    context,
    R.style.WallOfFameBottomSheetDialog,
    R.dimen.dialog_sheet_bottom_wall_of_fema
),
    SwitchListener, ItemClickListener<PrinoLiaItemUIModel>, Dismissable {
    /**
     * Assigned by whoever shows the sheet; onSendClick calls it only when it is non-null.
     */
    var userIntroductionBottomSheetDialogDelegate by createEmptyWeakDelegate<UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate>()
    private var delegate by createEmptyWeakDelegate<ReceiverGiftsListBottomSheetDialogDelegate>()
    private lateinit var itemListViewWrapper: PrinoLiaAdapter
    private var _binding: ReceiverGiftsListDialogBinding? = null
    /**
     * Valid only after onCreate has inflated the layout; reading it earlier throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ReceiverGiftsListDialogBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(_binding!!.root)
        // The viewer uid falls back to 0 when no logged-in user is cached. The adapter is built
        // over the sheet's root view.
        itemListViewWrapper =
            PrinoLiaAdapter(
                binding.root,
                preloadModel.otherSideUid,
                CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L
            )
                .apply { setItemClickListener(this@ReceivedSytaZo) }

        binding.actionImage.setOnClickListener {
            showWallOfFameDialog()
        }

        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }

    private fun showWallOfFameDialog() {
        PrinoLiaIntroductionDialog.create(context, preloadModel)
            .apply { delegate = this@ReceivedSytaZo }
            .show()
    }

    /**
     * The flag is stored in the shared preloadModel so later item clicks and dialogs see it, then
     * the grid reloads.
     */
    override fun onSwitchResult(result: Boolean) {
        preloadModel.isNameOfGiftSwitch = result
        itemListViewWrapper.refresh()
    }

    override fun onItemClick(
        itemUIModel: PrinoLiaItemUIModel,
        position: Int,
        text: String?
    ) {
        // With the switch off, or with no cached login user, a click does nothing.
        if (preloadModel.isNameOfGiftSwitch) {
            val cacheLoginUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (cacheLoginUserInfo != null) {
                // The details model gets the clicked item, the login user, the current switch flag
                // and the other side's uid.
                val model = PrinoLiaPreloadModel.create(
                    itemUIModel,
                    cacheLoginUserInfo,
                    preloadModel.isNameOfGiftSwitch,
                    preloadModel.otherSideUid
                )
                PrinoLiaDetailsDialog.create(context, model).apply {
                    delegate = this@ReceivedSytaZo
                }.show()
            }
        }
    }

    /**
     * Returns the inflated root, so like binding it throws if called before onCreate.
     */
    override fun getContentView(): ViewGroup {
        return binding.root as ViewGroup
    }

    /**
     * The sheet is dismissed first, then the mic queue members are passed on with a null second
     * argument. Nothing is sent when the delegate is unset.
     */
    override fun onSendClick() {
        dismiss()
        // TODO: 没有借助观察者模式，而是直接调用，实现了耦合。
        userIntroductionBottomSheetDialogDelegate.apply {
            this?.sendGiftToMicMember(
                AvRoomDataManager.get().micQueueMemberMap,
                null
            )
        }
    }

    companion object Factory {
        fun create(
            context: Context,
            preloadModel: PrinoLiaIntroductionPreloadModel
        ): ReceivedSytaZo {
            // The constructor is private, so instances come only from this factory.
            return ReceivedSytaZo(context, preloadModel)
        }
    }
}
