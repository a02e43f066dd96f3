/*
 * Carries one banner entry, filled either by Gson from JSON or by converting BannerItem records,
 * and passes it between Android components as a Parcelable. Gson fills the nine string fields from
 * the keys in their annotations. writeToParcel and the Parcel constructor flatten and restore
 * those fields in one fixed order, and CREATOR ties that constructor to the Parcelable machinery.
 * getBanners maps a list of BannerItem values through getBanner, one item at a time.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseModel;
import com.zenbevex.useetvapi.model.econcert.BannerItem;

import java.util.ArrayList;

public class Banner extends BaseModel implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("banner_name")
    private String bannerName;

    @SerializedName("banner_sequence")
    private String bannerSequence;

    @SerializedName("phone_banner")
    private String phoneBanner;

    @SerializedName("tablet_banner")
    private String tabletBanner;

    @SerializedName("source_type")
    private String sourceType;

    @SerializedName("banner_type")
    private String bannerType;

    @SerializedName("link_type")
    private String linkType;

    @SerializedName("link_source")
    private String linkSource;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerSequence() {
        return bannerSequence;
    }

    public void setBannerSequence(String bannerSequence) {
        this.bannerSequence = bannerSequence;
    }

    public String getPhoneBanner() {
        return phoneBanner;
    }

    public void setPhoneBanner(String phoneBanner) {
        this.phoneBanner = phoneBanner;
    }

    public String getTabletBanner() {
        return tabletBanner;
    }

    public void setTabletBanner(String tabletBanner) {
        this.tabletBanner = tabletBanner;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkSource() {
        return linkSource;
    }

    public void setLinkSource(String linkSource) {
        this.linkSource = linkSource;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nine fields in the exact order the Parcel constructor reads them. Adding,
        // removing or reordering a field here without the same change there shifts every later
        // value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.bannerName);
        dest.writeString(this.bannerSequence);
        dest.writeString(this.phoneBanner);
        dest.writeString(this.tabletBanner);
        dest.writeString(this.sourceType);
        dest.writeString(this.bannerType);
        dest.writeString(this.linkType);
        dest.writeString(this.linkSource);
    }

    /**
     * No-arg constructor used by getBanner and by Gson; every field starts null.
     */
    public Banner() {
    }

    protected Banner(Parcel in) {
        this.id = in.readString();
        this.bannerName = in.readString();
        this.bannerSequence = in.readString();
        this.phoneBanner = in.readString();
        this.tabletBanner = in.readString();
        this.sourceType = in.readString();
        this.bannerType = in.readString();
        this.linkType = in.readString();
        this.linkSource = in.readString();
    }

    /**
     * Copies only the name and the Android image of a BannerItem. The resulting banner's id,
     * sequence, tablet image, source type, banner type and link fields stay null, so code that
     * reads them from converted banners must handle null.
     */
    private static Banner getBanner(BannerItem bannerItem) {
        Banner banner = new Banner();
        banner.setBannerName(bannerItem.getBannerName());
        banner.setPhoneBanner(bannerItem.getBannerAndroid());

        return banner;
    }

    /**
     * Returns a new list with one Banner per item, in the same order as bannerItems. An empty
     * input gives an empty list, and a null input throws NullPointerException at the for-each
     * loop.
     */
    public static ArrayList<Banner> getBanners(ArrayList<BannerItem> bannerItems) {
        ArrayList<Banner> listBanner = new ArrayList<>();
        for (BannerItem bannerItem: bannerItems) {
            listBanner.add(getBanner(bannerItem));
        }

        return listBanner;
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds a Banner through the protected Parcel
     * constructor, so unparcelled objects come back as Banner.
     */
    public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
