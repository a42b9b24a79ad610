/*
 * Shows a user's decoration shops as swipeable pages under a tab strip. The headwear and car pages
 * are always present. A room background page is added only when the id is the logged-in user or is
 * not positive, and a float view page comes last. tabInfoList and fragments are filled in the same
 * order because the tab strip and the pager both address pages by position. The give_type extra
 * picks the page shown first.
 */
package com.pelridor.selnerex.ui.user;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.home.adapter.TabTitleAdapter;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicatorHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class MyDressUpActivity extends BaseActivity {

    ViewPager vpShop;
    MagicIndicator shopIndicator;
    RelativeLayout ll;

    private List<Fragment> fragments;

    private String giveType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        initTitleBar(getString(R.string.my_dress_up));
        // Runs after setContentView so that the bound views already exist.
        ButterKnife.bind(this);
        // Without a key extra, id is -1, which counts as the user's own view below and adds the
        // room background page.
        final long id = getIntent().getLongExtra("key", -1);
        giveType = getIntent().getStringExtra("give_type");

        List<TabInfo> tabInfoList = new ArrayList<>();

        tabInfoList.add(new TabInfo(1, getString(R.string.headwear)));
        tabInfoList.add(new TabInfo(1, getString(R.string.car)));

        fragments = new ArrayList<>();
        // Headwear shop: set up for the headwear path and item type, shop type 1, effects off.
        MyShopFragment headwearFragment = MyShopFragment.newInstance(id);
        headwearFragment.onTypeChanged(getString(R.string.headwear));
        headwearFragment.setModulePath("/headwear");
        headwearFragment.setItemType("headwear");
        headwearFragment.setShopType(1);
        headwearFragment.setEnableEffects(false);
        fragments.add(headwearFragment);

        // Car shop: shop type 2, with effects enabled.
        MyShopFragment myCarFragment = MyShopFragment.newInstance(id);
        myCarFragment.onTypeChanged(getString(R.string.car));
        myCarFragment.setModulePath("");
        myCarFragment.setItemType("");
        myCarFragment.setShopType(2);
        myCarFragment.setEnableEffects(true);
        fragments.add(myCarFragment);
        // The room background page and its tab are added in the same step, so the positions of the
        // two lists stay aligned.
        if (id == CoreManager.getCore(IAuthCore.class).getCurrentUid() || id <= 0) {
            MyShopRoomBgFragment roomBgFragment = MyShopRoomBgFragment.newInstance(id);
            fragments.add(roomBgFragment);
            tabInfoList.add(new TabInfo(2, getString(R.string.room_background_title)));
        }
        MyShopFloatViewFragment floatViewFragment = MyShopFloatViewFragment.FACTORY.newInstance(id);
        fragments.add(floatViewFragment);
        tabInfoList.add(new TabInfo(2, getString(R.string.float_view_shop)));

        // The page count follows the fragments list, so it matches however many tabs were added
        // above.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };


        CommonNavigator commonNavigator = new CommonNavigator(this);
        TabTitleAdapter tabTitleAdapter = new TabTitleAdapter(this, tabInfoList, UIUtil.dip2px(this, 4.0));
        // Tapping a tab moves the pager; MagicIndicatorHelper.bind below makes the strip follow
        // swipes.
        tabTitleAdapter.setOnTabClickListener(position -> {
            vpShop.setCurrentItem(position);
        });
        commonNavigator.setAdapter(tabTitleAdapter);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFull(true);
        commonNavigator.setAdjustTitle(true);
        shopIndicator.setBackgroundResource(R.drawable.shape_white_22);
        shopIndicator.setNavigator(commonNavigator);

        vpShop.setAdapter(fragmentPagerAdapter);

        MagicIndicatorHelper.bind(shopIndicator, vpShop);
        // A missing extra gives null, which matches neither branch and keeps page 0. An empty
        // value opens page 1, the car shop. "roomBg" opens page 2, which is the room background
        // only when that page was added and the float view shop otherwise.
        if ("".equals(giveType)) {
            // The strip and the pager are moved separately so that both show the same page.
            shopIndicator.onPageSelected(1);

            vpShop.setCurrentItem(1);
        }else if ("roomBg".equals(giveType)) {
            shopIndicator.onPageSelected(2);

            vpShop.setCurrentItem(2);
        }
    }
}
