/*
 * Issues the egg-smashing game's network requests: smashing with a count, free smashes, free-smash
 * counts, the prize list, win history, rules and rankings. Each method starts from the base
 * class's default parameters, adds its own fields, and hands the map and a callback to
 * OkHttpManager or the inherited getRequest, so results arrive only through the callback. Smash,
 * free-smash and ranking requests read the current room id from AvRoomDataManager at call time, so
 * that manager must already hold the room. The class keeps no fields, so no state carries between
 * calls.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.gift.EggGiftInfo;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;
import java.util.Map;

public class PlantBeanModel extends BaseMvpModel {
    /**
     * 砸蛋
     *
     * @param time    砸蛋类型，3 按 1 提交
     */
    public void plantBean(final int time, final OkHttpManager.MyCallBack<ServiceResult<List<EggGiftInfo>>> callBack){
        // Only the value 3 is rewritten; for example time 3 is sent as type "1", while 1 or 2 go
        // through unchanged.
        int realTime = time;
        if(realTime==3){//处理点击砸蛋3次的时候，表现为1次
            realTime = 1;
        }
        Map<String, String> params = getDefaultParams();
        params.put("type",String.valueOf(realTime));
        // The room id is read when the request is built, so the call targets whatever room the
        // manager holds at that moment.
        params.put("roomId",String.valueOf(AvRoomDataManager.get().getRoomId4GameCenter()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.quaviVio(), params, callBack);
    }

    /**
     * A free smash sends only the default parameters plus the room id, with no type, and takes an
     * untyped callback.
     */
    public void PlantBeanFree(final OkHttpManager.MyCallBack callBack){
        Map<String, String> params = getDefaultParams();
        params.put("roomId",String.valueOf(AvRoomDataManager.get().getRoomId4GameCenter()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.quaviVioFree(), params, callBack);
    }

    /**
     * 砸蛋获取免费次数
     * @param callBack
     */
    public void getPlantBeanFreeTimes(OkHttpManager.MyCallBack callBack){
        // Posts the default parameters alone, without a room id.
        OkHttpManager.getInstance().doPostRequest(UriProvider.getQuaviVioFreeTimes(), getDefaultParams(),callBack);
    }

    /**
     * 获取砸蛋的奖品列表
     * @param callBack
     */
    public void getPlantBeanGifts(HttpRequestCallBack callBack){
        // Unlike the smash calls, this fetches with a GET through OkHttpManager.
        OkHttpManager.getInstance().getRequest(UriProvider.getQuaviVioRewords(), getDefaultParams(), callBack);
    }

    /**
     * 获取中奖记录
     *
     * @param callBack
     * @param pageNum  Page 页数
     * @param pageSize Page 单页数量
     */
    public void getRewordRecord(int pageNum, int pageSize, HttpRequestCallBack<List<EggGiftInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // Goes through the inherited getRequest rather than calling OkHttpManager directly.
        getRequest(UriProvider.getQuaviVioRewordRecord(), params, callBack);
    }

    public void getRuleList(HttpRequestCallBack callBack){
        getRequest(UriProvider.getPlantBeanRuleList(), getDefaultParams(), callBack);
    }

    public void getRankList(int type,HttpRequestCallBack callBack){
        Map<String, String> params = getDefaultParams();
        params.put("roomId",String.valueOf(AvRoomDataManager.get().getRoomId4GameCenter()));
        // The type is passed through unchecked as its decimal string.
        params.put("type",String.valueOf(type));
        getRequest(UriProvider.getQuaviVioRank(), params, callBack);
    }
}
