/*
 * Presenter attached to BillCategoryFragment through its CreatePresenter annotation; it holds a
 * lazily built BillCategoryModel.
 */
package com.pelridor.selnerex.ui.bills.fragmemt.category

import app.bill.category.BillCategoryModel
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

class BillCategoryPresenter : BaseMvpPresenter<IMvpBaseView>() {

    private val model: BillCategoryModel by lazy {
        BillCategoryModel()
    }

}
