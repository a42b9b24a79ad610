/*
 * Shows room broadcast banners one at a time, each sliding across the screen. addBanner appends to
 * bannerQueue and calls playNext, which takes the head only when isPlaying is false and passes it
 * to showBanner. showBanner picks a sub-layout by the bean's type, fills it, measures the root and
 * starts an eight-second TranslateAnimation. The animation's end callback clears isPlaying and
 * calls playNext again, so banners play in arrival order without overlapping. Taps on a sub-layout
 * read the current bannerBean and ask the listener to move to that banner's room; detaching drops
 * the listener and cancels the running animation.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.room.listener.OnSkipRoomFrameClickListener;
import com.pelridor.xchat_core.home.FullBannerBean;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import rankinglayout.AppConfig;
import com.pelridor.xchat_framework.util.util.ActivityUtils;
import com.pelridor.xchat_framework.util.util.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class FullBannerView extends LinearLayout {
    private CircleImageView userAvatarView;
    private TextView tipText;
    private TextView goText;
    /**
     * Pending banners in arrival order; index 0 is the next one shown, and playNext removes it
     * before displaying it.
     */
    private List<FullBannerBean> bannerQueue = new ArrayList<>();
    private View fullView;
    private ImageView imageView;
    /**
     * Guards against starting a second banner while one is animating; set true in showBanner and
     * false in onAnimationEnd or when showBanner throws inside playNext.
     */
    private boolean isPlaying = false;
    /**
     * The banner currently or most recently shown. Click handlers read it, and nothing clears it,
     * so after the slide ends it still holds the last banner until playNext replaces it.
     */
    private FullBannerBean bannerBean;
    private TextView cpText;
    private View cpContainer;
    private OnSkipRoomFrameClickListener listener;
    private View rootView;

    private View pkContainer;

    private View luckyBagView;
    private CircleImageView luckyAvatarView;
    private TextView luckyBagTipText;

    private Context context;

    private View turntableContainer;
    private ImageView turntableBgView;
    private TextView turntableNickText;

    private View bosonFriendAnimView;
    private ImageView bosonFriendBgView;
    private ImageView bosonFriendHeadView;
    private TextView bosonFriendTipText;

    private View luckyGiftBannerView;
    private CircleImageView luckyGiftAvatarView;
    private AppCompatTextView luckyGiftTipView;
    private AppCompatImageView luckyGiftImageView;

    public FullBannerView(Context context) {
        super(context);
        init(context);
    }

    public FullBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Clearing the listener means a later tap can still record its statistic event but no longer
     * asks to switch rooms.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        listener = null;
        cancelAnimation();
    }

    /**
     * 播放装饰背景等级
     */
    public void setBosonFriendBackId(int bosonFriendLevel) {
        int bgId = R.drawable.ic_bf_upmicro_bg_1;
        int headId = R.drawable.ic_bf_upmicro_head_1;
        switch (bosonFriendLevel) {
            case 1:
                bgId = R.drawable.ic_bf_upmicro_bg_1;
                headId = R.drawable.ic_bf_upmicro_head_1;
                break;
            case 2:
                bgId = R.drawable.ic_bf_upmicro_bg_2;
                headId = R.drawable.ic_bf_upmicro_head_2;
                break;
            case 3:
                bgId = R.drawable.ic_bf_upmicro_bg_3;
                headId = R.drawable.ic_bf_upmicro_head_3;
                break;
            case 4:
                bgId = R.drawable.ic_bf_upmicro_bg_4;
                headId = R.drawable.ic_bf_upmicro_head_4;
                break;
            case 5:
                bgId = R.drawable.ic_bf_upmicro_bg_5;
                headId = R.drawable.ic_bf_upmicro_head_5;
                break;
            default:
                break;
        }

        bosonFriendHeadView.setImageResource(headId);
        bosonFriendBgView.setImageResource(bgId);
    }

    public void setOnSkipRoomFrameClickListener(OnSkipRoomFrameClickListener listener) {
        this.listener = listener;
    }


    /**
     * Must run after inflate in init, because every lookup searches the inflated children. The tip
     * text id comes from another module's R class.
     */
    private void bindViews() {
        userAvatarView = (CircleImageView) findViewById(R.id.user_avatar);
        tipText = (TextView) findViewById(com.qualerix.module_pay.R.id.tv_tip);
        goText = (TextView) findViewById(R.id.tv_go);
        cpText = (TextView) findViewById(R.id.tv_cp);
        turntableNickText = (TextView) findViewById(R.id.tv_tb_nick);
        turntableContainer = findViewById(R.id.ll_turntable);
        imageView = (ImageView) findViewById(R.id.iv_image);
        turntableBgView = (ImageView) findViewById(R.id.iv_turntable_bg);
        fullView = findViewById(R.id.rl_full);
        cpContainer = findViewById(R.id.ll_cp);
        pkContainer = findViewById(R.id.pk_container);
        luckyBagView = findViewById(R.id.rl_lucky_bag);
        luckyAvatarView = (CircleImageView) findViewById(R.id.user_lucky_avatar);
        luckyBagTipText = (TextView) findViewById(R.id.tv_lucky_tip);
        rootView = findViewById(R.id.rl_root);
        bosonFriendAnimView = findViewById(R.id.flBosonFriendAnim);
        bosonFriendBgView = (ImageView) findViewById(R.id.imvBosonFriendUpMicBg);
        bosonFriendHeadView = (ImageView) findViewById(R.id.imvBosonFriendUpMicHead);
        bosonFriendTipText = (TextView) findViewById(R.id.tvBosonFriendUpMic);

        luckyGiftBannerView = findViewById(R.id.lucky_gift_reward_banner_root_container);
        luckyGiftAvatarView = findViewById(R.id.lucky_gift_reward_banner_circle_image_view);
        luckyGiftTipView = findViewById(R.id.lucky_gift_reward_banner_tip_text_view);
        luckyGiftImageView = findViewById(R.id.lucky_gift_reward_banner_image_view);

        //幸运礼物
        luckyGiftBannerView.setOnClickListener(v -> {
            // A tap can arrive before playNext has set any banner, so there is no room to jump to
            // yet.
            if (null == bannerBean) {
                return;
            }
            StatisticManager.get().putParams("roomUid", String.valueOf(bannerBean.getRoomUid())).onEventWithParams("click_full_banner_bomb");
            if (null != listener) {
                listener.onSkipRoomClick(bannerBean.getRoomUid());
            }
        });

        //开蛋、礼物
        fullView.setOnClickListener(v -> {
            if (null == bannerBean) {
                return;
            }
            StatisticManager.get().putParams("roomUid", String.valueOf(bannerBean.getRoomUid())).onEventWithParams("click_full_banner_bomb");
            if (null != listener) {
                listener.onSkipRoomClick(bannerBean.getRoomUid());
            }
        });

        //pk
        pkContainer.setOnClickListener(v -> {
            if (null == bannerBean) {
                return;
            }
            // A jump is requested only when the user is in no room or in a different room. The
            // second getCurrentRoomInfo call runs only after the first has returned non-null.
            if ((AvRoomDataManager.get().getCurrentRoomInfo() == null) ||
                    bannerBean.getRoomUid() != AvRoomDataManager.get().getCurrentRoomInfo().getUid()) {
                StatisticManager.get().putParams("roomUid", String.valueOf(bannerBean.getRoomUid())).onEventWithParams("click_full_banner_pk");
                if (null != listener) {
                    listener.onSkipRoomClick(bannerBean.getRoomUid());
                }
            }
        });

        //福袋
        luckyBagView.setOnClickListener(v -> {
            if (null == bannerBean) {
                return;
            }
            RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
            if (roomInfo == null || bannerBean.getRoomUid() != roomInfo.getUid()) {
                StatisticManager.get().putParams("roomUid", String.valueOf(bannerBean.getRoomUid())).onEventWithParams("click_full_banner_lucky_bag");

                if (null != listener) {
                    listener.onSkipRoomClick(bannerBean.getRoomUid());
                }
            }
        });

        //转盘
        turntableContainer.setOnClickListener(v -> {
            if (null == bannerBean) {
                return;
            }

            if ((AvRoomDataManager.get().getCurrentRoomInfo() == null) ||
                    bannerBean.getRoomUid() != AvRoomDataManager.get().getCurrentRoomInfo().getUid()) {
                StatisticManager.get().putParams("roomUid", String.valueOf(bannerBean.getRoomUid())).onEventWithParams("click_full_banner_turntable");
                if (null != listener) {
                    listener.onSkipRoomClick(bannerBean.getRoomUid());
                }
            }
        });
    }

    /**
     * Both constructor paths end here, because the two-argument constructor delegates to the
     * three-argument one. The stored context is later used for image loading and string
     * formatting.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_full_banner_view, this);
        bindViews();
    }

    /**
     * Layout for type 9. It hides the other containers and fills the tip with the name, the gift
     * name, the proportion truncated to a long, and the gold; for example, a proportion of 250.7
     * is shown as "250". The background depends on the same proportion: 499.9 picks the 250
     * drawable and 500 picks the 500 drawable.
     */
    private void showLuckyGiftBanner() {
        bosonFriendAnimView.setVisibility(INVISIBLE);
        turntableContainer.setVisibility(INVISIBLE);
        fullView.setVisibility(INVISIBLE);
        cpContainer.setVisibility(INVISIBLE);
        pkContainer.setVisibility(INVISIBLE);
        luckyBagView.setVisibility(INVISIBLE);
        luckyGiftBannerView.setVisibility(VISIBLE);
        luckyGiftTipView.setText(getResources().getString(R.string.send_lucky_gift_win_500_times_back_coins, bannerBean.getName(), bannerBean.getGiftName(), String.valueOf((long) bannerBean.luckyGiftFullBannerMessageProportion), String.valueOf(bannerBean.getGold())));
        ImageLoadUtils.loadImage(context, bannerBean.getHeaderUrl(), luckyGiftAvatarView);
        if (bannerBean.luckyGiftFullBannerMessageProportion < 500) {
            luckyGiftImageView.setImageResource(R.drawable.bg_lucky_gift_reward_banner_250);
        } else {
            luckyGiftImageView.setImageResource(R.drawable.bg_lucky_gift_reward_banner_500);
        }
    }

    /**
     * Holds the animation currently running so that cancelAnimation can stop it; each showBanner
     * call replaces it.
     */
    TranslateAnimation translateAnimation = null;

    /**
     * Requires bannerBean to be non-null; playNext sets it just before calling. Marquee selection
     * is cleared first so the text scrolls only during the slow middle phase that the interpolator
     * switches on. Each type from 0 to 9 makes its own container visible and hides the others. A
     * type outside 0 to 9 changes none of the containers but still animates.
     */
    private void showBanner() {
        isPlaying = true;
        tipText.setSelected(false);
        turntableNickText.setSelected(false);
        luckyBagTipText.setSelected(false);
        tipText.setVisibility(VISIBLE);
        luckyGiftBannerView.setVisibility(INVISIBLE);
        // Types 0 to 3 share fullView. Type 0 hides the gift image and uses the egg text; types 1
        // to 3 show the gift image with the same gift text.
        if (bannerBean.getType() == 0) {
            fullView.setVisibility(VISIBLE);
            cpContainer.setVisibility(INVISIBLE);
            pkContainer.setVisibility(INVISIBLE);
            luckyBagView.setVisibility(INVISIBLE);
            turntableContainer.setVisibility(INVISIBLE);
            bosonFriendAnimView.setVisibility(INVISIBLE);
            ImageLoadUtils.loadImage(context, bannerBean.getHeaderUrl(), userAvatarView);
            tipText.setText(Html.fromHtml(context.getString(R.string.room_egg_tip, bannerBean.getName())));
            imageView.setVisibility(GONE);
        } else if (1 == bannerBean.getType()) {
            fullView.setVisibility(VISIBLE);
            cpContainer.setVisibility(INVISIBLE);
            pkContainer.setVisibility(INVISIBLE);
            luckyBagView.setVisibility(INVISIBLE);
            bosonFriendAnimView.setVisibility(INVISIBLE);
            turntableContainer.setVisibility(INVISIBLE);
            ImageLoadUtils.loadImage(context, bannerBean.getHeaderUrl(), userAvatarView);
            tipText.setText(Html.fromHtml(context.getString(R.string.get_gift, bannerBean.getName(),
                    bannerBean.getGiftName())));
            imageView.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, bannerBean.getGiftUrl(), imageView);
        } else if (2 == bannerBean.getType()) {
            fullView.setVisibility(VISIBLE);
            cpContainer.setVisibility(INVISIBLE);
            luckyBagView.setVisibility(INVISIBLE);
            pkContainer.setVisibility(INVISIBLE);
            imageView.setVisibility(VISIBLE);
            bosonFriendAnimView.setVisibility(INVISIBLE);
            turntableContainer.setVisibility(INVISIBLE);
            ImageLoadUtils.loadImage(context, bannerBean.getHeaderUrl(), userAvatarView);
            tipText.setText(Html.fromHtml(context.getString(R.string.get_gift, bannerBean.getName(),
                    bannerBean.getGiftName())));
            ImageLoadUtils.loadImage(context, bannerBean.getGiftUrl(), imageView);
        } else if (3 == bannerBean.getType()) {
            fullView.setVisibility(VISIBLE);
            cpContainer.setVisibility(INVISIBLE);
            pkContainer.setVisibility(INVISIBLE);
            luckyBagView.setVisibility(INVISIBLE);
            bosonFriendAnimView.setVisibility(INVISIBLE);
            imageView.setVisibility(VISIBLE);
            turntableContainer.setVisibility(INVISIBLE);
            ImageLoadUtils.loadImage(context, bannerBean.getHeaderUrl(), userAvatarView);
            tipText.setText(Html.fromHtml(context.getString(R.string.get_gift, bannerBean.getName(),
                    bannerBean.getGiftName())));
            ImageLoadUtils.loadImage(context, bannerBean.getGiftUrl(), imageView);
        } else if (4 == bannerBean.getType()) {
            fullView.setVisibility(INVISIBLE);
            luckyBagView.setVisibility(INVISIBLE);
            cpContainer.setVisibility(VISIBLE);
            pkContainer.setVisibility(INVISIBLE);
            bosonFriendAnimView.setVisibility(INVISIBLE);
            turntableContainer.setVisibility(INVISIBLE);
            cpText.setText(Html.fromHtml(context.getString(R.string.banner_cp_up_mic, bannerBean.getName(), bannerBean
                    .getTaName())));
        } else if (5 == bannerBean.getType()) {
            fullView.setVisibility(INVISIBLE);
            cpContainer.setVisibility(INVISIBLE);
            pkContainer.setVisibility(VISIBLE);
            luckyBagView.setVisibility(INVISIBLE);
            bosonFriendAnimView.setVisibility(INVISIBLE);
            turntableContainer.setVisibility(INVISIBLE);
            // These pk child views are looked up on each pk banner rather than bound once in
            // bindViews.
            ImageView pkAvatar = (ImageView) findViewById(R.id.pk_avatar);
            ImageView pkGift = (ImageView) findViewById(R.id.pk_gift);
            TextView nickText = (TextView) findViewById(R.id.tv_pk_nick);
            TextView giftNumText = (TextView) findViewById(R.id.pk_gift_num);

            ImageLoadUtils.loadImage(context, bannerBean.getHeaderUrl(), pkAvatar);
            ImageLoadUtils.loadImage(context, bannerBean.getGiftUrl(), pkGift);
            nickText.setText(Html.fromHtml(context.getString(R.string.banner_pk, bannerBean.getName())));
            // Shows the count with an "x " prefix; for example, 3 becomes "x 3".
            giftNumText.setText("x " + bannerBean.getGiftNum());

        } else if (6 == bannerBean.getType()) {
            luckyBagView.setVisibility(INVISIBLE);
            fullView.setVisibility(INVISIBLE);
            cpContainer.setVisibility(INVISIBLE);
            pkContainer.setVisibility(INVISIBLE);
            bosonFriendAnimView.setVisibility(INVISIBLE);
            turntableContainer.setVisibility(VISIBLE);
            // Only right-to-left layouts set a background drawable here. Otherwise the drawable
            // from the layout, or one set by an earlier banner, stays in place.
            if (LanguageUtils.isRtl()) {
                turntableBgView.setImageResource(R.drawable.turntable_pic_banner_ar);
            }
            ImageView avatarImageView = (ImageView) findViewById(R.id.tb_avatar);
            ImageLoadUtils.loadImage(context, bannerBean.getHeaderUrl(), avatarImageView);
            turntableNickText.setText(Html.fromHtml(context.getString(R.string.turntable_win_tip2, bannerBean.getName(), bannerBean.getGold() + "")));
        } else if (7 == bannerBean.getType()) {
            bosonFriendAnimView.setVisibility(VISIBLE);
            turntableContainer.setVisibility(INVISIBLE);
            luckyBagView.setVisibility(INVISIBLE);
            fullView.setVisibility(INVISIBLE);
            cpContainer.setVisibility(INVISIBLE);
            pkContainer.setVisibility(INVISIBLE);
            setBosonFriendBackId(bannerBean.getBosonFriendLevel());
            bosonFriendTipText.setText(Html.fromHtml(context.getString(R.string.banner_special_up_mic, bannerBean.getName(), bannerBean.getTaName())));
        } else if (8 == bannerBean.getType()) {
            bosonFriendAnimView.setVisibility(INVISIBLE);
            turntableContainer.setVisibility(INVISIBLE);
            fullView.setVisibility(INVISIBLE);
            cpContainer.setVisibility(INVISIBLE);
            pkContainer.setVisibility(INVISIBLE);
            luckyBagView.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, bannerBean.getHeaderUrl(), luckyAvatarView);
            luckyBagTipText.setText(Html.fromHtml(context.getString(R.string.room_lucky_bag_banner, bannerBean.getName(), String.valueOf(bannerBean.getGold()))));
        } else if (9 == bannerBean.getType()) {
            showLuckyGiftBanner();
        }

        // 类型小于4且不是当前房间时显示跳转按钮
        if ((bannerBean.getType() < 4) && ((AvRoomDataManager.get().getCurrentRoomInfo() == null) ||
                bannerBean.getRoomUid() != AvRoomDataManager.get().getCurrentRoomInfo().getUid())) {
            goText.setVisibility(VISIBLE);
        } else {
            goText.setVisibility(INVISIBLE);
        }

        // Measuring with UNSPECIFIED gives the banner's natural width even when it is wider than
        // the parent, so the slide distance covers the whole banner. For example, a 1500px banner
        // on a 1080px display moves from x=1080 to x=-1500 in left-to-right layouts.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rootView.measure(w, h);
        float length = rootView.getMeasuredWidth();
        // Right-to-left layouts reverse the direction, starting fully off the left edge at -length
        // and ending at the display width.
        if (LanguageUtils.isRtl()) {
            translateAnimation = new TranslateAnimation(-length, ScreenUtil.getDisplayWidth(), 0, 0);
        } else {
            translateAnimation = new TranslateAnimation(ScreenUtil.getDisplayWidth(), -length, 0, 0);
        }

        // The total run time is 8000 ms, so in left-to-right layouts the fast entry takes the
        // first 800 ms and the fast exit takes the last 1600 ms.
        translateAnimation.setDuration(8000);
        luckyBagTipText.setSelected(false);
        tipText.setSelected(false);
        turntableNickText.setSelected(false);
        // 快速进入，中段慢速滚动并开启跑马灯，最后快速移出
        translateAnimation.setInterpolator(input -> {
            if (LanguageUtils.isRtl()) {
                // For right-to-left layouts the entry ends at 0.08, where 0.08 × 4.71 = 0.3768.
                // The middle piece reaches 0.3768 + 0.72 × 0.1 = 0.4488 at 0.8, so the exit piece
                // starts exactly there.
                if (input < 0.08f) {
                    return input * 4.71f;
                }
                if (input < 0.8f) {
                    if (6 == bannerBean.getType()) {
                        turntableNickText.setSelected(true);
                    } else if (8 == bannerBean.getType()) {
                        luckyBagTipText.setSelected(true);
                    } else {
                        tipText.setSelected(true);
                    }
                    return 0.3768f + (input - 0.08f) * 0.1f;
                }
                return 0.4488f + (input - 0.8f) * 3.65f;
            } else {
                // For left-to-right layouts the entry ends at 0.1, where 4.71 × 0.1 = 0.471. The
                // middle piece reaches 0.471 + 0.7 × 0.1 = 0.541 at 0.8, so each piece starts
                // where the previous one stops.
                if (input < 0.1f) {
                    return 4.71f * input;
                }
                if (input < 0.8f) {
                    if (6 == bannerBean.getType()) {
                        turntableNickText.setSelected(true);
                    } else if (8 == bannerBean.getType()) {
                        luckyBagTipText.setSelected(true);
                    } else {
                        tipText.setSelected(true);
                    }
                    return 0.47100002f + (input - 0.1f) * 0.1f;
                }
                return 0.541f + (input - 0.8f) * 3.65f;
            }

        });
        // The root stays invisible between banners and is shown only while an animation runs.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                rootView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.setVisibility(INVISIBLE);
                isPlaying = false;
                // This call drains the queue. Without it, queued banners would wait until the next
                // addBanner.
                playNext();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootView.startAnimation(translateAnimation);
    }

    /**
     * The head is removed from the queue before the checks, so if the context is missing or the
     * activity is not valid, that banner is dropped and isPlaying stays false. The remaining
     * banners wait for the next addBanner. An exception from showBanner is logged and reported,
     * and isPlaying is reset so playback is not stuck.
     */
    private void playNext() {
        if (!isPlaying && bannerQueue.size() > 0) {
            bannerBean = bannerQueue.get(0);
            bannerQueue.remove(0);
            try {
                Context context = getContext();

                if (context == null) {
                    return;
                }

                // When the host is a FragmentActivity that ActivityUtils does not consider valid,
                // nothing is shown.
                if (context instanceof FragmentActivity && !ActivityUtils.isActivityValid(((FragmentActivity) getContext()))) {
                    return;
                }

                showBanner();
            } catch (Exception e) {
                LogUtil.d("FullBanner startPlay Exception: " + e.getLocalizedMessage());
                CrashReport.postCatchedException(e);
                isPlaying = false;
            }
        }
    }

    /**
     * Setting the field to null after cancelling makes repeated calls, such as a second detach, do
     * nothing.
     */
    private void cancelAnimation() {
        if (translateAnimation != null) {
            translateAnimation.cancel();
            translateAnimation = null;
        }
    }

    /**
     * Null beans are ignored, and so is every bean while AppConfig reports banners as hidden.
     * Otherwise the bean is queued; if a banner is already playing, playNext returns and the new
     * bean waits for the end callback.
     */
    public void addBanner(@Nullable FullBannerBean bannerBean) {
        if ((bannerBean == null) || AppConfig.isBannerHidden()) {
            return;
        }
        this.bannerQueue.add(bannerBean);
        playNext();
    }
}
