package com.pelridor.xchat_core.gift;

/**
 * <p> 通用回调 </p>
 *
 */
public interface Callback {

    /**
     * Signals completion only. It carries no result and has no failure path.
     */
    void onSuccess();

}
