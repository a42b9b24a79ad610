/*
 * Builds and sends the requests that change or query room settings: title, password, tags,
 * background, mic count, member charge, avatar, charm and VIP-seat switches, and mic status. Each
 * method starts from the base model's default parameters. Most methods also add "roomType" from
 * AvRoomDataManager's current room; requestTagAll and requestMicStatus do not. Several methods
 * post to the same update endpoint, each with a different subset of fields, so a call changes only
 * the fields it sends.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

public class RoomSettingModel extends BaseMvpModel {

    public void requestTagAll(OkHttpManager.MyCallBack myCallBack){
        OkHttpManager.getInstance().doPostRequest(UriProvider.getRoomTagList(), getDefaultParams(), myCallBack);
    }

    /**
     * roomOpenNum goes to the server as "micNum". The string arguments are put into the map
     * exactly as given.
     */
    public void updateRoomInfo(String title, String roomDesc, String roomPwd, String roomTag, int tagId , String backPic ,int roomOpenNum ,OkHttpManager.MyCallBack myCallBack){
        Map<String, String> params = getDefaultParams();
        params.put("title", title);
        params.put("roomDesc", roomDesc);
        params.put("roomPwd",roomPwd);
        params.put("roomTag",roomTag);
        params.put("backPic",backPic);
        params.put("tagId",String.valueOf(tagId));
        params.put("micNum",String.valueOf(roomOpenNum));
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType()+"");
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateRoomInfo(), params, myCallBack);
    }

    /**
     * Uses a GET request with the target room's uid. The result arrives as a string wrapped in
     * ServiceResult.
     */
    public void requestMemberPayMoney(String roomUid ,OkHttpManager.MyCallBack<ServiceResult<String>> myCallBack){
        Map<String, String> params = getDefaultParams();
        params.put("roomUid",roomUid);
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType()+"");
        OkHttpManager.getInstance().getRequest(UriProvider.getMemberPayMoney(), params, myCallBack);
    }

    /**
     * Reads mic status with a GET to the mic-status endpoint. The same endpoint is not used by
     * updateMicStatus below.
     */
    public void requestMicStatus(String roomUid ,OkHttpManager.MyCallBack<ServiceResult<Integer>> myCallBack){
        Map<String, String> params = getDefaultParams();
        params.put("roomUid",roomUid);
        OkHttpManager.getInstance().getRequest(UriProvider.getMicStatus(), params, myCallBack);
    }

    /**
     * Reuses the update endpoint but sends only "memberCharge", with payMoney passed unchanged.
     */
    public void updateRoomPayMoney(String payMoney,OkHttpManager.MyCallBack myCallBack){
        Map<String,String> params =getDefaultParams();
        params.put("memberCharge",payMoney);
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType()+"");
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateRoomInfo(), params, myCallBack);
    }

    public void buyRoomPwd(OkHttpManager.MyCallBack<ServiceResult> myCallBack){
        Map<String, String> params = getDefaultParams();
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType()+"");
        OkHttpManager.getInstance().doPostRequest(UriProvider.buyRoomPwd(), params, myCallBack);
    }

    /**
     * Goes through the base model's postRequest, so the updated RoomInfo comes back through an
     * HttpRequestCallBack instead of MyCallBack.
     */
    public void updateRoomAvatar(String avatar,HttpRequestCallBack<RoomInfo> httpRequestCallBack) {
        Map<String,String> params = getDefaultParams();
        params.put("avatar", avatar);
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType()+"");
        postRequest(UriProvider.updateRoomInfo(), params, httpRequestCallBack);
    }

    public void updateCharmSwitch(long roomUid, boolean charmSwitch, HttpRequestCallBack<RoomInfo> httpRequestCallBack) {
        Map<String,String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomUid));
        // The flag is mapped so that true sends "0" and false sends "1".
        params.put("charmSwitch", String.valueOf(charmSwitch ? 0 : 1));
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType()+"");
        postRequest(UriProvider.updateRoomInfo(), params, httpRequestCallBack);
    }

    public void updateVipSeatSwitch(long roomUid, boolean charmSwitch, HttpRequestCallBack<RoomInfo> httpRequestCallBack) {
        Map<String,String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomUid));
        // The boolean is sent as "vipSeatOpen": true sends "1" and false sends "0".
        params.put("vipSeatOpen", charmSwitch ? "1" : "0");
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType()+"");
        postRequest(UriProvider.updateRoomInfo(), params, httpRequestCallBack);
    }

    /**
     * The type string is passed through unchanged, and the request is posted to the
     * requestMicStatus endpoint.
     */
    public void updateMicStatus(String roomUid ,String type,OkHttpManager.MyCallBack<ServiceResult> myCallBack){
        Map<String, String> params = getDefaultParams();
        params.put("roomUid",roomUid);
        params.put("type",type);
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType()+"");
        OkHttpManager.getInstance().doPostRequest(UriProvider.requestMicStatus(), params, myCallBack);
    }

    /**
     * 管理员修改人房间信息
     */
    public void updateByAdmin(long uid , String title,String roomDesc ,String roomPwd,String roomTag,
                               int tagId ,String backPic ,int micNum, OkHttpManager.MyCallBack myCallBack){
        // Unlike updateRoomInfo, this names the target room through "roomUid" and posts to the
        // admin update endpoint. That lets an admin edit a room other than their own.
        Map<String,String> params = getDefaultParams();
        params.put("roomUid",String.valueOf(uid));
        params.put("tagId",String.valueOf(tagId));
        params.put("title",title);
        params.put("roomDesc",roomDesc);
        params.put("roomPwd",roomPwd);
        params.put("roomTag",roomTag);
        params.put("backPic",backPic);
        params.put("micNum",String.valueOf(micNum));
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType()+"");
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateByAdimin(),params,myCallBack);
    }

}
