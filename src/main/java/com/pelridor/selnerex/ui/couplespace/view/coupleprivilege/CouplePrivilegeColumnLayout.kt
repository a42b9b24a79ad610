/*
 * Inflates its column layout into itself and shows a privilege column model by giving the inner
 * RecyclerView a new CouplePrivilegeAdapter on each bind.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleprivilege

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CouplePrivilegeColumnBinding
import couple.privilege.CouplePrivilegeAdapter
import couple.privilege.CouplePrivilegeColumnUIModel

class CouplePrivilegeColumnLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    val binding: CouplePrivilegeColumnBinding = CouplePrivilegeColumnBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun bindUiModel(uiModel: CouplePrivilegeColumnUIModel) {
        // Each call replaces the adapter rather than updating the old one, so rebinding rebuilds
        // the whole list.
        binding.recyclerView.adapter = CouplePrivilegeAdapter(uiModel)
    }
}
