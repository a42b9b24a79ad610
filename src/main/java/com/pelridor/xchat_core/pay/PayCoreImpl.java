/*
 * Keeps the last wallet the server returned and tells IPayCoreClient listeners about changes.
 * getWalletInfo fetches the wallet through PayApi and stores it before notifying onGetWalletInfo.
 * getCurrentWalletInfo reads that stored copy, which is null until a fetch succeeds. minusGold
 * lowers the stored balance locally and notifies onWalletInfoUpdate without asking the server.
 */
package com.pelridor.xchat_core.pay;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_core.result.WalletInfoResult;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import api.PayApi;

/**
 * The user's wallet: the balance is fetched from the server and kept; the clients hear of each
 * new balance and of the first-recharge status.
 */
public class PayCoreImpl extends AbstractBaseCore implements IPayCore {
    private final PayApi payApi = new PayApi();
    private WalletInfo walletInfo;

    @Override
    public void getWalletInfo(long uid) {
        // A reply counts only when it is non-null, marked successful and carries data. Otherwise
        // walletInfo keeps its previous value and no client is notified.
        payApi.getWalletInfo(false, new OkHttpManager.MyCallBack<WalletInfoResult>() {
            @Override
            public void onResponse(WalletInfoResult response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    walletInfo = response.getData();
                    notifyClients(IPayCoreClient.class, "onGetWalletInfo", walletInfo);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public void getFirstRechargeStatus() {
        // The first-recharge status is requested through the shared OkHttpManager with PayApi's
        // default parameters. It is not stored here, only relayed.
        OkHttpManager.getInstance().getRequest(UriProvider.getFirstRechargeStatus(), payApi.getDefaultParams(),
                new OkHttpManager.MyCallBack<ServiceResult<Integer>>() {
                    @Override
                    public void onResponse(ServiceResult<Integer> response) {
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            notifyClients(IPayCoreClient.class, "getReChargeStatus", response.getData());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    @Override
    public WalletInfo getCurrentWalletInfo() {
        return walletInfo;
    }

    @Override
    public void minusGold(int value) {
        // Before any successful fetch there is no wallet, so nothing changes and no update is
        // sent. For example, a balance of 100.0 with value 30 becomes 70.0. A value above the
        // balance gives a negative result.
        if (walletInfo != null) {
            walletInfo.setGoldNum(walletInfo.getGoldNum() - value);
            notifyClients(IPayCoreClient.class, "onWalletInfoUpdate", walletInfo);
        }
    }
}
