/*
 * Shows a two-column grid of room backgrounds for one horn type and lets the user preview or buy
 * them. newInstance stores the horn type in the arguments. parseArguments reads it back and caches
 * the current user, whose VIP grade and level are checked before a purchase. Every load, buy and
 * use request goes through the presenter. Its results come back through the FloatViewView methods:
 * showBackgrounds fills the list, onBuySuccess and onNoMoney open OK/cancel dialogs, and the
 * float-item callbacks are handed to FloatViewViewHelper.
 */
package com.pelridor.selnerex.ui.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.avroom.adapter.ShopRoomBackgroundAdapter;
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment;
import com.pelridor.selnerex.ui.user.presenter.FloatViewPresenter;
import com.pelridor.selnerex.ui.user.view.FloatViewView;
import com.pelridor.selnerex.ui.user.view.FloatViewViewHelper;
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity;
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager;
import com.pelridor.selnerex.ui.widget.RoomBackgroundDialog;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.CommodityInfo;
import com.pelridor.xchat_core.user.FloatViewBean;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_core.user.bean.UserInfo;

import java.util.List;

/**
 * This annotation names the presenter class that getMvpPresenter returns.
 */
@CreatePresenter(FloatViewPresenter.class)
public class ShopRoomBgSortFragment extends BaseMvpListFragment<ShopRoomBackgroundAdapter, FloatViewView, FloatViewPresenter> implements FloatViewView {

    private RoomBackgroundDialog roomBackgroundDialog;
    /**
     * Sent with every background load; it stays 0 when there are no arguments or the key is
     * absent.
     */
    private int hornType;
    /**
     * Cached once in parseArguments and may be null, which is why child clicks are ignored while
     * it is null.
     */
    @Nullable
    private UserInfo currentUser;

    @Override
    protected void setListeners() {
        // The fragment itself handles both whole-item clicks and clicks on child views.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new CustomGridLayoutManager(mContext, 2);
    }

    @Override
    protected void loadData() {
        getMvpPresenter().loadRoomBackgrounds(hornType);
    }

    @Override
    public void refreshData() {
        getMvpPresenter().loadRoomBackgrounds(hornType);
    }

    public void openWallet() {
        MyWalletNewActivity.start(mContext);
    }

    @Override
    protected void parseArguments(@Nullable Bundle arg) {
        // This is read before the null check, so the user is cached even when no arguments were
        // set.
        currentUser = getMvpPresenter().getCurrentUserInfo();
        if (arg == null) {
            return;
        }
        hornType = arg.getInt("hornType", 0);
    }

    public void useBackground(RoomBackground roomBackground) {
        getDialogManager().showProgressDialog(mContext);
        getMvpPresenter().useRoomBackground(roomBackground.getId());
    }

    public void buyBackground(RoomBackground background) {
        // The checks run in order, VIP grade first and then level, and either failure toasts and
        // returns with no request. Example: a VIP background of grade 3 and a user with VIP grade
        // 2 gives 2 < 3, so the VIP error toast is shown.
        if (background.isVip() && (currentUser.getVipGrade() < background.getGrade())) {
            toast(R.string.room_background_buy_vip_error);
            return;
        }
        // horn type 4 is limited by the user's experience level
        if (background.getHornType() == 4 && (currentUser.getExperLevel() < background.getGrade())) {
            toast(R.string.room_background_buy_level_error);
            return;
        }
        getDialogManager().showProgressDialog(mContext);
        getMvpPresenter().buyRoomBackground(background);

    }

    @Override
    public void showBackgrounds(@Nullable List<RoomBackground> data) {
        showListData(data);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both click paths are debounced by shouldIgnoreClick, and this one also needs the cached
        // user because the purchase checks read it.
        if (shouldIgnoreClick() || currentUser == null) {
            return;
        }
        RoomBackground background = mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_buy:
                // The tip text is filled with the price and the day count as strings. The listener
                // keeps this fragment and the chosen background for the confirm action.
                getDialogManager().showOkCancelDialog(mContext.getString(R.string.room_background_buy_tips, String.valueOf(background.getPrice()), String.valueOf(background.getDay())), true, new BuyConfirmListener(this, background));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (shouldIgnoreClick()) {
            return;
        }
        RoomBackground roomBackground = mAdapter.getData().get(position);
        // The dialog is created lazily and reused. A tap while it is showing is ignored, so the
        // current preview is not reloaded.
        if (roomBackgroundDialog == null) roomBackgroundDialog = new RoomBackgroundDialog(mContext);
        if (!roomBackgroundDialog.isShowing()) {
            roomBackgroundDialog.show();
            roomBackgroundDialog.loadBackground(roomBackground.getUrl());
        }
    }


    @Override
    protected void onFirstLoad() {
        // Only the first load shows the loading state, while loadData and refreshData reload
        // quietly with the same horn type.
        showLoading();
        getMvpPresenter().loadRoomBackgrounds(hornType);
    }

    @Override
    public void initDecoration() {
        int spacing = mContext.getResources().getDimensionPixelOffset(R.dimen.common_space);
        // The same common_space value is used for both spacing arguments.
        mRecyclerView.addItemDecoration(new SpacingDecoration(spacing, spacing, true));
    }

    @Override
    protected ShopRoomBackgroundAdapter createAdapter() {
        return new ShopRoomBackgroundAdapter();
    }

    @Override
    public void onBuySuccess(RoomBackground background) {
        getDialogManager().showOkCancelDialog(getString(R.string.room_background_buy_success), true, new BuySuccessListener(this, background));
    }

    @Override
    public void onNoMoney() {
        getDialogManager().showOkCancelDialog(getString(R.string.no_money_tip), true, new NoMoneyListener(this));
    }


    public static ShopRoomBgSortFragment newInstance(long arg, int hornType) {
        Bundle bundle = new Bundle();
        bundle.putLong("key", arg);
        // parseArguments reads this back under the same "hornType" key, so the two keys must
        // match.
        bundle.putInt("hornType", hornType);
        ShopRoomBgSortFragment fragment = new ShopRoomBgSortFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showFloatItem(FloatViewBean item) {
        // Each float-view callback is handed to FloatViewViewHelper together with this fragment.
        FloatViewViewHelper.showFloatItem(this, item);
    }

    @Override
    public void removeFloatItem(FloatViewBean item) {
        FloatViewViewHelper.removeFloatItem(this, item);
    }

    @Override
    public void showMessage(String message) {
        FloatViewViewHelper.showMessage(this, message);
    }

    @Override
    public void showCommodities(@Nullable List<CommodityInfo> commodityInfoList) {
        FloatViewViewHelper.showCommodities(this, commodityInfoList);
    }

    @Override
    public void showFloatList(@Nullable List<FloatViewBean> floatViewInfoList) {
        FloatViewViewHelper.showFloatList(this, floatViewInfoList);
    }

    @Override
    public void showEmpty() {
        FloatViewViewHelper.showEmpty(this);
    }

    @Override
    public boolean isPreloadEnabled() {
        // Tells the base list fragment not to preload.
        return false;
    }

}
