/*
 * Fetches the unread voice message count with the default params and passes the raw response
 * object to the view's red-number setter; a failure only writes a log entry.
 */
package com.pelridor.selnerex.ui.voice.presenter;

import voicegroup.VoiceGroupView;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;

import java.util.Map;

public class VoiceGroupPresenter extends BaseMvpPresenter<VoiceGroupView> {

    public void loadVoiceMessageCount() {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        OkHttpManager.getInstance().doPostRequest(UriProvider.getFindVoiceMessageNum(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    // The view is left unchanged on failure, and even this log line is written
                    // only while a view is attached.
                    LogUtil.e("VoiceGroupPresenter", "API code: " + code + ", msg: " + msg);
                }
            }

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    // The response is passed untyped, so the view decides how to read the number
                    // from it. It is logged after the view has been updated.
                    getMvpView().setRedNumber(response);
                    LogUtil.d("getFindVoiceMessageNum 1:", response.toString());
                }
            }
        });
    }
}
