/*
 * Declares a presenter with no members, typed to the generic IMvpBaseView.
 */
package com.pelridor.selnerex.ui.login.presenter

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

class LoginPresenter : BaseMvpPresenter<IMvpBaseView>()
