/*
 * Shows the banners awaiting review in a paged list backed by ActivityBannerAdapter. The initial
 * load, page requests and reloads all ask the presenter for review page currentPage, and the
 * results reach the adapter through setData. The pass and reject buttons on each row send a status
 * update for that row's banner id. After a successful update the presenter sends back its cached
 * list without that banner. The red-point, config and creation-failure callbacks do nothing on
 * this screen.
 */
package com.pelridor.selnerex.ui.activitybannerreview

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpListActivity
import com.pelridor.selnerex.ui.activitybanner.ActivityBannerAdapter
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.DateTimeConfigBean
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter

@CreatePresenter(ActivityBannerPresenter::class)
class ActivityBannerReviewActivity :
    BaseMvpListActivity<ActivityBannerAdapter?, ActivityBannerReviewView, ActivityBannerPresenter?>(),
    ActivityBannerReviewView {
    override fun onInitViews() {
        // The activity handles both kinds of click itself; the row buttons drive approval and
        // rejection.
        adapter!!.onItemClickListener = this
        adapter!!.onItemChildClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // status 2 rejects the banner, status 1 approves it
        when (view?.id) {
            // The id is read from the adapter data at the clicked position and turned into a
            // string, because the presenter matches cached banners by comparing id.toString().
            R.id.btn_create_no_pass -> mvpPresenter?.updateActivityBannerStatus(
                2.toByte(), (this.adapter!!.data.get(
                    position
                ).id.toString())
            )
            R.id.btn_create_pass -> mvpPresenter?.updateActivityBannerStatus(
            1.toByte(), (this.adapter!!.data.get(
                position
            ).id.toString())
        )
            else -> {
            }
        }
    }

    override fun loadInitialData() {
        // The refresh indicator is turned on only for the first load; paging and reload requests
        // do not set it.
        swipeRefreshLayout!!.isRefreshing = true
        mvpPresenter?.requestActivityBannerReview(currentPage)
    }

    override fun requestPageData() {
        mvpPresenter?.requestActivityBannerReview(currentPage)
    }

    override fun createAdapter(): ActivityBannerAdapter {
        return ActivityBannerAdapter()
    }

    override fun onGetActivityBannerList(list: List<ActivityBannerBean>) {
        setData(list)
    }

    /**
     * These callbacks are empty because this screen does not act on them.
     */
    override fun onResultRequestReviewActivity(result: String) {}
    override fun onGetReviewActivityRedPoint(size: Int) {}
    override fun onGetDateTimeConfig(dateTimeConfigBean: List<DateTimeConfigBean>) {}
    override fun onGetDateTimeConfigFail() {}

    override fun onReloadData() {
        mvpPresenter?.requestActivityBannerReview(currentPage)
    }

    override fun onCreateActivityBannerFail(code: Int) {}
}
