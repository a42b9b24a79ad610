/*
 * Compresses PictureSelector's chosen images with Luban and reports each result back, keyed by its
 * source.
 */
package app.compress

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.util.ArrayList
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class LubanCompressFileEngine : CompressFileEngine {
  override fun onStartCompress(
    context: Context,
    source: ArrayList<Uri>,
    call: OnKeyValueResultCallbackListener?
  ) {
    Luban.with(context).load(source).ignoreBy(1024)
      .setCompressListener(object : OnNewCompressListener {
        override fun onStart() {}
        // The caller gets the compressed file's absolute path, or null on error, under the same
        // source key; a null listener drops both results.
        override fun onSuccess(source: String, compressFile: File) {
          call?.onCallback(source, compressFile.absolutePath)
        }

        override fun onError(source: String, e: Throwable?) {
          call?.onCallback(source, null)
        }
      }).launch()
  }
}
