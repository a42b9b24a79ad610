/*
 * Callback contract that tells clients the new phone call state, with a constant holding the
 * callback's method name.
 */
package com.pelridor.xchat_core.im.state;

import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface IPhoneCallStateClient extends CoreClient {
    String METHOD_ON_PHONE_STATE_CHANGED = "onPhoneStateChanged";

    /**
     * 当手机状态改变时
     *
     * @param phoneCallState 手机通话状态
     */
    void onPhoneStateChanged(PhoneCallStateCoreImpl.PhoneCallStateEnum phoneCallState);
}
