/*
 * Core-client contract whose chargeAction method takes an account string and returns a string,
 * with a constant spelling the same method name.
 */
package com.pelridor.xchat_core.count;

import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface IChargeClient extends CoreClient {

    /**
     * 充值
     */
    public final static String chargeAction = "chargeAction";

    String chargeAction(String account);
}
