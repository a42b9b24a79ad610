/*
 * Builds the dress-up shop screen for either the signed-in user or another user, who is named by
 * the "key" extra. The screen is a tab strip over a ViewPager of shop pages. onCreate reads the
 * extras and builds a list of tab titles and a list of fragments in step. It then wires the
 * indicator, pager and adapter together and picks a starting tab from "give_type". For the user's
 * own shop it also adds a "my goods" entry to the title bar and may show a guide overlay, which
 * the static AppConfig.showShopGuide flag controls. Every ShopView result the presenter delivers
 * is passed on to FloatViewViewHelper together with this activity.
 */
package com.pelridor.selnerex.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.home.adapter.TabTitleAdapter;
import com.pelridor.selnerex.module.EventMessage;
import com.pelridor.selnerex.ui.user.MyDressUpActivity;
import com.pelridor.selnerex.ui.user.fragment.ShopCarFragment;
import com.pelridor.selnerex.ui.user.fragment.ShopFloatViewFragment;
import com.pelridor.selnerex.ui.user.fragment.ShopRoomBgFragment;
import com.pelridor.selnerex.ui.user.presenter.ShopPresenter;
import com.pelridor.selnerex.ui.user.view.FloatViewViewHelper;
import shop.ShopView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.pelridor.selnerex.utils.EventStatUtils;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.CommodityInfo;
import com.pelridor.xchat_core.user.FloatViewBean;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_core.user.bean.UserInfo;
import rankinglayout.AppConfig;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(ShopPresenter.class)
public class ShopActivity extends BaseMvpActivity<ShopView, ShopPresenter> implements ShopView {
    /**
     * ButterKnife.bind in onCreate fills these fields through ShopActivity_ViewBinding; titleBar
     * is looked up again directly before the "my goods" view is added to it.
     */
    TitleBar titleBar;
    ViewPager vpShop;
    MagicIndicator shopIndicator;
    RelativeLayout ll;
    SVGAImageView svgaImageview;
    RelativeLayout relativeLayout;
    RelativeLayout rlMyShop;
    Button btnOk;

    /**
     * Pages in tab order: entry i here must match entry i of the tab title list built next to it,
     * because the pager adapter and the indicator read the two lists separately.
     */
    private List<Fragment> fragments;

    /**
     * No "key" extra is set, so onCreate reads key as -1 and opens the signed-in user's own shop.
     */
    public static void start(Context context, String giveType) {
        Intent localIntent = new Intent(context, ShopActivity.class);
        localIntent.putExtra("give_type", giveType);
        context.startActivity(localIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each bound view and
        // throws if one is missing.
        setContentView(R.layout.activity_car);
        initTitleBar(getString(R.string.dress_up_mall));
        ButterKnife.bind(this);
        // A missing "key" gives -1, and any key of zero or below is handled below as the signed-in
        // user's own shop.
        long key = getIntent().getLongExtra("key", -1);
        String userAvatar = getIntent().getStringExtra("user_avatar");
        String nick = "";
        // Only a positive key is looked up; without cached user info the nickname passed to the
        // pages stays empty.
        if (key > 0) {
            UserInfo userInfo = CoreManager.getCore(IUserCore.class)
                    .getCacheUserInfoByUid(key, true);
            if (userInfo != null) {
                nick = userInfo.getNick();
            }
        }
        String giveType = getIntent().getStringExtra("give_type");
        // Each title added here pairs with the fragment added at the same step. For the own shop
        // the tabs are headwear 0, car 1, room background 2, float view 3. For another user the
        // room background pair is skipped and float view becomes index 2.
        List<TabInfo> tabInfoList = new ArrayList<>();
        tabInfoList.add(new TabInfo(1, getString(R.string.headwear)));
        tabInfoList.add(new TabInfo(1, getString(R.string.car)));
        fragments = new ArrayList<>();
        ShopCarFragment fragment1 = ShopCarFragment.newInstance(key, userAvatar, "/headwear", "headwear", true, nick);
        fragments.add(fragment1);
        ShopCarFragment fragment2 = ShopCarFragment.newInstance(key, userAvatar, "/giftCar", "car", true, nick);
        fragments.add(fragment2);
        // The room background tab is only offered for the current user's own shop
        if (key <= 0 || getMvpPresenter().isMySelf(key)) {
            ShopRoomBgFragment fragmentRoomBg = ShopRoomBgFragment.createWithKey(key);
            fragments.add(fragmentRoomBg);
            tabInfoList.add(new TabInfo(2, getString(R.string.room_background_title)));
        }
        tabInfoList.add(new TabInfo(1, getString(R.string.float_view_shop)));
        fragments.add(ShopFloatViewFragment.newInstance(key));
        // Serves pages straight from the fragments list, so the page count follows however many
        // fragments were added above.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        TabTitleAdapter tabTitleAdapter = new TabTitleAdapter(this, tabInfoList, UIUtil.dip2px(this, 4.0));
        // A tap on a title moves the pager; ViewPagerHelper.bind below covers the other direction,
        // so swipes update the indicator.
        tabTitleAdapter.setOnTabClickListener(new TabTitleAdapter.OnTabClickListener() {
            @Override
            public void onItemClick(int pos) {
                vpShop.setCurrentItem(pos);
            }
        });
        commonNavigator.setAdapter(tabTitleAdapter);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFull(true);
        commonNavigator.setAdjustTitle(true);

        shopIndicator.setBackgroundResource(R.drawable.shape_white_22);
        shopIndicator.setNavigator(commonNavigator);

        vpShop.setAdapter(fragmentPagerAdapter);
        // There are at most four pages, so a limit of three neighbours keeps every page alive once
        // it is created instead of rebuilding it.
        vpShop.setOffscreenPageLimit(3);

        ViewPagerHelper.bind(shopIndicator, vpShop);

        // Any other or missing give_type leaves the pager on the headwear tab; the indicator and
        // the pager are both set so they agree from the start.
        if ("car".equals(giveType)) {
            shopIndicator.onPageSelected(1);
            vpShop.setCurrentItem(1);
        } else if ("roomBg".equals(giveType)) {
            shopIndicator.onPageSelected(2);
            vpShop.setCurrentItem(2);
        }

        // The same own-shop cases as the room background tab: key equal to the current uid, or
        // zero or below.
        if (key == CoreManager.getCore(IAuthCore.class).getCurrentUid() || key <= 0) {
            this.titleBar = (TitleBar) this.findViewById(R.id.titleBar);

            // The action layout is passed only for layout params; the view is attached later by
            // addView.
            View customView = LayoutInflater.from(this).inflate(R.layout.my_goods, this.titleBar.actionLayout, false);

            // Opening the user's own goods also closes the guide if it is still up, reporting it
            // with second argument 2 instead of the guide buttons' 1.
            customView.setOnClickListener(view -> {

                startActivity(new Intent(ShopActivity.this, MyDressUpActivity.class));
                if (AppConfig.showShopGuide){
                    EventStatUtils.reportEvent(8, 2);
                    relativeLayout.setVisibility(View.GONE);
                    AppConfig.showShopGuide = false;
                }

            });

            this.titleBar.actionLayout.addView(customView);

            // First-time guide overlay pointing at the "my goods" entry
            if (AppConfig.showShopGuide){

                relativeLayout.setVisibility(View.VISIBLE);

                // The highlighted entry and the OK button close the overlay in the same way and
                // set the shared flag to false, so the guide stays hidden while the flag stays
                // false.
                rlMyShop.setOnClickListener(view -> {
                    EventStatUtils.reportEvent(8, 1);
                    relativeLayout.setVisibility(View.GONE);
                    AppConfig.showShopGuide = false;
                });

                btnOk.setOnClickListener(view -> {
                    EventStatUtils.reportEvent(8, 1);
                    relativeLayout.setVisibility(View.GONE);
                    AppConfig.showShopGuide = false;
                });
            }
        }

        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMessage event) {
    }

    /**
     * This callback and the ones below pass this activity and the presenter's data unchanged to
     * the FloatViewViewHelper method of the same name.
     */
    @Override
    public void onActionDone() {
        FloatViewViewHelper.onActionDone(this);
    }

    @Override
    public void onCommodityList(@Nullable List<CommodityInfo> data) {
        FloatViewViewHelper.onCommodityList(this, data);
    }

    @Override
    public void onRoomBackgroundList(@Nullable List<RoomBackground> backgrounds) {
        FloatViewViewHelper.onRoomBackgroundList(this, backgrounds);
    }

    @Override
    public void onFloatViewList(@Nullable List<FloatViewBean> floatViewList) {
        FloatViewViewHelper.onFloatViewList(this, floatViewList);
    }

    @Override
    public void onCommodityResult(String commodityIds) {
        FloatViewViewHelper.onCommodityResult(this, commodityIds);
    }

    @Override
    public void onFloatViewResult(FloatViewBean floatViewBean) {
        FloatViewViewHelper.onFloatViewResult(this, floatViewBean);
    }

    @Override
    public void onFloatViewUpdate(FloatViewBean floatViewBean) {
        FloatViewViewHelper.onFloatViewUpdate(this, floatViewBean);
    }

    @Override
    public void onRoomBackgroundResult(RoomBackground bean) {
        FloatViewViewHelper.onRoomBackgroundResult(this, bean);
    }

    @Override
    public void onRoomBackgroundRemoved() {
        FloatViewViewHelper.onRoomBackgroundRemoved(this);
    }

    /**
     * Carries the target user id, avatar and starting tab; a key of zero or below opens the
     * signed-in user's own shop, as start does.
     */
    public static void startWithUser(Context context, long key, String userAvatar, String giveType) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("user_avatar", userAvatar);
        intent.putExtra("give_type", giveType);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animation is stopped and its callback cleared before the field is dropped, so
        // nothing keeps animating or calling back after destroy.
        if (svgaImageview != null) {
            svgaImageview.stopAnimation();
            svgaImageview.setCallback(null);
            svgaImageview = null;
        }
        // Mirrors the guarded registration in onCreate, so each register is matched by one
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
