/*
 * Loads a paged history of activity banners into a list. The base list activity calls
 * loadInitialData, onReloadData or requestPageData, and each of them asks ActivityBannerPresenter
 * for the page at currentPage. The presenter answers through onGetActivityBannerList, which passes
 * the beans on to ActivityBannerAdapter via setData.
 */
package com.pelridor.selnerex.ui.createactivitybannerhistory

import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpListActivity
import com.pelridor.selnerex.ui.activitybanner.ActivityBannerAdapter
import com.pelridor.selnerex.ui.activitybannerreview.ActivityBannerPresenter
import com.pelridor.selnerex.ui.activitybannerreview.ActivityBannerReviewView
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.DateTimeConfigBean
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter

@CreatePresenter(ActivityBannerPresenter::class)
class CreateActivityBannerHistoryActivity :
    BaseMvpListActivity<ActivityBannerAdapter, ActivityBannerReviewView, ActivityBannerPresenter>(),
    ActivityBannerReviewView {

    override fun getTitleResId() = R.string.user_create_banner_history

    override fun getLayoutId() = R.layout.activity_create_banner_history

    override fun createAdapter() = ActivityBannerAdapter()

    override fun onReloadData() {
        mvpPresenter?.requestActivityBannerHistory(currentPage)
    }

    override fun loadInitialData() {
        // Only the first load turns the refresh indicator on here; reloads and page requests leave
        // it in whatever state it already has.
        swipeRefreshLayout.isRefreshing = true
        mvpPresenter?.requestActivityBannerHistory(currentPage)
    }

    override fun requestPageData() {
        mvpPresenter?.requestActivityBannerHistory(currentPage)
    }

    /**
     * The presenter calls this with its result, and the whole list is handed to setData in the
     * base list activity.
     */
    override fun onGetActivityBannerList(activityBannerList: List<ActivityBannerBean>) {
        setData(activityBannerList)
    }
}
