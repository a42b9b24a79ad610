/*
 * Shows a fixed set of banner images and turns a tap into navigation. getView inflates one
 * ImageView per BannerInfo and loads its picture. On a click it records a click_banner event
 * carrying the skip uri, then passes that uri and the banner's skip type to autoJump, which starts
 * an in-app activity, a room or a web page.
 */
package com.pelridor.selnerex.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.selnerex.MainActivity;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity;
import com.pelridor.xchat_core.home.BannerInfo;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.AccountUtils;
import com.pelridor.xchat_framework.util.util.ExtrasBundle;

import java.util.HashMap;
import java.util.List;

public class BannerAdapter extends StaticPagerAdapter {

    private List<BannerInfo> banners;
    private Context context;
    private LayoutInflater inflater;

    public BannerAdapter(List<BannerInfo> banners, Context context) {
        this.banners = banners;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(ViewGroup container, int position) {

        // position indexes banners directly. getCount keeps it within the list size and returns 0
        // when the list is null or empty.
        BannerInfo bannerInfo = banners.get(position);
        ImageView imageView = (ImageView) inflater.inflate(R.layout.banner_page_item, container, false);
        ImageLoadUtils.loadBannerRoundBg(context, bannerInfo.getBannerPic(), imageView);
        imageView.setOnClickListener(v -> {
            // The event map has a single entry, the skip uri under the key url, and is sent before
            // any navigation starts.
            HashMap<String, String> map = new HashMap<String, String>(1);
            map.put("url", bannerInfo.getSkipUri());
            StatisticManager.get().onEvent("click_banner", map);
            String activity = bannerInfo.getSkipUri();
            ExtrasBundle bundle = new ExtrasBundle();
            autoJump(activity, bundle, bannerInfo.getSkipType());
        });
        return imageView;
    }

    @Override
    public int getCount() {
        if (ListUtils.isNotEmpty(banners)) {
            return banners.size();
        }
        return 0;
    }

    /**
     * Skip type 1 opens an activity of this app by class name, 2 opens a room, 3 opens a web page.
     */
    private void autoJump(String activity, ExtrasBundle extras, int skipType) {
        LogUtil.d("BannerAdapter", "autoJump-activity:" + activity);

        try {
            if (skipType == 1) {
                // The skip uri is a class name relative to the app package, so "x.Y" becomes
                // "com.pelridor.selnerex.x.Y".
                activity = "com.pelridor.selnerex.".concat(activity);
                LogUtil.d("BannerAdapter", "autoJump-activity1:" + activity);
                Intent intent = new Intent(context, Class.forName(activity));
                // Every key held by the extras bundle is copied onto the intent before the
                // activity starts.
                for (String key : extras.keys()) {
                    intent.putExtra(key, extras.getValue(key));
                }
                context.startActivity(intent);
            }
            if (skipType == 2) {
                // For type 2, the skip uri is taken as a room id and converted with
                // AccountUtils.toLong.
                AVRoomActivity.start(context, AccountUtils.toLong(activity));
            } else if (skipType == 3 && !TextUtils.isEmpty(activity)) {
                CommonWebViewActivity.start(context, activity);
            }

        } catch (ClassNotFoundException e) {
            // A skip uri that names no existing class opens the main activity instead of doing
            // nothing.
            MainActivity.Companion.start(context);
        }

    }
}
