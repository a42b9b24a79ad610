/*
 * Wallet callbacks for a view, delivering a loaded balance or an error text; both default to doing
 * nothing.
 */
package app.gift.tips;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.pay.bean.WalletInfo;

public interface WalletView extends IMvpBaseView {

  default void setupUserWalletBalance(WalletInfo userBalance) {

  }

  default void getUserWalletInfoFail(String error) {
  }
}
