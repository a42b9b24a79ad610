/*
 * Scrolls the indicator list so the pager's current page stays away from either visible edge,
 * based on the list's current layout.
 */
package com.pelridor.selnerex.ui.homeactivitybannerlist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
suspend fun syncIndicatorScroll(
    pagerState: PagerState,
    indicatorScrollState: LazyListState
) {
    // 滚动 indicatorScrollState，使 pagerState 的当前页面保持在可见区域内
    val state = indicatorScrollState
    val visibleIndexCount = state.layoutInfo.visibleItemsInfo.size
    // 获取最后一个可见Item的索引
    val last = state.layoutInfo.visibleItemsInfo.last().index
    val first = state.firstVisibleItemIndex
    // 获取当前页面索引
    val currentPageIndex = pagerState.currentPage
    if (currentPageIndex > last - 1) {
        // 当前页到达可见区域末尾时向后滚动(将当前页滚到可见区域的倒数第二位)
        val scrollPosition = (currentPageIndex - visibleIndexCount + 2)
        state.scrollToItem(scrollPosition)
    } else if (currentPageIndex <= first + 1) {
        // 当前页接近可见区域开头时向前滚动
        val scrollPosition = (currentPageIndex - 1).coerceAtLeast(0)
        state.scrollToItem(scrollPosition)
    }
}
