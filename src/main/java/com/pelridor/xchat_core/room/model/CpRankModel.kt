/*
 * Builds request parameters for the CP ranking endpoints and passes them to the shared
 * OkHttpManager, which answers through the caller's callback; the list is fetched with GET and
 * cancelling is sent as POST.
 */
package com.pelridor.xchat_core.room.model

import com.pelridor.xchat_core.BaseMvpModel
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.result.CpRankResult

class CpRankModel : BaseMvpModel() {
    fun reqCpRankList(type: Int, pageNum: Int, back: HttpRequestCallBack<CpRankResult>?) {
        // The default parameters must be non-null here, or the !! throws before any request is
        // sent.
        val params = getDefaultParams()!!.apply {
            put("type", type.toString())
            put("pageNum", pageNum.toString())
        }
        OkHttpManager.getInstance().getRequest(UriProvider.getReqCpRank(), params, back)
    }

    fun reqCancel(passiveUid: Long, back: HttpRequestCallBack<CpRankResult>?) {
        val params = getDefaultParams()!!.apply {
            put("passiveUid", passiveUid.toString())
        }
        OkHttpManager.getInstance().doPostRequest(UriProvider.getReqCpCancel(), params, back)
    }
}
