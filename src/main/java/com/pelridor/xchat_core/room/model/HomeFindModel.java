/*
 * Loads the room lists for the home discovery tab one page at a time, 20 rooms per page. The v2
 * path makes a single request. The v3 path first gets the room list, then requests activity
 * banners, and finishes through findV3Success. For page 1 both paths insert one header HomeRoom
 * with itemType 2 at index 0, holding the rank, country, banner and game-banner lists. Later pages
 * return the room list without a header. praiseUser posts a like for another user.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.ActivityBannerBean;
import com.pelridor.xchat_core.home.FindInfo;
import com.pelridor.xchat_core.home.FindInfoV3;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFindModel extends BaseMvpModel {

    /**
     * 首页-发现-推荐
     */
    public void getFindRecommendRoomList(final int pageNum, final CallBack<List<HomeRoom>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        getRequest(UriProvider.getHomeFindListV2(), params, new HttpRequestCallBack<FindInfo>() {
            @Override
            public void onSuccess(String message, FindInfo response) {
                // Example: if page 1 returns 3 rooms, the caller gets 4 items, with the header at
                // index 0 followed by the 3 rooms.
                if (pageNum == 1) {
                    List<HomeRoom> allRoom;
                    // If the room list is reported empty, a new ArrayList is used so there is
                    // still a list to hold the header.
                    if (ListUtils.isListEmpty(response.getAllRoom())) {
                        allRoom = new ArrayList<>();
                    } else {
                        allRoom = response.getAllRoom();
                    }
                    HomeRoom headerRoom = new HomeRoom();
                    headerRoom.setRank(response.getRankList());
                    headerRoom.setItemType(2);
                    headerRoom.setCountryList(response.getCountryList());
                    headerRoom.setBannerActList(response.getBannerActList());
                    headerRoom.setGameBannerList(response.getGameBannerItem());
                    allRoom.add(0, headerRoom);
                    callBack.onSuccess(allRoom);
                } else {
                    // Pages after the first pass the response's room list on unchanged.
                    callBack.onSuccess(response.getAllRoom());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * 首页-发现-推荐v3
     */
    public void getFindRecommendRoomListV3(final int pageNum, String sex, String country, final CallBack<List<HomeRoom>> callBack) {
        final Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("gender", sex);
        params.put("country", country);
        params.put("pageSize", String.valueOf(20));
        getRequest(UriProvider.getHomeFindListV3(), params, new HttpRequestCallBack<FindInfoV3>() {
            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }

            @Override
            public void onSuccess(String message, final FindInfoV3 response) {
                // The same params map is reused, so the banner request also carries pageNum,
                // gender, country and pageSize.
                getRequest(UriProvider.getActivityBannerList(), params, new HttpRequestCallBack<List<ActivityBannerBean>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed banner request does not fail the load. It falls back to the
                        // banners in the find response, so the caller still gets onSuccess.
                        findV3Success(pageNum, response, response.getBannerActList(), callBack);
                    }

                    @Override
                    public void onSuccess(String message, List<ActivityBannerBean> bannerBeans) {
                        findV3Success(pageNum, response, bannerBeans, callBack);
                    }
                });
            }
        });
    }

    /**
     * Shared final step for both banner outcomes of the v3 load. It works like the v2 header
     * logic, except the banner list comes from the parameter instead of the response.
     */
    private void findV3Success(int pageNum, FindInfoV3 response, List<ActivityBannerBean> bannerBeans, CallBack<List<HomeRoom>> callBack) {
        if (pageNum == 1) {
            List<HomeRoom> allRoom;
            if (ListUtils.isListEmpty(response.getAllRoom())) {
                allRoom = new ArrayList<>();
            } else {
                allRoom = response.getAllRoom();
            }
            HomeRoom headerRoom = new HomeRoom();
            headerRoom.setRank(response.getRankList());
            headerRoom.setItemType(2);
            headerRoom.setCountryList(response.getCountryList());
            headerRoom.setBannerActList(bannerBeans);
            headerRoom.setGameBannerList(response.getGameBannerItem());
            allRoom.add(0, headerRoom);
            callBack.onSuccess(allRoom);
        } else {
            callBack.onSuccess(response.getAllRoom());
        }
    }

    public void praiseUser(long uid, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("likedUid", String.valueOf(uid));
        // type is always sent as 1, and likedUid names the user being praised.
        params.put("type", String.valueOf(1));
        OkHttpManager.getInstance().doPostRequest(UriProvider.praise(), params, callBack);
    }
}
