/*
 * Fetches activity banners for three lists (awaiting review, history and general) and passes them
 * to an ActivityBannerReviewView. It also sets a banner's review status, fetches a red-point count
 * and a date-time config, and submits new banners. Every callback checks mvpView for null first,
 * so a response that arrives after the view is detached is dropped silently. The review request
 * caches its banners in activityBannerReviewBean, which updateActivityBannerStatus later edits and
 * resends. A review request must therefore have succeeded before a status update succeeds;
 * otherwise reading the lateinit field throws. Failed list requests send an empty list instead of
 * showing a toast.
 */
package com.pelridor.selnerex.ui.activitybannerreview

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.ActivityBannerNumBean
import com.pelridor.xchat_core.bean.DateTimeConfigBean
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.room.model.ActivityBannerModel
import app.rank.RoomRepository

class ActivityBannerPresenter : BaseMvpPresenter<ActivityBannerReviewView>() {
    private val activityBannerModel: ActivityBannerModel = ActivityBannerModel()
    /**
     * Holds the banners from the latest successful review request. Only
     * requestActivityBannerReview assigns it, and updateActivityBannerStatus removes entries from
     * it in place.
     */
    private lateinit var activityBannerReviewBean: MutableList<ActivityBannerBean>

    fun requestActivityBannerReview(pageNum: Int) {
        activityBannerModel.getActivityBannerListReview(pageNum,
                object : HttpRequestCallBack<List<ActivityBannerBean?>?>() {
                    override fun onSuccess(
                        message: String,
                        response: List<ActivityBannerBean?>?
                    ) {
                        // A null response makes no view call at all, while a failure sends an
                        // empty list.
                        if (mvpView != null && response != null) {
                            val size = response.size
                            for (i in 0 until size) {
                                // Every returned banner is flagged as under review before display.
                                // Null entries are skipped here by the safe call and dropped later
                                // by filterNotNull.
                                response[i]?.isReview = true
                            }
                            mvpView.onGetActivityBannerList(response.filterNotNull())
                            // The second filterNotNull builds a separate list, so later removals
                            // from the cache do not alter the list already given to the view. Each
                            // call replaces the cache, so after page 2 loads only page 2's banners
                            // are held.
                            activityBannerReviewBean = response.filterNotNull().toMutableList()
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                        if (mvpView != null) {
                            mvpView.onGetActivityBannerList(listOf())
                        }
                    }
                })
    }

    /**
     * 更新banner状态
     */
    fun updateActivityBannerStatus(status: Byte, activityId: String) {
        activityBannerModel.setActivityBannerStatus(status, activityId,
                object : HttpRequestCallBack<List<ActivityBannerBean>?>() {
                    override fun onSuccess(
                        message: String,
                        response: List<ActivityBannerBean>?
                    ) {
                        if (mvpView != null) {
                            // The literal "200" is reported whatever message the server returned.
                            mvpView.onResultRequestReviewActivity("200")
                            mvpView.toast("success")
                            // The linear search removes only the first banner whose id string
                            // equals activityId, then breaks, because removing shifts later
                            // indices while size keeps the old count. For example, ids [5, 7, 9]
                            // with activityId "7" remove index 1 and resend [5, 9]. If nothing
                            // matches, the unchanged list is still resent.
                            var i = 0
                            val size = activityBannerReviewBean.size
                            while (i < size) {
                                if (activityBannerReviewBean[i].id.toString() == activityId) {
                                    activityBannerReviewBean.removeAt(i)
                                    break
                                }
                                i++
                            }
                            mvpView.onGetActivityBannerList(activityBannerReviewBean)
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                        if (mvpView != null) {
                            mvpView.toast(msg)
                        }
                    }
                })
    }

    /**
     * 获取红点提示
     */
    fun requestReviewRedPoint() {
        // The default common parameters are sent as the header of a GET request, and the view
        // receives the count from response.size.
        val header = CommonParamUtil.getDefaultParam()
        OkHttpManager.getInstance().getRequest(UriProvider.getReviewActivityRedPoint(),
                header, object : HttpRequestCallBack<ActivityBannerNumBean>() {
            override fun onSuccess(message: String, response: ActivityBannerNumBean) {
                if (mvpView != null) {
                    mvpView.onGetReviewActivityRedPoint(response.size)
                    LogUtil.d("onGetReviewActivityRedPoint", response.size)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                if (mvpView != null) {
                    mvpView.toast(msg)
                }
            }
        })
    }

    /**
     * 请求刷新历史条目
     */
    fun requestActivityBannerHistory(pageNum: Int) {
        activityBannerModel.getActivityBannerListHistory(pageNum,
                object : HttpRequestCallBack<List<ActivityBannerBean?>?>() {
                    override fun onSuccess(
                        message: String,
                        response: List<ActivityBannerBean?>?
                    ) {
                        if (mvpView != null) {
                            // orEmpty turns a null response into an empty list and filterNotNull
                            // drops null entries. Unlike review results, these banners are not
                            // flagged isReview.
                            mvpView.onGetActivityBannerList(response.orEmpty().filterNotNull())
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                        if (mvpView != null) {
                            mvpView.onGetActivityBannerList(listOf())
                        }
                    }
                })
    }

    /**
     * 请求刷新条目
     */
    fun requestActivityBannerList(pageNum: Int) {
        activityBannerModel.getActivityBannerList(pageNum,
                object : HttpRequestCallBack<List<ActivityBannerBean>?>() {
                    override fun onSuccess(
                        message: String,
                        response: List<ActivityBannerBean>?
                    ) {
                        if (mvpView != null) {
                            // Only orEmpty is needed because the response type already has
                            // non-null elements. These items are not flagged isReview either.
                            mvpView.onGetActivityBannerList(response.orEmpty())
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                        if (mvpView != null) {
                            mvpView.onGetActivityBannerList(listOf())
                        }
                    }
                })
    }

    /**
     * 2.获取创建公告的时间配置
     */
    fun requestDateTimeConfig() {
        activityBannerModel.getDateTimeConfig(object : HttpRequestCallBack<List<DateTimeConfigBean?>?>() {
            override fun onSuccess(message: String, response: List<DateTimeConfigBean?>?) {
                if (mvpView != null) {
                    mvpView.onGetDateTimeConfig(response.orEmpty().filterNotNull())
                }
            }

            override fun onFailure(code: Int, msg: String) {
                if (mvpView != null) {
                    // The view is told about the failure before the server message is toasted.
                    mvpView.onGetDateTimeConfigFail()
                    mvpView.toast(msg)
                }
            }
        })
    }

    /**
     * 提交banner
     */
    fun uploadActivityBanner(
        bannerUrl: String,
        theme: String,
        startTime: Long,
        type: String,
        desc: String
    ) {
        activityBannerModel.onResultRequestUploadActivity(bannerUrl, theme,
                startTime, type, desc,
                object : HttpRequestCallBack<List<ActivityBannerBean>?>() {
                    override fun onSuccess(
                        message: String,
                        response: List<ActivityBannerBean>?
                    ) {
                        if (mvpView != null) {
                            // The screen is closed and true is emitted on RoomRepository's
                            // activityBannerCreatedRelay. Both steps sit inside the null check, so
                            // if the view is gone the relay does not fire.
                            mvpView.toast(getString(R.string.user_create_banner_sucess))
                            mvpView.finish()
                            RoomRepository.getInstance().activityBannerCreatedRelay().accept(true)
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                        if (mvpView != null) {
                            mvpView.toast(msg)
                            // The server error code goes to the view, and then the dialog is
                            // dismissed.
                            mvpView.onCreateActivityBannerFail(code)
                            mvpView.dismissDialog()
                        }
                    }
                })
    }
}
