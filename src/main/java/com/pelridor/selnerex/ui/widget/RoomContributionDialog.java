/*
 * A bottom-anchored dialog that pages through room contribution rankings: a wealth tab, an
 * optional charm tab and a game tab. onCreate reads the "default_page" and "hide_charm_tab"
 * arguments, and onCreateView finds the views and calls initData. initData builds the tab titles
 * and the page fragments in matching order, then binds a tab indicator to the ViewPager. onResume
 * moves the pager to the default page, clamped to the number of pages. Tab position maps straight
 * to pager position, so the title list and the fragment list must stay the same length and in the
 * same order.
 */
package com.pelridor.selnerex.ui.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseDialogFragment;
import com.pelridor.selnerex.ui.roomcontributefirst.RoomContributeFirstFragment;
import com.pelridor.selnerex.ui.roomcontributefirst.RoomContributeGameFragment;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.ArrayList;
import java.util.List;

import com.pelridor.selnerex.home.adapter.CommonTabAdapter;

import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper;

import app.ui.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class RoomContributionDialog extends BaseDialogFragment {
    TextView payTab;
    TextView incomeTab;
    ViewPager viewPager;
    MagicIndicator magicIndicator;

    /**
     * 可以添加几个fragment
     */
    private List<Fragment> fragments;
    /**
     * Page shown on each resume; it comes from the "default_page" argument and is clamped in
     * onResume when it is past the last page.
     */
    private int defaultPage = 0;
    /**
     * When true, both the charm title and the charm fragment are left out, which leaves two pages
     * instead of three.
     */
    private boolean hideCharmTab = false;

    private void selectPage(int position) {
        viewPager.setCurrentItem(position);
    }

    public static RoomContributionDialog newInstance() {
        return new RoomContributionDialog();
    }

    /**
     * Runs from onCreateView after the views are found and after onCreate has read hideCharmTab;
     * every TabInfo here uses id 1 and differs only by its title.
     */
    private void initData() {
        List<TabInfo> tabInfos = new ArrayList<>();
        tabInfos.add(new TabInfo(1, getString(R.string.wealth_list)));
        if (!hideCharmTab) {
            tabInfos.add(new TabInfo(1, getString(R.string.charm_list)));
        }
        tabInfos.add(new TabInfo(1, getString(R.string.game_list)));

        fragments = new ArrayList<>();

        // The wealth and charm pages share one fragment class and differ only by the "type"
        // argument: 1 for wealth, 2 for charm.
        Fragment fragmentRich = new RoomContributeFirstFragment();
        Bundle bundleRich = new Bundle();
        bundleRich.putInt("type", 1);
        fragmentRich.setArguments(bundleRich);
        fragments.add(fragmentRich);

        if (!hideCharmTab) {
            Fragment fragmentCharm = new RoomContributeFirstFragment();
            Bundle bundleCharm = new Bundle();
            bundleCharm.putInt("type", 2);
            fragmentCharm.setArguments(bundleCharm);
            fragments.add(fragmentCharm);
        }

        RoomContributeGameFragment roomContributeGameFragment = new RoomContributeGameFragment();
        fragments.add(roomContributeGameFragment);

        // Hands out the prebuilt fragments by position, under the child fragment manager so that
        // the pages belong to this dialog.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };


        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Tab height is 36dp, converted to pixels for the current screen.
        CommonTabAdapter channelHomeTabItem = new CommonTabAdapter(getContext(), tabInfos, DensityUtils.INSTANCE.dpToPx(getContext(), 36.0f));
        // A tab click moves the pager, and ViewPagerHelper.bind below carries pager swipes back to
        // the indicator, so the two stay in step both ways.
        channelHomeTabItem.setTabClickListener(position -> selectPage(position));
        // Light words on the indicator's dark red ground (bg_contribute_list_select), white when selected.
        channelHomeTabItem.setNormalColor(R.color.color_e2e2e2);
        channelHomeTabItem.setSelectedColor(R.color.white);
        commonNavigator.setAdapter(channelHomeTabItem);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFull(true);
        commonNavigator.setAdjustTitle(true);
        magicIndicator.setBackgroundResource(R.drawable.bg_contribute_list_select);
        magicIndicator.setNavigator(commonNavigator);
        //加载多几个界面
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(fragmentPagerAdapter);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, null);
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            defaultPage = bundle.getInt("default_page", 0);
            hideCharmTab = bundle.getBoolean("hide_charm_tab", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating against the window's content view with attachToRoot false lets the root's
        // layout params resolve without adding the view twice.
        View view = inflater.inflate(R.layout.dialog_room_contribution,
                (ViewGroup) getDialog().getWindow().findViewById(android.R.id.content),
                false);
        payTab = (TextView) view.findViewById(R.id.bu_pay_tab);
        incomeTab = (TextView) view.findViewById(R.id.bu_imcome_tab);
        viewPager = (ViewPager) view.findViewById(R.id.vp_room_contribute);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, default_page 2 with the charm tab hidden gives two pages, so the value is
        // clamped to 1, the game page; because this runs on every resume, coming back resets the
        // pager to that page.
        if (defaultPage >= fragments.size()) {
            defaultPage = fragments.size() - 1;
        }
        viewPager.setCurrentItem(defaultPage);
    }

    /**
     * Adds the dialog with an open transition and pushes it on the back stack, so Back pops it;
     * the return value is the commit id.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commit();
    }

    @Override
    protected void setDialogLayout(Window window) {
        // Full screen width, with the height following the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
