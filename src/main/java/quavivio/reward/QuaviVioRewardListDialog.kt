/*
 * Shows a bottom-sheet dialog listing reward records for one user and egg type. Callers build it
 * through Factory.create with a RecordListPreloadModel. onCreate inflates the layout, builds a
 * QuaviVioRecordAdapter over the root view, and applies the preload model's background. A switch
 * result received through SwitchListener makes the adapter reload its list.
 */
package quavivio.reward

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cplist.SwitchNamespaceGiftStatusDialogDelegate as SwitchListener
import app.databinding.DialogSheetQuaviVioRecordListBinding
import app.dialog2.PresentationDialog
import app.prinolia.NamespaceGiftDetailsBottomSheetDialogDelegate as Dismissable
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import listener.ItemClickListener

/**
 * A dialog that displays a list of records for the pound egg reward.
 */
class QuaviVioRewardListDialog private constructor(
    context: Context,
    private val preloadModel: RecordListPreloadModel,
) : PresentationDialog(
    context,
    R.style.QuaviVioRewardListBottomSheetDialog,
),
    SwitchListener,
    ItemClickListener<ItemUIModel>,
    Dismissable {

    /**
     * Set only in onCreate, so the binding getter throws if it is read before the dialog is
     * created.
     */
    private var _binding: DialogSheetQuaviVioRecordListBinding? = null

    private val binding: DialogSheetQuaviVioRecordListBinding
        get() = _binding!!

    /**
     * Assigned in onCreate, so onSwitchResult must not arrive before the dialog has been created.
     */
    private lateinit var itemListViewWrapper: QuaviVioRecordAdapter

    //region Lifecycle

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        _binding = DialogSheetQuaviVioRecordListBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        itemListViewWrapper =
            with(binding.root) {
                val userId = preloadModel.uid
                // If no login user is cached, the current user id falls back to 0.
                val currentUserId =
                    CoreManager.getCore(IUserCore::class.java).getCacheLoginUserInfo()?.uid ?: 0L
                val eggType = preloadModel.apiEggType
                return@with QuaviVioRecordAdapter(this, userId, currentUserId, eggType)
            }
        with(itemListViewWrapper.recyclerView) {
            // An 8dp spacing decoration is added to the record list.
            addItemDecoration(SpacingDecoration(0, ScreenDimens.dp8, false))
        }
        // The dialog registers as the adapter's item listener. The adapter also uses this listener
        // to report onLoadFinished after each page load.
        itemListViewWrapper.setItemClickListener(this)

        binding.rootLayout.setBackgroundResource(preloadModel.backgroundDrawableResId)
    }

    //endregion

    //region Listener methods

    override fun onSwitchResult(switched: Boolean) {
        // A status switch reloads the list through the base adapter's refresh.
        itemListViewWrapper.refresh()
    }

    //endregion

    override fun getPresentationStyle(): PresentationDialog.PresentationStyle {
        // Lays the dialog out as a full-width sheet pinned to the bottom, with a fixed height
        // taken from dimens. The window behind it is dimmed by 30%, its background is transparent,
        // and a tap outside dismisses it.
        return super.getPresentationStyle().apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = context.resources.getDimensionPixelSize(R.dimen.dialog_sheet_bottom_pound_egg_reward_list)
            dimAmount = 0.3f
            backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            isCanceledOnTouchOutside = true
        }
    }

    override fun onItemClick(itemUIModel: ItemUIModel, position: Int, tag: String?) {

    }

    override fun onSendClick() {

    }

    companion object Factory {
        fun create(context: Context, preloadModel: RecordListPreloadModel): QuaviVioRewardListDialog {
            return QuaviVioRewardListDialog(context, preloadModel)
        }
    }
}
