/*
 * Presenter for IMvpBaseView views that creates its own BillCategoryModel instance together with
 * the presenter.
 */
package com.pelridor.selnerex.ui.debug

import app.bill.category.BillCategoryModel
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

class DebugPresenter : BaseMvpPresenter<IMvpBaseView>() {
    private val helper: BillCategoryModel = BillCategoryModel()
}
