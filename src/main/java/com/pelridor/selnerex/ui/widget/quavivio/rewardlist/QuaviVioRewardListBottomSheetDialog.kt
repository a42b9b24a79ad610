/*
 * Shows the reward pool as a bottom sheet for the egg type in a QuaviVioRewardListPreloadModel.
 * Other code gets an instance through create, because the constructor is private. onCreate
 * inflates the layout and builds a QuaviVioRewardItemListViewWrapper on its root. It passes the
 * whole preload model for item backgrounds, the cached logged-in uid or 0, and
 * preloadModel.eggType. It then adds grid spacing, registers the dialog as item listener, sets the
 * header background and starts the first load. The presentationStyle property sets the window's
 * placement and size.
 */
package com.pelridor.selnerex.ui.widget.quavivio.rewardlist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.base.BaseAppCompatDialog.PresentationStyle
import app.databinding.QuaviVioRewardListBinding
import app.explore.GridSpacingItemDecoration2
import com.pelridor.selnerex.ui.homepartyroom.dialog.namespacegiftdetails.GiftDetailsListener
import com.pelridor.selnerex.ui.homepartyroom.dialog.receivergiftslist.ReceiverGiftsListBottomSheetDialogDelegate
import com.pelridor.selnerex.ui.user.userinfo.dialog.EnableListener
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import gift.reward.QuaviVioRewardListPreloadModel
import listwrapper.ItemActionListener
import quavivio.reward.ItemUIModel

class QuaviVioRewardListBottomSheetDialog private constructor(
    context: Context,
    private val preloadModel: QuaviVioRewardListPreloadModel,
) : BaseAppCompatDialog(context, R.style.QuaviVioRewardListBottomSheetDialog),
    EnableListener, ItemActionListener<ItemUIModel>, GiftDetailsListener {

    // 请求数据和初始化自控件包装
    private lateinit var itemListViewWrapper: QuaviVioRewardItemListViewWrapper


    private var _binding: QuaviVioRewardListBinding? = null
    /**
     * This getter throws if it is read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    private var delegate by DelegateFactory.create<ReceiverGiftsListBottomSheetDialogDelegate>()

    /**
     * The enable flag is ignored, so any call reloads the pool. Calls must come after onCreate,
     * because before that itemListViewWrapper is an uninitialized lateinit.
     */
    override fun onEnabledChanged(enable: Boolean) {
        itemListViewWrapper.reload()
    }

    /**
     * This is a computed property, so each read takes the base style and sets the fields below on
     * it.
     */
    override val presentationStyle: PresentationStyle get() {
        val presentationStyle = super.presentationStyle
        presentationStyle.gravity = Gravity.BOTTOM
        presentationStyle.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The sheet uses the same fixed height dimension as the record list sheet, and the grid
        // scrolls inside it.
        presentationStyle.height = context.resources.getDimensionPixelSize(R.dimen.dialog_sheet_bottom_pound_egg_reward_list)
        presentationStyle.dimAmount = 0.3f
        // 设置窗体背景为透明
        presentationStyle.backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        // Touching outside the sheet cancels it.
        presentationStyle.canceledOnTouchOutside = true
        return presentationStyle
    }

    override fun onItemClick(itemUIModel: ItemUIModel, position: Int, clickTag: String?) {

    }

    override fun onCloseRequested() {

    }

    companion object {
        // 创建对象的静态工厂方法
        fun create(context: Context, preloadModel: QuaviVioRewardListPreloadModel): QuaviVioRewardListBottomSheetDialog {
            return QuaviVioRewardListBottomSheetDialog(context, preloadModel)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent and then set as the content, so the window supplies
        // its layout params.
        _binding = QuaviVioRewardListBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        //配置recyclerView
        val root = binding.root
        // The whole preload model is passed in because the wrapper reads
        // itemBackgroundDrawableResId from it for every row.
        itemListViewWrapper = QuaviVioRewardItemListViewWrapper(
            root,
            preloadModel,
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L, preloadModel.eggType,
        ).apply {
            // A three-column spacing of sw_dp_18, matching the wrapper's grid of 3, is added once,
            // before the first load.
            recyclerView.addItemDecoration(GridSpacingItemDecoration2(3, context.resources.getDimension(R.dimen.sw_dp_18).toInt(), false))
            // Item actions from the grid are reported to this dialog.
            setItemActionListener(this@QuaviVioRewardListBottomSheetDialog)

        }
        //设置背景
        binding.headerLayout.setBackgroundResource(preloadModel.backgroundDrawableResId)
        // The list loads as the sheet opens.
        onEnabledChanged(true)
    }

}
