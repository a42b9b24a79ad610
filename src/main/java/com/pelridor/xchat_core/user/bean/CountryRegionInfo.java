/*
 * Holds one country or region entry: display names in three languages, an abbreviation, a code, a
 * flag string and a pinyin spelling. It implements Parcelable so it can be passed between Android
 * components. getNameOfI18N chooses the name from the system language, and the deprecated
 * getName(String) chooses it from a language tag. writeToParcel and the Parcel constructor must
 * handle the seven fields in the same order, because a Parcel is read back by position.
 */
package com.pelridor.xchat_core.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelridor.xchat_framework.util.LanguageType;
import com.pelridor.xchat_framework.util.util.LocaleUtils;

public class CountryRegionInfo implements Parcelable {

    public static final String ALL_COUNTRY = "all";
    private String name;
    private String nameAr;
    private String nameCn;
    private String abbreviation;
    /**
     * A new instance starts with an empty code, not null, but setCode and unparcelling store
     * whatever they are given, so null can still end up here.
     */
    private String code = "";
    private String nationFlagStr;
    private String pinYin;

    public CountryRegionInfo() {
    }

    public String getAbbreviation() {
        return this.abbreviation;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    @Deprecated
    public String getNameAr() {
        return this.nameAr;
    }

    @Deprecated
    public String getNameCn() {
        return this.nameCn;
    }

    /**
     * An Arabic system language gives nameAr, Chinese gives nameCn, and any other language falls
     * back to name. The chosen field is null if it was never set.
     */
    public String getNameOfI18N() {
        if (LanguageType.AR == LocaleUtils.getSystemLanguageType()) {
            return nameAr;
        } else if (LanguageType.CN == LocaleUtils.getSystemLanguageType()) {
            return nameCn;
        }
        return name;
    }

    public String getNationFlagStr() {
        return this.nationFlagStr;
    }

    public String getPinYin() {
        return this.pinYin;
    }

    public void setAbbreviation(String abbreviationStr) {
        this.abbreviation = abbreviationStr;
    }

    public void setCode(String codeStr) {
        this.code = codeStr;
    }

    public void setName(String nameStr) {
        this.name = nameStr;
    }

    public void setNameAr(String nameArStr) {
        this.nameAr = nameArStr;
    }

    public void setNameCn(String nameCnStr) {
        this.nameCn = nameCnStr;
    }

    public void setNationFlagStr(String nationFlagStr) {
        this.nationFlagStr = nationFlagStr;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }


    /**
     * Prints every field except pinYin, so two entries that differ only in pinYin print the same.
     */
    @Override
    public String toString() {
        return "CountryRegionInfo{" +
                "name='" + name + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", nameCn='" + nameCn + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", code='" + code + '\'' +
                ", nationFlagStr='" + nationFlagStr + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Adding or moving a
        // field means changing both, or every later field is read into the wrong slot.
        dest.writeString(this.name);
        dest.writeString(this.nameAr);
        dest.writeString(this.nameCn);
        dest.writeString(this.abbreviation);
        dest.writeString(this.code);
        dest.writeString(this.nationFlagStr);
        dest.writeString(this.pinYin);
    }

    @Override
    public int describeContents() {
        // Zero means no field is a file descriptor that needs special handling.
        return 0;
    }

    @Deprecated
    public String getName(String language) {
        // Match is exact apart from case: "ZH" gives nameCn, but "zh-CN" falls back to name. A
        // null language throws NullPointerException.
        if ("zh".compareToIgnoreCase(language) == 0) {
            return this.nameCn;
        }
        if ("ar".compareToIgnoreCase(language) == 0) {
            return this.nameAr;
        }
        return this.name;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; CREATOR calls it to rebuild
     * an instance.
     */
    protected CountryRegionInfo(Parcel in) {
        this.name = in.readString();
        this.nameAr = in.readString();
        this.nameCn = in.readString();
        this.abbreviation = in.readString();
        this.code = in.readString();
        this.nationFlagStr = in.readString();
        this.pinYin = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to unparcel instances. newArray only
     * allocates the array and leaves every slot null.
     */
    public static final Parcelable.Creator<CountryRegionInfo> CREATOR = new Parcelable.Creator<CountryRegionInfo>() {
        @Override
        public CountryRegionInfo createFromParcel(Parcel source) {
            return new CountryRegionInfo(source);
        }

        @Override
        public CountryRegionInfo[] newArray(int size) {
            return new CountryRegionInfo[size];
        }
    };
}
