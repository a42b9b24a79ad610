/*
 * Reports the outcome of a new-fans data request: a possibly null list on success, or a failure.
 */
package com.pelridor.xchat_core.room.view

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.result.FansFriendsItem

interface INewFansView : IMvpBaseView {
    fun reqNewFansDataSuccess(result: List<FansFriendsItem>?)

    fun reqNewFnasDataFail()
}
