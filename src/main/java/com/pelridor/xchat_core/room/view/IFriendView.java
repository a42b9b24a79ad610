/*
 * Empty view contract that only inherits the members of IMvpBaseView.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

public interface IFriendView extends IMvpBaseView {

}
