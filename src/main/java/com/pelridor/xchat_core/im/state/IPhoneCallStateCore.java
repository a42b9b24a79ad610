/*
 * Tracks the current phone call state: callStateChanged takes a state string, getPhoneCallState
 * returns the enum value.
 */
package com.pelridor.xchat_core.im.state;

import com.pelridor.xchat_framework.coremanager.BaseDbCore;

public interface IPhoneCallStateCore extends BaseDbCore {

    /**
     * 获取目前手机通话状态
     */
    PhoneCallStateCoreImpl.PhoneCallStateEnum getPhoneCallState();

    /**
     * 手机通话状态改变
     */
    void callStateChanged(String state);
}
