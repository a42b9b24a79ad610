package com.pelridor.selnerex.ui.user.userinfo.profile

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

/**
 * Presenter with no behaviour of its own; the view type is the base view.
 */
class ProfilePresenter: BaseMvpPresenter<IMvpBaseView>() {

}
