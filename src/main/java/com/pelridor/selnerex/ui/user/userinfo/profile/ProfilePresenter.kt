package com.pelridor.selnerex.ui.user.userinfo.profile

import com.pelridor.xchat_core.BaseMvpPresenter

/**
 * Presenter with no behaviour of its own; the view type is left as Any.
 */
class ProfilePresenter: BaseMvpPresenter<Any>() {

}
