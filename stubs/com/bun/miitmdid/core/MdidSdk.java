// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core; vendor aar, not served). There is no handset
// maker's identifier service here, so, as on an unsupported device, it answers "not supported" through the
// listener, hands out no ids, and returns the unsupported-device code.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier;

public class MdidSdk {
    /** The device has no identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static final IdSupplier UNSUPPORTED = new IdSupplier() {
        @Override public boolean isSupported() { return false; }
        @Override public String getOAID() { return null; }
        @Override public String getVAID() { return null; }
        @Override public String getAAID() { return null; }
        @Override public String getUDID() { return null; }
        @Override public void shutDown() {}
    };

    public int InitSdk(Context context, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, UNSUPPORTED);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
