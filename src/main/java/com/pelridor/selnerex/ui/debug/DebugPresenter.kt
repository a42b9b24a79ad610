package com.pelridor.selnerex.ui.debug

import app.bill.category.BillCategoryModel
import com.pelridor.xchat_core.BaseMvpPresenter

class DebugPresenter : BaseMvpPresenter<Any>() {
    /**
     * Built eagerly with each presenter instance, not on first use.
     */
    private val helper: BillCategoryModel = BillCategoryModel()
}
