/*
 * Hosts a four-tab shop screen: a MagicIndicator title strip over an RtlViewPager, where each page
 * is a ShopCarSortFragment for one category. newInstance packs the target user, avatar, short URL,
 * goods kind and recipient name into arguments, and onInitArguments reads them back into fields.
 * onFindViews binds the two views, and initiate then builds the tabs, pages and adapters from
 * those fields, so it must run after both. Tab clicks log a statistics event and switch the pager,
 * while every FloatViewView callback forwards to FloatViewViewHelper with this fragment.
 */
package com.pelridor.selnerex.ui.user.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.adapter.BaseIndicatorAdapter;
import com.pelridor.selnerex.base.fragment.BaseMvpFragment;
import com.pelridor.selnerex.home.adapter.CommonTabAdapter;
import com.pelridor.selnerex.ui.user.presenter.FloatViewPresenter;
import com.pelridor.selnerex.ui.user.view.FloatViewView;
import com.pelridor.selnerex.ui.user.view.FloatViewViewHelper;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.user.CommodityInfo;
import com.pelridor.xchat_core.user.FloatViewBean;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(FloatViewPresenter.class)
public class ShopCarFragment extends BaseMvpFragment<FloatViewView, FloatViewPresenter> implements FloatViewView, CommonTabAdapter.TabClickListener {

    private RtlViewPager viewPager;
    private MagicIndicator indicator;
    /**
     * Recipient user id handed to every page; it stays 0 when no bundle was supplied.
     */
    private long userUid;
    private String userAvatar = "";
    private String shortUrl = "";
    /**
     * Goods kind name. It is forwarded to each page and spliced into the click event names built
     * in onTabClick.
     */
    private String prizeParamsName = "";
    private String giveName = "";

    @Override
    protected void onInitArguments(@Nullable Bundle savedInstanceState) {
        // With no bundle the fields keep their defaults, uid 0 and empty strings, and the pages
        // are still created from those values.
        if (savedInstanceState == null) {
            return;
        }
        // Keys match the ones newInstance writes; its showVgg entry is not read here.
        userUid = savedInstanceState.getLong("user_uid", 0);
        giveName = savedInstanceState.getString("giveName", "");
        userAvatar = savedInstanceState.getString("user_avatar", "");
        shortUrl = savedInstanceState.getString("shortUrl", "");
        prizeParamsName = savedInstanceState.getString("prizeParamsName", "");
    }

    @Override
    public void initiate() {
        // Tab ids 1 to 4 line up with the hornType given to the page at the same index, so this
        // list and the fragment list must keep the same order and length.
        List<TabInfo> tabInfoList = new ArrayList<>(4);
        tabInfoList.add(new TabInfo(1, getString(R.string.shop_title_new)));
        tabInfoList.add(new TabInfo(2, getString(R.string.shop_title_active)));
        tabInfoList.add(new TabInfo(3, getString(R.string.room_noble_gift)));
        tabInfoList.add(new TabInfo(4, getString(R.string.shop_title_grade)));


        List<Fragment> fragments = new ArrayList<>(4);
        // Every page gets the same user data and showVgg true; only the last argument, the
        // category, differs.
        fragments.add(ShopCarSortFragment.newInstance(userUid, userAvatar, shortUrl, prizeParamsName, true, giveName, 1));
        fragments.add(ShopCarSortFragment.newInstance(userUid, userAvatar, shortUrl, prizeParamsName, true, giveName, 2));
        fragments.add(ShopCarSortFragment.newInstance(userUid, userAvatar, shortUrl, prizeParamsName, true, giveName, 3));
        fragments.add(ShopCarSortFragment.newInstance(userUid, userAvatar, shortUrl, prizeParamsName, true, giveName, 4));


        CommonTabAdapter adapter = new CommonTabAdapter(mContext, tabInfoList, 0);
        adapter.setNormalColor(R.color.color_999999);
        adapter.setSelectedColor(R.color.color_272727);
        adapter.setIndicatorColor(com.pelridor.selnerex.R.color.home_page_title_bar_background);
        adapter.setTabClickListener(this);
        adapter.setTextSize(15);

        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(adapter);
        // Adjust mode spreads the four titles across the full width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setFull(true);

        // The title container is read only after setNavigator, which is when CommonNavigator
        // builds its views.
        indicator.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        BaseIndicatorAdapter baseIndicatorAdapter = new BaseIndicatorAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(baseIndicatorAdapter);
        // Binding makes pager swipes move the indicator; taps on the titles come back through
        // onTabClick.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_shop_car;
    }

    @Override
    public void onFindViews() {
        indicator = mView.findViewById(R.id.car_indicator);
        viewPager = mView.findViewById(R.id.car_viewpager);
        // A limit of 4 with four pages keeps every page alive once created, so switching tabs does
        // not rebuild their lists.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onTabClick(int position) {
        // Event name is click_shop_<goods kind>_<tab>: for example prizeParamsName "car" at
        // position 1 gives click_shop_car_active. Any position of 3 or more maps to level.
        String eventName;
        switch (position) {
            case 0:
                eventName = "click_shop_" + prizeParamsName + "_" + "news";
                break;
            case 1:
                eventName = "click_shop_" + prizeParamsName + "_" + "active";
                break;
            case 2:
                eventName = "click_shop_" + prizeParamsName + "_" + "vip";
                break;
            default:
                eventName = "click_shop_" + prizeParamsName + "_" + "level";
                break;
        }
        StatisticManager.get().onEvent(eventName);
        // The event is logged first, then the pager is moved to the tapped page.
        viewPager.setCurrentItem(position);
    }

    /**
     * Builds the fragment with its arguments under the keys onInitArguments reads back.
     */
    public static ShopCarFragment newInstance(long uid, String userAvatar, String shortUrl, String prizeParamsName, boolean showVgg, String giveName) {
        Bundle bundle = new Bundle();
        ShopCarFragment fragment = new ShopCarFragment();
        bundle.putLong("user_uid", uid);
        bundle.putString("user_avatar", userAvatar);
        bundle.putString("shortUrl", shortUrl);
        bundle.putString("prizeParamsName", prizeParamsName);
        bundle.putBoolean("showVgg", showVgg);
        bundle.putString("giveName", giveName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refreshUserInfo() {
        FloatViewViewHelper.refreshUserInfo(this);
    }

    @Override
    public void onFloatViewListLoaded(@Nullable List<FloatViewBean> floatViewConfig) {
        FloatViewViewHelper.onFloatViewListLoaded(this, floatViewConfig);

    }

    @Override
    public void onFloatViewLoaded(FloatViewBean floatViewConfig) {
        FloatViewViewHelper.onFloatViewLoaded(this, floatViewConfig);

    }

    @Override
    public void onFloatViewChanged(FloatViewBean floatViewConfig) {
        FloatViewViewHelper.onFloatViewChanged(this, floatViewConfig);

    }

    @Override
    public void onRoomBackgroundListLoaded(@Nullable List<RoomBackground> roomBgList) {
        FloatViewViewHelper.onRoomBackgroundListLoaded(this, roomBgList);

    }

    @Override
    public void onRoomBackgroundLoaded(RoomBackground roomBg) {
        FloatViewViewHelper.onRoomBackgroundLoaded(this, roomBg);

    }

    @Override
    public void onBalanceNotEnough() {
        FloatViewViewHelper.onBalanceNotEnough(this);

    }

    @Override
    public void onCommodityListLoaded(@Nullable List<CommodityInfo> commodityInfoList) {
        FloatViewViewHelper.onCommodityListLoaded(this, commodityInfoList);

    }

    @Override
    public void onBuySuccess(String result) {
        FloatViewViewHelper.onBuySuccess(this, result);

    }
}
