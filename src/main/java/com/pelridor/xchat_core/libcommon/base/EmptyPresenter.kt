/*
 * Presenter with no logic of its own, bound to IEmptyView.
 */
package com.pelridor.xchat_core.libcommon.base

import com.pelridor.xchat_core.BaseMvpPresenter

class EmptyPresenter : BaseMvpPresenter<IEmptyView>()
