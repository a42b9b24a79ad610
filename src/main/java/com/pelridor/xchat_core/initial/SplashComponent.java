/*
 * Describes one splash-screen entry as Gson reads it from JSON: the picture, the jump target and
 * its type, a flag with a URL for an extra popup, and a list of banner users. Each field sits
 * behind a SerializedName key, and the class has only plain getters and setters.
 */
package com.pelridor.xchat_core.initial;

import com.google.gson.annotations.SerializedName;
import com.pelridor.xchat_core.home.BannerUser;

import java.io.Serializable;
import java.util.List;

public class SplashComponent implements Serializable {

    /**
     * JSON "pic" fills pict, which is exposed through getPict and setPict.
     */
    @SerializedName("pic")
    private String pict;
    @SerializedName("skipUri")
    private String link;
    /**
     * A primitive int, so it stays 0 when the JSON has no "skipType".
     */
    @SerializedName("skipType")
    private int type;
    // 是否有奇遇弹窗
    @SerializedName("hasVggPic")
    private boolean hasVggPic;
    @SerializedName("vggUrl")
    private String vggUrl;
    @SerializedName("bannerUsers")
    private List<BannerUser> bannerUsers;

    public List<BannerUser> getBannerUsers() {
        return bannerUsers;
    }

    public void setBannerUsers(List<BannerUser> bannerUsers) {
        this.bannerUsers = bannerUsers;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPict() {
        return pict;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The bean-style "is" prefix is added to a field that already starts with "has".
     */
    public boolean isHasVggPic() {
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

    @Override
    public String toString() {
        // Prints only pict, link and type; hasVggPic, vggUrl and bannerUsers are left out.
        return "SplashComponent{" +
                "pict='" + pict + '\'' +
                ", link='" + link + '\'' +
                ", type=" + type +
                '}';
    }
}
