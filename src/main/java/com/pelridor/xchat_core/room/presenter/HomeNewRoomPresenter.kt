package com.pelridor.xchat_core.room.presenter

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.room.view.INewRoomView

/**
 * Declares no members of its own. It only binds BaseMvpPresenter to INewRoomView.
 */
class HomeNewRoomPresenter: BaseMvpPresenter<INewRoomView>()
