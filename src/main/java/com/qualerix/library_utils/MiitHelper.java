/*
 * Starts the MIIT identifier SDK once and receives the device identifiers through the OnSupport
 * callback. It keeps them in fields that callers read through getters. init records a state, and
 * the getters return null until the callback has delivered supported values.
 */
package com.qualerix.library_utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

class MiitHelper implements IIdentifierListener {

    /**
     * Only a failed attempt leaves a state that lets init run again.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_WORKING = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAIL = -1;

    private int initState = STATE_NORMAL;

    private static volatile MiitHelper instance;

    public static MiitHelper getInstance() {
        if (instance == null) {
            synchronized (MiitHelper.class) {
                if (instance == null) {
                    instance = new MiitHelper();
                }
            }
        }
        return instance;
    }

    private MiitHelper() {
    }


    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, this);
    }

    public void init(final Context context) {
        // Repeat calls are ignored while an attempt is running or after success. A call after
        // STATE_FAIL retries.
        if (initState == STATE_WORKING || initState == STATE_SUCCESS) {
            Log.e(MiitHelper.class.getSimpleName(), "initState: " + initState);
            return;
        }
        initState = STATE_WORKING;

        System.currentTimeMillis();
        // The SDK reports back to this instance through OnSupport.
        int code = CallFromReflect(context);
        System.currentTimeMillis();
        // Four specific return codes mark failure, and any other code is taken as success.
        if (code == 1008612) {

            initState = STATE_FAIL;
        } else if (code == 1008613) {

            initState = STATE_FAIL;
        } else if (code == 1008611) {

            initState = STATE_FAIL;
        } else if (code == 1008615) {

            initState = STATE_FAIL;
        } else {

            initState = STATE_SUCCESS;
        }
    }

    /**
     * Null until OnSupport receives a supported supplier.
     */
    private String oaId;
    private String vaId;
    private String aaId;
    private String udId;

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null or unsupported supplier leaves all four fields unchanged.
        if (_supplier == null || !_supplier.isSupported()) {
            return;
        }
        oaId = _supplier.getOAID();
        vaId = _supplier.getVAID();
        aaId = _supplier.getAAID();
        udId = _supplier.getUDID();

        // Called only after all four values are copied out.
        _supplier.shutDown();
    }

    public String getOaId() {
        return oaId;
    }

    public String getVaId() {
        return vaId;
    }

    public String getAaId() {
        return aaId;
    }

    public String getUdId() {
        return udId;
    }
}
