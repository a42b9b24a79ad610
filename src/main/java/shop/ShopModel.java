/*
 * Sends the shop's network requests for decorations, float views and room backgrounds. Each method
 * starts from getDefaultParams, adds its own fields and passes the callback to postRequest or
 * getRequest. URLs come from UriProvider, either ready-made or built as JAVA_WEB_URL plus a
 * caller's path and a fixed suffix.
 */
package shop;

import android.text.TextUtils;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.user.CommodityInfo;
import com.pelridor.xchat_core.user.FloatViewBean;
import com.pelridor.xchat_core.user.bean.RoomBackground;

import java.util.List;
import java.util.Map;

public class ShopModel extends BaseMvpModel {

    /**
     * 购买气泡、边框、warve
     * @param type
     * @param effectKey
     * @param purseUrlPath
     * @param callBack
     */
    public void buyCommodity(int type, String effectKey, String id, String purseUrlPath, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        // Barrage purchases go to a fixed path with only the id; type and purseUrlPath are not
        // used.
        if ("barrage".equals(effectKey)) {
            params.put("id", id);
            postRequest(UriProvider.JAVA_WEB_URL + "/barrage/decoration/purse", params, callBack);
        } else {
            params.put("type", String.valueOf(type));
            if ("car".equals(effectKey) || "headwear".equals(effectKey)) {
                // Car and headwear name the key after the effect, giving carId or headwearId;
                // other effects use id.
                params.put(effectKey + "Id", id);
            } else {
                params.put("id", id);
            }
            // For example, a purseUrlPath of "/bubble" posts to JAVA_WEB_URL + "/bubble/purse".
            postRequest(UriProvider.JAVA_WEB_URL + purseUrlPath + "/purse", params, callBack);
        }
    }

    /**
     * 赠送气泡、边框、warve
     * @param effectKey
     * @param targetUid
     * @param callBack
     */
    public void giveDecoration(String effectKey, String id, long targetUid, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        // targetUid is sent for every effect key.
        params.put("targetUid", String.valueOf(targetUid));

        String path = "N/A";
        if ("car".equals(effectKey)) {
            params.put("carId", id);
            path = "/giftCar/give";
        } else if ("headwear".equals(effectKey)) {
            params.put("headwearId", id);
            path = "/headwear/give";
        } else if ("wave".equals(effectKey)) {
            params.put("id", id);
            path = "/wave/give";
        } else if ("bubble".equals(effectKey)) {
            params.put("id", id);
            path = "/bubble/give";
        } else if ("barrage".equals(effectKey)) {
            params.put("id", id);
            path = "/barrage/decoration/give";
        } else {
            params.put("id", "N/A");
        }
        postRequest(UriProvider.JAVA_WEB_URL + path, params, callBack);
    }

    public void useDecoration(String effectKey, String id, String useUrlPath, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        if ("barrage".equals(effectKey)) {
            // Using a barrage likewise goes to a fixed path, bypassing useUrlPath and the -1
            // default.
            params.put("id", id);
            postRequest(UriProvider.JAVA_WEB_URL + "/barrage/decoration/use", params, callBack);
        } else {
            if ("car".equals(effectKey) || "headwear".equals(effectKey)) {
                // A null or empty id is sent as "-1", so an empty car id sends carId=-1.
                params.put(effectKey + "Id", TextUtils.isEmpty(id) ? "-1" : id);
            } else {
                params.put("id", TextUtils.isEmpty(id) ? "-1" : id);
            }
            // Follows the same URL pattern as purchases, ending in /use instead of /purse.
            postRequest(UriProvider.JAVA_WEB_URL + useUrlPath + "/use", params, callBack);
        }
    }

    public void getFloatViewList(int type, HttpRequestCallBack<List<FloatViewBean>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("type", String.valueOf(type));
        postRequest(UriProvider.getFloatViewList(), params, callBack);
    }

    public void buyFloatView(FloatViewBean bean, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        // The bean's id is the only field added beyond the defaults.
        params.put("id", String.valueOf(bean.getId()));
        postRequest(UriProvider.buyFloatViewList(), params, callBack);
    }


    public void useFloatView(int id, HttpRequestCallBack<FloatViewBean> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("id", String.valueOf(id));
        postRequest(UriProvider.useFloatViewList(), params, callBack);
    }

    /**
     *  房间背景
     */

    /**
     * 商城列表
     * @param callBack
     */
    public void getRoomBackgroundList(int type,HttpRequestCallBack<List<RoomBackground>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("type", String.valueOf(type));
        // Uses GET, while every other request here uses POST.
        getRequest(UriProvider.requestRoomShopList(), params, callBack);
    }

    /**
     * 购买
     * @param roomBackground
     * @param callBack
     */
    public void buyRoomBackground(RoomBackground roomBackground, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        // Room backgrounds send their id under rbId, both here and in useRoomBackground.
        params.put("rbId", String.valueOf(roomBackground.getId()));
        postRequest(UriProvider.buyRoomBgList(), params, callBack);
    }

    public void useRoomBackground(int rbId, HttpRequestCallBack<RoomBackground> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("rbId", String.valueOf(rbId));
        postRequest(UriProvider.useRoomBg(), params, callBack);
    }

    /**
     * 获取购买列表
     *
     * @param pageNumber
     * @param type
     */
    public void getCommodityList(int pageNumber ,String effectKey, int type, HttpRequestCallBack<List<CommodityInfo>> callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("pageNum", String.valueOf(pageNumber));
        // The page size is fixed at 50, so pageNumber is the only paging input.
        param.put("pageSize", String.valueOf(50));
        param.put("type", String.valueOf(type));
        // effectKey is appended directly after JAVA_WEB_URL with no separator added, so "/bubble"
        // gives JAVA_WEB_URL + "/bubble/list".
        postRequest(UriProvider.JAVA_WEB_URL + effectKey + "/list", param, callBack);
    }
}
