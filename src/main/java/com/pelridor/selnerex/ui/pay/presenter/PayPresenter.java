/*
 * Base presenter for views that show a wallet. It loads the user's wallet through PayApi, caches a
 * successful result in walletInfo for subclasses, and pushes either the balance or an error
 * message to the attached view.
 */
package com.pelridor.selnerex.ui.pay.presenter;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_core.result.WalletInfoResult;

import api.PayApi;

import app.gift.tips.WalletView;

public class PayPresenter<T extends WalletView> extends BaseMvpPresenter<T> {

    protected PayApi api = new PayApi();
    /**
     * Holds the last successful wallet result; it stays null until a load succeeds and is not
     * cleared when a later load fails.
     */
    protected WalletInfo walletInfo;

    public void loadWalletInfo(boolean chargeProcess) {
        api.getWalletInfo(chargeProcess, new OkHttpManager.MyCallBack<WalletInfoResult>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().getUserWalletInfoFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(WalletInfoResult response) {
                // Success needs a non-null response with the success flag set and non-null data. A
                // null response reports nothing at all, while a failed or data-less one reports
                // its error message.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    // Cached before the view check, so the value is kept even when no view is
                    // attached.
                    walletInfo = response.getData();
                    if (getMvpView() != null) {
                        getMvpView().setupUserWalletBalance(response.getData());
                    }
                } else {
                    if (getMvpView() != null && response != null) {
                        getMvpView().getUserWalletInfoFail(response.getErrorMessage());
                    }
                }
            }
        });
    }
}
