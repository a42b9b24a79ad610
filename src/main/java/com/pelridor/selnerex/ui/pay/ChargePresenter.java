/*
 * Drives the charge screen against PayApi. It fetches the list of charge items and the recharge
 * awards, asks the server for an order token for a chosen item, and verifies a finished purchase
 * record with the server. Each call is asynchronous and reports to the ChargeView only if one is
 * attached when the callback runs, so results for a detached view are dropped. Wallet loading is
 * inherited from PayPresenter, whose api field this constructor assigns a fresh PayApi.
 */
package com.pelridor.selnerex.ui.pay;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.selnerex.ui.pay.presenter.PayPresenter;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.pay.bean.ChargeAwardInfo;
import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_core.pay.bean.GoogleOrderToken;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import api.PayApi;

import java.util.ArrayList;
import java.util.List;

import app.gift.tips.ChargeView;

import app.billing.PurchaseRecord;

public class ChargePresenter extends PayPresenter<ChargeView> {
    public ChargePresenter() {
        api = new PayApi();
    }

    /**
     * The view gets the item id back with the token, so it can tell which item the order was made
     * for.
     */
    public void generateOrder(String id) {
        api.createOrder(id, new HttpRequestCallBack<GoogleOrderToken>() {
            @Override
            public void onSuccess(String message, GoogleOrderToken response) {
                if (getMvpView() != null) {
                    getMvpView().onGeneratorOrderResultSuccess(message, response, id);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onGeneratorOrderResultFail(msg);
                }
            }
        });
    }

    public void getChargeList() {
        api.getChargeList(new OkHttpManager.MyCallBack<ServiceResult<List<ChargeBean>>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().getChargeListFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<List<ChargeBean>> response) {
                // A null response calls neither view method, so the view gets no list and no
                // failure; getData() is passed on without a null check.
                if (response != null) {
                    if (getMvpView() != null) {
                        getMvpView().buildChargeList(response.getData());
                    }
                }
            }
        });
    }

    /**
     * Token and order id are read before the request, so purchaseRecord and its purchase must be
     * non-null. The same record is handed back on both outcomes so the view acts on that exact
     * purchase.
     */
    public void checkOrder(final PurchaseRecord purchaseRecord, final int source) {
        final String purchaseToken = purchaseRecord.getPurchase().getPurchaseToken();
        final String orderId = purchaseRecord.getPurchase().getOrderId();
        api.verifyOrder(purchaseToken, orderId, source, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    // The progress dialog is dismissed before the outcome is reported, on success
                    // and on failure alike.
                    getMvpView().dismissDialog();
                    getMvpView().checkOrderResultSuccess(purchaseRecord, message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().checkOrderResultFail(purchaseRecord, msg);
                }
            }
        });
    }

    public void getRechargeAwardList() {
        api.getRechargeAwardList(new HttpRequestCallBack<ArrayList<ChargeAwardInfo>>() {
            @Override
            public void onSuccess(String message, ArrayList<ChargeAwardInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().onGetRechargeAwardList(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Award-list failures are only logged; the view is never told, so it keeps
                // whatever awards it already shows.
                LogUtil.d("ChargePresenter","getRechargeAward >> code : " + code + " , msg : " + msg);
            }
        });
    }
}
