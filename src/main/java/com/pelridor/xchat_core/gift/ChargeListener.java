package com.pelridor.xchat_core.gift;

/**
 * Told when a gift send is refused because the balance does not cover it.
 */
public interface ChargeListener {
    void onNeedCharge();
}
