package fans

import com.pelridor.xchat_core.BaseMvpModel
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager

/**
 * Loads one page of the user's new fans (the presenter hands on the page that its screen asks for).
 */
class FansModel : BaseMvpModel() {
    fun load(page: Int, callBack: OkHttpManager.MyCallBack<*>) {
        val params = getDefaultParams()!!.apply {
            put("pageNum", page.toString())
        }
        OkHttpManager.getInstance().getRequest(UriProvider.getNewFansList(), params, callBack)
    }
}
