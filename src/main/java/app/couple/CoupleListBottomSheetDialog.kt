/*
 * A bottom sheet that hosts CoupleListAdapter and acts as its ItemClickListener. onCreate builds
 * binding, and getContentView and onStart both depend on it. A "remove" action asks for
 * confirmation in TerminateCpDialog, then calls deleteCp and removes the row. Any other action
 * opens the couple space, unless the item's level is 0 or its cpUid equals preloadModel.cpUid.
 */
package app.couple

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import listener.ItemClickListener
import app.databinding.CoupleListDialogBinding
import app.dialog.BaseBottomSheetDialog
import app.rank.CoupleService
import com.selnerex.uikit.utils.Dimens
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.couplespace.CoupleSpaceActivity
import com.pelridor.selnerex.ui.couplespace.CoupleSpacePreloadModel
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import dialogs.TerminateCpDialog
import io.reactivex.rxkotlin.addTo

class CoupleListBottomSheetDialog(private val _context: Context, private val preloadModel: CoupleListPreloadModel) :
    BaseBottomSheetDialog(_context, R.style.styleCoupleListBottomSheetDialog, R.dimen.dialog_couple_list_bottom_sheet),
    ItemClickListener<CpItemUIModel> {

    /**
     * Set in onCreate; getContentView throws if it is called before that.
     */
    private lateinit var binding: CoupleListDialogBinding
    private lateinit var itemListViewWrapper: CoupleListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoupleListDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // 设置适配器
        itemListViewWrapper = CoupleListAdapter(binding.root, preloadModel)
        // Page 1 is the only page whose empty result shows the empty view in the adapter.
        itemListViewWrapper.setStartPage(1)
        itemListViewWrapper.setItemClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val bottomSheet: FrameLayout? = findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // A peek height of the full screen height keeps the sheet from opening collapsed
            // partway.
            val peekHeight: Int = Dimens.screenHeight
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).peekHeight = peekHeight
            }
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // getDimension returns pixels as a float, and toInt truncates it, so 480.7 becomes
            // 480.
            layoutParams.height = context.resources.getDimension(getPeekHeightRes()).toInt()
            layoutParams.dimAmount = 0.3f
            layoutParams.gravity = Gravity.BOTTOM
            window.setDimAmount(0.3f)
            window.setAttributes(layoutParams)
            setCanceledOnTouchOutside(true)
        }
        // This runs outside the window null check, so it applies even when window is null.
        getContentView().layoutParams.height = getDefaultPeekHeight()
    }

    override fun onItemAction(item: CpItemUIModel, position: Int, action: String?) {
        if (action == "remove") {
            // 执行删除操作
            TerminateCpDialog(context, item.cpNick) {
                // 解除该 cp 关系
                CoupleService.getInstance().deleteCp(item.cpUid)
                    .subscribeAndObserve(
                        { RefreshUserInfo(item, it) },
                        { error -> showError(error) }
                    ).addTo(getDisposables())
                // 删除列表里的item
                itemListViewWrapper.removeItem(position)
            }.show()
        } else {
            openCoupleSpace(item)
        }
    }

    /**
     * Runs only after deleteCp succeeds. It asks IUserCore for the user info of item.uid, with the
     * second argument true.
     */
    private fun RefreshUserInfo(item: CpItemUIModel, result: ServiceResult<*>) {
        // 刷新用户信息
        CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(item.uid,true)
    }

    private fun openCoupleSpace(item: CpItemUIModel) {
        // Returns before dismiss, so the dialog stays open with the toast.
        if (item.level == 0) {
            ToastUtils2.showLongRes(R.string.s_1910_current_cp_does_not_have_cp_space_yet)
            return
        }

        // Dismissed before the cpUid check, so tapping the current couple closes the sheet without
        // opening anything.
        dismiss()

        // 与当前 cp 相同时不再打开空间界面
        if (preloadModel.cpUid != item.cpUid) {
            context.startActivity(CoupleSpaceActivity.createIntent(context, CoupleSpacePreloadModel.create(preloadModel, item)))
        }
    }

    private fun showError(error: Throwable) {
        ToastUtils2.showLong(error.localizedMessage)
    }

    override fun getContentView(): View = binding.root

}
