/*
 * Each method takes a fresh copy of the default params, adds its own fields as text and passes the
 * request to the shared OkHttpManager; the caller's callback receives the parsed result. Reads of
 * the wallet, product list and award list go as GET requests. Order creation, both order checks
 * and claiming the award go as POST requests.
 */
package api;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.pay.bean.ChargeAwardInfo;
import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_core.pay.bean.GoogleOrderToken;
import com.pelridor.xchat_core.result.WalletInfoResult;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Requests of the wallet and recharge screens: balance, products, orders and their check, and the
 * first-recharge rewards. Every request starts from the default params (uid, ticket).
 */
public class PayApi extends BaseMvpModel {

    /**
     * chargeProcess is sent as the text true or false.
     */
    public void getWalletInfo(boolean chargeProcess, OkHttpManager.MyCallBack<WalletInfoResult> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("chargeProcess", String.valueOf(chargeProcess));
        OkHttpManager.getInstance().getRequest(UriProvider.getWalletInfos(), params, callBack);
    }

    public void getChargeList(OkHttpManager.MyCallBack<ServiceResult<List<ChargeBean>>> callBack) {
        OkHttpManager.getInstance().getRequest(UriProvider.getChargeList(), getDefaultParams(), callBack);
    }

    /**
     * chargeProdId is sent as given, and the callback receives a GoogleOrderToken.
     */
    public void createOrder(String chargeProdId, HttpRequestCallBack<GoogleOrderToken> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("chargeProdId", chargeProdId);
        OkHttpManager.getInstance().doPostRequest(UriProvider.generateOrder(), params, callBack);
    }

    /**
     * verifyOrder and verifyPurchase post to the same checkOrder address and differ only in the
     * fields they send: token, order id and source here; raw JSON, signature and discounts in
     * verifyPurchase.
     */
    public void verifyOrder(String purchaseToken, String orderId, int source, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("purchaseToken", purchaseToken);
        params.put("orderId", orderId);
        // Numbers go as decimal text, so a source of 2 is sent as "2".
        params.put("source", String.valueOf(source));
        OkHttpManager.getInstance().doPostRequest(UriProvider.checkOrder(), params, callBack);
    }

    public void verifyPurchase(String originalJson, String signature, int discounts, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("originalJson", originalJson);
        params.put("signature", signature);
        params.put("discounts", String.valueOf(discounts));
        OkHttpManager.getInstance().doPostRequest(UriProvider.checkOrder(), params, callBack);
    }

    public void getRechargeAwardList(HttpRequestCallBack<ArrayList<ChargeAwardInfo>> callBack) {
        OkHttpManager.getInstance().getRequest(UriProvider.getRechargeAward(), getDefaultParams(), callBack);
    }

    /**
     * Only the default params are sent, so the caller does not pick which award is claimed.
     */
    public void receiveFirstRechargeAward(HttpRequestCallBack<Object> callBack) {
        OkHttpManager.getInstance().doPostRequest(UriProvider.rechargeAwardReceive(), getDefaultParams(), callBack);
    }
}
