/*
 * Builds and sends the home screen's HTTP requests. Each method starts from the default parameter
 * map from BaseMvpModel and adds its own fields. It then hands that map, a UriProvider address and
 * the caller's callback to getRequest or postRequest, or straight to OkHttpManager for the
 * newcomer sign-in. The model keeps no state of its own, and results reach the caller only through
 * the callback, which MainPresenter supplies and turns into view updates.
 */
package com.pelridor.xchat_core.home.model;

import android.text.TextUtils;

import com.fenrovio.ndklib.JniUtils;
import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.home.InitDialogInfo;
import com.pelridor.xchat_core.home.NewcomerSignGift;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.bean.FansMsgInfo;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.util.Map;

public class MainModel extends BaseMvpModel {

    // 获取在线红娘
    public void getOnlineMatchingData(HttpRequestCallBack<UserInfo> sign) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getRecommendUser(), params, sign);
    }

    public void setCountry(String country, HttpRequestCallBack<Object> sign) {
        Map<String, String> params = getDefaultParams();
        params.put("country", country);
        postRequest(UriProvider.setUserCountry(), params, sign);
    }

    public void getHotRecommendRoom(HttpRequestCallBack<RoomInfo> sign) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getHotRecommendRoom(), params, sign);
    }

    public void getNimRecommendRoom(HttpRequestCallBack<Object> sign) {
        Map<String, String> params = getDefaultParams();
        postRequest(UriProvider.postRecommendOne(), params, sign);
    }

    public void getNewcomerReward(HttpRequestCallBack<NewcomerSignGift> signGiftHttpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        // Skips the BaseMvpModel post helper and posts through the OkHttpManager singleton
        // directly, still with the default parameters.
        OkHttpManager.getInstance().doPostRequest(UriProvider.NewcomerSignIn(), params, signGiftHttpRequestCallBack);
    }

    public void upLoadExceptionUser(String kuid, long roomUid, HttpRequestCallBack<Object> httpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        try {
            // Joins both values in query-string form before encrypting. For example, roomUid 123
            // and kuid "456" give roomUid=123&kuids=456, which is then sent encrypted as the
            // single data field.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("roomUid=").append(roomUid).append("&kuids=").append(kuid);
            params.put("data", JniUtils.encryptWithEk(BasicConfig.INSTANCE.getAppContext(), stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        postRequest(UriProvider.upLoadExceptionUser(), params, httpRequestCallBack);
    }

    public void useHeadWear(int resourcesType, String id, HttpRequestCallBack<Object> httpRequestCallBack) {

        Map<String, String> params = getDefaultParams();

        // 资源类型：1为头饰，2为座驾；资源ID为空时传-1
        String path = "";
        if (resourcesType == 1) {
            if (TextUtils.isEmpty(id)) {
                id = "-1";
            }
            params.put("headwearId", id);
            path = "/headwear";
        } else if (resourcesType == 2) {
            if (TextUtils.isEmpty(id)) {
                id = "-1";
            }
            params.put("carId", id);
            path = "/giftCar";
        }
        // Example: type 2 with an empty id sends carId=-1 to JAVA_WEB_URL/giftCar/use.
        postRequest(UriProvider.JAVA_WEB_URL + path + "/use", params, httpRequestCallBack);
    }

    public void updateFireToken(String token, HttpRequestCallBack<Object> httpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        params.put("fireToken", token);
        postRequest(UriProvider.updateFireToken(), params, httpRequestCallBack);
    }

    public void updateFirePushId(String beanType, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        // The argument is sent under the pushId key, whatever the parameter is called.
        params.put("pushId", beanType);
        postRequest(UriProvider.updateFirePushId(), params, callBack);
    }

    public void getFansData(HttpRequestCallBack<FansMsgInfo> marketMsgInfoHttpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getNewFans(), params, marketMsgInfoHttpRequestCallBack);
    }

    public void useRoomBackground(int rbId, HttpRequestCallBack<RoomBackground> callBack) {

        Map<String, String> params = getDefaultParams();

        // The id is sent as its decimal text, e.g. 7 becomes "7".
        params.put("rbId", String.valueOf(rbId));
        postRequest(UriProvider.useRoomBg(), params, callBack);
    }

    public void loadShow(HttpRequestCallBack<InitDialogInfo> marketMsgInfoHttpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getShow(), params, marketMsgInfoHttpRequestCallBack);
    }
}
