/*
 * Presenter type that CoupleSpaceActivity declares; it adds no members.
 */
package com.pelridor.selnerex.ui.couplespace

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

class CoupleSpacePresenter : BaseMvpPresenter<IMvpBaseView>() {

}
