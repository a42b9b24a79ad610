/*
 * Shows PK matches in one scrolling list, with the waiting matches in a header view above the
 * running ones. A single getPkList call fills both lists on open, on pull-to-refresh and after a
 * successful create or join. A once-per-second timer lowers each running match's remaining time
 * and drops matches that reach zero. Starting a match is a chain: the start button asks for create
 * info, getPkCreateInfoSuccess shows PKCreateDialog, its time button opens PKTimeDialog whose
 * choice comes back through onTimeSelected, and confirming arrives in onAddPk. Each create, join
 * and add request opens a progress dialog that its success or failure callback dismisses, while
 * list loads use the refresh indicator instead.
 */
package com.pelridor.selnerex.ui.pk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.avroom.adapter.PkIngAdapter;
import com.pelridor.selnerex.avroom.adapter.PkWaitAdapter;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity;
import com.pelridor.selnerex.ui.widget.PKCreateDialog;
import com.pelridor.selnerex.ui.widget.PKTimeDialog;
import com.pelridor.selnerex.ui.widget.RecyclerRefreshLayout;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.result.PkCreateInfo;
import com.pelridor.xchat_core.result.PkListInfo;
import com.pelridor.xchat_core.room.presenter.IPkPresenter;
import com.pelridor.xchat_core.room.view.IPkView;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observable.IntervalSource;

import mainscheduler.MainSchedulers;

import scheduler.RxSchedulers;

@CreatePresenter(IPkPresenter.class)
public class PkActivity extends BaseMvpActivity<IPkView, IPkPresenter> implements IPkView, View.OnClickListener, PKCreateDialog.PkCreateListener, PKTimeDialog.PkTimeCallback {
    /**
     * Header section holding the waiting list; hidden when no waiting matches are returned.
     */
    private View waitListView;
    private RecyclerView waitRecyclerView;
    private RecyclerView ingRecyclerView;
    private RecyclerRefreshLayout refreshLayout;
    private PkWaitAdapter waitAdapter;
    private PkIngAdapter ingAdapter;
    /**
     * Created on first use and reused for later shows, like timeDialog.
     */
    private PKCreateDialog createDialog;
    /**
     * Latest create info, kept so onPkTimeClick can fill the time dialog with it.
     */
    private PkCreateInfo createInfo;
    private PKTimeDialog timeDialog;
    private View noWaitDataView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PkActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk);
        initTitleBar(getString(R.string.pk_list));
        initViews();
    }

    @Override
    public void initTitleBar(String title) {
        // mTitleBar is inherited; the null check lets a layout without title_bar skip the styling.
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
            mTitleBar.setCommonBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            mTitleBar.setImmersive(false);
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));

            mTitleBar.setLeftImageResource(R.drawable.uilib_arrow_left);
            mTitleBar.setLeftClickListener(view -> onBackClick(view));
        }
    }

    private void initViews() {
        findViewById(R.id.tv_start_pk).setOnClickListener(this);
        // Inflated with no parent and later set as the running list's header, so the waiting list
        // scrolls together with the running matches in one RecyclerView.
        View view = LayoutInflater.from(this).inflate(R.layout.head_pk_list, null);
        waitListView = view.findViewById(R.id.ll_wait);
        noWaitDataView = view.findViewById(R.id.no_pk_wait_data);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMvpPresenter().getPkList();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        waitRecyclerView = view.findViewById(R.id.rv_pk_wait);
        ingRecyclerView = findViewById(R.id.rv_pk_ing);
        waitAdapter = new PkWaitAdapter(R.layout.layout_pk_wait_item_view);
        waitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bound check ignores a click whose position no longer maps into the current
                // data, so get never runs past the list.
                if (position < waitAdapter.getData().size()) {
                    onPkItemAction(view, waitAdapter.getData().get(position));
                }
            }
        });

        ingAdapter = new PkIngAdapter(R.layout.layout_pk_ing_item_view);
        ingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < ingAdapter.getData().size()) {
                    onPkItemAction(view, ingAdapter.getData().get(position));
                }
            }
        });
        waitRecyclerView.setAdapter(waitAdapter);
        ingRecyclerView.setAdapter(ingAdapter);
        waitRecyclerView.setLayoutManager(layoutManager);
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager ingManager = new LinearLayoutManager(this);
        ingRecyclerView.setLayoutManager(ingManager);
        ingAdapter.setHeaderView(view);
        // The first load shows no refresh indicator; getPkListSuccess or getPkListFail turns it
        // off either way.
        getMvpPresenter().getPkList();
        // Ticks once per second to count down the running PKs
        addDisposable(IntervalSource
                .interval(1000, 1000, TimeUnit.MILLISECONDS).subscribeOn(RxSchedulers.background()).observeOn(MainSchedulers.mainThread()).subscribe(aLong -> {
                    onTimerTick(aLong);
                }));
        ingRecyclerView.setFocusable(false);
        ingRecyclerView.setHasFixedSize(true);
    }

    private void onPkItemAction(View view, PkListInfo item) {
        switch (view.getId()) {
            case R.id.iv_add:
            case R.id.pk_add:
                // Both join buttons first ask for confirmation naming the left player; only OK
                // goes on to requestJoinPk.
                getDialogManager().showOkCancelDialog(getString(R.string.pk_start_join_c, item.getLeftNick()), true, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        requestJoinPk(item);
                    }
                });
                break;
            // Avatar taps enter the room of the uid on that side.
            case R.id.left_avatar:
                enterRoom(item.getLeftUid());
                break;
            case R.id.right_avatar:
                enterRoom(item.getRightUid());
                break;
            default:
                break;
        }
    }

    private void requestJoinPk(PkListInfo info) {
        // Joining needs the room owner on mic, and a match started by the current user can't be
        // joined by that same user; otherwise a toast explains and nothing is sent.
        if (AvRoomDataManager.get().isOwnerOnMic()) {
            if (info.getInitiatorUid() != CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                getDialogManager().showProgressDialog("");
                // The join is addressed by the left side's uid; joinPkSuccess or joinPkFail
                // dismisses this progress dialog.
                getMvpPresenter().joinPk(info.getLeftUid());
            } else {
                ToastUtils2.show(getString(R.string.no_start_pk_me));
            }
        } else {
            ToastUtils2.show(getString(R.string.pk_up_mic));
        }
    }

    private void enterRoom(long uid) {
        // Enters directly when no room is open or the target uid matches the current room's uid;
        // leaving a different room needs confirmation first.
        if (AvRoomDataManager.get().getCurrentRoomInfo() == null || AvRoomDataManager.get().getCurrentRoomInfo().getUid() == uid) {
            AVRoomActivity.start(this, uid);
        } else {
            getDialogManager().showOkCancelDialog(getString(R.string.pk_change_room), true, new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOk() {

                    AVRoomActivity.start(PkActivity.this, uid);
                }
            });
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onTimerTick(Long aLong) throws Exception {
        updateCountdown();
    }


    private void updateCountdown() {
        // Each tick subtracts one from every running match whose time is above zero and removes
        // the rest, so a match with time 2 shows 1, then 0, and disappears on the third tick.
        // Finished items are gathered during the loop and removed after it, so the list is not
        // changed while it is being iterated.
        if (!ListUtils.isListEmpty(ingAdapter.getData())) {
            List<PkListInfo> finishList = new ArrayList<>();
            for (PkListInfo pkListInfo : ingAdapter.getData()) {
                if (pkListInfo.getTime() > 0) {
                    pkListInfo.setTime(pkListInfo.getTime() - 1);
                } else {
                    finishList.add(pkListInfo);
                }
            }
            ingAdapter.getData().removeAll(finishList);
            // The whole list is redrawn every tick so every visible countdown changes.
            ingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addPkFail(int code, String error) {
        getDialogManager().dismissDialog();
        // One specific error code offers a jump to the wallet through a confirmation dialog; any
        // other code just shows the returned message.
        if (10062 == code) {
            getDialogManager().showOkCancelDialog(getString(R.string.no_money_tip), true, new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOk() {
                    MyWalletNewActivity.start(PkActivity.this);
                }
            });
        } else {
            ToastUtils2.show(error);
        }
    }

    @Override
    public void addPkSuccess() {
        getDialogManager().dismissDialog();
        ToastUtils2.show(getString(R.string.pk_start_success));
        // Reloads both lists after the match is added.
        getMvpPresenter().getPkList();
    }

    @Override
    public void getPkCreateInfoFail() {
        getDialogManager().dismissDialog();
    }

    @Override
    public void getPkCreateInfoSuccess(PkCreateInfo pkCreateInfo) {
        getDialogManager().dismissDialog();
        // Kept for onPkTimeClick, which hands it to the time dialog.
        this.createInfo = pkCreateInfo;
        if (createDialog == null) {
            createDialog = new PKCreateDialog(this);
            createDialog.setPkCreateListener(this);
        }
        if (!createDialog.isShowing()) {
            createDialog.show();
        }
        // setData runs after show on every call, so a reused dialog also gets the newest info.
        createDialog.setData(pkCreateInfo);
    }

    @Override
    public void getPkListFail() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void getPkListSuccess(List<PkListInfo> pkListInfoList, List<PkListInfo> waitPkInfoList) {
        refreshLayout.setRefreshing(false);
        waitListView.setVisibility(ListUtils.isListEmpty(waitPkInfoList) ? View.GONE : View.VISIBLE);
        noWaitDataView.setVisibility(ListUtils.isListEmpty(pkListInfoList) ? View.VISIBLE : View.GONE);
        waitAdapter.setNewData(waitPkInfoList);
        ingAdapter.setNewData(pkListInfoList);
    }

    @Override
    public void joinPkFail(String error) {
        getDialogManager().dismissDialog();
        ToastUtils2.show(error);
    }

    @Override
    public void joinPkSuccess() {
        getDialogManager().dismissDialog();
        // Reloads both lists after joining.
        getMvpPresenter().getPkList();
    }

    @Override
    public void onAddPk(int minutes, String result, int matchKey) {
        // Called with the chosen minutes, result and matchKey; the progress dialog stays until
        // addPkSuccess or addPkFail.
        getDialogManager().showProgressDialog("");
        getMvpPresenter().addPk(minutes, result, matchKey);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_pk) {
            // Only the room owner on mic may start a match; the create info callbacks close the
            // progress dialog opened right after the request.
            if (AvRoomDataManager.get().isOwnerOnMic()) {
                getMvpPresenter().getPKCreateInfo();
                getDialogManager().showProgressDialog("");
            } else {
                ToastUtils2.show(getString(R.string.pk_up_mic));
            }
        }
    }

    @Override
    public void onPkTimeClick() {
        if (timeDialog == null) {
            timeDialog = new PKTimeDialog(this);
            timeDialog.setPkTimeCallback(this);
        }
        if (!timeDialog.isShowing()) {
            timeDialog.show();
        }
        // The time dialog gets the latest createInfo each time it opens.
        timeDialog.setData(createInfo);
    }

    @Override
    public void onTimeSelected(int time) {
        // Only the time dialog made in onPkTimeClick registers this callback, so timeDialog is set
        // here; createDialog is still checked before the time is passed on.
        timeDialog.dismiss();
        if (createDialog != null) {
            createDialog.setTime(time);
        }
    }
}
