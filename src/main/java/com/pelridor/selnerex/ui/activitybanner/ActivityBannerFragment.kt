/*
 * Shows the activity banner list in a refreshable list without load-more, backed by
 * ActivityBannerPresenter, whose callbacks feed the adapter and the review red-point counter.
 * Loading, reloading and pull-to-refresh each ask the presenter for the list at currentPage and
 * for the red-point count. Tapping a row, or starting with a banner bean in the arguments, opens a
 * detail popup. Back presses and the view's finish close the fragment through the host
 * BaseMvpActivity instead of closing the activity.
 */
package com.pelridor.selnerex.ui.activitybanner

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import backpress.BackPressHandler
import app.databinding.FragmentActivityBannerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.ui.activitybannerreview.ActivityBannerPresenter
import com.pelridor.selnerex.ui.activitybannerreview.ActivityBannerReviewActivity
import com.pelridor.selnerex.ui.activitybannerreview.ActivityBannerReviewView
import com.pelridor.selnerex.ui.createactivitybanner.CreateActivityBannerActivity
import com.pelridor.selnerex.ui.widget.ActivityBannerDetailItemUIModel
import com.pelridor.selnerex.ui.widget.ActivityBannerDialog
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.lxj.xpopup.XPopup as Popup

@CreatePresenter(ActivityBannerPresenter::class)
class ActivityBannerFragment :
    BaseMvpListFragment<ActivityBannerAdapter, ActivityBannerReviewView, ActivityBannerPresenter>(),
    ActivityBannerReviewView, BackPressHandler {

    /**
     * Nullable so it can be checked, but every use goes through getBinding.
     */
    private var binding : FragmentActivityBannerBinding? = null

    /**
     * Throws if called before createView has set the binding.
     */
    private fun getBinding() = binding!!

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentActivityBannerBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    /**
     * The whole list comes from one request at currentPage, so no paging.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun createAdapter(): ActivityBannerAdapter {
        return ActivityBannerAdapter()
    }

    override fun beforeBindListeners() {
        super.beforeBindListeners()
        // Routes row taps to this fragment's onItemClick override.
        adapter.onItemClickListener = this
    }

    /**
     * Only this initial load turns the spinner on, and it also runs onOpenParam, so the argument
     * bean's popup opens each time requestData runs.
     */
    override fun requestData() {
        swipeRefreshLayout.setRefreshing(true)
        mvpPresenter?.requestActivityBannerList(currentPage)
        mvpPresenter?.requestReviewRedPoint()
        onOpenParam()
    }

    override fun onSetupRecyclerView() {
        super.onSetupRecyclerView()
        getBinding().redPoint.setOnClickListener {
            openReviewActivity()
        }
        getBinding().imageView.setOnClickListener {
            openCreateActivity()
        }
        getBinding().toolbar.setOnLeftImgBtnClickListener {
            onBackPressed()
        }
        // Otherwise the red point keeps the visibility set in the layout.
        if (mvpPresenter.isOuterTube()){
            getBinding().redPoint.visibility = View.VISIBLE
        }
        StatisticManager.get().onEvent("click_activity_banner_list")
    }

    override fun onReloadData() {
        mvpPresenter?.requestActivityBannerList(currentPage)
        mvpPresenter?.requestReviewRedPoint()
    }

    override fun onRefresh() {
        mvpPresenter?.requestActivityBannerList(currentPage)
        mvpPresenter?.requestReviewRedPoint()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Qualified this reaches the typed adapter field, because the parameter's generic types
        // are unknown.
        showBannerDetail(this@ActivityBannerFragment.adapter.data[position])
        StatisticManager.get().onEvent("click_activity_banner_detail")
    }

    private fun onOpenParam() {
        // Null when there are no arguments or newInstance was given no bean.
        val bean = arguments?.getParcelable<ActivityBannerBean?>(KEY_ACTIVITY_BANNER)
        showBannerDetail(bean)
    }

    private fun showBannerDetail(bean : ActivityBannerBean?){
        // A null bean opens nothing.
        if (bean == null) return
        Popup.Builder(context)
            .asCustom(ActivityBannerDialog(requireContext(), ActivityBannerDetailItemUIModel.fromActivityBanner(bean)))
            .show()
    }

    /**
     * Returns true even when no activity is attached, so the back press is always consumed; the
     * cast throws if the host is not a BaseMvpActivity.
     */
    override fun onBackPressed(): Boolean {
        activity?.let {
            (requireActivity() as BaseMvpActivity<*, *>).dismiss(this)
        }
        return true
    }

    private fun openReviewActivity() {
        mContext.startActivity(Intent(mContext,ActivityBannerReviewActivity::class.java))
    }

    private fun openCreateActivity() {
        mContext.startActivity(Intent(mContext,CreateActivityBannerActivity::class.java))
    }

    /**
     * The presenter reports the count of items waiting for review.
     */
    override fun onGetReviewActivityRedPoint(number: Int) {
        getBinding().redPoint.setNumber(number)
    }

    override fun onGetActivityBannerList(result: List<ActivityBannerBean>) {
        showData(result)
    }

    /**
     * The view's finish closes this fragment, not the host activity.
     */
    override fun finish() {
        onBackPressed()
    }

    /**
     * Refreshes the count when returning, for example from the review screen.
     */
    override fun onResume() {
        super.onResume()
        mvpPresenter?.requestReviewRedPoint()
    }

    companion object{
        private const val KEY_ACTIVITY_BANNER = "activityBannerInfo"

        /**
         * With the default null, a null parcelable is stored and the opening popup is skipped.
         */
        fun newInstance(bean : ActivityBannerBean? = null) = ActivityBannerFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_ACTIVITY_BANNER,bean)
            }
        }
    }
}
