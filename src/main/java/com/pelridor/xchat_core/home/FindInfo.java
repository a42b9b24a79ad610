/*
 * Holds the discovery response: rooms, activity banners, countries, game banners and rank items,
 * each a list behind a read-only getter; the class never assigns them, so each getter returns null
 * unless something fills the fields.
 */
package com.pelridor.xchat_core.home;

import com.pelridor.xchat_core.bean.ActivityBannerBean;
import com.pelridor.xchat_core.room.model.FindGameBannerItem;

import java.util.List;

// 发现信息响应内容
public class FindInfo {
    private List<HomeRoom> users;   // 房间列表
    private List<ActivityBannerBean> bannerActList; //横幅推荐列表
    private List<CountryInfo> countryList;
    private List<FindGameBannerItem> gameBannerList;
    private List<RankItemInfo> rankList;

    /**
     * Returns the users field, which holds the room list.
     */
    public List<HomeRoom> getAllRoom(){
        return users;
    }

    public List<ActivityBannerBean> getBannerActList() {
        return bannerActList;
    }

    public List<CountryInfo> getCountryList() {
        return countryList;
    }

    public List<FindGameBannerItem> getGameBannerItem() {
        return gameBannerList;
    }

    public List<RankItemInfo> getRankList() {
        return rankList;
    }
}
