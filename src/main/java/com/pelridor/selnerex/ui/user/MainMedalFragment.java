/*
 * Shows a user's worn medals in three numbered slots (pits 1–3) above a two-tab pager of
 * MedalFragment pages, and lets the current user edit which medals are worn. initData asks for the
 * medal list. The result comes back through the onRequestMedalList core event, which fills
 * wornMedals and redraws the slots with updateView. The first tap on upMedalText enters editing
 * mode and hands wornMedals and this listener to both pages, and each onMedalSelected call toggles
 * one medal into or out of wornMedals. A second tap submits the pit-to-id mapping, and
 * onRequestMedalWear replaces the list with the server's copy and leaves editing mode.
 */
package com.pelridor.selnerex.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.Medal;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainMedalFragment extends BaseFragment implements View.OnClickListener, MedalFragment.MedalSelectListener {


    private TabLayout tabLayout;
    private RtlViewPager viewPager;
    private MedalViewPagerAdapter pagerAdapter;

    private View medalBox1;
    private View medalBox2;
    private View medalBox3;

    private ImageView medalImage1;
    private ImageView medalImage2;
    private ImageView medalImage3;
    private TextView upMedalText;

    /**
     * This value is never changed here. It is sent with each list request and compared with the
     * type in both list callbacks, so responses carrying any other type are ignored.
     */
    private int medalType = 0;

    /**
     * This is true from the first tap on upMedalText until a successful wear response. It switches
     * how the slots are drawn and whether the next tap enters editing or saves.
     */
    private boolean editing = false;

    /**
     * This array is built in initView. onClick and onRequestMedalWear loop over it, so both rely
     * on initView having run first.
     */
    MedalFragment[] fragments;

    public static MainMedalFragment newInstance(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        MainMedalFragment fragment = new MainMedalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The value is read from the arguments in onCreate, so it is set before initView compares it
     * with the current uid and before initData requests the list.
     */
    private long uid;

    /**
     * Each entry's pit (1–3) picks the slot it is drawn in. Server callbacks replace the whole
     * list, while onMedalSelected edits it locally during editing.
     */
    private List<Medal> wornMedals = new ArrayList<>();

    /**
     * This returns the id of the first medal in the given pit, or -1 when the slot is empty.
     * requestWearMedals sends that -1 as it is.
     */
    private int getMedalIdAtPit(int pit) {
        for (Medal medal : wornMedals) {
            if (medal.getPit() == pit) {
                return medal.getId();
            }
        }
        return -1;
    }

    /**
     * All three slots are first reset to the placeholder with no frame, so a slot whose medal was
     * removed does not keep a stale image. Medals with a pit outside 1–3 are not drawn.
     */
    private void updateView() {
        medalImage1.setImageResource(R.drawable.position_medal);
        medalImage2.setImageResource(R.drawable.position_medal);
        medalImage3.setImageResource(R.drawable.position_medal);
        medalBox1.setBackgroundResource(0);
        medalBox2.setBackgroundResource(0);
        medalBox3.setBackgroundResource(0);

        // In editing mode an empty slot shows a blank image inside a choice frame, and a filled
        // slot gets the medal_choice_box2 frame plus the medal's small image.
        if (editing) {
            medalImage1.setImageResource(0);
            medalImage2.setImageResource(0);
            medalImage3.setImageResource(0);
            upMedalText.setBackgroundResource(R.drawable.shape_blue_radius_15dp);
            upMedalText.setText(getString(R.string.save));
            upMedalText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            medalBox1.setBackgroundResource(R.drawable.medal_choice_box);
            medalBox2.setBackgroundResource(R.drawable.medal_choice_box);
            medalBox3.setBackgroundResource(R.drawable.medal_choice_box);
            for (Medal medal : wornMedals) {
                if (1 == medal.getPit()) {
                    medalBox1.setBackgroundResource(R.drawable.medal_choice_box2);
                    ImageLoadUtils.loadImage(mContext.getApplicationContext(), medal.getUrlMin(), medalImage1);
                } else if (2 == medal.getPit()) {
                    medalBox2.setBackgroundResource(R.drawable.medal_choice_box2);
                    ImageLoadUtils.loadImage(mContext.getApplicationContext(), medal.getUrlMin(), medalImage2);
                } else if (3 == medal.getPit()) {
                    medalBox3.setBackgroundResource(R.drawable.medal_choice_box2);
                    ImageLoadUtils.loadImage(mContext.getApplicationContext(), medal.getUrlMin(), medalImage3);
                }
            }
        } else {
            upMedalText.setBackgroundResource(R.drawable.shape_white_15);
            upMedalText.setText(getString(R.string.up_medal));
            upMedalText.setTextColor(ContextCompat.getColor(mContext, R.color.color_2D3A47));
            for (Medal medal : wornMedals) {
                if (1 == medal.getPit()) {
                    ImageLoadUtils.loadImage(mContext.getApplicationContext(), medal.getUrlMin(), medalImage1);
                } else if (2 == medal.getPit()) {
                    ImageLoadUtils.loadImage(mContext.getApplicationContext(), medal.getUrlMin(), medalImage2);
                } else if (3 == medal.getPit()) {
                    ImageLoadUtils.loadImage(mContext.getApplicationContext(), medal.getUrlMin(), medalImage3);
                }
            }
        }

    }

    // 获取勋章列表
    private void requestMedalList() {
        // The call passes the current user's uid, the viewed uid and medalType. The answer arrives
        // later through onRequestMedalList or onRequestMedalListFail.
        CoreManager.getCore(IUserCore.class).getMedalList(CoreManager.getCore(IAuthCore.class).getCurrentUid(), uid, medalType);
    }

    // 勋章穿戴
    private void requestWearMedals() {
        // Both wear callbacks clear this loading state with hideStatus.
        showLoading();
        // The ids are sent in pit order 1, 2, 3. For example, wornMedals = [{id 7, pit 2}] sends
        // -1, 7, -1.
        CoreManager.getCore(IUserCore.class).requestMedalWear(CoreManager.getCore(IAuthCore.class).getCurrentUid(), getMedalIdAtPit(1), getMedalIdAtPit(2), getMedalIdAtPit(3));
    }

    @Override
    public void initData() {
        requestMedalList();
    }

    @Override
    public void initView() {
        tabLayout = mView.findViewById(R.id.toolbar_tab);
        viewPager = mView.findViewById(R.id.main_vp_container);

        upMedalText = mView.findViewById(R.id.tv_up_medal);
        medalBox1 = mView.findViewById(R.id.ll_medal_1);
        medalBox2 = mView.findViewById(R.id.ll_medal_2);
        medalBox3 = mView.findViewById(R.id.ll_medal_3);
        medalImage1 = mView.findViewById(R.id.iv_medal_1);
        medalImage2 = mView.findViewById(R.id.iv_medal_2);
        medalImage3 = mView.findViewById(R.id.iv_medal_3);
        // The edit button is shown only when the viewed uid is the current user's. Otherwise its
        // visibility is left as the layout defines it.
        if (CoreManager.getCore(IAuthCore.class).getCurrentUid() == uid) {
            upMedalText.setVisibility(View.VISIBLE);
        }

        // There are two pages, for medal types 1 and 2. The titles array must stay in the same
        // order, because the adapter receives both arrays and tab positions index the pager.
        fragments = new MedalFragment[]{
                MedalFragment.newInstance(1, uid),
                MedalFragment.newInstance(2, uid)
        };
        String[] titles = new String[]{
                getString(R.string.medal_type_1),
                getString(R.string.medal_type_2)
        };

        pagerAdapter = new MedalViewPagerAdapter(getChildFragmentManager(), mContext, titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The tabs are added by hand, not linked from the pager. The page-change listener below
        // moves the tab when the user swipes, and the tab listener in initListener moves the
        // pager, which keeps the two in step both ways.
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void initListener() {
        upMedalText.setOnClickListener(this);
        medalBox1.setOnClickListener(this);
        medalBox2.setOnClickListener(this);
        medalBox3.setOnClickListener(this);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without the smooth-scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medal_main;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_up_medal:
                // The first tap enables editing on each page, gives it the current worn list and
                // makes this fragment its selection listener. A tap while already editing submits
                // the slots instead.
                if (!editing) {
                    editing = true;

                    for (MedalFragment fragment : fragments) {
                        fragment.setEditable(editing);
                        fragment.updateMedalList(wornMedals);
                        fragment.setMedalSelectListener(this);
                    }

                    updateView();
                } else {
                    requestWearMedals();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This expects the arguments set by newInstance.
        uid = getArguments().getLong("uid");
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMedalList(List<Medal> medalList, int type) {
        // A list for a different type leaves wornMedals untouched.
        if (medalType == type) {
            wornMedals.clear();
            wornMedals.addAll(medalList);
            updateView();
        }
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMedalListFail(String error, int type) {
        if (medalType == type) {
            toast(error);
        }
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMedalWear(List<Medal> medalList) {
        // The server's list replaces any local edits. The pages are made read-only and lose their
        // listener, so later taps on page items no longer reach onMedalSelected.
        editing = false;
        hideStatus();
        toast(R.string.save_success);
        wornMedals.clear();
        wornMedals.addAll(medalList);
        for (MedalFragment fragment : fragments) {
            fragment.setEditable(editing);
            fragment.setMedalSelectListener(null);
        }
        updateView();
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMedalWearFail(String error) {
        // editing stays true on failure, so the local choices remain and another tap retries the
        // save.
        hideStatus();
        toast(error);
    }

    /**
     * Matching is by id only. The entry returned is the one held in wornMedals, not the argument,
     * so the later remove takes out that exact object. The result is null when the medal is not
     * worn.
     */
    private Medal findWornMedal(Medal medal) {
        Medal wornedMedal = null;
        for (Medal item : wornMedals) {
            if (item.getId() == medal.getId()) {
                wornedMedal = item;
                break;
            }
        }
        return wornedMedal;
    }

    @Override
    public void onMedalSelected(Medal medal) {
        // A medal the user does not own is refused with a toast, and the list is left unchanged.
        if (!medal.isHave()) {
            toast(getString(R.string.wear_medal_have_error));
            return;
        }

        Medal wornedMedal = findWornMedal(medal);

        // A selection toggles: a medal not yet worn is added if fewer than three are worn, and a
        // worn medal is removed.
        if (null == wornedMedal) {
            if (wornMedals.size() < 3) {
                // Only id, type, url and urlMin are copied into the new entry, and a pit is then
                // assigned.
                Medal medalNew = new Medal();
                medalNew.setId(medal.getId());
                medalNew.setType(medal.getType());
                medalNew.setUrl(medal.getUrl());
                medalNew.setUrlMin(medal.getUrlMin());
                // An empty list gets pit 1. Otherwise the lowest free pit from 1 to 3 is used. For
                // example, with pits {1, 3} taken the new medal gets pit 2, and after the pit-1
                // medal is removed from {1, 2} the next one gets pit 1.
                if (wornMedals.size() == 0) {
                    medalNew.setPit(1);
                } else if (wornMedals.size() == 1) {
                    for (int i = 1; i < 4; i++) {
                        if (!hasMedalAtPit(i)) {
                            medalNew.setPit(i);
                            break;
                        }
                    }
                } else if (wornMedals.size() == 2) {
                    for (int i = 1; i < 4; i++) {
                        if (!hasMedalAtPit(i)) {
                            medalNew.setPit(i);
                            break;
                        }
                    }
                }
                wornMedals.add(medalNew);
            } else {
                toast(getString(R.string.wear_medal_error));
            }
        } else {
            wornMedals.remove(wornedMedal);
        }
        // The slots are redrawn and both pages receive the updated list, so their item state
        // follows each toggle.
        updateView();
        for (MedalFragment fragment : fragments) {
            fragment.updateMedalList(wornMedals);
        }
    }

    /**
     * This scans wornMedals linearly and is true if any entry sits in the given pit.
     */
    private boolean hasMedalAtPit(int pit) {
        for (Medal medal : wornMedals) {
            if (medal.getPit() == pit) {
                return true;
            }
        }
        return false;
    }
}
