/*
 * A presenter bound to IFriendView with no members beyond AbstractMvpPresenter.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.room.view.IFriendView;

public class FriendPresenter extends AbstractMvpPresenter<IFriendView> {
}
