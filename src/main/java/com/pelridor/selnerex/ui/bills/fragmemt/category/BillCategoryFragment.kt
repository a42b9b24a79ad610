/*
 * Shows a list of bill categories and, when one is tapped, opens BillActivity with a
 * BillPreloadModel built from that item. onCreateView inflates the binding that onViewCreated then
 * uses, so the two must run in that order. The toolbar's left button and the system back press
 * both end in dismiss().
 */
package com.pelridor.selnerex.ui.bills.fragmemt.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import backpress.BackPressHandler
import bill.BillPreloadModel
import app.bill.category.BillCategoryAdapter
import app.bill.category.BillCategoryItemDecoration
import app.bill.category.BillCategoryItemUiModel
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.bills.BillActivity
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import app.databinding.BillCategoryFragmentBinding
import listener.ItemClickListener

@CreatePresenter(BillCategoryPresenter::class)
class BillCategoryFragment :
    BaseMvpFragment<IMvpBaseView, BillCategoryPresenter>(),
    IMvpBaseView,
    ItemClickListener<BillCategoryItemUiModel>,
    BackPressHandler {

    companion object {
        private val TAG = BillCategoryFragment::class.java.simpleName
    }

    private lateinit var binding: BillCategoryFragmentBinding

    /**
     * Null until onViewCreated builds it; the fragment registers itself as the adapter's click
     * listener.
     */
    private var categoryList: BillCategoryAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolBar.setOnLeftImgBtnClickListener {
            onBackPressed()
        }
        // The binding's root view is handed to the adapter as its recycler view, and the item
        // decoration is added to that same view.
        binding.root.let { rv ->
            categoryList = BillCategoryAdapter(
                recyclerview = rv
            ).also {
                it.setOnItemClickListener(this)
                it.recyclerview.addItemDecoration(BillCategoryItemDecoration().apply {  })
            }
        }
    }

    override fun onItemClick(item: BillCategoryItemUiModel, position: Int, view: String?) {
        startActivity(
            BillActivity.launcher.createIntent(requireContext()).apply {
                putExtra(
                    "keyOfPreloadModel",
                    BillPreloadModel.fromCategoryItem(item)
                )
            }
        )
    }

    /**
     * Returning true reports the back press as handled once the fragment has been dismissed.
     */
    override fun onBackPressed(): Boolean {
        exitByBackPress()
        return true
    }

    private fun exitByBackPress() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BillCategoryFragmentBinding.inflate(layoutInflater)
        return binding.root
    }
}
