/*
 * Shows the detail popup for one activity banner entry, filling a fixed layout from the single
 * ActivityBannerItem given at construction. The base CenterPopupView inflates the layout named by
 * getImplLayoutId and then calls onCreate, where every view is bound and populated once; the lazy
 * view fields depend on that order. Two click targets lead out of the dialog: the creator's info
 * row opens their profile, and the go-room icon opens a room, both keyed by the banner's uid. The
 * status code picks a label and a background colour.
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
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.util.DateTimeUtils as TimeUtils
@CreatePresenter(value = PriteRixPresenter::class)
class ActivityBannerDetailDialog(
    context: Context,
    private val activityBannerBean: ActivityBannerItem
) : CenterPopupView(context) {

    /**
     * Each view field looks up its id on first access and caches the result, so none may be
     * touched before onCreate, when the layout from getImplLayoutId has been inflated.
     */
    private val mTvCreateBannerTime by lazy { findViewById<AppCompatTextView>(R.id.tv_create_banner_time) }
    private val mTvCreateBannerContent by lazy { findViewById<AppCompatTextView>(R.id.tv_create_banner_content) }
    private val mTvCreateBannerTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_create_banner_title) }
    private val mIvCreateBanner by lazy { findViewById<ImageView>(R.id.create_activity_image_view) }
    private val mFlCreateBanner by lazy { findViewById<FrameLayout>(R.id.fl_create_banner) }

    private val mIvActivityBannerUserLevel by lazy { findViewById<LevelView>(R.id.iv_activity_banner_user_level) }
    private val mIvActivityBannerUserGenderAge by lazy { findViewById<UserGenderView>(R.id.iv_activity_banner_user_gender_age) }
    private val mTvActivityBannerUserName by lazy { findViewById<AppCompatTextView>(R.id.tv_activity_banner_user_name) }
    private val mIvActivityBannerUserHead by lazy { findViewById<CircleImageView>(R.id.iv_activity_banner_user_head) }
    private val tvActivityBannerStatus by lazy { findViewById<AppCompatTextView>(R.id.tv_activity_banner_status) }
    private val llActivityBannerStatus by lazy { findViewById<LinearLayout>(R.id.ll_activity_banner_status) }
    private val ivGoRoom by lazy { findViewById<ImageView>(R.id.iv_go_room) }

    /**
     * Replaces the base popup's width limit with 0; how 0 is treated is decided by
     * CenterPopupView.
     */
    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_activity_banner_detail
    }

    override fun onCreate() {
        // Tapping the creator row opens that user's profile by uid.
        findViewById<View>(R.id.ll_activity_banner_user_info).setOnClickListener {
            UserInfoActivity.start(context, activityBannerBean.uid)
        }
        findViewById<View>(R.id.iv_go_room).setOnClickListener {
            // The room is looked up by the creator's uid.
            AVRoomActivity.start(context, activityBannerBean.uid)
            show()
        }

        // The banner is requested at half the screen width in both dimensions, e.g. 540 by 540 on
        // a 1080-pixel-wide screen, so the loader gets a square target.
        ImageLoadUtils.loadImage(
            context,
            activityBannerBean.imageUrl,
            Dimens.getScreenWidth() / 2,
            Dimens.getScreenWidth() / 2,
            mIvCreateBanner,
            ResizeMode.LFIT
        )
        // The avatar uses the medium avatar size for both width and height, and the final flag is
        // passed as false.
        ImageLoadUtils.loadAvatar(
            context,
            activityBannerBean.avatar,
            mIvActivityBannerUserHead,
            Dimens.getMediumAvatarSize(),
            Dimens.getMediumAvatarSize(),
            false
        )
        // Gender and age are both set on the same combined view.
        mIvActivityBannerUserGenderAge.userGender = activityBannerBean.gender
        mIvActivityBannerUserGenderAge.userAge = activityBannerBean.age
        mIvActivityBannerUserLevel.setExperLevel(activityBannerBean.experLevel)
        mTvActivityBannerUserName.text = activityBannerBean.nick
        mTvCreateBannerTitle.text = activityBannerBean.title
        mTvCreateBannerContent.text = activityBannerBean.content
        // The start time is formatted to the minute, without seconds, and then inserted into the
        // localized start-time string.
        mTvCreateBannerTime.text =
            context.getString(
                R.string.user_create_banner_start_time,
                TimeUtils.formatDate(activityBannerBean.startTime, "yyyy-MM-dd HH:mm")
            )
        // Five codes are mapped: 0 blue, 1 green, 2 and 3 black (one shared drawable), and 4 red,
        // each with its own label. Any other value leaves both the label and the background as the
        // layout defines them.
        when (activityBannerBean.status) {
            0 -> {
                tvActivityBannerStatus.text =
                    context.getString(R.string.user_create_banner_status_no_review)
                llActivityBannerStatus.background =
                    resources.getDrawable(R.drawable.create_activity_banner_blue_bg)
            }
            1 -> {
                tvActivityBannerStatus.text =
                    context.getString(R.string.user_create_banner_status_pass)
                llActivityBannerStatus.background =
                    resources.getDrawable(R.drawable.create_activity_banner_green_bg)
            }
            2 -> {
                tvActivityBannerStatus.text =
                    context.getString(R.string.user_create_banner_status_no_pass)
                llActivityBannerStatus.background =
                    resources.getDrawable(R.drawable.create_activity_banner_black_bg)
            }
            3 -> {
                tvActivityBannerStatus.text =
                    context.getString(R.string.user_create_banner_status_over)
                llActivityBannerStatus.background =
                    resources.getDrawable(R.drawable.create_activity_banner_black_bg)
            }
            4 -> {
                tvActivityBannerStatus.text =
                    context.getString(R.string.user_create_banner_status_run)
                llActivityBannerStatus.background =
                    resources.getDrawable(R.drawable.create_activity_banner_red_bg)
            }
        }
    }
}
