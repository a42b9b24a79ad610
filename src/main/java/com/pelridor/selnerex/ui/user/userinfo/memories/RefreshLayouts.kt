package com.pelridor.selnerex.ui.user.userinfo.memories

import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** Ends a load-more; noMoreData true marks that the last page has come. */
fun SmartRefreshLayout.loadMoreComplete(noMoreData: Boolean) {
    finishLoadMore()
    setNoMoreData(noMoreData)
}

/** Ends whichever of refresh and load-more is running. */
fun SmartRefreshLayout.finishLoading() {
    finishRefresh()
    finishLoadMore()
}
