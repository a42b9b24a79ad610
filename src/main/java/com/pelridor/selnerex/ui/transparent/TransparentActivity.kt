/*
 * Hosts an otherwise empty screen that binds to the common web view remote service in onCreate. It
 * passes a TransparentServiceConnection, which stores the AIDL interface back into aidlInterface
 * once the service connects. When the extras carry the room page marker, it reads a parcelable
 * preload model from them.
 */
package com.pelridor.selnerex.ui.transparent

import android.content.ServiceConnection
import android.os.Bundle
import android.os.Parcelable as PreloadModel
import androidx.appcompat.app.AppCompatActivity
import com.pelridor.selnerex.ICommonWebViewAidlInterface
import com.pelridor.selnerex.R
import com.pelridor.selnerex.service.CommonWebViewRemoteService

class TransparentActivity : AppCompatActivity() {

    /**
     * Created lazily without locking, since it is first read in onCreate on the main thread.
     */
    private val serviceConnection: ServiceConnection by lazy(LazyThreadSafetyMode.NONE) {
        TransparentServiceConnection(this)
    }
    internal var aidlInterface: ICommonWebViewAidlInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent)
        bindService(CommonWebViewRemoteService.createIntent(this),
            serviceConnection,
            BIND_AUTO_CREATE)

        intent.extras?.let {
            val pageFrom = it.getString("RoomActivityWebPages")
            if(pageFrom == "RoomActivityWebPages") {
                val preloadModel = it.getParcelable<PreloadModel>("keyOfPreloadModel")!!
            }
        }
    }


    companion object {
        internal const val TAG = "TransparentActivity"
    }
}
