/*
 * Fills a no-admittance row from a NoAdmittanceItem: nickname, avatar through loadImage and
 * display id. On every bind it also sets the remove button's label from the s_remove string
 * resource.
 */
package com.pelridor.selnerex.ui.roomsetting.noadmittancelist

import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemMicroExceptionBinding
import com.pelridor.selnerex.utils.loadImage

class ViewHolder(val binding: ItemMicroExceptionBinding): com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {

    fun bind(itemUIModel: NoAdmittanceItem) {
        this.binding.nameTextView.text = itemUIModel.nickname
        loadImage(this.binding.ivAvatar, itemUIModel.avatar)
        this.binding.removeButton.text = this.binding.root.context.getString(R.string.s_remove)
        this.binding.idTextView.text = itemUIModel.displayId
        this.binding.nameTextView.text = itemUIModel.nickname
    }

    companion object
}
