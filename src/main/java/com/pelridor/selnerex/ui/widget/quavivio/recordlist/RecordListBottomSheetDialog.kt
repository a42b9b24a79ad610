/*
 * Shows the record list as a bottom sheet for the uid and egg type carried in a preload model.
 * Other code gets an instance through create, because the constructor is private. onCreate
 * inflates the layout and builds a RecordItemListViewWrapper on its root. It passes the cached
 * logged-in uid, or 0 when no user is cached, registers the dialog as item listener, sets the
 * background and then starts the first load. Window placement and size come from
 * getPresentationStyle.
 */
package com.pelridor.selnerex.ui.widget.quavivio.recordlist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.pelridor.selnerex.R
import app.dialog2.PresentationDialog as BaseAppCompatDialog
import app.dialog2.PresentationDialog.PresentationStyle
import app.databinding.DialogSheetQuaviVioRecordListBinding as DialogSheetBottomQuaviVioRecordListBinding
import com.pelridor.selnerex.ui.homepartyroom.dialog.namespacegiftdetails.GiftDetailsListener
import com.pelridor.selnerex.ui.user.userinfo.dialog.EnableListener
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import listwrapper.ItemActionListener
import quavivio.reward.ItemUIModel as RecordItemUiModel
import quavivio.reward.RecordListPreloadModel as RecordListRequest

class RecordListBottomSheetDialog private constructor(
    context: Context,
    private val preloadModel: RecordListRequest,
) : BaseAppCompatDialog(context, R.style.QuaviVioRewardListBottomSheetDialog),
    EnableListener, ItemActionListener<RecordItemUiModel>, GiftDetailsListener {

    // 请求数据包装
    private lateinit var itemListViewWrapper: RecordItemListViewWrapper


    private var _binding: DialogSheetBottomQuaviVioRecordListBinding? = null
    /**
     * This getter throws if it is read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!


    /**
     * The enable flag is ignored, so any call reloads the whole list. Calls must come after
     * onCreate, because before that itemListViewWrapper is an uninitialized lateinit.
     */
    override fun onEnabledChanged(enable: Boolean) {
        itemListViewWrapper.reload()
    }

    override fun getPresentationStyle(): PresentationStyle {
        // The style starts from the base dialog's style, and only the fields set below are
        // changed.
        val presentationStyle = super.getPresentationStyle()
        presentationStyle.gravity = Gravity.BOTTOM
        presentationStyle.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is a fixed dimension, not wrap-content, so the list scrolls inside a sheet of
        // constant size.
        presentationStyle.height = context.resources.getDimensionPixelSize(R.dimen.dialog_sheet_bottom_pound_egg_reward_list)
        presentationStyle.dimAmount = 0.3f
        // The window itself is transparent, so the only visible background is the one the preload
        // model sets on rootLayout.
        presentationStyle.backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        presentationStyle.canceledOnTouchOutside = true
        return presentationStyle
    }

    override fun onItemClick(itemUIModel: RecordItemUiModel, position: Int, clickTag: String?) {

    }

    override fun onCloseRequested() {

    }

    companion object {
        // 创建对象的静态工厂方法
        fun create(context: Context, preloadModel: RecordListRequest): RecordListBottomSheetDialog {
            return RecordListBottomSheetDialog(context, preloadModel)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent and then set as the content, so the window supplies
        // its layout params.
        _binding = DialogSheetBottomQuaviVioRecordListBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        //配置recyclerView
        val root = binding.root
        // The wrapper takes the root view and finds its RecyclerView and empty view there.
        itemListViewWrapper = RecordItemListViewWrapper(
            root,
            preloadModel.uid,
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L, preloadModel.apiEggType,
        ).apply {
            // The spacing decoration is added once, right after the wrapper is built and before
            // anything is loaded.
            recyclerView.addItemDecoration(SpacingDecoration(0, Dimens.DP_8, false))
            // Item actions from the list are reported to this dialog.
            setItemActionListener(this@RecordListBottomSheetDialog)

        }
        //设置背景
        binding.rootLayout.setBackgroundResource(preloadModel.backgroundDrawableResId)
        // The list loads as the sheet opens.
        onEnabledChanged(true)
    }

}
