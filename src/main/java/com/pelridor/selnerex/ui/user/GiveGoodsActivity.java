/*
 * Lets the user give a store item to another person: one tab lists friends and the other pages
 * users loaded from the fans endpoint. The item's name, id and type come from the launching
 * intent's extras "carName", "goodsId" and "type". Both list adapters route a tap to confirmGive,
 * which leads through sendGiftTo to requestGive. There the type picks the endpoint path and the
 * key used for the item id. A response code of 200 shows a success toast and closes the activity;
 * any other response or a network error shows a message and keeps the screen open.
 */
package com.pelridor.selnerex.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.base.fragment.BaseListFragment;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.SafeJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import activitybanner.TabNavigatorAdapter;
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.qualerix.library_utils.DisplayUtils;

public class GiveGoodsActivity extends BaseActivity {

    TitleBar titleBar2;
    MagicIndicator indicator;
    ViewPager viewPager;

    private String goodsName;
    private String goodsId;
    private int goodsType;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_give_goods);

        titleBar2 = (TitleBar) findViewById(R.id.title_bar);
        indicator = (MagicIndicator) findViewById(R.id.give_goods_indicator);
        viewPager = (ViewPager) findViewById(R.id.vp_give_goods);

        goodsName = getIntent().getStringExtra("carName");
        goodsId = getIntent().getStringExtra("goodsId");
        // A missing "type" extra defaults to 0, which selects the car endpoint and the "carId" key
        // in requestGive.
        goodsType = getIntent().getIntExtra("type", 0);
        initTitleBar(getString(R.string.gift_send_text));

        fragments = new ArrayList<>();
        BaseListFragment listFragment = new BaseListFragment();
        GiveGoodsAdapter adapter = new GiveGoodsAdapter(new ArrayList<>());
        adapter.listener = this::confirmGive;
        listFragment.setEmptyMessage(getString(R.string.no_attention_user_text));
        listFragment.pageNumKey = "pageSize";
        listFragment.setUrl(UriProvider.getAllFans());
        listFragment.setExtraParams(SafeJson.fromVarargs("uid:" + CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        listFragment.setAdapter(adapter);
        // Each response's "data" array becomes the list rows, which GiveGoodsAdapter reads as
        // avatar, nick, uid and experLevel.
        listFragment.setConverter(safeJson -> safeJson.getObjectList("data"));

        FriendListGiftFragment friend = new FriendListGiftFragment();
        friend.listener = this::confirmGive;

        // The order matters: index 0 is the friends tab and index 1 the fans list. This matches
        // the two TabInfo entries below and the index that selectTab passes to the pager.
        fragments.add(friend);
        fragments.add(listFragment);

        // Returns the prebuilt fragments by position; getCount of 2 limits positions to 0 and 1.
        FragmentPagerAdapter giveGoodsFargmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        List<TabInfo> tabInfoList = new ArrayList<>();
        tabInfoList.add(new TabInfo(1, getString(R.string.friend)));
        tabInfoList.add(new TabInfo(1, getString(R.string.main_attention)));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        TabNavigatorAdapter tabNavigatorAdapter = new TabNavigatorAdapter(this,
                tabInfoList,
                DisplayUtils.dip2px(this, 4.0f));
        tabNavigatorAdapter.setOnTabClickListener(this::selectTab);
        commonNavigator.setAdapter(tabNavigatorAdapter);

        // Adjust mode spreads the two tabs evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        viewPager.setAdapter(giveGoodsFargmentAdapter);
        // The helper moves the indicator when the pager is swiped; tab taps go the other way
        // through selectTab.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void selectTab(int index) {
        viewPager.setCurrentItem(index);
    }

    private void confirmGive(String uid, String nick) {
        // The give request starts only after the user confirms. The message puts the item name in
        // curly quotes and ends with the recipient's nick.
        getDialogManager().showOkCancelDialog(getString(R.string.ensure_buy) + " “" + goodsName
                        + "” " + getString(R.string.and_give_it_to) + " " + nick + "？",
                true, () -> sendGiftTo(uid));
    }

    private void sendGiftTo(String uid) {
        requestGive(uid);
    }

    private void requestGive(String uid) {
        // An empty recipient uid, or a goodsId missing from the intent, stops here with a
        // parameter-error toast before any request is sent.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(this.goodsId)) {
            toast(getString(R.string.param_error));
        } else {
            Map<String, String> params = CommonParamUtil.getDefaultParam();
            params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
            params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
            params.put("targetUid", uid);
            // Types 0, 1, 4, 5, 6 and 7 each set a path and an id key. Type 0 uses "carId", type 1
            // uses "headwearId" and the others use "id". Any other type keeps this default path
            // and adds no item id.
            String url = "/giftCar/give";
            if (this.goodsType == 0) {
                params.put("carId", this.goodsId);
            } else if (this.goodsType == 5) {
                params.put("id", this.goodsId);
                url = "/bubble/give";
            } else if (this.goodsType == 6) {
                params.put("id", this.goodsId);
                url = "/wave/give";
            } else if (this.goodsType == 1) {
                params.put("headwearId", this.goodsId);
                url = "/headwear/give";
            } else if (this.goodsType == 4) {
                params.put("id", this.goodsId);
                url = "/floating/give";
            } else if (this.goodsType == 7) {
                params.put("id", this.goodsId);
                url = "/barrage/decoration/give";
            }

            // The path is appended to the Java web base URL, e.g. type 5 posts to JAVA_WEB_URL +
            // "/bubble/give" with the item id under "id".
            OkHttpManager.getInstance().doPostRequest(UriProvider.JAVA_WEB_URL + url, params, new OkHttpManager.MyCallBack<SafeJson>() {
                @Override
                public void onError(Exception e) {
                    toast(getString(R.string.room_network_anomaly));
                }

                @Override
                public void onResponse(SafeJson response) {
                    // Only code 200 counts as success. The return keeps the failure toast below
                    // from also showing after finish.
                    if (response.getIntSafe("code") == 200) {
                        toast(getString(R.string.send_success));
                        finish();
                        return;
                    }

                    // Other codes show the server's "message" text and fall back to the
                    // network-error string when that field is absent.
                    toast(response.optString("message", getString(R.string.room_network_anomaly)));
                }
            });
        }
    }
}
