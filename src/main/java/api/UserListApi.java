package api;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;
import java.util.Map;

/**
 * Requests of the voice group screens about users: the recommended (star) users page by page, and
 * the room a user has open.
 */
public class UserListApi extends BaseMvpModel {

    public void loadUsers(int pageNum, int pageSize, OkHttpManager.MyCallBack<ServiceResult<List<UserInfo>>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        getRequest(UriProvider.getRecommendUser(), params, callBack);
    }

    public void getUserRoom(long uid, OkHttpManager.MyCallBack<ServiceResult<RoomInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("uid", String.valueOf(uid));
        getRequest(UriProvider.getUserRoom(), params, callBack);
    }
}
