package com.pelridor.xchat_core.im.state;

import android.telephony.TelephonyManager;

import com.pelridor.xchat_framework.coremanager.BaseDbCoreImpl;

/**
 * Keeps the phone's call state, fed with the TelephonyManager.EXTRA_STATE_* strings of the phone
 * state broadcast, and tells IPhoneCallStateClient when it changes.
 */
public class PhoneCallStateCoreImpl extends BaseDbCoreImpl implements IPhoneCallStateCore {

    public enum PhoneCallStateEnum {
        IDLE,
        RINGING,
        OFFHOOK
    }

    private PhoneCallStateEnum phoneCallState = PhoneCallStateEnum.IDLE;

    @Override
    public PhoneCallStateEnum getPhoneCallState() {
        return phoneCallState;
    }

    @Override
    public void callStateChanged(String state) {
        PhoneCallStateEnum newState;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            newState = PhoneCallStateEnum.RINGING;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            newState = PhoneCallStateEnum.OFFHOOK;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            newState = PhoneCallStateEnum.IDLE;
        } else {
            return;
        }
        if (newState != phoneCallState) {
            phoneCallState = newState;
            notifyClients(IPhoneCallStateClient.class, IPhoneCallStateClient.METHOD_ON_PHONE_STATE_CHANGED, newState);
        }
    }
}
