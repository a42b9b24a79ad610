/*
 * Bottom sheet listing abnormal room users, which can be removed one at a time or all together
 * through RoomService.removeMembers. onCreate builds the binding and list wrapper and registers
 * the dialog as the wrapper's listener, so row clicks reach onItemAction and finished loads reach
 * onDataChanged. A single removal drops only the matching row, while delete-all also clears the
 * shared ghost user list in AvRoomDataManager. Failed requests are only logged and leave the list
 * as it was.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.abnormalroomuser

import android.content.Context
import android.os.Bundle
import android.view.View
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogSheetBottomValdeViaUserBinding
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.selnerex.ui.explore.DividerItemDecoration
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.subscribeSafely
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import io.reactivex.rxkotlin.addTo
import listwrapper.ItemActionListener
import androidx.recyclerview.widget.RecyclerView

/**
 * 异常用户管理
 *
 */
class ValdeViaUserListBottomSheetDialog(
    context: Context,
    private val preloadModel: PreloadModel
) : BaseBottomSheetDialog(context),
    ItemActionListener<MicExceptionItem> {

    companion object {
        fun create(
            context: Context,
            preloadModel: PreloadModel
        ): ValdeViaUserListBottomSheetDialog {
            return ValdeViaUserListBottomSheetDialog(context, preloadModel)
        }
    }

    /**
     * Set in onCreate; every handler below reads it, so none of them may run before onCreate.
     */
    private lateinit var itemListViewWrapper: ValdeViaUserItemListViewWrapper

    private lateinit var binding: DialogSheetBottomValdeViaUserBinding

    /**
     * Sends every listed uid in one request, and a null or empty item list sends nothing; after
     * success a later load finds no ghost users.
     */
    private fun deleteAllTextViewPressed() {
        itemListViewWrapper.items?.map(MicExceptionItem::uid)?.let {
            if (it.isNotEmpty()) {
                RoomService.getShared()
                    .removeMembers(preloadModel.roomUid, uids = it)
                    .subscribeSafely({
                        AvRoomDataManager.get().roomGhostUserList?.clear()
                        itemListViewWrapper.setItems(arrayListOf(), -1)
                        ToastUtils.show(R.string.remove_member_success)
                    }, {
                        LogUtil.e("kick out mic and room: ${it.localizedMessage}")
                    })
                    .addTo(disposables)
            }
        }
    }

    /**
     * Removes the item's current row, looked up by uid, since rows may have shifted after the
     * click.
     */
    private fun onMemberRemoved(item: MicExceptionItem, position: Int) {
        // For example, with uid 5 at index 0 and uid 8 at index 1, removing uid 5 first leaves uid
        // 8 at index 0 although its click reported position 1.
        val index = itemListViewWrapper.items?.indexOfFirst { it.uid == item.uid } ?: -1
        if (index >= 0) itemListViewWrapper.removeAt(index)
        ToastUtils.show(R.string.remove_member_success)
    }

    /**
     * Reads the binding, so it depends on onCreate having inflated it.
     */
    override fun getContentView(): View {
        return binding.root
    }

    override fun getPeekHeight(): Int {
        // getDimension gives pixels as a float, truncated here to Int.
        return context.resources
            .getDimension(R.dimen.dialog_sheet_bottom_gifts_popular_peek_height)
            .toInt()
    }

    override fun onDataChanged() {
        // A null item list counts as empty and hides the delete-all button.
        if ((itemListViewWrapper.items?.size ?: 0) > 0) {
            binding.deleteAllTextView.visibility = View.VISIBLE
        } else {
            binding.deleteAllTextView.visibility = View.GONE
        }
    }

    override fun onItemAction(item: MicExceptionItem, position: Int, clickTag: String?) {
        // Only the "remove" tag deletes; any other tag, null included, opens the user's profile.
        if (clickTag == "remove") {
            RoomService.getShared()
                .removeMembers(preloadModel.roomUid, item.uid)
                .subscribeSafely({
                    onMemberRemoved(item, position)
                }, {
                    LogUtil.e("kick out mic and room: ${it.localizedMessage}")
                })
                .addTo(disposables)
        } else {
            UserInfoActivity.start(context, item.uid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSheetBottomValdeViaUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The wrapper finds its views inside binding.root, and the dialog becomes its listener so
        // remove clicks and onDataChanged calls come back here.
        itemListViewWrapper = ValdeViaUserItemListViewWrapper(binding.root).also {
            it.itemActionListener = this@ValdeViaUserListBottomSheetDialog
            it.recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        }
        binding.deleteAllTextView.setOnClickListener { deleteAllTextViewPressed() }
    }
}
