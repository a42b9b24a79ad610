/*
 * Runs an egg-smashing lottery inside a dialog: tapping one of three draw buttons sends a typed
 * request through the lottery core, and the callback parses the result, deducts coins locally and
 * plays either a single-gift animation or a grid of won gifts. The shared lotteryInProgress flag
 * blocks a new draw until an error, the end of the single-draw animation, the OK button or the
 * recharge button clears it. The coin balance is first read from the cached wallet and later
 * refreshed through the IPayCoreClient event. Won gift counts are also added into the cached
 * package gift list.
 */
package com.pelridor.selnerex.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.avroom.adapter.LotteryGiftAdapter;
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.pay.IPayCoreClient;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_core.room.lotterybox.ILotteryBoxCore;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.AccountUtils;
import com.pelridor.xchat_framework.util.util.ExtrasBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuaviVioDialog extends BaseDialogFragment implements View.OnClickListener {

    Unbinder unbinder;


    /**
     * View references used across the dialog; onCreateView calls ButterKnife.bind on the inflated
     * layout before any of them is read.
     */
    ImageView ivCloss;

    ImageView ivLotteryRank;

    ImageView ivLotteryRule;

    TextView tvLotteryBoxTitle;

    RecyclerView rvLotteryDialog;

    ConstraintLayout rlLotteryTenTimeDialog;

    TextView tvLotteryRule;

    TextView tvLotteryDialogTitle;

    TextView buLotteryBoxOne;

    TextView buLotteryBoxTen;

    TextView buLotteryBoxHundred;

    TextView tvLotteryBoxRecharge;

    TextView tvGoldCount;

    Button buLotteryDialogOk;

    ImageView ivLotteryBoxBox;

    ImageView ivHammer;

    ImageView ivLotteryBoxGift;

    View placeHolder;

    private ILotteryBoxCore lotteryBoxCore;

    private LotteryGiftAdapter giftAdapter;

    /**
     * Local copy of the coin balance shown in tvGoldCount, loaded from wallet info and lowered
     * here after each draw alongside IPayCore.minusGold.
     */
    private double goldCount;
    /**
     * Set on each draw click to "1", "2" or "3" and read later in handleLotteryResponse to pick
     * the 400 or 4000 deduction for multi-draws.
     */
    private String lotteryType;

    /**
     * 抽奖请求的回调
     */
    private final OkHttpManager.MyCallBack<ExtrasBundle> lotteryCallback = new OkHttpManager.MyCallBack<ExtrasBundle>() {
        @Override
        public void onError(Exception e) {
            showError(BasicConfig.INSTANCE.getAppContext().getString(R.string.http_network_anomaly));
        }

        @Override
        public void onResponse(ExtrasBundle extras) {
            // Code 200 hands the data string on for parsing; code 10062 clears the flag and toasts
            // the server message, with the same effect as showError; every other code goes through
            // showError.
            if (extras.getInt("code") == 200) {
                handleLotteryResponse(extras.getString("data"));
            } else if (extras.getInt("code") == 10062) {
                lotteryInProgress = false;
                if (getContext() != null) {
                    Toast.makeText(getContext(), extras.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } else {
                showError(extras.getString("message"));
            }
        }
    };

    /**
     * 是否正在抽奖中
     */
    private boolean lotteryInProgress = false;

    private static QuaviVioDialog create() {
        return new QuaviVioDialog();
    }

    /**
     * Delegates to create(), so the dialog carries no arguments bundle.
     */
    public static QuaviVioDialog newInstance() {
        return create();
    }

    /**
     * 错误处理
     *
     * @param message 错误信息
     */
    public void showError(String message) {
        // 设置为非进行中
        lotteryInProgress = false;
        // 错误提示
        if (getContext() != null) {
            // The toast is skipped once the fragment is detached, but the flag above is still
            // cleared so the draw buttons work again.
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理抽奖请求返回的数据
     *
     * @param data 数据
     */
    public void handleLotteryResponse(String data) {
        // Returning here leaves lotteryInProgress as it was.
        if (getContext() == null) {
            return;
        }
        // Keys of the parsed data are gift ids and values are the won counts.
        ExtrasBundle extras = ExtrasBundle.parse(data);
        String[] keys = extras.keys();
        if (keys.length < 1) {
            // 出现未知的错误，暂不处理
            lotteryInProgress = false;
            return;
        }

        // A single key with value 1 is treated as one draw; e.g. {"12":1} deducts 40 and animates
        // gift 12, while {"12":2} or {"12":1,"15":3} falls to the multi-draw branch.
        if (keys.length == 1 && extras.getInt(keys[0]) == 1) {
            // 抽了一次
            // 更新金币
            goldCount -= 40;
            CoreManager.getCore(IPayCore.class).minusGold(40);
            if (tvGoldCount != null) {
                tvGoldCount.setText(getContext().getString(R.string.gold_num_text, String.valueOf(AccountUtils.formatNumber(goldCount))));
            }
            // 显示抽奖结果
            showGiftAnimation(keys[0]);
        } else if (keys.length > 1 || extras.getInt(keys[0]) != 1) {
            // 抽了十次或者一百次
            if ("2".equals(lotteryType)) {
                // The deduction follows lotteryType, not the number of returned keys; type "1"
                // reaching this branch deducts nothing.
                goldCount -= 400;
                CoreManager.getCore(IPayCore.class).minusGold(400);
            } else if ("3".equals(lotteryType)) {
                goldCount -= 4000;
                CoreManager.getCore(IPayCore.class).minusGold(4000);
            }
            if (tvGoldCount != null) {
                tvGoldCount.setText(getContext().getString(R.string.gold_num_text, String.valueOf(AccountUtils.formatNumber(goldCount))));
            }
            showLotteryResult(extras);
        }
        // Runs for both branches, so the package counts grow by every returned value.
        updatePackageGifts(extras);
    }

    /**
     * 显示抽奖结果
     *
     * @param extras 数据
     */
    private void showLotteryResult(ExtrasBundle extras) {
        // Switches the shared panel from rule text to the result grid before filling it.
        setRuleMode(false);
        // 显示抽奖结果
        IGiftCore giftCore = CoreManager.getCore(IGiftCore.class);
        List<ExtrasBundle> giftList = new ArrayList<>();
        String[] keys = extras.keys();
        // At most the first six keys (indices 0 to 5) become grid items.
        for (int i = 0; i < keys.length && i <= 5; i++) {
            int id = AccountUtils.toInt(keys[i]);
            // Keys that AccountUtils.toInt turns into 0 are skipped, as are ids the gift core
            // cannot find.
            if (id == 0) {
                continue;
            }
            ExtrasBundle gift = new ExtrasBundle();
            GiftInfo info = giftCore.findGiftInfoById(id);
            if (info != null) {
                gift.put("icon", info.getGiftUrl());
                // Shows the won count as text such as "x3", read as a string from the response.
                gift.put("info", "x" + extras.getString(keys[i]));
                giftList.add(gift);
            }
        }
        // The adapter keeps its previous items when no key produced a gift.
        if (giftList.size() > 0) {
            giftAdapter.setNewData(giftList);
        }
        // 锤子的动画
        AnimationSet animationSet = new AnimationSet(false);
        // The hammer swings over 200 ms, moving 20 px left and rotating 30 degrees
        // counter-clockwise around the absolute pivot (100, 100).
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -20, 0, 0);
        translateAnimation.setDuration(200);
        animationSet.addAnimation(translateAnimation);
        RotateAnimation rotateAnimation = new RotateAnimation(0, -30, 100, 100);
        rotateAnimation.setDuration(200);
        animationSet.addAnimation(rotateAnimation);
        // fillAfter keeps the hammer in its swung pose until clearAnimation runs in the delayed
        // step.
        animationSet.setFillAfter(true);
        ivHammer.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Egg frames advance on the handler: frame 1 at once, frame 2 after 100 ms, frame
                // 3 after 200 ms.
                ivLotteryBoxBox.setImageResource(R.drawable.ic_pound_egg_1);
                handler.postDelayed(() ->
                        ivLotteryBoxBox.setImageResource(R.drawable.ic_pound_egg_2), 100);
                handler.postDelayed(() -> {
                    ivHammer.clearAnimation();
                    ivHammer.setVisibility(View.GONE);
                    ivLotteryBoxBox.setImageResource(R.drawable.ic_pound_egg_3);
                    ivLotteryBoxGift.setVisibility(View.VISIBLE);

                    ObjectAnimator twoGiftAnimator = ObjectAnimator.ofFloat(rlLotteryTenTimeDialog,
                            "alpha",
                            0.f, 1f);

                    ObjectAnimator twoGiftAnimatorX = ObjectAnimator.ofFloat(rlLotteryTenTimeDialog,
                            "scaleX",
                            0.f, 1f);

                    ObjectAnimator twoGiftAnimatorY = ObjectAnimator.ofFloat(rlLotteryTenTimeDialog,
                            "scaleY",
                            0.f, 1f);

                    AnimatorSet twoGiftAnimatorSet = new AnimatorSet();
                    twoGiftAnimatorSet.playTogether(twoGiftAnimator, twoGiftAnimatorX,
                            twoGiftAnimatorY);
                    twoGiftAnimatorSet.setDuration(300);
                    twoGiftAnimatorSet.start();

                    // The result panel grows from scale 0 and alpha 0 to full size over 300 ms;
                    // the lottery flag stays set until the OK or recharge button clears it.
                    rlLotteryTenTimeDialog.setVisibility(View.VISIBLE);
                }, 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The same panel shows either the rule text with a close label or the result grid with a
     * confirm label; only the title, visibility and button text change.
     */
    private void setRuleMode(final boolean isRule) {
        if (isRule) {
            tvLotteryDialogTitle.setText(getString(R.string.activity_rule));
            rvLotteryDialog.setVisibility(View.GONE);
            tvLotteryRule.setVisibility(View.VISIBLE);
            buLotteryDialogOk.setText(getString(R.string.close_text));
        } else {
            tvLotteryDialogTitle.setText(getString(R.string.congratulations_on_get));
            rvLotteryDialog.setVisibility(View.VISIBLE);
            tvLotteryRule.setVisibility(View.GONE);
            buLotteryDialogOk.setText(getString(R.string.confirm));
        }
    }

    /**
     * 显示单个抽奖结果的动画
     *
     * @param key 数据的键
     */
    private void showGiftAnimation(String key) {
        // Hides the previous gift image before the new one is loaded.
        ivLotteryBoxGift.setVisibility(View.GONE);
        // The boxed Integer is unboxed for the comparison with 0, so an unparsable key ends the
        // draw here.
        Integer giftId = AccountUtils.toInt(key);

        if (giftId == 0) {
            lotteryInProgress = false;
            return;
        }

        GiftInfo giftInfo = CoreManager.getCore(IGiftCore.class).findGiftInfoById(giftId);
        if (giftInfo == null) {
            lotteryInProgress = false;
            return;
        }
        // Loads the gift icon into the hidden image so it is ready when the egg opens 200 ms after
        // the hammer swing.
        ImageLoadUtils.loadImage(BasicConfig.INSTANCE.getAppContext(), giftInfo.getGiftUrl(), ivLotteryBoxGift);

        // 锤子的动画
        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -20, 0, 0);
        translateAnimation.setDuration(200);
        animationSet.addAnimation(translateAnimation);
        RotateAnimation rotateAnimation = new RotateAnimation(0, -30, 100, 100);
        rotateAnimation.setDuration(200);
        animationSet.addAnimation(rotateAnimation);
        animationSet.setFillAfter(true);
        ivHammer.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 砸蛋的动画
                ivLotteryBoxBox.setImageResource(R.drawable.ic_pound_egg_1);
                handler.postDelayed(() ->
                        ivLotteryBoxBox.setImageResource(R.drawable.ic_pound_egg_2), 100);
                // At 200 ms the hammer is hidden, the egg is shown open and the gift grows in over
                // 800 ms.
                handler.postDelayed(() -> {
                    ivHammer.clearAnimation();
                    ivHammer.setVisibility(View.GONE);
                    ivLotteryBoxBox.setImageResource(R.drawable.ic_pound_egg_3);
                    ivLotteryBoxGift.setVisibility(View.VISIBLE);

                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivLotteryBoxGift, "alpha", 0f, 1f);

                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ivLotteryBoxGift, "scaleX",
                            0f, 1f);

                    ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(ivLotteryBoxGift, "scaleY",
                            0f, 1f);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimator, objectAnimator2, objectAnimator3);
                    animatorSet.setDuration(800);
                    animatorSet.start();
                }, 200);
                // 恢复初始状态
                handler.postDelayed(() -> {
                    // At 3000 ms a 1000 ms fade-out starts on the gift image.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivLotteryBoxGift, "alpha", 1f, 0f);
                    objectAnimator.setDuration(1000);
                    objectAnimator.start();
                }, 3000);
                // At 3500 ms the egg, gift and hammer return to their starting state and a new
                // draw is allowed; this runs before the 1000 ms fade from 3000 ms has finished.
                handler.postDelayed(() -> {
                    lotteryInProgress = false;
                    ivLotteryBoxBox.setImageResource(R.drawable.ic_pound_egg_0);
                    ivLotteryBoxGift.setVisibility(View.GONE);
                    ivHammer.setVisibility(View.VISIBLE);
                }, 3500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Created on the thread that builds the fragment; every delayed animation step is posted here,
     * and onDestroyView removes them all.
     */
    Handler handler = new Handler();

    /**
     * One click handler serves all eight controls; onClick tells them apart by view id.
     */
    private void bindListeners() {
        buLotteryBoxOne.setOnClickListener(this);
        buLotteryBoxTen.setOnClickListener(this);
        buLotteryBoxHundred.setOnClickListener(this);
        buLotteryDialogOk.setOnClickListener(this);
        tvLotteryBoxRecharge.setOnClickListener(this);
        ivCloss.setOnClickListener(this);
        ivLotteryRule.setOnClickListener(this);
        ivLotteryRank.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bu_lottery_box_one:
            case R.id.bu_lottery_box_ten:
            case R.id.bu_lottery_box_hundred:
                if (lotteryInProgress) {
                    Toast.makeText(getContext(), getString(R.string.opening_prize), Toast.LENGTH_SHORT).show();
                    return;
                }
                // This flag is the only guard against a second request being sent while a draw or
                // its animation is running.
                lotteryInProgress = true;
                // Button ids map to type "1", "2" or "3"; any other id that reaches this case
                // becomes "3".
                lotteryType = view.getId() == R.id.bu_lottery_box_one ? "1" : view.getId() == R.id.bu_lottery_box_ten ? "2" : "3";
                StatisticManager.get().onEvent("1".equals(lotteryType) ? "click_smash_egg_one" : "2".equals(lotteryType) ? "click_smash_egg_ten" : "click_smash_egg_hundred");
                // The request runs asynchronously; its result comes back through lotteryCallback.
                lotteryBoxCore.lotteryRequest(lotteryType, lotteryCallback);
                break;
            case R.id.bu_lottery_dialog_ok:
                // Closes the result or rule panel and resets the egg scene, which also ends a
                // multi-draw that is still marked in progress.
                lotteryInProgress = false;
                ivLotteryBoxBox.setImageResource(R.drawable.ic_pound_egg_0);
                ivLotteryBoxGift.setVisibility(View.GONE);
                ivHammer.setVisibility(View.VISIBLE);
                placeHolder.setVisibility(View.GONE);
                rlLotteryTenTimeDialog.setVisibility(View.GONE);
                break;
            case R.id.tv_lottery_box_recharge:
                // Opens the wallet screen and releases the draw lock.
                MyWalletNewActivity.start(getActivity());
                lotteryInProgress = false;
                break;
            case R.id.iv_pound_egg_closs:
                // Exceptions thrown by dismiss() are printed and swallowed.
                try {
                    dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case R.id.iv_lottery_rule:
                StatisticManager.get().onEvent("click_smash_egg_help");
                // Reuses the result panel in rule mode, with the placeholder shown behind it.
                setRuleMode(true);
                placeHolder.setVisibility(View.VISIBLE);
                rlLotteryTenTimeDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_lottery_rank:
                StatisticManager.get().onEvent("click_smash_egg_ranking");
                // The ranking dialog is shown through the child fragment manager, so it belongs to
                // this dialog.
                QuaviVioRankListDialog.newInstance(getActivity()).show(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for core events so onGetWalletInfo receives wallet updates; onDismiss removes
        // the registration.
        CoreManager.addClient(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Looked up here because the draw buttons use it once the view exists.
        lotteryBoxCore = CoreManager.getCore(ILotteryBoxCore.class);
        Window window = getDialog().getWindow();
        // Inflates against the dialog window's content view for layout params without attaching
        // the view.
        View view = inflater.inflate(R.layout.dialog_lucky_box, (ViewGroup) window.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, view);
        setCancelable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window takes the full width and the full screen height from DisplayUtils.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(getContext()));
        // Won gifts show in a grid three items wide.
        rvLotteryDialog.setLayoutManager(new GridLayoutManager(getContext(), 3));
        giftAdapter = new LotteryGiftAdapter(getContext());

        rvLotteryDialog.setAdapter(giftAdapter);
        bindListeners();
        rlLotteryTenTimeDialog.setVisibility(View.GONE);

        // Asks for a fresh wallet; the result arrives later through onGetWalletInfo.
        CoreManager.getCore(IPayCore.class).getWalletInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        // Shows the cached balance at once; if none is cached, tvGoldCount keeps its layout text
        // until the event arrives.
        WalletInfo walletInfo = CoreManager.getCore(IPayCore.class).getCurrentWalletInfo();
        if (walletInfo != null) {
            goldCount = walletInfo.getGoldNum();
            tvGoldCount.setText(getContext().getString(R.string.gold_num_text, String.valueOf(AccountUtils.formatNumber(goldCount))));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending animation step so none touches the views after unbind; the handler
        // is then set to null.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Matches the addClient call in onCreate.
        CoreManager.removeClient(this);
    }

    @CoreEvent(coreClientClass = IPayCoreClient.class)
    public void onGetWalletInfo(WalletInfo walletInfo) {
        // A null wallet leaves both goldCount and the label unchanged.
        if (walletInfo == null) {
            return;
        }
        goldCount = walletInfo.getGoldNum();
        tvGoldCount.setText(getContext().getString(R.string.gold_num_text, String.valueOf(AccountUtils.formatNumber(walletInfo.getGoldNum()))));
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // The dialog is added as a fragment on the back stack with an open transition, and the
        // commit id is returned; commitAllowingStateLoss lets it commit even after state is saved.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commitAllowingStateLoss();
    }

    /**
     * 更新背包中的礼物
     */
    private void updatePackageGifts(ExtrasBundle extras) {
        // Empty or null results leave the package untouched.
        if (extras == null || extras.keys().length < 1) {
            return;
        }
        IGiftCore giftCore = CoreManager.getCore(IGiftCore.class);
        List<GiftInfo> packageGiftInfo = giftCore.getPackageGiftInfo();
        // Maps gift id strings to list positions so each returned key is matched in one lookup.
        Map<String, Integer> posMap = new HashMap<>();
        for (int i = 0; i < packageGiftInfo.size(); i++) {
            GiftInfo giftInfo = packageGiftInfo.get(i);
            if (giftInfo != null) {
                posMap.put(String.valueOf(giftInfo.getGiftId()), i);
            }
        }

        for (String key : extras.keys()) {
            Integer pos = posMap.get(key);
            if (pos != null) {
                GiftInfo giftInfo = packageGiftInfo.get(pos);
                // Adds the won count in place; e.g. a package entry for gift 7 holding 2, with the
                // response {"7":3}, becomes 5, and keys not in the package are ignored.
                giftInfo.setUserGiftPurseNum(giftInfo.getUserGiftPurseNum() + extras.getInt(key, 0));
            }
        }
    }

}
