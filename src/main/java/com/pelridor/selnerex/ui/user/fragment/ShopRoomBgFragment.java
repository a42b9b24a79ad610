/*
 * Hosts the room-background shop as four tabs over an RtlViewPager, each page a
 * ShopRoomBgSortFragment for category 1 to 4. createWithKey stores a single key argument,
 * onInitArguments reads it into sortKey, and initiate hands it to every page together with that
 * page's category. Tab clicks log a fixed statistics event and switch the pager, and every
 * FloatViewView callback forwards to FloatViewViewHelper with this fragment.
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
public class ShopRoomBgFragment extends BaseMvpFragment<FloatViewView, FloatViewPresenter> implements FloatViewView, CommonTabAdapter.TabClickListener {

    private RtlViewPager viewPager;
    private MagicIndicator indicator;
    /**
     * Value of the "key" argument from createWithKey; 0 when no bundle or key is present. It is
     * passed unchanged to every page.
     */
    private long sortKey;

    @Override
    protected void onInitArguments(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        sortKey = savedInstanceState.getLong("key", 0);
    }

    @Override
    public void initiate() {
        // Tab ids 1 to 4 match the category argument of the page at the same index, so both lists
        // must keep the same order and length.
        List<TabInfo> tabInfoList = new ArrayList<>(4);
        tabInfoList.add(new TabInfo(1, getString(R.string.newest)));
        tabInfoList.add(new TabInfo(2, getString(R.string.find_activity)));
        tabInfoList.add(new TabInfo(3, getString(R.string.room_noble_gift)));
        tabInfoList.add(new TabInfo(4, getString(R.string.shop_title_grade)));


        List<Fragment> fragments = new ArrayList<>(4);
        // Only the second argument, the category, differs between pages.
        fragments.add(ShopRoomBgSortFragment.newInstance(sortKey, 1));
        fragments.add(ShopRoomBgSortFragment.newInstance(sortKey, 2));
        fragments.add(ShopRoomBgSortFragment.newInstance(sortKey, 3));
        fragments.add(ShopRoomBgSortFragment.newInstance(sortKey, 4));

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

        // Pages live in the child fragment manager, so they follow this fragment's lifecycle.
        BaseIndicatorAdapter baseIndicatorAdapter = new BaseIndicatorAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(baseIndicatorAdapter);
        ViewPagerHelper.bind(indicator, viewPager);

    }

    @Override
    public int getRootLayoutId() {
        // Reuses the car shop layout; onFindViews expects its car_indicator and car_viewpager ids.
        return R.layout.fragment_shop_car;
    }


    @Override
    public void onFindViews() {
        indicator = mView.findViewById(R.id.car_indicator);
        viewPager = mView.findViewById(R.id.car_viewpager);
        // A limit of 4 keeps all four pages alive once built, so switching tabs does not reload
        // them.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * The only argument is the key, which onInitArguments reads back under the same name.
     */
    public static ShopRoomBgFragment createWithKey(long key) {
        Bundle bundle = new Bundle();
        bundle.putLong("key", key);
        ShopRoomBgFragment fragment = new ShopRoomBgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onTabClick(int position) {
        String eventName;
        // Event names are fixed rather than built from a goods kind; any position of 3 or more
        // logs the level event.
        switch (position) {
            case 0:
                eventName = "click_shop_room_bg_news";
                break;
            case 1:
                eventName = "click_shop_room_bg_active";
                break;
            case 2:
                eventName = "click_shop_room_bg_vip";
                break;
            default:
                eventName = "click_shop_room_bg_level";
                break;
        }
        StatisticManager.get().onEvent(eventName);
        // The event is logged first, then the pager is moved to the tapped page.
        viewPager.setCurrentItem(position);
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
