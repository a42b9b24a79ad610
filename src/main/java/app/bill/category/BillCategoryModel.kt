/*
 * An empty `BaseMvpModel` subclass whose private companion only holds a reference to itself.
 */
package app.bill.category

import com.pelridor.xchat_core.BaseMvpModel

class BillCategoryModel : BaseMvpModel() {
    companion object {
        private val sharedCompanion = this
    }
}
