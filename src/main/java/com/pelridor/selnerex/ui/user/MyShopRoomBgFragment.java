/*
 * Shows the user's owned room backgrounds in a two-column grid with spacing. Tapping a cell asks
 * the room core to apply that background. Tapping its renewal button confirms the price and days,
 * checks VIP or level limits locally, then asks the room core to buy. Results come back through
 * the @CoreEvent methods: a successful purchase reloads the list, a successful apply marks only
 * the matching id as in use, and failures show the error text. Both click handlers index
 * roomBackgrounds by adapter position, so it must match what the adapter shows.
 */
package com.pelridor.selnerex.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.common.ICommonClient;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_core.result.MyRoomBackgroundResult;
import com.pelridor.xchat_core.room.IRoomCore;
import com.pelridor.xchat_core.room.IRoomCoreClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyShopRoomBgFragment extends BaseFragment implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;
    private MyShopRoomBgAdapter roomBgAdapter;
    /**
     * Refilled in place on every successful load and also handed to the adapter, so positions in
     * both line up.
     */
    private List<RoomBackground> roomBackgrounds = new ArrayList<>();

    /**
     * Cached in onCreate; the renewal check reads its VIP grade and level.
     */
    private UserInfo loginUser;

    public static MyShopRoomBgFragment newInstance(long shopType) {
        Bundle bundle = new Bundle();
        bundle.putLong("key", shopType);
        MyShopRoomBgFragment fragment = new MyShopRoomBgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 拉取房间背景列表数据
    private void loadRoomBackgrounds() {
        // Each response branch clears the loading state with hideStatus. Type 3 asks the dress-up
        // endpoint for room backgrounds.
        showLoading();
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("type", "" + 3);
        OkHttpManager.getInstance().getRequest(UriProvider.getMyDressup(), params, new OkHttpManager.MyCallBack<ServiceResult<MyRoomBackgroundResult>>() {

            @Override
            public void onError(Exception e) {
                hideStatus();
                toast(getString(R.string.http_network_anomaly));
            }

            @Override
            public void onResponse(ServiceResult<MyRoomBackgroundResult> response) {
                if (response.isSuccess()) {
                    // The list is cleared and refilled rather than replaced, so the reference
                    // stays the one the click handlers use.
                    roomBackgrounds.clear();
                    roomBackgrounds.addAll(response.getData().getBackground());
                    hideStatus();
                    roomBgAdapter.setNewData(roomBackgrounds);
                    roomBgAdapter.notifyDataSetChanged();
                } else {
                    hideStatus();
                    toast(response.getMessage());
                }
            }
        });
    }

    @Override
    public void initiate() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        roomBgAdapter = new MyShopRoomBgAdapter(R.layout.myshop_room_bg_item);
        int spacing = mContext.getResources().getDimensionPixelOffset(R.dimen.common_space);
        // The same pixel spacing is applied both ways, with the decoration's third argument set to
        // true.
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, spacing, true));
        // The fragment handles child clicks for renewal and whole-cell clicks for applying a
        // background.
        roomBgAdapter.setOnItemChildClickListener(this);
        roomBgAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(roomBgAdapter);
        loadRoomBackgrounds();
    }

    @Override
    public void onFindViews() {
        recyclerView = (RecyclerView) mView.findViewById(R.id.rv_shop);
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.shop_room_bg_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginUser = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The background is read by position before the view id is checked.
        final RoomBackground background = roomBackgrounds.get(position);
        switch (view.getId()) {
            case R.id.tv_buy:
                // Builds the prompt from the price and the day count; for example, 100 and 30 fill
                // room_background_renewal_tips.
                String keySet = mContext.getString(R.string.room_background_renewal_tips, "" + background.getPrice(), "" + background.getDay());
                getDialogManager().showOkCancelDialog(keySet, true, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        // The VIP limit applies when isVip() is true, and the level limit when
                        // horn type is 4; either failure stops with a toast before any purchase
                        // call.
                        if (background.isVip() && loginUser.getVipGrade() < background.getGrade()) {
                            toast(R.string.room_background_buy_vip_error);
                            return;
                        } else if (background.getHornType() == 4 && loginUser.getExperLevel() < background.getGrade()) {
                            toast(R.string.room_background_buy_level_error);
                            return;
                        }

                        // The result arrives later through onRoomBgBuy or onRoomBgBuyFail.
                        CoreManager.getCore(IRoomCore.class).buyRoomBgShop(CoreManager.getCore(IAuthCore.class).getCurrentUid(), background.getId());
                    }
                });

                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or beyond the list size are ignored.
        if (position < roomBackgrounds.size()) {
            RoomBackground background = roomBackgrounds.get(position);
            // The result arrives later through onRoomUseBg or onRoomUseBgFail.
            CoreManager.getCore(IRoomCore.class).useRoomBg(CoreManager.getCore(IAuthCore.class).getCurrentUid(), background.getId());
        }
    }

    @CoreEvent(coreClientClass = ICommonClient.class)
    public void onRecieveNeedRecharge() {
        toast(getString(R.string.gold_no_enough_recharge));
    }

    @CoreEvent(coreClientClass = IRoomCoreClient.class)
    public void onRoomBgBuy(int code) {
        toast(getString(R.string.black_renewal_success));
        loadRoomBackgrounds();
    }

    @CoreEvent(coreClientClass = IRoomCoreClient.class)
    public void onRoomBgBuyFail(String errorString) {
        hideStatus();
        toast(errorString);
    }

    @CoreEvent(coreClientClass = IRoomCoreClient.class)
    public void onRoomUseBg(RoomBackground background) {
        hideStatus();
        // Marks only the entry whose id equals the applied one and clears all others. For example,
        // applying id 7 sets the flag on 7 and clears it on the entry used before.
        for (RoomBackground roomBackground : roomBackgrounds) {
            roomBackground.setUse(roomBackground.getId() == background.getId());
        }
        roomBgAdapter.notifyDataSetChanged();
        LogUtil.d("onFloatViewUse", "onRoomUseBg");
    }

    @CoreEvent(coreClientClass = IRoomCoreClient.class)
    public void onRoomUseBgFail(String errorString) {
        hideStatus();
        toast(errorString);
    }
}
