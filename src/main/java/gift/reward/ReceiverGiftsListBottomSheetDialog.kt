/*
 * Shows the egg reward list as a bottom sheet. onCreate inflates the layout and hands its root to
 * a RewardListAdapter, which finds the grid there and fetches the items. The dialog registers
 * itself as the adapter's item click listener, so the adapter can call dismiss2 on it when loading
 * completes. onSwitchResult reloads the list through the same adapter. getPresentationStyle
 * anchors the sheet to the bottom of the screen at a fixed height.
 */
package gift.reward

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cplist.SwitchNamespaceGiftStatusDialogDelegate as SwitchListener
import app.databinding.QuaviVioRewardListBinding
import app.dialog2.PresentationDialog
import app.explore.GridSpacingItemDecoration2
import app.prinolia.NamespaceGiftDetailsBottomSheetDialogDelegate as Dismissable
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.quavivio.rewardlist.ReceiverGiftsListBottomSheetDialogDelegate
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import listener.ItemClickListener
import quavivio.reward.ItemUIModel

class ReceiverGiftsListBottomSheetDialog private constructor(
    context: Context,
    private val preloadModel: QuaviVioRewardListPreloadModel,
) : PresentationDialog(context, R.style.QuaviVioRewardListBottomSheetDialog), SwitchListener,
    ItemClickListener<ItemUIModel>, Dismissable {

    private var delegate by createEmptyWeakDelegate<ReceiverGiftsListBottomSheetDialogDelegate>()
    private lateinit var itemListViewWrapper: RewardListAdapter
    private var binding: QuaviVioRewardListBinding? = null
    /**
     * Throws if read before onCreate assigns binding, so every access here happens inside or after
     * onCreate.
     */
    private val mBinding: QuaviVioRewardListBinding
        get() = binding!!

    companion object {

        /**
         * The only way to build the dialog, because the constructor is private.
         */
        fun create(
            context: Context,
            preloadModel: QuaviVioRewardListPreloadModel,
        ): ReceiverGiftsListBottomSheetDialog {
            return ReceiverGiftsListBottomSheetDialog(context, preloadModel)
        }
    }

    override fun onSendClick() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and attachToRoot false, because setContentView on
        // the next line is what attaches it.
        binding = QuaviVioRewardListBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(mBinding.root)

        // The adapter takes the user id from the cached login info, and uses 0L when nobody is
        // cached, rather than preloadModel.uid.
        itemListViewWrapper = RewardListAdapter(
            mBinding.root,
            preloadModel,
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L,
            preloadModel.eggType
        ).apply {
            // The span count of 3 has to match the 3 columns in createLayoutManager, or the
            // spacing will not line up with the grid. The sw_dp_18 dimension is cut down to a
            // whole pixel count by toInt.
            getRecyclerView().addItemDecoration(
                GridSpacingItemDecoration2(
                    3,
                    context.resources.getDimension(R.dimen.sw_dp_18).toInt(),
                    false
                )
            )
            // Registering here is what lets the adapter's completion callback reach dismiss2 on
            // this dialog.
            setItemClickListener(this@ReceiverGiftsListBottomSheetDialog)
        }

        // Picks the golden or sliver header chosen by QuaviVioRewardListPreloadModel.create.
        mBinding.headerLayout.setBackgroundResource(preloadModel.backgroundDrawableResId)
    }

    override fun dismiss2() {
        super.dismiss2()
    }

    /**
     * Sets the sheet to full width at a fixed height from a dimension resource, with the screen
     * behind dimmed by 0.3. The window background is transparent so only the layout's own
     * drawables show, and a tap outside the sheet closes it.
     */
    override fun getPresentationStyle(): PresentationDialog.PresentationStyle {
        return super.getPresentationStyle().apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height =
                context.resources.getDimensionPixelSize(R.dimen.dialog_sheet_bottom_pound_egg_reward_list)
            dimAmount = 0.3f
            backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            canceledOnTouchOutside = true
        }
    }

    /**
     * The list reloads whether or not the switch succeeded.
     */
    override fun onSwitchResult(success: Boolean) {
        itemListViewWrapper.refresh()
    }

    override fun onItemSelected(itemUIModel: ItemUIModel, position: Int, viewTag: String?) {

    }
}
