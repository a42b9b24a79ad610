/*
 * Shows the local music list so the user can pick items to delete. The adapter built in
 * onViewCreated holds the items and their selected flags, which item clicks, the toolbar's right
 * title and confirmation all change. After each change the bottom button is shown only while at
 * least one item is selected, and the right title reads cancel when all items are selected. The
 * bottom button opens a dialog with the selected count, and confirming removes those items from
 * the player list and from the adapter.
 */
package com.pelridor.selnerex.ui.audio.fragment.deletablemusiclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentDeletableMusicListBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import dialog.ConfirmListener
import dialog.DeleteDialog
import listener.ItemClickListener
import localmusic.LocalMusicAdapter
import localmusic.LocalMusicItem
import backpress.BackPressHandler

class DeletableMusicListFragment : BaseFragment(), ItemClickListener<LocalMusicItem>, ConfirmListener, BackPressHandler {

    /**
     * Reading binding while it is null throws IllegalStateException from checkNotNull, so it must
     * be set in onCreateView before onViewCreated or any listener reads it.
     */
    private var binding: FragmentDeletableMusicListBinding? = null
        get() = checkNotNull(field)

    private lateinit var itemListViewWrapper: LocalMusicAdapter

    override fun onBackPressed(): Boolean {
        findNavController().navigateUp()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeletableMusicListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the root view and this fragment as its click listener, and refresh
        // loads its items; the other methods read this lateinit and would throw if it had not been
        // set.
        itemListViewWrapper = LocalMusicAdapter(binding!!.root).apply {
            setItemClickListener(this@DeletableMusicListFragment)
            refresh()
        }

        binding?.toolBar?.apply {
            setOnLeftImgBtnClickListener {
                findNavController().navigateUp()
            }
            setOnRightTitleClickListener {
                toggleSelectAll()
            }

        }
        binding?.bottomButton?.setOnClickListener {
            showDeleteDialog()
        }

    }

    private fun showDeleteDialog() {
        // The dialog gets the number of selected items, or 0 when the adapter has no list; with
        // callback set to this, confirming leads to onConfirmed.
        val deleteDialog = DeleteDialog.create(
            requireContext(),
            itemListViewWrapper.items?.count { it.isSelected() } ?: 0
        )
        deleteDialog.callback = this
        deleteDialog.show()
    }

    // Selects every item, or clears the selection when all items are already selected
    private fun toggleSelectAll() {
        // With 3 of 3 selected the counts match and all are cleared; an empty list (0 == 0) or a
        // null list (null == null) also counts as all selected.
        val allSelected = itemListViewWrapper.items?.count { it.isSelected() } == itemListViewWrapper.items?.size
        if (allSelected) {
            itemListViewWrapper.items?.forEachIndexed { index, localMusicItem ->
                localMusicItem.setSelected(false)
                itemListViewWrapper.notifyItemUpdated(localMusicItem, index)
                binding?.bottomButton?.setButtonVisible(false)
            }
            binding?.toolBar?.setRightBtnTitle(R.string.s_1930_select_all)
        } else {
            itemListViewWrapper.items?.forEachIndexed { index, localMusicItem ->
                localMusicItem.setSelected(true)
                itemListViewWrapper.notifyItemUpdated(localMusicItem, index)
                // compareTo(0) > 0 means the selected count is positive; a null list gives 0 and
                // hides the button.
                binding?.bottomButton?.setButtonVisible((itemListViewWrapper.items?.count { it.isSelected() }?.compareTo(0) ?: 0) > 0)
            }
            binding?.toolBar?.setRightBtnTitle(R.string.cancel)
        }
    }

    override fun onItemClick(item: LocalMusicItem, index: Int, id: String?) {
        item.setSelected(!item.isSelected())
        // The position comes from indexOf in the adapter's list, not from the index argument.
        itemListViewWrapper.items?.indexOf(item)?.run {
            itemListViewWrapper.notifyItemUpdated(item, this)
        }
        binding?.bottomButton?.setButtonVisible((itemListViewWrapper.items?.count { it.isSelected() }?.compareTo(0) ?: 0) > 0)
        val allSelected = itemListViewWrapper.items?.count { it.isSelected() } == itemListViewWrapper.items?.size
        if (allSelected) {
            binding?.toolBar?.setRightBtnTitle(R.string.cancel)
        } else {
            binding?.toolBar?.setRightBtnTitle(R.string.s_1930_select_all)
        }
    }

    override fun onConfirmed() {
        // Collects the local ids of the selected items; when the adapter list is null, the run
        // block is skipped and nothing is deleted.
        itemListViewWrapper.items?.filter {
            it.isSelected()
        }?.map {
            it.getLocalId()
        }?.run {
            CoreManager.getCore(IPlayerCore::class.java).deleteMusicFromPlayerList(toTypedArray())
            // Only unselected items are kept, so the visibility check that follows finds no
            // selection and hides the button.
            itemListViewWrapper.setItems(
                itemListViewWrapper.items?.filter {
                    !it.isSelected()
                } ?: mutableListOf(), -1
            )
            binding?.bottomButton?.setButtonVisible((itemListViewWrapper.items?.count { it.isSelected() }?.compareTo(0) ?: 0) > 0)
        }
    }

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }

}
