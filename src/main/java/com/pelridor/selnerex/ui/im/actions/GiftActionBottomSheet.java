/*
 * A chat input-panel action that opens a gift purchase sheet for the current conversation's peer
 * and sends the chosen gift through the gift core. onClick builds the sheet lazily, binds this
 * object as its delegate, and drops the sheet on dismiss so the next click creates a new one. The
 * gift core reports a low balance back through onNeedCharge, which shows one charge prompt at a
 * time, guarded by isShowingChargeDialog. The prompt's OK button opens the wallet. Of the send
 * callbacks, only the single-target overload taking a typeId forwards to the gift core; the others
 * have empty bodies.
 */
package com.pelridor.selnerex.ui.im.actions;

import android.content.Context;

import com.netease.nim.uikit.session.actions.BaseAction;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.pay.purchasegiftlist.GiftPurchaseBottomSheetDialog;
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity;
import com.pelridor.xchat_core.gift.ChargeListener;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.room.queue.bean.MicMemberInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.lang.ref.WeakReference;
import java.util.List;

import gift.BlindBoxSendListener;

public class GiftActionBottomSheet extends BaseAction implements BlindBoxSendListener, ChargeListener {
    /**
     * 记录充值弹窗是否正在显示
     */
    private boolean isShowingChargeDialog;

    private transient GiftPurchaseBottomSheetDialog giftPurchaseBottomSheetDialog;

    private String nick;

    public GiftActionBottomSheet() {
        super(R.drawable.icon_gift_action,
                R.string.gift_action);
    }

    @Override
    public void onClick() {
        StatisticManager.get().onEvent("click_chat_gift");
        // Clears the guard on every open, so a flag left set by an earlier prompt cannot stop a
        // new charge prompt from appearing.
        isShowingChargeDialog = false;
        if (giftPurchaseBottomSheetDialog == null) {
            // getAccount() is parsed as a numeric user id; a non-numeric account would throw
            // NumberFormatException here.
            giftPurchaseBottomSheetDialog = new GiftPurchaseBottomSheetDialog(getActivity(), Long.parseLong(getAccount()));
            giftPurchaseBottomSheetDialog.bindDelegate(this);
            giftPurchaseBottomSheetDialog.setSingle(true);
            // Dropping the reference on dismiss makes the next onClick build a new sheet instead
            // of reusing the dismissed one.
            giftPurchaseBottomSheetDialog.setOnDismissListener(di -> {
                giftPurchaseBottomSheetDialog = null;
            });
        }
        if (!giftPurchaseBottomSheetDialog.isShowing() && null != giftPurchaseBottomSheetDialog) {
            giftPurchaseBottomSheetDialog.show();
        }
    }

    @Override
    public void onSendGiftBtnClick(GiftInfo giftInfo, long targetUserId, int sendNum, long xValue, long yValue, long typeId) {
        // Gift type 1 maps to 0 and every other type to 1 in the fourth argument. xValue, yValue
        // and typeId are not forwarded. The container goes as a weak reference, and this object is
        // the ChargeListener for a low-balance result.
        CoreManager.getCore(IGiftCore.class).sendPersonalGiftToNim(giftInfo.giftUrl, giftInfo.getGiftId(), targetUserId, 1 == giftInfo.getGiftType() ? 0 : 1, sendNum, giftInfo.getGoldPrice(), new WeakReference<>(getContainer()), this);
    }

    @Override
    public void onSendGiftBtnClick(GiftInfo giftInfo, int sendNum, int numIndex, long targetUserId, long xValue, long yValue) {

    }

    @Override
    public void onSendMultiMicroGiftBtnClick(GiftInfo giftInfo, List<? extends MicMemberInfo> checkUidList, int sendTotal, int sendNum, long xValue, long yValue, long typeId) {

    }

    @Override
    public void onSendAllMicroGiftBtnClick(GiftInfo giftInfo, List<? extends MicMemberInfo> checkUidList, int sendTotal, int sendNum, long xValue, long yValue, long typeId) {

    }

    @Override
    public void onSendSingleBlindBoxGiftBtnClick(GiftInfo giftInfo, long targetUserId, int sendNum, long xValue, long yValue, long typeId) {

    }

    @Override
    public void onSendMultiBlindBoxGiftBtnClick(GiftInfo giftInfo, String numTag, int sendTotal, int sendNum, long xValue, long yValue, long typeId) {

    }

    @Override
    public void onNeedCharge() {
        // Returns early while a prompt is already flagged, so repeated low-balance results do not
        // stack dialogs.
        if (isShowingChargeDialog) {
            return;
        }
        isShowingChargeDialog = true;
        ChargeDialogFragment.newInstance(getActivity().getResources().getString(R.string.no_money_tip),
                (v, dialogFragment) -> {
                    // Whichever view was clicked, the guard is cleared afterwards. A view matching
                    // neither id leaves the dialog open, but a later low-balance result can still
                    // show another prompt.
                    if (v.getId() == R.id.btn_cancel) {
                        dialogFragment.dismiss();
                    } else if (v.getId() == R.id.btn_ok) {
                        // Opens the wallet, then dismisses, so the user can top up.
                        MyWalletNewActivity.start(getActivity());
                        dialogFragment.dismiss();
                    }
                    isShowingChargeDialog = false;
                }).show(getActivity().getSupportFragmentManager(), "charge");
    }

    @Override
    public void onBalanceTextviewClick(Context context) {
        // Tapping the balance goes straight to the wallet with the caller's context, skipping the
        // charge prompt.
        MyWalletNewActivity.start(context);
    }

    @Override
    public void onShowWebView(String url) {
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
