/*
 * Carries one country entry (the country value, a URL and a display name) between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor must agree on the
 * same three-string order, and CREATOR is how the platform reaches that constructor.
 */
package com.pelridor.xchat_core.home;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryInfo implements Parcelable {
    private String country;
    private String countryUrl;
    private String countryName;
    /**
     * Required by Parcelable: the platform uses it to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<CountryInfo> CREATOR = new Parcelable.Creator<CountryInfo>() {
        public CountryInfo createFromParcel(Parcel source) {
            return new CountryInfo(source);
        }

        public CountryInfo[] newArray(int size) {
            return new CountryInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryUrl() {
        return countryUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryUrl(String countryUrl) {
        this.countryUrl = countryUrl;
    }

    @Override
    public String toString() {
        return "CountryInfo{" +
                "country='" + country + '\'' +
                ", countryUrl='" + countryUrl + '\'' +
                ", countryName='" + countryName + '\'' +
                '}';
    }

    /**
     * Writes country, countryUrl, countryName in that order; the constructor below reads the same
     * order, so swapping either side would put a name into the URL field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(countryUrl);
        dest.writeString(countryName);
    }

    protected CountryInfo(Parcel in) {
        this.country = in.readString();
        this.countryUrl = in.readString();
        this.countryName = in.readString();
    }
}
