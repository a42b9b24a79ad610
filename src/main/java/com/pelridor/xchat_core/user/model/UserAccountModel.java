/*
 * Builds and sends account-binding requests: binding a phone, checking the SMS code of the old
 * phone, and binding or unbinding a third-party login. Each method starts from getDefaultParams()
 * of the base model and adds its own fields. It then hands the caller's callback to the HTTP layer
 * unchanged, so success and failure are handled entirely by the presenter that made the call.
 */
package com.pelridor.xchat_core.user.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.behaviortype.SmsAuthType;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.utils.DESUtils;

import java.util.Map;

import rankinglayout.AppConfig;

/**
 * <p>  用户修改信息的model </p>
 *
 */
public class UserAccountModel extends BaseMvpModel {

    public void bindPhoneNumber(String optMode, long uid, @SmsAuthType int authType, String phone,
                                String pwd, int type, String smsCode,
                                String regionCode, String gtxToken,
                                String challengeToken, HttpRequestCallBack<String> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("uid", "" + uid);
        params.put("phone", phone);
        params.put("type", String.valueOf(type));
        params.put("regionCode", regionCode);
        params.put("smsCode", smsCode);
        // The password is sent only after DESUtils.DESAndBase64 has encoded it.
        params.put("password", DESUtils.DESAndBase64(pwd));
        params.put("country", AppConfig.packageName);
        params.put("authType", String.valueOf(authType));
        // The server keys differ from the argument names: gtxToken goes out as refreshToken and
        // challengeToken as unionId.
        params.put("refreshToken", gtxToken);
        params.put("unionId", challengeToken);
        params.put("optMode", optMode);
        OkHttpManager.getInstance().doPostRequest(UriProvider.bindPhone(), params, callBack);
    }

    public void checkOldPhoneNumber(@SmsAuthType int authType, String phoneNumber, String smsCode, String regionCode, HttpRequestCallBack<String> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("phoneNumber", phoneNumber);
        params.put("smsCode", smsCode);
        params.put("regionCode", regionCode);
        params.put("country", AppConfig.packageName);
        params.put("authType", String.valueOf(authType));
        // This check is a GET through the base model's getRequest helper, while the other methods
        // here send POSTs.
        getRequest(UriProvider.verifySmsCode(), params, callBack);
    }

    /**
     * operateType 1 marks a bind. The openId argument is sent under the accessToken key, and
     * tokenSecret is always sent empty.
     */
    public void thirdBind(int type, String unionid, String openId, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("operateType", String.valueOf(1));
        params.put("thirdType", String.valueOf(type));
        params.put("unionid", unionid);
        params.put("accessToken", openId);
        params.put("tokenSecret", "");

        postRequest(UriProvider.thirdBind(), params, callBack);
    }

    /**
     * Same request and endpoint as thirdBind except that operateType is 0, so one endpoint serves
     * both binding and unbinding.
     */
    public void thirdUnBind(int type, String unionid, String openId, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("operateType", String.valueOf(0));
        params.put("thirdType", String.valueOf(type));
        params.put("unionid", unionid);
        params.put("accessToken", openId);
        params.put("tokenSecret", "");

        postRequest(UriProvider.thirdBind(), params, callBack);
    }
}
