/*
 * A view type that adds nothing to the base MVP view.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

public interface IMyHistoryRoomView extends IMvpBaseView {

}
