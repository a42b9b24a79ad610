package com.pelridor.xchat_core.gift;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The gift list of the server: its version, the user's purse count and the gifts; the version and
 * count are kept in gift_list_info, the gifts in gift_info.
 */
@Entity(tableName = "gift_list_info")
public class GiftListInfo {

    @PrimaryKey
    @NonNull
    private String giftVersion = "0";
    private int giftPurseNum;
    @Ignore
    private List<GiftInfo> gift;

    @NonNull
    public String getGiftVersion() {
        return giftVersion;
    }

    public void setGiftVersion(String giftVersion) {
        this.giftVersion = giftVersion;
    }

    public int getGiftPurseNum() {
        return giftPurseNum;
    }

    public void setGiftPurseNum(int giftPurseNum) {
        this.giftPurseNum = giftPurseNum;
    }

    public List<GiftInfo> getGift() {
        return gift;
    }

    public void setGift(List<GiftInfo> gift) {
        this.gift = gift;
    }
}
