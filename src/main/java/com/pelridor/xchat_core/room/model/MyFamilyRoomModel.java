/*
 * An empty model whose only behavior comes from BaseMvpModel.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.BaseMvpModel;

public class MyFamilyRoomModel extends BaseMvpModel {
}
