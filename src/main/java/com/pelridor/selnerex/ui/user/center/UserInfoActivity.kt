/*
 * Shows one user's profile page and handles the actions on it. onCreate reads the uid from the
 * intent and tries the cached user; on a hit it runs init (listeners, adapters, wall and medal
 * requests) and then bindUserInfo, which fills every view and starts the praise, photo, medal and
 * status work. Without a cached user, both steps wait for onRequestUserInfo. Results come back
 * through the methods annotated with CoreClientCallback, which dismiss progress dialogs and update
 * the shared fields: userInfo, isPraised, isBlock, totalLike and the adapters. Choices made in the
 * block popup return as a BlockUserEvent on EventBus, which is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.pelridor.selnerex.ui.user.center

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.qualerix.library_utils.log.LogUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.databinding.ActivityNewUserInfoBinding
import com.pelridor.selnerex.module.BlockUserEvent
import com.pelridor.selnerex.mvp.user.presenter.UserInfoPresenter
import com.pelridor.selnerex.mvp.user.view.UserInfoView
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.fans.AttentionListActivity
import com.pelridor.selnerex.ui.fans.FansListActivity
import com.pelridor.selnerex.ui.user.CarWallAdapter
import com.pelridor.selnerex.ui.user.PrinoLiaAdapter
import com.pelridor.selnerex.ui.user.HeadwearWallAdapter
import com.pelridor.selnerex.ui.user.ShowPhotoActivity
import com.pelridor.selnerex.ui.user.UserInfoMedalAdapter
import com.pelridor.selnerex.ui.user.UserMedalActivity
import com.pelridor.selnerex.ui.user.UserPhotoAdapter
import com.pelridor.selnerex.ui.user.activity.LikeDetailListActivity
import com.pelridor.selnerex.ui.user.activity.ShopActivity
import com.pelridor.selnerex.ui.user.dialog.BecomeCoupleDialog
import com.pelridor.selnerex.ui.user.dialog.BlockUserDialog
import com.pelridor.selnerex.ui.user.widget.floatview.FloatView
import com.pelridor.selnerex.ui.widget.AllMedalDialog
import com.pelridor.selnerex.ui.widget.ButtonItemFactory
import com.pelridor.selnerex.ui.widget.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.utils.CountryUtils
import com.pelridor.selnerex.utils.SvgaLoader
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.im.friend.IIMFriendCore
import com.pelridor.xchat_core.im.friend.IIMFriendCoreClient
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.nim.cache.FriendDataCache
import com.pelridor.xchat_core.nim.cache.NimUserInfoCache
import com.pelridor.xchat_core.praise.IPraiseClient
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.CarInfo
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo
import com.pelridor.xchat_core.user.bean.HeadWearInfo
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_core.utils.ImageLoadUtils
import rankinglayout.AppConfig as AppConfig2
import com.pelridor.xchat_framework.coremanager.CoreEvent as CoreClientCallback
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
import com.pelridor.xchat_framework.util.util.DateTimeUtils as TimeUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import kotlinx.android.synthetic.main.activity_new_user_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * The presenter created from this annotation is mvpPresenter. The activity uses it for identity
 * checks (isMySelf, currentUserId), for the permission flags passed to the block popup, and for
 * network actions such as like, block, reset, invite, couple cancel and the status request.
 */
@CreatePresenter(UserInfoPresenter::class)
class UserInfoActivity : BaseMvpActivity<UserInfoView, UserInfoPresenter>(), UserPhotoAdapter.OnPhotoClickListener, UserInfoMedalAdapter.OnMedalClickListener, CarWallAdapter.CarWallListener, HeadwearWallAdapter.HeadwearWallListener, UserInfoView {
    /**
     * Named companion, so other code (and onCoupleClicked here) calls
     * UserInfoLauncher.startUserInfo to open a profile.
     */
    companion object UserInfoLauncher {
        /**
         * The uid travels under the "userId" extra, which onCreate reads back with a default of 0.
         */
        fun startUserInfo(context: Context, userId: Long) {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("userId", userId)
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity, such as the application context. Without the flag the call
            // throws.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Looked up in onCreate and null before that. The copy-id click calls it with a safe call.
     */
    private var clipboardManager: ClipboardManager? = null
    /**
     * Assigned just before use in the iv_copy_id click branch, so it is never read before being
     * set.
     */
    private lateinit var mClipData: ClipData
    /**
     * Filled by bindUserInfo from selnerexNo. While it is still empty the copy click returns
     * without touching the clipboard.
     */
    private var copyId = ""
    /**
     * Follow state for the viewed user. It is written only by onIsLiked, onPraise and
     * onCanceledPraise, and it decides both the icon and whether toggleAttention follows or
     * unfollows.
     */
    private var isPraised = false

    // 关注按钮图标切换
    private fun refreshAttentionIcon() {
        // Called after each praise callback changes isPraised, so the icon always reflects the
        // last server answer.
        attention_image_view.setImageResource(if (isPraised) R.drawable.profile_btn_like else R.drawable.profile_btn_unlike)
    }

    /**
     * Does nothing until userInfo exists. Unfollowing asks for confirmation first; following goes
     * straight to the network. Both paths show a progress dialog, and the praise callbacks close
     * it.
     */
    private fun toggleAttention() {
        val user = userInfo ?: return
        if (isPraised) {
            // The confirm text differs when the viewed user is also an IM friend, as reported by
            // IIMFriendCore.
            val msg = getString(
                if (CoreManager.getCore(IIMFriendCore::class.java).isMyFriend(user.uid.toString())) R.string.cancel_attention_tip
                else R.string.ensure_cancel_attention
            )
            getDialogManager().showOkCancelDialog(msg, true, object : DialogManager.OkCancelDialogListener {
                override fun onOk() {
                    getDialogManager().showProgressDialog(this@UserInfoActivity)
                    CoreManager.getCore(IPraiseCore::class.java).cancelPraise(user.uid)
                }
            })
        } else {
            StatisticManager.get().onEvent("click_user_follow")
            // onPraise or onPraiseFaith closes this progress dialog.
            getDialogManager().showProgressDialog(this, getString(R.string.waiting_text))
            CoreManager.getCore(IPraiseCore::class.java).praise(user.uid)
        }
    }

    /**
     * When messageRestriction is 1 and the viewed user is not in FriendDataCache, chatting is
     * refused unless AppConfig2 treats the current user as official. The session then opens with
     * the cached NIM name, or after fetching the NIM user remotely.
     */
    private fun startChat() {
        StatisticManager.get().onEvent("click_user_to_chat")
        val user = userInfo
        // The restriction check is skipped entirely while userInfo is null, so chat is allowed
        // before the profile loads.
        if (user != null && user.messageRestriction == 1 && !FriendDataCache.getInstance().isMyFriend(userId.toString())) {
            if (!AppConfig2.isOfficialUser(mvpPresenter.currentUserId.toString())) {
                ToastUtils.show(getString(R.string.to_chat_message_check))
                return
            }
        }
        // A cache hit opens the session at once; a miss costs one remote round trip before the
        // chat opens.
        val nimUser = NimUserInfoCache.getInstance().getUserInfo(userId.toString())
        if (nimUser != null) {
            NimUIKit.startP2PSession(this, userId.toString(), nimUser.name, true)
        } else {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(userId.toString(), object : RequestCallback<NimUserInfo> {
                override fun onSuccess(param: NimUserInfo?) {
                    // A successful reply with a null user opens nothing and shows no message.
                    if (param != null) {
                        NimUIKit.startP2PSession(this@UserInfoActivity, param.account, param.name, true)
                    }
                }
                override fun onException(exception: Throwable?) {
                    toast(getString(R.string.network_error_text))
                }
                override fun onFailed(code: Int) {
                    toast(getString(R.string.network_error_text))
                }
            })
        }
    }

    /**
     * Set in onCreate. The binding getter throws if it is read before inflation, so only code that
     * runs after setContentView may use it.
     */
    private var _binding: ActivityNewUserInfoBinding? = null
    private val binding: ActivityNewUserInfoBinding get() = _binding!!
    /**
     * Resolved lazily on first access, which happens in onCreate after setContentView, so the view
     * exists by then.
     */
    private val mIvCopyId by lazy { findViewById<ImageView>(R.id.iv_copy_id) }

    /**
     * The same list is handed to each new UserPhotoAdapter and to ShowPhotoActivity, and
     * setupPhotoViews refills it in place from privatePhoto.
     */
    private val photoList = ArrayList<UserPhoto>()
    private var photoAdapter: UserPhotoAdapter? = null
    private var medalAdapter: UserInfoMedalAdapter? = null
    private var headwearAdapter: HeadwearWallAdapter? = null
    private var carAdapter: CarWallAdapter? = null
    private var giftAdapter: PrinoLiaAdapter? = null
    /**
     * Null until a cache hit in onCreate or a matching onRequestUserInfo. onRequestUserInfo and
     * onCurrentUserInfoUpdate replace the whole object only when its uid equals userId.
     */
    private var userInfo: UserInfo? = null
    /**
     * Refilled in place by onRequestAllMedalList. setupMedalViews builds its adapter over this
     * same instance.
     */
    private val medalList = ArrayList<Medal>()
    /**
     * Uid of the profile being shown. It comes from the intent and is 0 when the extra is missing.
     */
    private var userId: Long = 0
    /**
     * Assigned only in init, so onRequestUserInfo also uses a null value here to tell that init
     * has not run yet.
     */
    private var imFriendCore: IIMFriendCore? = null

    /**
     * Holds the first room seen by updateHomeButton; later rooms with the same roomId replace it.
     */
    private var roomInfo: RoomInfo? = null
    /**
     * menuHidden and scrollY let the scroll listener animate the bottom menu only once per
     * direction change.
     */
    private var menuHidden = false
    private var scrollY = 0

    private var medalDialog: AllMedalDialog? = null
    /**
     * Starts from user.totalLike on each bind and is incremented locally by incrementLike, so the
     * counter updates without a refetch.
     */
    private var totalLike: Long = 0
    private fun openUserMedal() {
        StatisticManager.get().onEvent("click_user_badge")
        UserMedalActivity.start(this, userId)
    }

    // 拉黑按钮处理
    private var isBlock = false

    private var blockUserDialog: BasePopupView? = null
    /**
     * The popup is built once, with the presenter's permission flags and the block state current
     * at that moment, and then cached. Later calls reuse that instance with show(), so the flags
     * passed in keep the values from the first build.
     */
    private fun showBlockMenu() {
        if (blockUserDialog == null) {
            // No popup is built while the profile is still unknown.
            val user = userInfo ?: return
            val dialog = BlockUserDialog(
                this,
                mvpPresenter.isOuterTube,
                mvpPresenter.canResetUser(),
                mvpPresenter.canBlackUser(),
                isBlock,
                user.isDeviceBlock
            )
            XPopup.Builder(this).asCustom(dialog)
            blockUserDialog = dialog
        } else {
            blockUserDialog?.show()
        }
    }

    /**
     * A user with a running behavior countdown cannot be followed into a room. The toast shows the
     * remaining time formatted by TimeUtils and returns. Otherwise the click is logged with
     * roomUid and the room is requested; onGetUserRoom or onGetUserRoomFail closes the progress
     * dialog.
     */
    private fun openUserRoom() {
        val user = userInfo
        if (user != null && user.behaviorCountdown > 0) {
            toast(
                resources.getString(
                    R.string.user_block_behavior_time_tips,
                    TimeUtils.formatCountdown(user.behaviorCountdown)
                ), Toast.LENGTH_LONG
            )
            return
        }
        // Capacity 2 for the single roomUid entry.
        val params = HashMap<String, String>(2)
        params["roomUid"] = userId.toString()
        StatisticManager.get().onEvent("click_user_info_room", params)
        getDialogManager().showProgressDialog(this)
        CoreManager.getCore(IRoomCore::class.java).getUserRoom(userId)
    }

    /**
     * Called on create, on onRequestUserInfo and on onCurrentUserInfoUpdate. The view filling runs
     * only when userInfo is set, while the four trailing steps (medals, photos, praise check,
     * status request) run on every call.
     */
    private fun bindUserInfo() {
        val user = userInfo
        if (user != null) {
            // The name uses the VIP color resource when vipGrade is at least 1 and the plain color
            // otherwise.
            val displayLevel = if (user.vipGrade >= 1) R.color.color_F4B146 else R.color.color_2B3945
            user_name_text_view.text = user.nick
            // The official badge appears only when AppConfig2 returns a non-empty icon URL for
            // this uid.
            val officialUrl = AppConfig2.getOfficialIcon(userId.toString())
            if (!TextUtils.isEmpty(officialUrl)) {
                iv_official.visibility = View.VISIBLE
                ImageLoadUtils.loadImage(baseContext, officialUrl, iv_official)
            }
            user_name_text_view.setTextColor(resources.getColor(displayLevel))
            // Headwear needs a non-empty headwearUrl. When vgg is also set, the animated view
            // replaces the static image. The static view is made INVISIBLE rather than GONE, so it
            // still holds its layout space. loops -1 makes the SVGA view repeat endlessly.
            if (!TextUtils.isEmpty(user.headwearUrl)) {
                if (!TextUtils.isEmpty(user.vgg)) {
                    head_wear_image_view.visibility = View.INVISIBLE
                    head_wear_svga_image_view.visibility = View.VISIBLE
                    head_wear_svga_image_view.loops = -1
                    SvgaLoader.loadSvga(user.vgg, this, head_wear_svga_image_view)
                } else {
                    ImageLoadUtils.loadImage(this, user.headwearUrl, head_wear_image_view)
                }
            }
            // The floating decoration prefers the SVGA file and fades it in from alpha 0 to 1 over
            // 800 ms once parsing completes; parse errors are ignored. Only without an SVGA file
            // is floatingUrl loaded as a drawable with Glide.
            if (!TextUtils.isEmpty(user.floatingVgg)) {
                SvgaLoader.loadFloatingSvga(
                    this,
                    user.floatingVgg,
                    object : SVGAParser.ParseCompletion {
                        override fun onError() {

                        }

                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            svga_image_view.setImageDrawable(SVGADrawable(videoItem))
                            svga_image_view.startAnimation()
                            svga_image_view.visibility = View.VISIBLE
                            val alphaAnimation = ObjectAnimator.ofFloat(svga_image_view, "alpha", 0f, 1f)
                                .setDuration(800)
                            alphaAnimation.interpolator = AccelerateDecelerateInterpolator()
                            alphaAnimation.start()
                        }

                    })
            } else if (TextUtils.isEmpty(user.floatingVgg) && !TextUtils.isEmpty(user.floatingUrl)) {
                Glide.with(this).load(user.floatingUrl).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // The Glide drawable becomes a FloatView built with speed 3, size 150 by
                        // 150 and wind 5, which is then added to falling_view.
                        val mBuilder = FloatView.Builder(resource)
                        mBuilder.setSpeed(3, true)
                        mBuilder.setSize(150, 150, true)
                        mBuilder.setWind(5, true, true)
                        val mFloatView: FloatView = mBuilder.build()
                        falling_view.visibility = View.VISIBLE
                        falling_view.addFloatView(mFloatView, 23)
                    }
                })
            }
            // The badge shows only for accounts whose isHasPrettySelnerexNo flag is set.
            if (user.isHasPrettySelnerexNo) {
                selnerex_id_image_view.visibility = View.VISIBLE
            } else {
                selnerex_id_image_view.visibility = View.GONE
            }
            // The family plate needs both a nameplate of 0 or more and a non-empty family name.
            if (user.nameplate >= 0 && !TextUtils.isEmpty(user.familyName)) {
                family_view.visibility = View.VISIBLE
                family_view.setType(user.nameplate)
                family_view.setName(user.familyName)
            }
            // A non-empty cpAvatar means a partner is bound, so the link, the partner avatar and
            // the lock are shown.
            if (!TextUtils.isEmpty(user.cpAvatar)) {
                iv_connect.visibility = View.VISIBLE
                iv_ta_head.visibility = View.VISIBLE
                iv_lock.visibility = View.VISIBLE
                ImageLoadUtils.loadImage(this, user.cpAvatar, iv_ta_head)
            } else {
                //未契约
                val visible = mvpPresenter.isMySelf(user.uid)
                iv_connect.visibility = if (visible) View.VISIBLE else View.GONE
                iv_ta_head.visibility = if (visible) View.VISIBLE else View.GONE
                if (mvpPresenter.isMySelf(user.uid)) {
                    iv_ta_head.setImageResource(R.drawable.ic_couple_seat_empty)
                }
                iv_ta_headwear.visibility = View.GONE
                iv_lock.visibility = View.GONE
            }
            // The partner's headwear follows the same rule as the user's own. The static view is
            // made visible first and then switched to INVISIBLE when the SVGA file is used
            // instead.
            if (!TextUtils.isEmpty(user.cpHeadwearUrl)) {
                iv_ta_headwear.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(user.cpVgg)) {
                    iv_ta_headwear.visibility = View.INVISIBLE
                    iv_ta_headwear_svg.visibility = View.VISIBLE
                    iv_ta_headwear_svg.loops = -1
                    SvgaLoader.loadSvga(user.cpVgg, this, iv_ta_headwear_svg)
                } else {
                    ImageLoadUtils.loadImage(this, user.cpHeadwearUrl, iv_ta_headwear)
                }
            } else {
                iv_ta_headwear.visibility = View.GONE
            }
            loadAvatarBackground(user)
            // The displayed id and the clipboard value are the same selnerexNo string.
            tv_user_id.text = user.selnerexNo.toString() + ""
            copyId = user.selnerexNo.toString()
            level_info.setExperLevel(user.experLevel)
            // The VIP badge resource is looked up by name and capped at 6. For example, vipGrade 3
            // looks up drawable bigvip3, while vipGrade 9 is clamped and looks up bigvip6. The
            // catch only logs, so a lookup or set failure leaves the badge unchanged.
            if (user.vipGrade > 0) {
                try {
                    var peerLevel = user.vipGrade
                    if (peerLevel > 6) {
                        peerLevel = 6
                    }
                    val peerResId = resources.getIdentifier("bigvip$peerLevel", "drawable", packageName)
                    iv_userinfo_vip.setImageResource(peerResId)
                } catch (e: Exception) {
                    LogUtil.e("资源图片不存在")
                }
            }
            // Re-seeded from the server value on every bind, which discards any local increments
            // made since the last bind.
            totalLike = user.totalLike
            // Progress 1 pins the like animation to its final frame when another user was already
            // liked today. Own profile and not-yet-liked both start at frame 0.
            lottie_attention.progress = if (!mvpPresenter.isMySelf(userId) && user.isTodayIsLiked) 1f else 0f
            tv_user_attentions.text = user.followNum.toString()
            tv_user_like.text = user.totalLike.toString()
            tv_like_add.text = user.totalLike.toString()
            tv_user_fans.text = user.fansNum.toString()
            // An empty signature shows an edit prompt to the owner and a neutral placeholder to
            // visitors.
            if (TextUtils.isEmpty(user.userDesc)) {
                if (mvpPresenter.isMySelf(userId)) {
                    tv_signature.text = getString(R.string.signature_text)
                } else {
                    tv_signature.text = getString(R.string.other_signature_text)
                }
            } else {
                tv_signature.text = user.userDesc
            }
            ImageLoadUtils.loadCircleImage(this, user.avatar, iv_user_head, R.drawable.ic_no_avatar)
            user_gender_view.setUserGender(user.gender)
            user_gender_view.setUserBirth(user.birth)
            // A missing country code is passed as an empty string, and the name is set only when
            // CountryUtils returns a region.
            val region = CountryUtils.getCountry(
                baseContext,
                if (TextUtils.isEmpty(user.country)) "" else user.country
            )
            if (region != null) {
                country_text_view.text = CountryUtils.getCountryName(region)
            }
            // At most three worn medals are shown, one per fixed view; further entries in wear are
            // ignored.
            if (user.wear.size > 0) {
                iv_wear_medal_1.visibility = View.VISIBLE
                ImageLoadUtils.loadImage(baseContext, user.wear[0] as String?, iv_wear_medal_1)
            }
            if (user.wear.size > 1) {
                iv_wear_medal_2.visibility = View.VISIBLE
                ImageLoadUtils.loadImage(baseContext, user.wear[1] as String?, iv_wear_medal_2)
            }
            if (user.wear.size > 2) {
                iv_wear_medal_3.visibility = View.VISIBLE
                ImageLoadUtils.loadImage(baseContext, user.wear[2] as String?, iv_wear_medal_3)
            }
            //密友列表
            sfv_view.setupSpecialFriendsView(user.specialFriends)
            // 查询是否拉黑
            if (!mvpPresenter.isMySelf(userId) && mvpPresenter.isOuterTube) {
                mvpPresenter.queryBlockState(user.selnerexNo)
            }
            iv_new_user.visibility = if (user.isNewUser) View.VISIBLE else View.GONE
        }
        setupMedalViews()
        setupPhotoViews()
        checkPraiseState()

        loadUserStatus()
    }

    /**
     * On the owner's profile the right toolbar button shows the edit icon, and the follow and chat
     * buttons are hidden. On other profiles it shows the more icon; onHeadClicked routes both
     * cases. The room button is visible in both cases until updateHomeButton decides otherwise.
     */
    private fun setupActionButtons() {
        val isMySelf = mvpPresenter.isMySelf(userId)
        if (isMySelf) {
            binding.toolBar.setRightBtnImage(R.drawable.ic_user_info_edit)
            home_image_view.visibility = View.VISIBLE
            attention_image_view.visibility = View.GONE
            chat_image_view.visibility = View.GONE
        } else {
            binding.toolBar.setRightBtnImage(R.drawable.ic_user_info_more)
            home_image_view.visibility = View.VISIBLE

        }
    }

    /**
     * type is 1 for the avatar, 2 for the nick and 3 for the room name, as set by showResetMenu.
     * The progress dialog waits for the presenter's answer.
     */
    private fun showResetSettingDialog(type: Int) {
        getDialogManager().showOkCancelDialog(getString(R.string.user_reset_default_setting), true,
            object : DialogManager.OkCancelDialogListener {
                override fun onOk() {
                    getDialogManager().showProgressDialog(this@UserInfoActivity)
                    mvpPresenter.resetSetting(userId, type)
                }
            })
    }

    /**
     * The follow check is skipped on the owner's profile. The answer arrives in onIsLiked or
     * onIsLikedFail.
     */
    private fun checkPraiseState() {
        CoreManager.getCore(IAuthCore::class.java).run {
            if (currentUid != userInfo!!.uid) {
                val praiseCore = CoreManager.getCore(IPraiseCore::class.java)
                praiseCore.isPraised(CoreManager.getCore(IAuthCore::class.java).currentUid, userInfo!!.uid)
            }
        }
    }

    /**
     * One-time setup; onCreate or the first onRequestUserInfo calls it. It wires the scroll
     * listener, sets up the action buttons, creates the wall adapters, sends the medal, headwear,
     * car and gift requests, and attaches the like animation listener.
     */
    private fun init() {
        imFriendCore = CoreManager.getCore(IIMFriendCore::class.java)

        // Scrolling down hides the bottom menu by sliding it down by its own height; scrolling up
        // slides it back. Each move must exceed 100 px in one event. Example: last recorded 200,
        // new 350, old 200 gives a delta of 150, so the menu hides once and menuHidden blocks
        // repeats. The lambda parameter shadows the field, hence this.scrollY.
        binding.nestedScrollView.setOnScrollChangeListener { view: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (this.scrollY < scrollY && !menuHidden && abs(scrollY - oldScrollY) > 100) {
                menuHidden = true
                user_info_menu_container
                    .animate()
                    .translationY(user_info_menu_container.height.toFloat())
            } else if (this.scrollY > scrollY && menuHidden && abs(scrollY - oldScrollY) > 100) {
                menuHidden = false
                user_info_menu_container
                    .animate()
                    .translationY(0f)
            }
            // Records the position so the next event can compare directions.
            this.scrollY = scrollY

        }
        setupActionButtons()
        CoreManager.getCore(IUserCore::class.java).getAllMedalList(userId)
        // The adapters exist before the headwear, car and gift requests go out, so their result
        // handlers find them non-null.
        setupWallAdapters()
        // 请求头饰墙
        CoreManager.getCore(IUserCore::class.java).requestUserHeadWear(userId)
        // 请求座驾墙
        CoreManager.getCore(IUserCore::class.java).requestUserCar(userId)

        // 请求礼物墙
        CoreManager.getCore(IUserCore::class.java).requestUserPrinoLia(userId, 2)
        // Starting the animation sends the like through the presenter, so each tap that plays it
        // sends exactly one request. The end handler marks today as liked and pins the animation
        // to its last frame.
        lottie_attention.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                val info = userInfo ?: return
                info.isTodayIsLiked = true
                lottie_attention.progress = if (info.isTodayIsLiked) 1f else 0f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                mvpPresenter.likeUser(userId)
            }
        })

    }

    /**
     * A new headwear, car and gift adapter is created on each call. Buy mode is on only for the
     * owner's own profile. Every grid has 4 columns with vertical scrolling disabled and nested
     * scrolling off, so the outer NestedScrollView does all the scrolling. The gift adapter gets
     * no click listener.
     */
    private fun setupWallAdapters() {
        headwearAdapter = HeadwearWallAdapter(this@UserInfoActivity)
        carAdapter = CarWallAdapter(this@UserInfoActivity)
        giftAdapter = PrinoLiaAdapter(this@UserInfoActivity)

        if (mvpPresenter.isMySelf(userId)) {
            headwearAdapter!!.setBuyMode(true)
            carAdapter!!.setBuyMode(true)
        } else {
            headwearAdapter!!.setBuyMode(false)
            carAdapter!!.setBuyMode(false)
        }
        headwear_recyclerView.run {
            layoutManager = object : GridLayoutManager(this@UserInfoActivity, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
            isFocusable = false
            adapter = headwearAdapter
            headwearAdapter!!.setListener(this@UserInfoActivity)
        }
        car_recyclerView.run {
            layoutManager = object : GridLayoutManager(this@UserInfoActivity, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
            isFocusable = false
            adapter = carAdapter
            carAdapter!!.setListener(this@UserInfoActivity)
        }
        gift_recyclerView.run {
            layoutManager = object : GridLayoutManager(this@UserInfoActivity, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
            isFocusable = false
            adapter = giftAdapter
        }
    }

    /**
     * A new adapter is built over the shared medalList on each bind, and the whole section is
     * hidden while the list is empty.
     */
    private fun setupMedalViews() {
        medalAdapter = UserInfoMedalAdapter(this@UserInfoActivity, medalList)
        medals_container.visibility = if (medalList.size == 0) View.GONE else View.VISIBLE
        medal_recyclerView.adapter = medalAdapter
        medalAdapter!!.setOnMedalClickListener(this@UserInfoActivity)

        medal_recyclerView.run {
            layoutManager = object : GridLayoutManager(this@UserInfoActivity, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
            isFocusable = false
            adapter = medalAdapter
            medalAdapter!!.setOnMedalClickListener(this@UserInfoActivity)
        }

    }

    /**
     * A new adapter over photoList is built on every bind. When privatePhoto is present, the list
     * is refilled and the owner gets an add button. A visitor looking at an empty album sees the
     * tip instead of the album and the list.
     */
    private fun setupPhotoViews() {
        photoAdapter = UserPhotoAdapter(photoList, 0)
        if (userInfo!!.privatePhoto != null) {
            photoList.clear()
            photoList.addAll(userInfo!!.privatePhoto)
            if (mvpPresenter.isMySelf(userId)) {
                photoAdapter!!.setHasAddButton(true)
            } else {
                photoAdapter!!.setHasAddButton(false)
            }

            if (photoList.size == 0 && !mvpPresenter.isMySelf(userId)) {
                album_l.visibility = View.GONE
                tv_tip.visibility = View.VISIBLE
                photo_recyclerView.visibility = View.GONE
            } else {
                tv_tip.visibility = View.GONE
                photo_recyclerView.visibility = View.VISIBLE
            }

            photo_recyclerView.adapter = photoAdapter
            photoAdapter!!.setOnPhotoClickListener(this@UserInfoActivity)
        }

        photo_recyclerView.run {
            layoutManager = LinearLayoutManager(this@UserInfoActivity, LinearLayoutManager.HORIZONTAL, false)
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
            isFocusable = false
            adapter = photoAdapter
            photoAdapter!!.setOnPhotoClickListener(this@UserInfoActivity)
        }

    }

    /**
     * The owner opens the list of who liked them. Anyone else plays the like animation, whose
     * start listener in init sends the like.
     */
    private fun onLikeClicked() {
        val user = userInfo ?: return
        if (mvpPresenter.isMySelf(user.uid)) {
            LikeDetailListActivity.start(this@UserInfoActivity)
            return
        }
        lottie_attention.playAnimation()
    }

    /**
     * The owner with a partner is asked to confirm unbinding, which calls cancelCouple with both
     * uids. The owner without a partner gets the become-couple dialog. A visitor opens the
     * partner's profile as a new activity.
     */
    private fun onCoupleClicked() {
        val user = userInfo ?: return
        if (mvpPresenter.isMySelf(user.uid)) {
            if (StringUtils.isNotEmpty(user.cpAvatar)) {
                getDialogManager().showOkCancelDialog(
                    getString(R.string.unbind_couple_relationship),
                    getString(R.string.cp_cancel_confim, user.cpNick), true,
                    object : DialogManager.OkCancelDialogListener {
                        override fun onOk() {
                            getDialogManager().showProgressDialog(this@UserInfoActivity)
                            mvpPresenter.cancelCouple(userId, user.cpUid)
                        }
                    }
                )
            } else {
                showDialogFragment(BecomeCoupleDialog.newInstance())
            }
        } else {
            UserInfoLauncher.startUserInfo(this@UserInfoActivity, user.cpUid)
        }
    }

    private fun loadUserStatus() {
        mvpPresenter.requestUserStatus(userId)
    }

    /**
     * The three entries map to reset types 1, 2 and 3, and each still asks for confirmation before
     * calling the presenter.
     */
    private fun showResetMenu() {
        val buttonItemList = ArrayList<ButtonItem>()
        val buttonItem = ButtonItem(getString(R.string.user_reset_avatar)) { showResetSettingDialog(1) }
        val buttonItem2 = ButtonItem(getString(R.string.user_reset_nick)) { showResetSettingDialog(2) }
        val buttonItem3 = ButtonItem(getString(R.string.user_reset_room_name)) { showResetSettingDialog(3) }
        buttonItemList.add(buttonItem)
        buttonItemList.add(buttonItem2)
        buttonItemList.add(buttonItem3)
        getDialogManager().showCommonPopupDialog(buttonItemList, getString(R.string.cancel))
    }

    //拉黑名单
    private fun showBlackListDialog() {
        // This is the IM blacklist, separate from the account block. Nothing happens before init
        // has set imFriendCore.
        val currFriendCore = imFriendCore
        if (currFriendCore != null) {
            // The blacklist state is read once when the dialog opens, and OK applies its opposite.
            // addBlackListSuccess and removeBlackListSuccess report the result.
            val inBlackList = currFriendCore.isUserInBlackList(userId.toString())
            val contentText = getString(if (inBlackList) R.string.is_cancel_back_list else R.string.no_again_receiver_back_list)
            getDialogManager().showOkCancelDialog(contentText, true,
                object : DialogManager.OkCancelDialogListener {
                    override fun onOk() {
                        if (inBlackList) {
                            currFriendCore.removeBlackList(userId.toString())
                        } else {
                            currFriendCore.addBlackList(userId.toString())
                        }
                    }
                })
        }
    }

    /**
     * Handles the right toolbar button: the owner goes to profile editing, and others get the
     * block popup.
     */
    private fun onHeadClicked() {
        if (mvpPresenter.isMySelf(userId)) {
            PageNavigator.openUserInfoEdit(this, userId)
        } else {
            showBlockMenu()
        }
    }

    /**
     * The headwear wall's buy action opens the shop with "headwear"; onBuyClicked2 passes an empty
     * string instead.
     */
    override fun onBuyClicked() {
        ShopActivity.start(this, "headwear")
    }

    override fun onBuyClicked2() {
        ShopActivity.start(this, "")
    }

    /**
     * The send actions open the shop aimed at the viewed user by uid and avatar, and do nothing
     * until userInfo is loaded.
     */
    override fun onSendClicked() {
        val user = userInfo
        if (user != null) {
            ShopActivity.startWithUser(this, user.uid, user.avatar, "headwear")
        }
    }

    override fun onSendClicked2() {
        val user = userInfo
        if (user != null) {
            ShopActivity.startWithUser(this, user.uid, user.avatar, "")
        }
    }

    /**
     * Keeps userInfo.totalLike equal to the displayed count. Both text views that show the like
     * total are updated.
     */
    override fun incrementLike() {
        totalLike++
        val user = userInfo
        if (user != null) {
            user.totalLike = totalLike
        }
        tv_user_like.text = totalLike.toString()
        tv_like_add.text = totalLike.toString()
    }

    override fun onAddPhotoClick() {
        PageNavigator.openPhotoEdit(this, userId)
    }

    /**
     * The viewer receives the whole photoList and the tapped position; an empty list opens
     * nothing.
     */
    override fun onPhotoClick(position: Int, photoInfo: UserPhoto?) {
        if (ListUtils.isListEmpty(photoList)) {
            return
        }

        ShowPhotoActivity.start(this@UserInfoActivity, position, photoList)
    }

    /**
     * Hides the gift grid, shows the empty placeholder and writes the count as (0).
     */
    override fun showEmptyWall() {
        gift_recyclerView.visibility = View.GONE
        no_data_l.visibility = View.VISIBLE
        gift_num.text = "(" + 0 + ")"
    }

    @CoreClientCallback(coreClientClass = [IIMFriendCoreClient::class])
    fun addBlackListSuccess(uid: String) {
        toast(getString(R.string.has_black))
    }

    /**
     * Dispatches taps by view id. The follow, fans and likes lists open only on the owner's
     * profile, and ids not listed are ignored.
     */
    fun clickEvent(view: View?) {
        when (view?.id) {
            R.id.ll_chat -> startChat()
            R.id.attention_image_view -> toggleAttention()
            R.id.ll_attention -> {
                if (mvpPresenter.isMySelf(userId)) {
                    val intent = Intent(this, AttentionListActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.ll_fans -> {
                if (mvpPresenter.isMySelf(userId)) {
                    val intent = Intent(this, FansListActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.ll_like -> {
                if (mvpPresenter.isMySelf(userId)) {
                    LikeDetailListActivity.start(this@UserInfoActivity)
                }
            }
            R.id.medal_layout -> {
                openUserMedal()
            }
            R.id.home_image_view -> {
                openUserRoom()
            }
            R.id.sfv_view -> {
                SpecialFriendsActivity.startWithUid(this@UserInfoActivity, userId)
            }
            R.id.fl_like_content -> {
                onLikeClicked()
            }
            R.id.couple_l -> {
                onCoupleClicked()
            }
            R.id.iv_copy_id -> {
                // The label "copyId" is stored with the clip, and the toast confirms the copy.
                if (TextUtils.isEmpty(copyId)) return
                mClipData = ClipData.newPlainText("copyId", copyId)
                clipboardManager?.setPrimaryClip(mClipData)
                toast(resources.getString(R.string.copy_user_id))
            }
        }
    }

    /**
     * Closes the progress dialog opened in toggleAttention and switches the icon back to
     * not-followed.
     */
    @CoreClientCallback(coreClientClass = [IPraiseClient::class])
    fun onCanceledPraise(uid: Long) {
        toast(getString(R.string.cancel_attention_success))
        getDialogManager().dismissDialog()
        isPraised = false
        refreshAttentionIcon()
    }

    @CoreClientCallback(coreClientClass = [IPraiseClient::class])
    fun onCanceledPraiseFaith(error: String) {
        toast(error)
    }

    /**
     * The binding is inflated and set as content before any view is touched, because the synthetic
     * view accessors used in init and bindUserInfo need the layout in place. The EventBus
     * registration is guarded because registering the same subscriber twice throws in EventBus.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        _binding = ActivityNewUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Read before the presenter lookup so every later call uses the same uid.
        userId = intent.getLongExtra("userId", 0)

        // On a cache hit the page fills at once; otherwise it stays empty until onRequestUserInfo
        // delivers the user.
        userInfo = mvpPresenter.getCacheUserInfoByUid(userId, true)
        if (userInfo != null) {
            init()
            bindUserInfo()
        }
        binding.toolBar.setOnLeftImgBtnClickListener { onBackPressed() }
        binding.toolBar.setOnRightImgBtnClickListener { onHeadClicked() }
        // The clipboard is looked up from the base context and used only by the copy click.
        clipboardManager = baseContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val uid = mvpPresenter.currentUserId
        val user = userInfo
        // The copy-id icon stays only when the loaded profile belongs to the current user; it is
        // also hidden when no cached user was found.
        if (user == null || uid != user.uid) {
            mIvCopyId.visibility = View.GONE
        }

        StatisticManager.get().onEvent("in_user_page")
    }

    /**
     * Only an update for the displayed uid rebinds the page; init is not repeated here.
     */
    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onCurrentUserInfoUpdate(userInfo: UserInfo) {
        if (userInfo.uid == userId) {
            this.userInfo = userInfo
            bindUserInfo()
        }
    }

    /**
     * Each SVGA view has its drawable cleared, its animation stopped and its callback removed, so
     * no animation keeps running after the activity is gone. The EventBus unregister mirrors the
     * guarded register in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        iv_ta_headwear_svg.setImageDrawable(null)
        iv_ta_headwear_svg.stopAnimation()
        iv_ta_headwear_svg.setCallback(null)
        head_wear_svga_image_view.setImageDrawable(null)
        head_wear_svga_image_view.stopAnimation()
        head_wear_svga_image_view.setCallback(null)
        svga_image_view.setImageDrawable(null)
        svga_image_view.stopAnimation()
        svga_image_view.setCallback(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @CoreClientCallback(coreClientClass = [IRoomCoreClient::class])
    fun onGetUserRoom(roomInfo: RoomInfo?) {
        getDialogManager().dismissDialog()
        // A null room or a non-positive room uid falls back to opening a room by the profile
        // owner's uid.
        if (roomInfo == null || roomInfo.uid <= 0) {
            AVRoomActivity.launcher.startRoom(this@UserInfoActivity, userInfo!!.uid)
        } else {
            val currRoom = AvRoomDataManager.get().currentRoomInfo
            if (currRoom != null && currRoom.uid == roomInfo.uid) {
                AVRoomActivity.launcher.startRoom(this@UserInfoActivity, roomInfo.uid)
            } else {
                AVRoomActivity.launcher.startRoom(this@UserInfoActivity, roomInfo.uid)
            }
        }
    }

    @CoreClientCallback(coreClientClass = [IRoomCoreClient::class])
    fun onGetUserRoomFail(error: String) {
        getDialogManager().dismissDialog()
        toast(error)
    }

    /**
     * Sets the follow state from the check started in checkPraiseState and refreshes the icon.
     */
    @CoreClientCallback(coreClientClass = [IPraiseClient::class])
    fun onIsLiked(isLiked: Boolean, uid: Long) {
        isPraised = isLiked
        refreshAttentionIcon()
    }

    @CoreClientCallback(coreClientClass = [IPraiseClient::class])
    fun onIsLikedFail(error: String) {
        getDialogManager().dismissDialog()
        toast(error)
    }

    /**
     * Handles BlockUserEvent tagged "blockUserInfo" on the main thread. Type 0 opens the block
     * submenu, 1 the reset menu, 2 the invite confirm, 3 the introduction sheet and 4 the IM
     * blacklist dialog. Afterwards the cached block popup is dismissed if it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BlockUserEvent) {
        if (event.tag == "blockUserInfo") {
            val id = event.type
            if (id == 0) {
                // The account, device and behavior items each lead to one of two paths. If that
                // kind of block is already active, the unblock confirm opens with blockDay 0;
                // otherwise the duration picker opens for type 1, 2 or 3. With userInfo null the
                // list stays empty.
                val buttonItemList = ArrayList<ButtonItem>()
                userInfo?.let { user ->
                    val blockItem = ButtonItemFactory.createButtonItem(
                        getString(if (isBlock) R.string.user_un_block else R.string.user_block_account)
                    ) {
                        if (isBlock) showBlockConfirm(user, 0) else showBlockOptions(1)
                    }
                    val deviceItem = ButtonItemFactory.createButtonItemAlt(
                        getString(if (user.isDeviceBlock) R.string.user_block_device else R.string.user_un_block_device)
                    ) {
                        if (user.isDeviceBlock) confirmDeviceBlock(user, 0) else showBlockOptions(2)
                    }
                    val behaviorItem = ButtonItemFactory.createButtonItemAlt(
                        getString(
                            if (user.behaviorCountdown > 0) R.string.user_un_block_behavior
                            else R.string.user_block_behavior
                        )
                    ) {
                        if (user.behaviorCountdown > 0) confirmBehaviorBlock(user, 0) else showBlockOptions(3)
                    }
                    buttonItemList.add(blockItem)
                    buttonItemList.add(deviceItem)
                    buttonItemList.add(behaviorItem)
                }
                getDialogManager().showCommonPopupDialog(buttonItemList, getString(R.string.cancel))

            } else if (id == 1) {
                showResetMenu()
            } else if (id == 2) {
                userInfo?.let { confirmInvite(it) }
            } else if (id == 3) {
                UserIntroductionBottomSheetDialog.create(this, 1)
            } else if (id == 4) {
                showBlackListDialog()
            }
            if (blockUserDialog != null && blockUserDialog!!.isShow) {
                blockUserDialog?.dismiss()
            }
        }
    }

    /**
     * Closes the progress dialog from toggleAttention and marks the user as followed.
     */
    @CoreClientCallback(coreClientClass = [IPraiseClient::class])
    fun onPraise(uid: Long) {
        getDialogManager().dismissDialog()
        toast(getString(R.string.attention_success_tip))
        isPraised = true
        refreshAttentionIcon()
    }

    @CoreClientCallback(coreClientClass = [IPraiseClient::class])
    fun onPraiseFaith(error: String) {
        getDialogManager().dismissDialog()
        toast(error)
    }

    /**
     * Closes the progress dialog opened by the block confirms; no flag changes here.
     */
    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestAccBlock() {
        getDialogManager().dismissDialog()
    }

    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestAccBlockFail() {
        getDialogManager().dismissDialog()
    }

    /**
     * Replaces medalList in place, and the medal adapter holds this same list. An empty result
     * only hides the section.
     */
    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestAllMedalList(medalList: List<Medal>) {
        if (ListUtils.isListEmpty(medalList)) {
            medals_container.visibility = View.GONE
        } else {
            medals_container.visibility = View.VISIBLE
            this.medalList.clear()
            this.medalList.addAll(medalList)
        }
    }

    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestAllMedalListFail(error: String) {
        toast(error)
    }

    /**
     * The adapter is given the new list and set on the grid again. An empty result goes to
     * showEmptyWall.
     */
    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestCar(carInfoList: List<CarInfo>) {
        if (ListUtils.isListEmpty(carInfoList)) {
            showEmptyWall()
        } else {
            val carAdapter = this@UserInfoActivity.carAdapter
            if (carAdapter != null) {
                carAdapter.setCarList(carInfoList)
                car_recyclerView.adapter = carAdapter
            }
        }

    }

    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestCarFail(error: String) {
        getDialogManager().dismissDialog()
        showEmptyWall()
    }

    /**
     * The badge shows the sum of reciveCount over all entries; for example, counts 3 and 4 display
     * "(7)".
     */
    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestPrinoLia(prinoLiaInfoList: List<PrinoLiaInfo>) {
        if (ListUtils.isListEmpty(prinoLiaInfoList)) {
            showEmptyWall()
        } else {
            gift_recyclerView.visibility = View.VISIBLE
            no_data_l.visibility = View.GONE

            val giftAdapter = this@UserInfoActivity.giftAdapter
            if (giftAdapter != null) {
                giftAdapter.setGiftList(prinoLiaInfoList)
                gift_recyclerView.adapter = giftAdapter
                var num = 0
                for (info in prinoLiaInfoList) {
                    num += info.reciveCount
                }
                gift_num.text = "($num)"
            }
        }
    }

    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestPrinoLiaFail(error: String) {
        getDialogManager().dismissDialog()
        toast(error)
    }

    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestHeadWear(headWearInfoList: List<HeadWearInfo>) {
        if (ListUtils.isListEmpty(headWearInfoList)) {
            showEmptyWall()
        } else {
            val headwearAdapter = this@UserInfoActivity.headwearAdapter
            if (headwearAdapter != null) {
                headwearAdapter.setHeadwearList(headWearInfoList)
                headwear_recyclerView.adapter = headwearAdapter
            }
        }

    }

    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestHeadWearFail(error: String) {
        getDialogManager().dismissDialog()
        showEmptyWall()
    }

    /**
     * The first matching user also runs init, detected through imFriendCore still being null.
     * Later matching users only rebind.
     */
    @CoreClientCallback(coreClientClass = [IUserClient::class])
    fun onRequestUserInfo(userInfo: UserInfo) {
        if (userInfo.uid == userId) {
            this.userInfo = userInfo
            if (imFriendCore == null) {
                init()
            }
            bindUserInfo()
        }
    }

    @CoreClientCallback(coreClientClass = [IIMFriendCoreClient::class])
    fun removeBlackListSuccess() {
        toast(getString(R.string.cancel_black))
    }

    /**
     * Stores the answer to queryBlockState.
     */
    override fun setBlockState(isBlocked: Boolean) {
        this.isBlock = isBlocked
    }

    /**
     * roleType 1 addresses the account flag, the same type value showBlockConfirm passes to
     * blockUser; any other value addresses the device flag on userInfo. Both are set to false
     * here.
     */
    override fun onBlockResult(roleType: Byte) {
        if (roleType.toInt() == 1) {
            this.isBlock = false
        } else {
            userInfo?.isDeviceBlock = false
        }
    }

    /**
     * Mirrors onBlockResult but sets the chosen flag to true: 1 for the account flag, anything
     * else for the device flag.
     */
    override fun onUnblockResult(flag: Byte) {
        if (flag.toInt() == 1) {
            this.isBlock = true
        } else {
            userInfo?.isDeviceBlock = true
        }
    }

    /**
     * Users at experLevel 10 or above with a non-null first private photo get that photo as the
     * header background; everyone else gets the avatar. For example, level 12 with photos uses
     * privatePhoto[0], and level 9 uses the avatar.
     */
    private fun loadAvatarBackground(userInfo: UserInfo) {
        if (userInfo.experLevel >= 10 && !userInfo.privatePhoto.isEmpty() && userInfo.privatePhoto[0] as UserPhoto? != null) {
            ImageLoadUtils.loadImage(this, userInfo.privatePhoto[0].photoUrl, avatar_bg_image_view)
        } else {
            loadAvatarImage(userInfo)
        }
    }

    private fun loadAvatarImage(userInfo: UserInfo) {
        ImageLoadUtils.loadImage(this, userInfo.avatar, avatar_bg_image_view)
    }

    /**
     * The dialog is created once with the viewed uid and reused, so later taps only swap the medal
     * and reopen it if it is hidden.
     */
    private fun showMedalDialog(medal: Medal) {
        if (medalDialog == null) {
            medalDialog = AllMedalDialog(
                this@UserInfoActivity, userInfo!!.uid
            )
        }
        medalDialog!!.setMedal(medal)
        if (!medalDialog!!.isShowing) {
            medalDialog!!.show()
        }
    }

    /**
     * Offers three durations for the given block type. The labels are formatted with 1, 3 and 7,
     * and the matching actions pass 1, 2 and 3 as blockDay to applyBlockAction.
     */
    private fun showBlockOptions(blockType: Byte) {
        val items = ArrayList<ButtonItem>()
        items.add(ButtonItemFactory.createButtonItem(getBlockTipText(blockType, 1.toByte())) {
            applyBlockAction(blockType, 1)
        })
        items.add(ButtonItemFactory.createButtonItem(getBlockTipText(blockType, 3.toByte())) {
            applyBlockAction(blockType, 2)
        })
        items.add(ButtonItemFactory.createButtonItem(getBlockTipText(blockType, 7.toByte())) {
            applyBlockAction(blockType, 3)
        })
        getDialogManager().showCommonPopupDialog(items, getString(R.string.cancel))
    }

    /**
     * Type 1 picks the account text and 2 the device text; every other value falls to the behavior
     * text.
     */
    private fun getBlockTipText(blockType: Byte, day: Byte): String = when (blockType.toInt()) {
        1 -> resources.getString(R.string.user_block_day, day.toString())
        2 -> resources.getString(R.string.user_block_device_day, day.toString())
        else -> resources.getString(R.string.user_block_behavior_day, day.toString())
    }

    /**
     * OK shows a progress dialog and sends the invite for the profile uid through the presenter.
     */
    private fun confirmInvite(user: UserInfo) {
        getDialogManager().showOkCancelDialog(
            getString(R.string.invite_join, user.nick), true,
            object : DialogManager.OkCancelDialogListener {
                override fun onOk() {
                    getDialogManager().showProgressDialog(this@UserInfoActivity)
                    mvpPresenter.inviteUser(userId)
                }
            }
        )
    }

    /**
     * Type 1 is the account block. With isBlock set, blockUser is called without a day; otherwise
     * it is called with the chosen blockDay.
     */
    private fun showBlockConfirm(userInfo: UserInfo, blockDay: Byte) {
        val contentText = getString(
            if (isBlock) R.string.user_un_block_tips else R.string.user_block_tips,
            userInfo.nick
        )
        getDialogManager().showOkCancelDialog(contentText, true,
            object : DialogManager.OkCancelDialogListener {
                override fun onOk() {
                    getDialogManager().showProgressDialog(this@UserInfoActivity)
                    if (isBlock) {
                        mvpPresenter.blockUser(userId, 1.toByte())
                    } else {
                        mvpPresenter.blockUser(userId, 1.toByte(), blockDay)
                    }
                }
            })
    }

    /**
     * Type 2 is the device block. The choice between the day-less call and the call with blockDay
     * follows userInfo.isDeviceBlock.
     */
    private fun confirmDeviceBlock(userInfo: UserInfo, blockDay: Byte) {
        val contentText = getString(
            if (isBlock) R.string.user_un_block_tips else R.string.user_block_tips,
            userInfo.nick
        )
        getDialogManager().showOkCancelDialog(
            contentText, true,
            object : DialogManager.OkCancelDialogListener {
                override fun onOk() {
                    getDialogManager().showProgressDialog(this@UserInfoActivity)
                    if (userInfo.isDeviceBlock) {
                        mvpPresenter.blockUser(userId, 2.toByte())
                    } else {
                        mvpPresenter.blockUser(userId, 2.toByte(), blockDay)
                    }
                }
            }
        )
    }

    /**
     * Type 3 goes through behaviorBlock instead of blockUser. A running countdown selects the
     * day-less call; otherwise the chosen blockDay is passed.
     */
    private fun confirmBehaviorBlock(userInfo: UserInfo, blockDay: Byte) {
        val contentText = getString(
            if (userInfo.behaviorCountdown > 0) R.string.user_un_block_behavior_tips
            else R.string.user_block_behavior_tips,
            userInfo.nick
        )
        getDialogManager()
            .showOkCancelDialog(contentText, true,
                object : DialogManager.OkCancelDialogListener {
                    override fun onOk() {
                        getDialogManager().showProgressDialog(this@UserInfoActivity)
                        if (userInfo.behaviorCountdown > 0) {
                            mvpPresenter.behaviorBlock(userId, 3.toByte())
                        } else {
                            mvpPresenter.behaviorBlock(userId, 3.toByte(), blockDay)
                        }
                    }
                })
    }

    /**
     * Routes the picked duration to the confirm dialog for types 1, 2 and 3. Other types, or a
     * null userInfo, do nothing.
     */
    private fun applyBlockAction(blockType: Byte, blockDay: Byte) {
        userInfo?.let {
            when (blockType.toInt()) {
                1 -> showBlockConfirm(it, blockDay)
                2 -> confirmDeviceBlock(it, blockDay)
                3 -> confirmBehaviorBlock(it, blockDay)
            }
        }
    }

    /**
     * A null room hides the room button. The first room is remembered, and a later room with the
     * same roomId replaces it. A room with a different id is not stored, but the button still
     * follows its isValid, as in the same-id case. For example, with room A stored and a valid
     * room B arriving, the button shows and A is kept.
     */
    override fun updateHomeButton(roomInfo: RoomInfo?) {
        if (roomInfo == null) {
            home_image_view.visibility = View.GONE
            return
        }
        if (this.roomInfo != null) {
            if (this.roomInfo!!.roomId == roomInfo.roomId) {
                this.roomInfo = roomInfo
                home_image_view.visibility = if (roomInfo.isValid) View.VISIBLE else View.GONE
                return
            }
        }
        if (this.roomInfo == null) {
            this.roomInfo = roomInfo
        }
        home_image_view.visibility = if (roomInfo.isValid) View.VISIBLE else View.GONE
    }

    /**
     * Opens or refreshes the shared medal dialog for the tapped medal.
     */
    override fun onMedalClick(position: Int, medal: Medal) {
        showMedalDialog(medal)
    }
}
