/*
 * Hosts two swipeable pages for one user id: a medal page and a rank page. onCreate reads the id
 * from the "uid" extra, then calls initViews and then initViewPager. That order matters because
 * the page-change callback uses the title views and rule icon found in initViews, and both
 * fragments are built with the id already read. Tapping a title switches pages. Each page change
 * recolours the two titles and shows the rule icon only on the medal page.
 */
package com.pelridor.selnerex.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity;
import com.pelridor.xchat_core.common.BaseUrl;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class UserMedalActivity extends BaseActivity implements View.OnClickListener {

    private TextView medalTitleView;
    private TextView rankTitleView;
    private View ruleIcon;

    private RtlViewPager viewPager;

    private MedalPagerAdapter pagerAdapter;

    /**
     * Read from the intent in onCreate. It is 0 when the extra is missing.
     */
    long uid;

    private void initViewPager() {
        viewPager = findView(R.id.main_medal_container);

        List<Fragment> fragments = new ArrayList<>();
        // Page 0 is the medal fragment and page 1 is the rank fragment. onClick and onPageSelected
        // both rely on these indices.
        fragments.add(MainMedalFragment.newInstance(uid));
        fragments.add(MedalRankFragment.newInstance(uid));
        pagerAdapter = new MedalPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // On page 0 the medal title is white, the rank title is 30% alpha white, and the
                // rule icon shows. Other pages swap the title colours and hide the icon with
                // INVISIBLE, so the icon keeps its layout space. The callback only fires when the
                // selected page changes.
                if (position == 0) {
                    ruleIcon.setVisibility(View.VISIBLE);
                    medalTitleView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    rankTitleView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white_alpha_30));
                } else {
                    ruleIcon.setVisibility(View.INVISIBLE);
                    medalTitleView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white_alpha_30));
                    rankTitleView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                }

            }

        });

    }

    @Override
    public void initViews() {
        // The back arrow shares this activity's click handler, which finishes the screen.
        findViewById(R.id.iv_back).setOnClickListener(this);

        medalTitleView = findView(R.id.tv_title_medal);
        rankTitleView = findView(R.id.tv_title_rank);
        ruleIcon = findView(R.id.iv_medal_rule);

        medalTitleView.setOnClickListener(this);
        rankTitleView.setOnClickListener(this);
        ruleIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then the id switch below handles this screen's
        // views.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_title_medal:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_title_rank:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_medal_rule:
                // The rule icon opens the user medal web page, and is visible only while the medal
                // page is shown.
                CommonWebViewActivity.start(this, BaseUrl.USER_MEDAL);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medal_user);

        // The key must match the one written in start.
        uid = getIntent().getLongExtra("uid", 0);
        initViews();
        initViewPager();
    }

    /**
     * Launches the screen for the given user id under the "uid" extra that onCreate reads back.
     */
    public static void start(Context context, long uid) {
        Intent intent = new Intent(context, UserMedalActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Serves the prebuilt fragment list in order. getItem returns the same instances rather than
     * creating new ones.
     */
    private static class MedalPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        MedalPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

}
