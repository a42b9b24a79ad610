/*
 * Mutable sticker record that crosses Android component boundaries as a Parcelable. Setters fill
 * the fields. writeToParcel flattens them in a fixed sequence, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them back in that same sequence. Whether a sticker
 * is a plain or a room-gift sticker is derived from stickerTaskId and stickerTag rather than
 * stored.
 */
package com.pelridor.selnerex.ui.homepartyroom.beauty;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretec.faceunity.entity.Effect;

public class StickerInfo implements Parcelable {

    public static final int DEFAULT_ID = -1;
    static int stickerValue1 = 1;
    static int stickerValue2 = 2;
    static int stickerValue3 = 3;
    static int stickerValue4 = 4;
    static int stickerValue5 = 5;
    static int stickerValue6 = 6;
    static int stickerValue7 = 7;
    static int stickerValue8 = 8;
    static int stickerValue9 = 9;
    static int stickerValue10 = 10;
    private int id;
    private int drawableRes;
    private String imageUrl;
    private String stickerUrl;
    private Effect effect;
    private String localFilePath;
    private boolean downloading;
    private int progress;

    /**
     * Paired with stickerTaskId, this decides the sticker kind: only when both are positive is the
     * sticker a room-gift sticker.
     */
    private long stickerTag;

    private int stickerTaskId;

    static {
        buildKey();
    }

    private static String buildKey() {
        return "stickerInfoDemoAppaO9sgT000001" + stickerValue1 + stickerValue2 + stickerValue3 + stickerValue4 + stickerValue5 + stickerValue6 + stickerValue7 + stickerValue8 + stickerValue9 + stickerValue10;
    }

    /**
     * Leaves ints at 0 and references at null, so a freshly built instance counts as a normal
     * sticker.
     */
    public StickerInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special content flags are declared for the flattened form.
        return 0;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public Effect getEffect() {
        return effect;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public int getProgress() {
        return progress;
    }

    public long getStickerTag() {
        return stickerTag;
    }

    public int getStickerTaskId() {
        return stickerTaskId;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * True when either value is zero or negative, making it the exact complement of
     * isRoomGiftSticker. For example, task id 5 with tag 0 gives true.
     */
    public boolean isNormalSticker() {
        return this.stickerTaskId <= 0 || this.stickerTag <= 0;
    }

    /**
     * Needs both values above zero. For example, task id 3 with tag 1700 gives true, while task id
     * 3 with tag -1 gives false.
     */
    public boolean isRoomGiftSticker() {
        return this.stickerTaskId > 0 && this.stickerTag > 0;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStickerTag(long stickerTag) {
        this.stickerTag = stickerTag;
    }

    public void setStickerTaskId(int stickerTaskId) {
        this.stickerTaskId = stickerTaskId;
    }

    public void setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
    }

    @Override
    public String toString() {
        return "StickerInfo{" +
                "id=" + id +
                ", drawableRes=" + drawableRes +
                ", imageUrl='" + imageUrl + '\'' +
                ", stickerUrl='" + stickerUrl + '\'' +
                ", effect=" + effect +
                ", localFilePath='" + localFilePath + '\'' +
                ", downloading=" + downloading +
                ", progress=" + progress +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is a contract with the Parcel constructor below. Reordering, adding
        // or removing a field on one side only shifts every later read onto the wrong bytes.
        dest.writeInt(this.id);
        dest.writeInt(this.drawableRes);
        dest.writeString(this.imageUrl);
        dest.writeString(this.stickerUrl);
        // A null effect is written as a null marker and comes back as null.
        dest.writeParcelable(this.effect, flags);
        dest.writeString(this.localFilePath);
        // Parcel has no plain boolean writer here, so the flag goes out as byte 1 or 0 and is read
        // back as true for any nonzero byte.
        dest.writeByte(this.downloading ? (byte) 1 : (byte) 0);
        dest.writeInt(this.progress);
        dest.writeLong(this.stickerTag);
        dest.writeInt(this.stickerTaskId);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and typed arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<StickerInfo> CREATOR = new Parcelable.Creator<StickerInfo>() {
        @Override
        public StickerInfo createFromParcel(Parcel source) {
            return new StickerInfo(source);
        }

        @Override
        public StickerInfo[] newArray(int size) {
            return new StickerInfo[size];
        }
    };

    protected StickerInfo(Parcel in) {
        this.id = in.readInt();
        this.drawableRes = in.readInt();
        this.imageUrl = in.readString();
        this.stickerUrl = in.readString();
        // Effect's own class loader is passed so the unparceling code can resolve the Effect
        // class.
        this.effect = in.readParcelable(Effect.class.getClassLoader());
        this.localFilePath = in.readString();
        this.downloading = in.readByte() != 0;
        this.progress = in.readInt();
        this.stickerTag = in.readLong();
        this.stickerTaskId = in.readInt();
    }
}
