/*
 * Holds one country's record: a code, an icon, a numeric id, names in three languages, a short
 * form and a region. getNameOfI18N picks the name that matches the system language reported by
 * LocaleUtils: Arabic, then Chinese, otherwise the default name. Fields start with fixed defaults
 * (empty strings, a null icon, id 0, region -1), so a bean that is only partly filled returns
 * those defaults.
 */
package com.pelridor.xchat_core.bean;

import com.pelridor.xchat_framework.util.LanguageType;
import com.pelridor.xchat_framework.util.util.LocaleUtils;

public class CountryDetailsInfo {

    private String countryCode = "";
    private String countryIcon = null;
    private int countryId = 0;
    private String countryName = "";
    private String countryNameAr = "";
    private String countryNameCn = "";
    private String countryShort = "";
    /**
     * -1 stays unless setRegion is called, because neither constructor assigns region.
     */
    private int region = -1;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNameAr() {
        return countryNameAr;
    }

    public String getCountryNameCn() {
        return countryNameCn;
    }

    public String getCountryShort() {
        return countryShort;
    }

    /**
     * getSystemLanguageType is called up to twice. For example, AR returns countryNameAr, and any
     * type other than AR or CN returns countryName. If the matching localized name was never set,
     * the result is its "" default rather than countryName.
     */
    public String getNameOfI18N() {
        if (LanguageType.AR == LocaleUtils.getSystemLanguageType()) {
            return countryNameAr;
        } else if (LanguageType.CN == LocaleUtils.getSystemLanguageType()) {
            return countryNameCn;
        } else {
            return countryName;
        }
    }

    public int getRegion() {
        return region;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryNameAr(String countryNameAr) {
        this.countryNameAr = countryNameAr;
    }

    public void setCountryNameCn(String countryNameCn) {
        this.countryNameCn = countryNameCn;
    }

    public void setCountryShort(String countryShort) {
        this.countryShort = countryShort;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public CountryDetailsInfo() {
    }

    /**
     * All fields except region are set here, so region keeps its -1 default.
     */
    public CountryDetailsInfo(String countryCode, String countryIcon, int countryId, String countryName, String countryNameAr, String countryNameCn, String countryShort) {
        this.countryCode = countryCode;
        this.countryIcon = countryIcon;
        this.countryId = countryId;
        this.countryName = countryName;
        this.countryNameAr = countryNameAr;
        this.countryNameCn = countryNameCn;
        this.countryShort = countryShort;
    }
}
