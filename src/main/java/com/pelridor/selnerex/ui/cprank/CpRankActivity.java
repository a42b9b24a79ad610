/*
 * Shows a couple ranking screen with three swipeable CpRankFragment pages for ranking types 1 to
 * 3, plus a section built from the list that getMy() returns. Tapping a tab text moves the
 * ViewPager, and its page listener restyles the tabs and asks this activity's presenter for that
 * type at page 1. onRankLoaded fills either a gift line or a one-row header with a collapsible
 * list. toggleList switches between that collapsed header and the expanded list. Cancelling a
 * pairing first asks for confirmation, then passes the partner's uid to the presenter.
 */
package com.pelridor.selnerex.ui.cprank;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import activitybanner.CpRankPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.home.adapter.MyCpRankAdapter;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.result.CpRankInfo;
import com.pelridor.xchat_core.result.CpRankResult;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import rankview.CpRankView;

@CreatePresenter(CpRankPresenter.class)
public class CpRankActivity extends BaseMvpActivity<CpRankView, CpRankPresenter> implements View.OnClickListener, CpRankView {

    private ViewPager viewPager;
    private RecyclerView recyclerView;
    private TextView cpNewText, cpWeekText, cpToolText, giftNameText;
    private TextView cpNumText, rankText, myNick, taNick;
    private ImageView myHead, taHead, upImage;
    /**
     * Transparent cover shown only while the list is expanded; tapping it collapses the list.
     */
    private View firstLayout, hideView;

    private List<CpRankFragment> fragments;
    /**
     * Both start at 1, so the first request from loadData is type 1, page 1; selectTab never
     * updates rankType.
     */
    private int page = 1;
    private int rankType = 1;

    private MyCpRankAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cp_rank);
        initTitleBar(getString(R.string.cp_title));
        initViews();
        loadData();
    }

    private void initViews() {
        viewPager = findViewById(R.id.view_pager_cp);
        recyclerView = findViewById(R.id.my_recycler_view);
        cpNewText = findViewById(R.id.tv_cp_new);
        cpWeekText = findViewById(R.id.tv_cp_week);
        cpToolText = findViewById(R.id.tv_cp_tool);

        giftNameText = findViewById(R.id.tv_gift_name);
        rankText = findViewById(R.id.tv_num);
        myNick = findViewById(R.id.tv_my_nick);
        taNick = findViewById(R.id.tv_ta_nick);
        cpNumText = findViewById(R.id.tv_cp_num);
        myHead = findViewById(R.id.my_head);
        taHead = findViewById(R.id.ta_head);
        upImage = findViewById(R.id.iv_up);
        firstLayout = findViewById(R.id.rl_first);
        hideView = findViewById(R.id.v_hideView);
        hideView.setOnClickListener(this);
        upImage.setOnClickListener(this);

        fragments = new ArrayList<>();
        initData();
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        CpRankPagerAdapter cpRankPagerAdapter = new CpRankPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(cpRankPagerAdapter);
        adapter = new MyCpRankAdapter(R.layout.list_item_cp_my_normal, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(CpRankActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The lambda parameter hides the adapter field; clicks on child views of rows reach
        // onItemChildClick below.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        cpNewText.setOnClickListener(this);
        cpWeekText.setOnClickListener(this);
        cpToolText.setOnClickListener(this);
        addPageListener();
    }

    /**
     * Looks up the row by position, then acts on the child view that was tapped. Head taps open
     * that user's profile. The arrow toggles the list. Cancel picks the partner's nick for the
     * confirmation text. Bad data is caught and only printed, for example a non-numeric uid or a
     * stale position.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {

            CpRankInfo cpRankInfo = (CpRankInfo)adapter.getData().get(position);
            if (view.getId() == R.id.my_head) {
                UserInfoActivity.Companion.start(this, Long.parseLong(cpRankInfo.getUid1()));
            } else if (view.getId() == R.id.ta_head) {
                UserInfoActivity.Companion.start(this, Long.parseLong(cpRankInfo.getUid2()));
            } else if (view.getId() == R.id.iv_up) {
                toggleList();
            } else if (view.getId() == R.id.tv_cp_cancel) {
                String nick = cpRankInfo.getNick1();
                // The current uid is turned into a string with + "", so uid1 must be in plain
                // decimal form to match. For example, with uid 100 and uid1 "100", the partner is
                // user 2 and nick2 is shown.
                if ((cpRankInfo.getUid1()).equals(CoreManager.getCore(IAuthCore.class).getCurrentUid() + "")) {
                    nick = cpRankInfo.getNick2();
                }
                getDialogManager().showOkCancelDialog(getString(R.string.cp_cancel_confim,nick), true, () -> cancelCp(cpRankInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress dialog stays up until onError or onReload dismisses it. The uid sent is always
     * the one that is not the current user's.
     */
    private void cancelCp(CpRankInfo cpRankInfo) {
        getDialogManager().showProgressDialog();
        if ((cpRankInfo.getUid1()).equals(CoreManager.getCore(IAuthCore.class).getCurrentUid() + "")) {
            getMvpPresenter().cancelCpRank(Long.parseLong(cpRankInfo.getUid2()));
        } else {
            getMvpPresenter().cancelCpRank(Long.parseLong(cpRankInfo.getUid1()));
        }
    }

    /**
     * List index 0..2 maps to types 1..3; selectTab and onReload rely on this by adding 1 to the
     * page index.
     */
    private void initData() {
        fragments.add(CpRankFragment.newInstance(1));
        fragments.add(CpRankFragment.newInstance(2));
        fragments.add(CpRankFragment.newInstance(3));
    }

    /**
     * Fills the collapsed header from a single entry. Both heads are loaded as FILL images sized
     * to the same 58dp pixel value.
     */
    private void showTopCp(CpRankInfo cpRankInfo) {
        ImageLoadUtils.loadImage(this, cpRankInfo.getHead1(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), myHead);
        ImageLoadUtils.loadImage(this, cpRankInfo.getHead2(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), taHead);
        myNick.setText(cpRankInfo.getNick1());
        taNick.setText(cpRankInfo.getNick2());
        rankText.setText(cpRankInfo.getRank());
        cpNumText.setText(cpRankInfo.getSweet());
    }

    private void loadData() {
        getMvpPresenter().loadCpRank(rankType,page);
    }

    private void onLeftClick(View view) {
        onLeftClickListener();
    }

    @Override
    public void initTitleBar(String title) {
        // titleBar is an inherited field; the null check lets a layout without R.id.title_bar skip
        // styling.
        titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setTitle(title);
            titleBar.setImmersive(false);
            titleBar.setCommonBackgroundColor(ContextCompat.getColor(this, R.color.common_color_11_transparent_88));
            titleBar.setTitleColor(getResources().getColor(R.color.white));
            titleBar.setActionTextColor(R.color.white);
            titleBar.setLeftImageResource(R.drawable.uilib_arrow_left);
            // The back arrow goes through onLeftClick to the base class's onLeftClickListener.
            titleBar.setLeftClickListener(view -> onLeftClick(view));
        }
    }

    public void addPageListener() {
        // Swipes and setCurrentItem calls from the tab texts both end here. ViewPager does not
        // call onPageSelected for the page shown at setup, or when the current item is set again.
        // So the first tab's look comes from the layout, and tapping the current tab does not
        // reload.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position + 1);
            }
        });
    }

    /**
     * Resets all three tabs to the unselected colour with no background, then highlights one and
     * reloads it from page 1. Any value outside 1..3 leaves every tab unselected and requests
     * nothing.
     */
    private void selectTab(int selectedTabPosition) {
        cpNewText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FFF87684));
        cpNewText.setBackground(null);
        cpWeekText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FFF87684));
        cpWeekText.setBackground(null);
        cpToolText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FFF87684));
        cpToolText.setBackground(null);
        switch (selectedTabPosition) {
            case 1:
                cpNewText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                getMvpPresenter().loadCpRank(selectedTabPosition, 1);
                cpNewText.setBackgroundResource(R.drawable.shape_cp_bar_15);
                break;
            case 2:
                cpWeekText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                getMvpPresenter().loadCpRank(selectedTabPosition, 1);
                cpWeekText.setBackgroundResource(R.drawable.shape_cp_bar_15);
                break;
            case 3:
                cpToolText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                getMvpPresenter().loadCpRank(selectedTabPosition, 1);
                cpToolText.setBackgroundResource(R.drawable.shape_cp_bar_15);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The cover only collapses the list, while the arrow toggles both ways. Tab texts only
        // move the pager and leave styling and loading to the page listener.
        switch (v.getId()) {
            case R.id.v_hideView:
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    toggleList();
                }
                break;
            case R.id.iv_up:
                toggleList();
                break;
            case R.id.tv_cp_new:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_cp_week:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_cp_tool:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Decides only from the list's visibility. Expanded shows the list and cover and hides the
     * header and arrow; collapsed is the reverse.
     */
    private void toggleList() {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            upImage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            firstLayout.setVisibility(View.VISIBLE);
            hideView.setVisibility(View.GONE);
        } else {
            upImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            hideView.setVisibility(View.VISIBLE);
            firstLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        // Besides the toast, this closes any open dialog, such as the progress dialog from
        // cancelCp.
        ToastUtils2.showLong(error);
        getDialogManager().dismissDialog();
    }

    @Override
    public void onReload() {
        getDialogManager().dismissDialog();
        // After a cancel succeeds, the current tab is refetched from page 1 with type page index +
        // 1. For example, page index 2 reloads type 3.
        page = 1;
        getMvpPresenter().loadCpRank(viewPager.getCurrentItem() + 1, page);
    }

    @Override
    public void onLoadFailed() {
        if (page == 1) {
            page = 1;
        } else {
            page--;
            if (page < 1) {
                page = 1;
            }
        }
    }

    @Override
    public void onRankLoaded(CpRankResult cpRankResult) {
        // With an empty list, the header, list and cover are hidden, and the adapter is cleared
        // with that empty list. The gift line shows the first gift through an HTML-formatted
        // string.
        if (ListUtils.isListEmpty(cpRankResult.getMy())) {
            giftNameText.setVisibility(View.VISIBLE);
            firstLayout.setVisibility(View.GONE);
            // With no gifts, the gift line is shown with whatever text it already had.
            if(!ListUtils.isListEmpty(cpRankResult.getGift())){
                giftNameText.setText(Html.fromHtml(getString(R.string.hot_cp_gift_name, cpRankResult.getGift().get(0))));
            }
            recyclerView.setVisibility(View.GONE);
            hideView.setVisibility(View.GONE);
            adapter.setNewData(cpRankResult.getMy());
        } else {
            giftNameText.setVisibility(View.GONE);
            // With data, the current expanded or collapsed state is kept. The header is visible
            // only while the list is collapsed, and it always shows the first entry.
            if (recyclerView.getVisibility() == View.GONE) {
                firstLayout.setVisibility(View.VISIBLE);
            } else {
                firstLayout.setVisibility(View.GONE);
            }
            showTopCp(cpRankResult.getMy().get(0));
            adapter.setNewData(cpRankResult.getMy());
        }
    }
}
