/*
 * Shows a transparent dialog with a 100-page horizontal pager, a scrollable row of dot indicators
 * over its bottom edge, and a close image below. onCreate clears the window background and
 * installs a ComposeView that renders PagerStepThree. In PagerStepThree, the pager's current page
 * sets which dot is dark. A LaunchedEffect keyed on that page scrolls the dot row so the active
 * dot stays in view. The pager pages themselves render nothing.
 */
package com.pelridor.selnerex.ui.homeactivitybannerlist

import android.os.Bundle
import androidx.activity.ComponentDialog
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelridor.selnerex.R

class HomeActivityBannerListDialog protected constructor(context: Context) :
    ComponentDialog(context) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PagerStepThree() {
        Column(
            modifier = Modifier.background(Color.Transparent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box stacks the dot row on top of the 340dp pager, aligned to its bottom centre,
            // so the dots overlay the pager instead of sitting below it.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // One count feeds both the pager and the dot row, so there is exactly one dot per
                // page.
                val pagerCount = 100
                val pagerState = rememberPagerState(pageCount = { pagerCount })
                val lazyListState = rememberLazyListState()
                // Keep the current page's indicator dot inside the visible part of the indicator row
                LaunchedEffect(pagerState.currentPage) {
                    val currentIndex = pagerState.currentPage
                    // The number of dots currently laid out in the row, used to work out how far
                    // to scroll when the active page runs past the right edge.
                    val scrollCount = lazyListState.layoutInfo.visibleItemsInfo.size
                    val lastIndex = lazyListState.layoutInfo.visibleItemsInfo.last().index
                    val firstIndex = lazyListState.firstVisibleItemIndex
                    // The page is at or past the last visible dot. Scrolling to currentIndex -
                    // scrollCount + 2 leaves it second from the right. With 6 dots visible (0..5)
                    // and the page moving to 5, the row scrolls to 1, so dots 1..6 show and 5 is
                    // second-to-last.
                    if (currentIndex > lastIndex - 1) {
                        lazyListState.animateScrollToItem(currentIndex - scrollCount + 2)
                    } else if (currentIndex <= firstIndex + 1) {
                        // The page is at or left of the second visible dot, so the row scrolls to
                        // put the dot before it first. For page 0 the target would be -1, which
                        // coerceAtLeast lifts to 0.
                        lazyListState.animateScrollToItem((currentIndex - 1).coerceAtLeast(0))
                    }
                }
                HorizontalPager(
                    state = pagerState,
                    pageContent = { },
                    modifier = Modifier.height(340.dp)
                )
                LazyRow(
                    modifier = Modifier
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter)
                        .wrapContentWidth(),
                    state = lazyListState,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Each dot is dark gray only when its index equals the pager's current page,
                    // otherwise light gray. The key "item$index" is distinct for every dot.
                    repeat(pagerCount) { index ->
                        val color = if (pagerState.currentPage == index) {
                            Color.DarkGray
                        } else {
                            Color.LightGray
                        }
                        item(key = "item$index") {
                            Box(
                                modifier = Modifier
                                    .padding(8.dp)
                                    .background(color, CircleShape)
                                    .size(10.dp)
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The tap handler calls the dialog's own dismiss, closing the whole dialog rather than
            // just the pager.
            Image(
                painter = painterResource(id = R.drawable.ic_white_corner_dismiss),
                contentDescription = null,
                modifier = Modifier.clickable {
                    // 点击关闭弹窗
                    dismiss()
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置窗口样式
        window?.decorView?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        // The Compose content is set inside onCreate after super.onCreate, so it is built when the
        // dialog is created and not at construction.
        setContentView(ComposeView(context).apply {
            setContent {
                PagerStepThree()
            }
        })
    }
}
