/*
 * Fetches the medal ranking for the signed-in user. It starts from the shared default parameters,
 * adds the current uid and ticket from the auth core, and sends a GET to the medal-rank endpoint.
 * The typed result goes straight to the caller's callback.
 */
package com.pelridor.xchat_core.user.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.user.bean.MedalRankInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

public class MedalRankModel extends BaseMvpModel {


    public void reqMedalRank(OkHttpManager.MyCallBack<ServiceResult<MedalRankInfo>> httpRequestCallBack){
        Map<String,String> params=CommonParamUtil.getDefaultParam();
        // Appending the long uid to an empty string turns it into text for the parameter map.
        params.put("uid",CoreManager.getCore(IAuthCore.class).getCurrentUid()+"");
        params.put("ticket",CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().getRequest(UriProvider.getMedalRank(),params,httpRequestCallBack);
    }

}
