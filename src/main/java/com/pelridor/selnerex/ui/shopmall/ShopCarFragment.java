/*
 * Builds a four-tab shop screen: it reads the recipient and shop settings from its arguments,
 * creates four ShopCarSortFragment pages that differ only in their last argument (1 to 4), and
 * joins a CommonNavigator tab strip to an RtlViewPager. initiate uses the fields that
 * readArguments fills, so the arguments must be read first; otherwise every page gets uid 0 and
 * empty strings. A tab tap logs a statistics event built from prizeParamsName and the tab
 * position, then switches the pager.
 */
package com.pelridor.selnerex.ui.shopmall;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseMvpFragment;
import com.pelridor.selnerex.ui.user.presenter.ShopPresenter;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

import activitybanner.TabNavigatorAdapter;

import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper;

import shop.ShopView;

import pager.ChannelPagerAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(ShopPresenter.class)
public class ShopCarFragment extends BaseMvpFragment<ShopView, ShopPresenter> implements ShopView, TabNavigatorAdapter.OnTabSelectListener {
    private static final String ARG_SHOW_VGG = "showVgg";

    private static final String ARG_GIVE_NAME = "giveName";
    private static final String ARG_USER_UID = "user_uid";
    private static final String ARG_TAG_SHORT_URL = "shortUrl";
    private static final String ARG_USER_AVATAR = "user_avatar";
    private static final String ARG_PRIZE_PARAMS_NAME = "prizeParamsName";

    private MagicIndicator magicIndicator;
    private RtlViewPager viewPager;

    private String giveName = "";
    private long userUid;
    private String userAvatar = "";
    private String shortUrl = "";
    private String prizeParamsName = "";

    /**
     * The values are stored in the fragment's arguments Bundle rather than in fields, so Android
     * can restore them when it re-creates the fragment; readArguments copies them back into fields
     * under the same keys.
     */
    public static ShopCarFragment newInstance(long uId, String userAvatar, String shortUrl, String prizeParamsName, boolean showVgg, String giveName) {
        Bundle bundle = new Bundle();
        ShopCarFragment fragment = new ShopCarFragment();
        bundle.putLong(ARG_USER_UID, uId);
        bundle.putString(ARG_USER_AVATAR, userAvatar);
        bundle.putString(ARG_TAG_SHORT_URL, shortUrl);
        bundle.putString(ARG_PRIZE_PARAMS_NAME, prizeParamsName);
        bundle.putBoolean(ARG_SHOW_VGG, showVgg);
        bundle.putString(ARG_GIVE_NAME, giveName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_car;
    }

    @Override
    public void initViews() {
        magicIndicator = rootView.findViewById(R.id.car_indicator);
        viewPager = rootView.findViewById(R.id.car_viewpager);
        // An offscreen limit of 4 with only four pages keeps every page alive, because the
        // farthest page is 3 away, so switching tabs does not destroy a page's list.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // With no arguments, the fields keep their defaults: uid 0 and empty strings.
        if (arguments == null) {
            return;
        }
        userUid = arguments.getLong(ARG_USER_UID, 0);
        giveName = arguments.getString(ARG_GIVE_NAME, "");
        userAvatar = arguments.getString(ARG_USER_AVATAR, "");
        shortUrl = arguments.getString(ARG_TAG_SHORT_URL, "");
        prizeParamsName = arguments.getString(ARG_PRIZE_PARAMS_NAME, "");
    }

    @Override
    public void onTabSelected(int position) {
        String eventName;
        // The event name is built from the position. For example, prizeParamsName "car" at
        // position 2 gives "click_shop_car_vip". Any position above 2 falls to the "_level"
        // suffix.
        switch (position) {
            case 0:
                eventName = "click_shop_" + prizeParamsName + "_news";
                break;
            case 1:
                eventName = "click_shop_" + prizeParamsName + "_active";
                break;
            case 2:
                eventName = "click_shop_" + prizeParamsName + "_vip";
                break;
            default:
                eventName = "click_shop_" + prizeParamsName + "_level";
                break;
        }
        StatisticManager.get().onEvent(eventName);
        // The page changes only after the event is logged. The indicator follows the pager through
        // the ViewPagerHelper binding made in initiate.
        viewPager.setCurrentItem(position);
    }

    // The shop pages close together with the shop screen.
    @Override
    public void finish() {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void initiate() {
        // The tab order must match the switch in onTabSelected: index 0 is new, 1 active, 2 the
        // noble/VIP tab, 3 grade. Each tab id and each page's last argument equals its index plus
        // one.
        List<TabInfo> tabs = new ArrayList<>(4);

        tabs.add(new TabInfo(1, getString(R.string.shop_title_new)));
        tabs.add(new TabInfo(2, getString(R.string.shop_title_active)));
        tabs.add(new TabInfo(3, getString(R.string.room_noble_gift)));
        tabs.add(new TabInfo(4, getString(R.string.shop_title_grade)));

        // All pages get showVgg true and the same recipient and shop values. Only the trailing 1
        // to 4 differs, which each page passes on when it loads commodities.
        List<Fragment> fragments = new ArrayList<>(4);
        fragments.add(ShopCarSortFragment.newInstance(userUid, userAvatar, shortUrl, prizeParamsName, true, giveName, 1));
        fragments.add(ShopCarSortFragment.newInstance(userUid, userAvatar, shortUrl, prizeParamsName, true, giveName, 2));
        fragments.add(ShopCarSortFragment.newInstance(userUid, userAvatar, shortUrl, prizeParamsName, true, giveName, 3));
        fragments.add(ShopCarSortFragment.newInstance(userUid, userAvatar, shortUrl, prizeParamsName, true, giveName, 4));

        TabNavigatorAdapter adapter = new TabNavigatorAdapter(context, tabs, 0);
        adapter.setNormalColor(ResourcesCompat.getColor(getResources(),R.color.color_999999, null));
        adapter.setSelectedColor(ResourcesCompat.getColor(getResources(),R.color.color_272727, null));
        adapter.setIndicatorColor(R.color.home_page_title_bar_background);
        // Tab taps are routed back to this fragment's onTabSelected.
        adapter.setOnTabClickListener(this);
        adapter.setTextSize(15);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(adapter);
        // Adjust mode spreads the tabs across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFull(true);
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The child fragment manager makes these pages belong to this fragment rather than to the
        // host activity.
        ChannelPagerAdapter pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Binding passes the pager's scroll and selection to the indicator, so a swipe also moves
        // the highlighted tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
