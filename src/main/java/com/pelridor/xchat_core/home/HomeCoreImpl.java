/*
 * Implements the home core's three network calls: submitting feedback, loading the country list
 * and loading one page of rooms for a country. Each method starts from the common default
 * parameters, adds a uid and the login ticket from the auth core, and sends the request through
 * the shared OkHttp manager. It reports the outcome asynchronously by notifying IHomeCoreClient
 * listeners with a method-name constant. Nothing is returned to the caller; results arrive only
 * through those client callbacks.
 */
package com.pelridor.xchat_core.home;

import com.pelridor.xchat_core.R;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;
import java.util.Map;

public class HomeCoreImpl extends AbstractBaseCore implements IHomeCore {

    @Override
    public void commitFeedback(long uid, String content, String qqWeChatNo) {
        // Feedback is sent by POST, unlike the two GET queries below, and its uid comes from the
        // argument rather than from the current login.
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(uid));
        param.put("feedbackDesc", content);
        param.put("contact", qqWeChatNo);
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(UriProvider.commitFeedback(), param, new OkHttpManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                // Transport failures pass the exception's own message to the fail callback,
                // whereas the other two methods send a localized network-error string.
                notifyClients(IHomeCoreClient.class, IHomeCoreClient.METHOD_ON_COMMIT_BACK_FAIL, e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {
                // A null response notifies no client, so neither the success nor the fail callback
                // fires.
                if (response != null) {
                    if (response.isSuccess()) {
                        notifyClients(IHomeCoreClient.class, IHomeCoreClient.METHOD_ON_COMMIT_BACK);
                    } else {
                        notifyClients(IHomeCoreClient.class, IHomeCoreClient.METHOD_ON_COMMIT_BACK_FAIL, response.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void getHotCountry() {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // The request goes to the all-country endpoint; on success, response.getData(), the
        // country list, is handed to the client.
        OkHttpManager.getInstance().getRequest(UriProvider.getAllCountry(), param, new OkHttpManager.MyCallBack<ServiceResult<List<CountryInfo>>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IHomeCoreClient.class, IHomeCoreClient.onGetHotCountryFail, getContext().getString(R.string.network_error));
            }

            @Override
            public void onResponse(ServiceResult<List<CountryInfo>> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        notifyClients(IHomeCoreClient.class, IHomeCoreClient.onGetHotCountry, response.getData());
                    } else {
                        // Server-side failures report getErrorMessage(), whereas commitFeedback
                        // uses getMessage().
                        notifyClients(IHomeCoreClient.class, IHomeCoreClient.onGetHotCountryFail, response.getErrorMessage());
                    }
                }
            }
        });
    }

    @Override
    public void getCountryRoom(String country, int pageNum, int pageSize) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("country", country);
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomByCountry(), param, new OkHttpManager.MyCallBack<ServiceResult<List<HomeRoom>>>() {
            @Override
            public void onError(Exception e) {
                // pageNum is echoed in every callback so the client can tell which page a result
                // or failure belongs to; a failure while loading page 3, for example, arrives with
                // 3.
                notifyClients(IHomeCoreClient.class, IHomeCoreClient.onGetCountryRoomFail, getContext().getString(R.string.network_error), pageNum);
            }

            @Override
            public void onResponse(ServiceResult<List<HomeRoom>> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        notifyClients(IHomeCoreClient.class, IHomeCoreClient.onGetCountryRoom, response.getData(), pageNum);
                    } else {
                        notifyClients(IHomeCoreClient.class, IHomeCoreClient.onGetCountryRoomFail, response.getErrorMessage(), pageNum);
                    }
                }
            }
        });
    }
}
