/*
 * Receives the binder of the common web view service for TransparentActivity and turns it into the
 * AIDL interface. It stores that interface on the activity and finishes the activity when the
 * conversion yields no interface.
 */
package com.pelridor.selnerex.ui.transparent

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.pelridor.selnerex.ICommonWebViewAidlInterface

class TransparentServiceConnection(
    private val activity: TransparentActivity
) : ServiceConnection {

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        val aidlInterface = ICommonWebViewAidlInterface.Stub.asInterface(iBinder)
        activity.aidlInterface = aidlInterface
        //if the service not was initialized correctly finish the page instantly.
        if (activity.aidlInterface == null) {
            Log.e(TransparentActivity.TAG, "iCommonWebViewAidlInterface initialized failed.")
            activity.finish()
        }
    }

    /**
     * This only logs: the activity stays open and keeps the interface it stored earlier.
     */
    override fun onServiceDisconnected(componentName: ComponentName?) {
        Log.e(TransparentActivity.TAG, "onServiceDisconnected $componentName")
    }
}
