package fans

import com.pelridor.xchat_core.BaseMvpModel
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager

/**
 * Loads the user's new fans of one type.
 */
class FansModel : BaseMvpModel() {
    fun load(type: Int, callBack: OkHttpManager.MyCallBack<*>) {
        val params = getDefaultParams()!!.apply {
            put("type", type.toString())
        }
        OkHttpManager.getInstance().getRequest(UriProvider.getNewFansList(), params, callBack)
    }
}
