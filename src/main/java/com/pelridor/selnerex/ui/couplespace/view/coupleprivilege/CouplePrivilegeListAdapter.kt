/*
 * Feeds a RecyclerView from one CoupleSpaceUiModel. The row count comes from its image list, and
 * each row pairs the image and the title at the same index before passing both to
 * CouplePrivilegeViewHolder.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleprivilege

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemCoupleSpacePrivilegeBinding
import q7.CoupleSpaceUiModel

class CouplePrivilegeListAdapter(private val uiModel: CoupleSpaceUiModel) :
    RecyclerView.Adapter<CouplePrivilegeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouplePrivilegeViewHolder {
        val binding = ItemCoupleSpacePrivilegeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouplePrivilegeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouplePrivilegeViewHolder, position: Int) {
        val itemUIModel = uiModel.imageUIModels[position]
        // Titles are matched to images by index, and a null title is shown as an empty string.
        val title = uiModel.title[position]
        holder.bind(itemUIModel, title ?:"")
    }

    override fun getItemCount(): Int {
        return uiModel.imageUIModels.size
    }
}
