package com.pelridor.selnerex.ui.gameactivelist

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.room.model.HomeFindModel

/**
 * Presenter that CreatePresenter attaches to GamingRoomsFragment; its view type is IMvpBaseView.
 */
class GameActiveListPresenter : BaseMvpPresenter<IMvpBaseView>() {

    private var homeFindModel = HomeFindModel()
}
