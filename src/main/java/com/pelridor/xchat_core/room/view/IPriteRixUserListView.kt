/*
 * Reports a failed paged member request, together with the page number that failed.
 */
package com.pelridor.xchat_core.room.view

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

interface IPriteRixUserListView : IMvpBaseView {
    fun onRequestChatMemberByPageFail(error: String, currentPage: Int)
}
