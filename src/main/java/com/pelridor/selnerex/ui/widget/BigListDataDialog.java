/*
 * Shows a room's contribution ranking in a dialog fragment at the bottom of the screen, with two
 * rank tabs (pay and income) and three period tabs (day, week, all). rankType and dataType hold
 * the current selection. Each tab handler changes one of them, updates the tab visuals and calls
 * loadData. loadData requests the list for the current room uid and swaps the result into the
 * RecyclerView adapter, dropping any reply that arrives after the selection has changed. Tapping a
 * row opens that contributor's profile sheet unless the row is marked as hidden.
 */
package com.pelridor.selnerex.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.avroom.adapter.RoomConsumeListAdapter;
import com.pelridor.selnerex.base.fragment.BaseDialogFragment;
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog;
import com.pelridor.selnerex.utils.ViewShakeUtils;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.queue.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BigListDataDialog extends BaseDialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.bu_pay_tab)
    TextView buPayTab;
    @BindView(R.id.bu_imcome_tab)
    TextView buImcomeTab;
    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;
    @BindView(R.id.bu_tab_day)
    ButtonPayList buTabDay;
    @BindView(R.id.bu_tab_week)
    ButtonPayList buTabWeek;
    @BindView(R.id.bu_tab_all)
    ButtonPayList buTabAll;
    @BindView(R.id.rv_pay_income_list)
    RecyclerView rvPayIncomeList;
    /**
     * Uid of the current room, read in onCreateView; it stays 0 when no room info is available.
     */
    private long roomUid;
    /**
     * 1 for the pay list and 2 for the income list; sent as the type parameter.
     */
    private int rankType = 1;
    /**
     * 1 for day, 2 for week and 3 for all; sent as the dataType parameter.
     */
    private int dataType = 1;
    private RoomConsumeListAdapter consumeAdapter;
    Unbinder unbinder;
    private View emptyView;

    private void setDataType(int cardType) {
        // Tapping the tab that is already selected does nothing, so no duplicate request is sent.
        if (cardType == dataType) {
            return;
        }
        this.dataType = cardType;

        // INVISIBLE rather than GONE keeps each underline's space, so the tabs do not shift when
        // the selection moves.
        buTabDay.getLine().setVisibility(dataType == 1 ? View.VISIBLE : View.INVISIBLE);
        buTabWeek.getLine().setVisibility(dataType == 2 ? View.VISIBLE : View.INVISIBLE);
        buTabAll.getLine().setVisibility(dataType == 3 ? View.VISIBLE : View.INVISIBLE);
        loadData();
    }

    private void loadData() {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", String.valueOf(roomUid));
        params.put("dataType", String.valueOf(dataType));
        params.put("type", String.valueOf(rankType));
        // Each request is a GET to /roomctrb/queryByType with the default params plus uid,
        // dataType and type.
        String url = UriProvider.JAVA_WEB_URL + "/roomctrb/queryByType";
        // The selection at request time is captured so each callback can tell whether the user has
        // switched tabs since.
        final int requestRankType = rankType;
        final int requestDataType = dataType;
        OkHttpManager.getInstance().getRequest(url, params, new
                OkHttpManager.MyCallBack<ServiceResult<List<RoomConsumeInfo>>>() {
                    // On error the list is cleared and the empty view is shown.
                    @Override
                    public void onError(Exception e) {
                        // Drops a stale reply. For example, a week request (2) still in flight
                        // when the user taps all (3) returns with requestDataType 2 and is
                        // ignored, so it cannot overwrite the all list.
                        if (requestRankType != rankType || requestDataType != dataType) {
                            return;
                        }
                        consumeAdapter.setNewData(null);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override

                    public void onResponse(ServiceResult<List<RoomConsumeInfo>> response) {
                        if (requestRankType != rankType || requestDataType != dataType) {
                            return;
                        }
                        // A failed reply or one with null data leaves the current list and empty
                        // view as they are. An empty list shows the empty view and sets no rows.
                        if (response.isSuccess() && response.getData() != null) {
                            emptyView.setVisibility(response.getData().size() > 0 ? View.GONE : View.VISIBLE);
                            consumeAdapter.setNewData(response.getData());
                        }
                    }
                });

    }

    private void setupList() {

        rvPayIncomeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before loadData runs, because both callbacks write into it.
        consumeAdapter = new RoomConsumeListAdapter(getContext(), (byte) 1);
        consumeAdapter.setOnItemClickListener(this);
        rvPayIncomeList.setAdapter(consumeAdapter);
        loadData();

    }

    private void setupTabs() {
        buTabDay.getTabName().setText(getString(R.string.rank_daily_list));
        buTabWeek.getTabName().setText(getString(R.string.rank_week_list));
        buTabAll.getTabName().setText(getString(R.string.rank_total_list));

        buTabDay.getLine().setVisibility(View.VISIBLE);

        buPayTab.setOnClickListener(this::onPayTabClick);
        buImcomeTab.setOnClickListener(this::onIncomeTabClick);
        buTabDay.setOnClickListener(this::onDayTabClick);
        buTabWeek.setOnClickListener(this::onWeekTabClick);
        buTabAll.setOnClickListener(this::onAllTabClick);
    }

    private void onPayTabClick(View pay) {
        // Pay and income taps each log their own statistic event before switching the rank.
        StatisticManager.get().onEvent("click_wealth_list");
        setRankType(1);
    }

    private void onIncomeTabClick(View income) {
        StatisticManager.get().onEvent("click_charm_list");
        setRankType(2);
    }

    private void onDayTabClick(View day) {
        setDataType(1);
    }

    private void onWeekTabClick(View week) {
        setDataType(2);
    }

    private void onAllTabClick(View all) {
        setDataType(3);
    }

    private void setRankType(int rankType) {
        if (rankType == this.rankType) {
            return;
        }

        // selectedIndex becomes 0 for pay and 1 for income; this step is skipped if the list has
        // not been set up yet.
        if (consumeAdapter != null) {
            if (rankType == 1) {
                consumeAdapter.selectedIndex = 0;
            } else {
                consumeAdapter.selectedIndex = 1;

            }
        }
        // Switching rank always returns to the day tab. dataType is set directly rather than
        // through setDataType, so only the single loadData at the end runs.
        this.dataType = 1;
        this.rankType = rankType;
        buTabDay.getLine().setVisibility(dataType == 1 ? View.VISIBLE : View.INVISIBLE);
        buTabWeek.getLine().setVisibility(dataType == 2 ? View.VISIBLE : View.INVISIBLE);
        buTabAll.getLine().setVisibility(dataType == 3 ? View.VISIBLE : View.INVISIBLE);

        // The selected rank tab gets the filled background and white text; the other gets the
        // outline background and the title-bar color.
        buPayTab.setBackgroundResource(rankType == 1 ? R.drawable.bg_ranking_list_left_selected : R.drawable.bg_ranking_list_left_select);
        // getContext is null once the fragment is detached, and in that case requireNonNull throws
        // NullPointerException.
        buPayTab.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(rankType == 1 ? R.color.white : R.color.home_page_title_bar_background));

        buImcomeTab.setBackgroundResource(rankType == 2 ? R.drawable.bg_ranking_list_right_selected : R.drawable.bg_ranking_list_right_select);
        buImcomeTab.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(rankType == 2 ? R.color.white : R.color.home_page_title_bar_background));

        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window gets a transparent background, full width, content height and bottom gravity,
        // so the content sits on the screen's bottom edge.
        Window window = getDialog().getWindow();
        // The content view is passed as parent with attachToRoot false, so the layout params
        // resolve without attaching the view here.
        View view = inflater.inflate(R.layout.dialog_big_list_data, (ViewGroup) window.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);

        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            roomUid = roomInfo.getUid();
        }


        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this);

        // emptyView is found before setupList, because its first loadData can reach the callbacks
        // that toggle the empty view.
        emptyView = view.findViewById(R.id.tv_no_data);
        unbinder = ButterKnife.bind(this, view);
        // setupTabs runs before setupList, so the labels and the day underline are in place when
        // the first load starts.
        setupTabs();
        setupList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls the bound view fields.
        unbinder.unbind();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<RoomConsumeInfo> tempData = consumeAdapter.getData();
        // With no rows loaded, a tap does nothing.
        if(ListUtils.isListEmpty(tempData)){
            return;
        }
        RoomConsumeInfo roomConsumeInfo = tempData.get(position);
        // Rows marked stealth shake and show a toast instead of opening a profile. Other rows open
        // the profile sheet with the contributor uid and no preloaded user info.
        if (roomConsumeInfo.isIntoRoomStealth()) {
            ViewShakeUtils.shake(view);
            ToastUtils2.showResToast(R.string.s_1790_this_user_has_hidden_his_profile);

        } else {
            new UserIntroductionBottomSheetDialog(getContext(), roomConsumeInfo.getCtrbUid(), (UserInfo) null).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Adding to the back stack lets Back pop the dialog. commitAllowingStateLoss lets the
        // transaction commit even after the host has saved its state, and the back-stack id it
        // returns is passed on.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commitAllowingStateLoss();
    }

    public interface DialogHostListener {

    }
}
