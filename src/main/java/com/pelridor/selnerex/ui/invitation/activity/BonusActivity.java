/*
 * Shows a paged list of bonus records that can be filtered by a month picked in a year-month
 * dialog. The page field is shared by refresh, load-more, month selection and the presenter's
 * result callbacks. Any page-1 result replaces the list and the two header figures, and later
 * pages are appended. When a later page fails, page is stepped back so the next scroll asks for
 * the same page again.
 */
package com.pelridor.selnerex.ui.invitation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.invitation.persenter.BonusPresenter;
import com.pelridor.xchat_core.invitation.BonusInfo;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import app.picker.TimePickerListener;

import invitation.BonusView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(BonusPresenter.class)
public class BonusActivity extends BaseMvpActivity<BonusView, BonusPresenter> implements BonusView, View.OnClickListener, TimePickerListener {

    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefreshLayout;

    private BonusAdapter adapter;

    /**
     * Given to the adapter when it is built and returned by getBonusList to the presenter.
     */
    private List<BonusInfo> bonusList = new ArrayList<>();
    private TextView bonusNumText;
    private TextView bonusTotalText;
    /**
     * One-based. It is raised before a load-more request, reset to 1 by refresh or a month pick,
     * and lowered again when a later page fails.
     */
    private int page = 1;

    protected TimePickerDialog.Builder datePicker;

    /**
     * Stays empty until a month is picked, and is sent unchanged with every page request.
     */
    private String month = "";

    private String monthFormat = "yyyy-MM";

    private void initViews() {
        findViewById(R.id.iv_time).setOnClickListener(this);
        bonusNumText = findViewById(R.id.bonus_num);
        bonusTotalText = findViewById(R.id.bonus_num_total);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new BonusAdapter(bonusList);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; showBonusError steps it back if the
                // request fails.
                ++page;
                getMvpPresenter().loadBonusPage(page, month);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1 but keeps the selected month.
                page = 1;
                getMvpPresenter().loadBonusPage(page, month);

            }
        });

        // The builder is kept and build() is called on each icon tap, so every tap gets a new
        // dialog with the same settings. The year, month and day labels are blanked, and
        // setCallBack(this) sends the chosen time to onTimeSelected.
        datePicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setTitleStringId(getString(R.string.date_choice))
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.ensure))
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setThemeColor(getResources().getColor(R.color.line_color))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setCallBack(this);
    }

    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, BonusActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 展示绑定金币列表
     */
    @Override
    public void showBonusList(List<BonusInfo> bonusList, String value1, String value2) {
        // The refresh spinner is stopped for every outcome, including an empty page.
        swipeRefreshLayout.setRefreshing(false);
        if (ListUtils.isListEmpty(bonusList)) {
            // An empty first page shows the no-data state, while an empty later page ends
            // load-more instead.
            if (page == 1) {
                showNoData(getString(R.string.invitation_no_data));
            } else {
                adapter.loadMoreEnd(true);
            }
            return;
        }
        hideStatus();
        // A first page, whether from opening, refresh or a month pick, clears the old rows and
        // resets both header texts.
        if (page == 1) {
            this.bonusList.clear();
            bonusNumText.setText(value1);
            bonusTotalText.setText(value2);
            this.bonusList.addAll(bonusList);
            // The adapter is given the incoming list object, while this.bonusList holds its own
            // copy of the same rows.
            adapter.setNewData(bonusList);
            // Fewer than 10 rows on the first page is taken to mean no more pages, so 9 rows
            // disables load-more.
            if (bonusList.size() < 10) {
                adapter.setEnableLoadMore(false);
            }

        } else {
            this.bonusList.addAll(bonusList);
            // loadMoreComplete runs before addData so the footer leaves its loading state as the
            // new rows arrive.
            adapter.loadMoreComplete();
            adapter.addData(bonusList);
        }
    }

    /**
     * 展示绑定金币错误
     */
    @Override
    public void showBonusError(String error) {
        // A first-page error replaces the content with the network-error state.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            // A failed later page rolls back: a failed page 3 sets page to 2, so the next
            // load-more asks for page 3 again.
            page--;
            adapter.loadMoreFail();
            toast(error);
        }
    }

    /**
     * 绑定金币列表
     */
    public void loadBonus() {
        // The swipe spinner is shown by hand for the first load, since no pull gesture started it.
        swipeRefreshLayout.setRefreshing(true);
        getMvpPresenter().loadBonusPage(page, month);
    }

    @Override
    public List<BonusInfo> getBonusList() {
        return bonusList;
    }


    @Override
    public void onClick(View v) {
        // Only the time icon has this activity as its click listener, so this is the only case.
        switch (v.getId()) {
            case R.id.iv_time:
                datePicker.build().show(getSupportFragmentManager(), "year_month_day");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initViews looks up views, and initViews must run before
        // loadBonus because it sets up swipeRefreshLayout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);
        initTitleBar(getString(R.string.bonus_title));
        initViews();
        loadBonus();
    }


    @Override
    public void onTimeSelected(TimePickerDialog timePickerView, long millseconds) {
        // The millis are formatted as yyyy-MM and then "-00" is appended, so month is sent in the
        // form yyyy-MM-00.
        month = DateTimeUtils.formatDate(millseconds, monthFormat);
        month = month + "-00";
        // A month pick restarts at page 1 and shows the general loading state instead of the swipe
        // spinner.
        page = 1;
        showLoading();
        getMvpPresenter().loadBonusPage(page, month);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops the builder from holding a reference to this destroyed
        // activity.
        if (datePicker != null) {
            datePicker.setCallBack(null);
            datePicker = null;
        }

    }


}
