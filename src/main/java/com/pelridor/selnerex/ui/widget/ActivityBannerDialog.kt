/*
 * Shows a centered popup with the details of one activity banner, filled entirely from the
 * ActivityBannerDetailItemUIModel given to the constructor. onCreate wires the two click targets,
 * loads the banner image and the creator avatar, and fills the creator profile, the text fields
 * and a status badge. Each view field is looked up lazily, so it resolves only after the layout
 * from getImplLayoutId has been inflated. The two click handlers open the creator's profile or
 * room, keyed by the banner's uid.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.CenterPopupView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.widget.CircleImageView
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.PriteRixPresenter
import com.pelridor.selnerex.ui.user.LevelView
import com.pelridor.selnerex.ui.user.UserGenderView
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil
import com.pelridor.xchat_framework.util.util.DateTimeUtils

/**
 * Declares PriteRixPresenter as the presenter type for the CreatePresenter factory.
 */
@CreatePresenter(PriteRixPresenter::class)
class ActivityBannerDialog(context: Context, private val activityBannerBean: ActivityBannerDetailItemUIModel) :
    CenterPopupView(context) {

    /**
     * Each lazy lookup runs findViewById on first access, so these fields must not be read before
     * the popup content is inflated; the first read in onCreate is safe.
     */
    private val mTvCreateBannerTime: AppCompatTextView by lazy {
        findViewById(R.id.tv_create_banner_time)
    }
    private val mTvCreateBannerContent: AppCompatTextView by lazy {
        findViewById(R.id.tv_create_banner_content)
    }
    private val mTvCreateBannerTitle: AppCompatTextView by lazy {
        findViewById(R.id.tv_create_banner_title)
    }

    private val mIvCreateBanner: ImageView by lazy {
        findViewById(R.id.create_activity_image_view)
    }

    private val mFlCreateBanner: FrameLayout by lazy {
        findViewById(R.id.fl_create_banner)
    }
    private val mIvActivityBannerUserLevel: LevelView by lazy {
        findViewById(R.id.iv_activity_banner_user_level)
    }
    private val mIvActivityBannerUserGenderAge: UserGenderView by lazy {
        findViewById(R.id.iv_activity_banner_user_gender_age)
    }
    private val mTvActivityBannerUserName: AppCompatTextView by lazy {
        findViewById(R.id.tv_activity_banner_user_name)
    }
    private val mIvActivityBannerUserHead: CircleImageView by lazy {
        findViewById(R.id.iv_activity_banner_user_head)
    }
    private val tvActivityBannerStatus: AppCompatTextView by lazy {
        findViewById(R.id.tv_activity_banner_status)
    }
    private val llActivityBannerStatus: LinearLayout by lazy {
        findViewById(R.id.ll_activity_banner_status)
    }
    private val ivGoRoom: ImageView by lazy {
        findViewById(R.id.iv_go_room)
    }

    /**
     * Binds every field of activityBannerBean in one pass, so changing the model after the popup
     * is created has no effect on what is shown.
     */
    override fun onCreate() {
        findViewById<View>(R.id.ll_activity_banner_user_info).setOnClickListener {
            onUserInfoClick(it)
        }
        findViewById<View>(R.id.iv_go_room).setOnClickListener {
            onGoRoomClick(it)
        }
        // Requests the banner at half the screen width in both dimensions; on a 1080 px wide
        // screen that is a 540 by 540 request, scaled with ResizeMode.LFIT.
        ImageLoadUtils.loadImage(
            context,
            activityBannerBean.bannerUrl,
            ScreenUtil.getScreenWidth() / 2,
            ScreenUtil.getScreenWidth() / 2,
            mIvCreateBanner,
            ResizeMode.LFIT
        )
        ImageLoadUtils.loadAvatar(
            context,
            activityBannerBean.avatar,
            mIvActivityBannerUserHead, ScreenUtil.getDp58Px(), ScreenUtil.getDp58Px(), false
        )
        mIvActivityBannerUserGenderAge.userGender = activityBannerBean.gender
        mIvActivityBannerUserGenderAge.userAge = activityBannerBean.age
        mIvActivityBannerUserLevel.setExperLevel(activityBannerBean.lv)
        mTvActivityBannerUserName.text = activityBannerBean.nick
        mTvCreateBannerTitle.text = activityBannerBean.theme
        mTvCreateBannerContent.text = activityBannerBean.desc
        // The start value goes through DateTimeUtils.formatDate with a minute-precision pattern
        // and is placed into the user_create_banner_start_time format string.
        mTvCreateBannerTime.text =
            context.getString(
                R.string.user_create_banner_start_time,
                DateTimeUtils.formatDate(activityBannerBean.start, "yyyy-MM-dd HH:mm")
            )
        // Status 4 shows the run text on a red background. Any value outside 0 to 4 matches no
        // branch, so the badge keeps the text and background from the layout.
        if (activityBannerBean.status == 0)//0审核中、1审核通过、2审核拒绝 3已结束
        {
            tvActivityBannerStatus.text = context.getString(R.string.user_create_banner_status_no_review)
            llActivityBannerStatus.background =
                resources.getDrawable(R.drawable.create_activity_banner_blue_bg)
        } else if (activityBannerBean.status == 1) {
            tvActivityBannerStatus.text = context.getString(R.string.user_create_banner_status_pass)
            llActivityBannerStatus.background =
                resources.getDrawable(R.drawable.create_activity_banner_green_bg)
        } else if (activityBannerBean.status == 2) {
            tvActivityBannerStatus.text =
                context.getString(R.string.user_create_banner_status_no_pass)
            llActivityBannerStatus.background =
                resources.getDrawable(R.drawable.create_activity_banner_black_bg)
        } else if (activityBannerBean.status == 3) {
            tvActivityBannerStatus.text = context.getString(R.string.user_create_banner_status_over)
            llActivityBannerStatus.background =
                resources.getDrawable(R.drawable.create_activity_banner_black_bg)
        } else if (activityBannerBean.status == 4) {
            tvActivityBannerStatus.text = context.getString(R.string.user_create_banner_status_run)
            llActivityBannerStatus.background =
                resources.getDrawable(R.drawable.create_activity_banner_red_bg)
        }
    }

    private fun onUserInfoClick(view: View) {
        // Opens the creator's profile by uid and leaves the popup open.
        context.let { UserInfoActivity.start(it, activityBannerBean.uid.toLong()) }
    }

    /**
     * Passes the creator's uid to AVRoomActivity.start and then dismisses, so the popup does not
     * stay on screen behind the room.
     */
    private fun onGoRoomClick(view: View) {
        AVRoomActivity.start(context, activityBannerBean.uid.toLong())
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_activity_banner_detail
    }

    /**
     * Returns 0 in place of the width value the base popup would otherwise use.
     */
    override fun getMaxWidth(): Int {
        return 0
    }
}
