/*
 * Serializable holder of one home banner: its picture, an optional vgg animation link, a tap
 * target with its open type, and the users shown on it. Besides getters and setters it offers
 * fakes, which builds sample banners without any server call.
 */
package com.pelridor.xchat_core.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> A banner of the home page: its picture (or animation) and where a tap leads</p>
 */
public class BannerInfo implements Serializable {

    private String bannerPic;
    private String skipUri;
    /**
     * How {@link #skipUri} is opened (web page, room, ...).
     */
    private int skipType;
    private boolean hasVggPic;
    private String vggUrl;
    private List<BannerUser> bannerUsers;

    /**
     * Sample banners, for trying the banner views without the server.
     */
    public static List<BannerInfo> fakes() {
        List<BannerInfo> banners = new ArrayList<>();
        // Makes three banners with skipType 1, 2 and 3 and an empty picture and link, so each open
        // type can be tried; the other fields keep their defaults, leaving bannerUsers null and
        // hasVggPic false.
        for (int i = 1; i <= 3; i++) {
            BannerInfo banner = new BannerInfo();
            banner.bannerPic = "";
            banner.skipUri = "";
            banner.skipType = i;
            banners.add(banner);
        }
        // A new list on each call, so callers may change it freely.
        return banners;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public String getSkipUri() {
        return skipUri;
    }

    public void setSkipUri(String skipUri) {
        this.skipUri = skipUri;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public boolean getHasVggPic() {
        return hasVggPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public List<BannerUser> getBannerUsers() {
        return bannerUsers;
    }

    public void setBannerUsers(List<BannerUser> bannerUsers) {
        this.bannerUsers = bannerUsers;
    }
}
