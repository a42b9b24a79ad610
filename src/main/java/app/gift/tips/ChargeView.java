/*
 * Declares the callbacks a charge screen receives for loading charge options, creating an order,
 * verifying a purchase and loading recharge rewards, plus the wallet callbacks it inherits. Each
 * method defaults to doing nothing, so an implementer overrides only the outcomes it handles.
 */
package app.gift.tips;

import com.pelridor.xchat_core.pay.bean.ChargeAwardInfo;
import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_core.pay.bean.GoogleOrderToken;

import java.util.ArrayList;
import java.util.List;

import app.billing.PurchaseRecord;

public interface ChargeView extends WalletView {

  default void getChargeListFail(String error) {

  }

  default void buildChargeList(List<ChargeBean> chargeList) {

  }

  default void onGeneratorOrderResultSuccess(String payWay, GoogleOrderToken googleOrderToken,
      String serverOrderNum) {

  }

  default void onGeneratorOrderResultFail(String message) {

  }

  default void checkOrderResultSuccess(PurchaseRecord purchaseRecord, String serverOrderNum) {

  }

  /**
   * Unlike the success callback, this one gets no server order number, only the failed record and
   * the error text.
   */
  default void checkOrderResultFail(final PurchaseRecord purchaseRecord, String errorMessage) {
  }

  default void checkHuaWeiOrderResultSuccess(String serverOrderNum) {
  }

  default void checkHuaWeiOrderResultFail(String errorMessage) {
  }

  default void onGetRechargeAwardList(ArrayList<ChargeAwardInfo> infoArrayList) {
  }

}
