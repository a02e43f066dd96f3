/*
 * Carries one home-section entry as a flat set of nullable strings that Gson fills from whichever
 * keys the JSON has. Keys for the other kinds are simply absent, and their fields stay null. There
 * is no constructor, setter or Parcel support, so an instance is read-only after parsing, and each
 * getter returns its field unchanged. Even id-like values are kept as strings here, unlike the int
 * id of HomeType.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a home section, with the fields of whichever kind the section holds: TV show
 * (section 1), video (2 and 3) or event (4). The TV show and event keys are those of TvShow and
 * Event.
 */
public class HomeItem {
    /**
     * Sent with each entry; nothing in this class checks it against the section id.
     */
    @SerializedName("data_type")
    private String dataType;
    /**
     * poster_image and thumb_image sit outside the TV, video and event groups and use snake_case
     * keys, as in Video.
     */
    @SerializedName("poster_image")
    private String posterImage;
    @SerializedName("thumb_image")
    private String thumbImage;
    /**
     * TV show fields: every key from here to tvType starts with tv in the JSON.
     */
    @SerializedName("tvId")
    private String tvId;
    @SerializedName("tvProgram")
    private String tvProgram;
    @SerializedName("tvName")
    private String tvName;
    @SerializedName("tvCode")
    private String tvCode;
    @SerializedName("tvSmallLogo1")
    private String tvSmallLogo1;
    @SerializedName("tvSmallLogo2")
    private String tvSmallLogo2;
    @SerializedName("tvBigLogo1")
    private String tvBigLogo1;
    /**
     * The JSON key is tvBigLogo2, but the value lands in tvPosterLogo and is read through
     * getTvPosterLogo; there is no getTvBigLogo2.
     */
    @SerializedName("tvBigLogo2")
    private String tvPosterLogo;
    /**
     * The channel's streaming and web URLs, separate from the video's urlStreaming and webUrl
     * further down.
     */
    @SerializedName("tvUrlStreaming")
    private String tvUrlStreaming;
    @SerializedName("tvWebUrl")
    private String tvWebUrl;
    @SerializedName("tvType")
    private String tvType;
    /**
     * Video fields from here to trailer use the same keys as Video, so an entry's values can be
     * copied into a Video through its setters.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * The key keeps its v prefix, so its getter is getvActor.
     */
    @SerializedName("vActor")
    private String vActor;
    @SerializedName("description")
    private String description;
    @SerializedName("director")
    private String director;
    @SerializedName("region")
    private String region;
    @SerializedName("genre")
    private String genre;
    @SerializedName("category")
    private String category;
    @SerializedName("parentCategory")
    private String parentCategory;
    @SerializedName("smallImage1")
    private String smallImage1;
    @SerializedName("smallImage2")
    private String smallImage2;
    @SerializedName("bigImage1")
    private String bigImage1;
    @SerializedName("bigImage2")
    private String bigImage2;
    @SerializedName("year")
    private String year;
    @SerializedName("length")
    private String length;
    @SerializedName("urlStreaming")
    private String urlStreaming;
    /**
     * package is a Java keyword, so the field is named packageName, while the JSON key and the
     * getter name stay package.
     */
    @SerializedName("package")
    private String packageName;
    @SerializedName("packageCode")
    private String packageCode;
    @SerializedName("price")
    private String price;
    @SerializedName("clipCode")
    private String clipCode;
    @SerializedName("itemCode")
    private String itemCode;
    @SerializedName("webUrl")
    private String webUrl;
    @SerializedName("trailer")
    private String trailer;
    /**
     * Event fields from here on carry an e prefix in the JSON and in their getters, matching the
     * keys of Event.
     */
    @SerializedName("eId")
    private String eId;
    @SerializedName("eName")
    private String eName;
    @SerializedName("eMenuTitle")
    private String eMenuTitle;
    @SerializedName("eSubTitle")
    private String eSubTitle;
    @SerializedName("eDesc")
    private String eDesc;
    @SerializedName("eLocation")
    private String eLocation;
    /**
     * The start and end dates stay raw text and are not parsed.
     */
    @SerializedName("eStartDate")
    private String eStartDate;
    @SerializedName("eEndDate")
    private String eEndDate;
    @SerializedName("eThumbImage")
    private String eThumbImage;
    @SerializedName("ePosterImage")
    private String ePosterImage;
    @SerializedName("eExtraContent")
    private String eExtraContent;
    @SerializedName("eExtraUrlStreaming")
    private String eExtraUrlStreaming;
    /**
     * The event trailer is separate from the video trailer key above.
     */
    @SerializedName("eTrailer")
    private String eTrailer;
    @SerializedName("eExtraVideo")
    private String eExtraVideo;

    public String getDataType() {
        return dataType;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getTvId() {
        return tvId;
    }

    public String getTvProgram() {
        return tvProgram;
    }

    public String getTvName() {
        return tvName;
    }

    public String getTvCode() {
        return tvCode;
    }

    public String getTvSmallLogo1() {
        return tvSmallLogo1;
    }

    public String getTvSmallLogo2() {
        return tvSmallLogo2;
    }

    public String getTvBigLogo1() {
        return tvBigLogo1;
    }

    /**
     * Returns the value sent under tvBigLogo2.
     */
    public String getTvPosterLogo() {
        return tvPosterLogo;
    }

    public String getTvUrlStreaming() {
        return tvUrlStreaming;
    }

    public String getTvWebUrl() {
        return tvWebUrl;
    }

    public String getTvType() {
        return tvType;
    }

    /**
     * Returns the video id as text; it stays null for TV show and event entries unless the JSON
     * sends an id key for them.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getvActor() {
        return vActor;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public String getRegion() {
        return region;
    }

    public String getGenre() {
        return genre;
    }

    public String getCategory() {
        return category;
    }

    public String getParentCategory() {
        return parentCategory;
    }

    public String getSmallImage1() {
        return smallImage1;
    }

    public String getSmallImage2() {
        return smallImage2;
    }

    /**
     * Returns the value of the bigImage1 key.
     */
    public String getBigImaget1() {
        return bigImage1;
    }

    public String getBigImage2() {
        return bigImage2;
    }

    public String getYear() {
        return year;
    }

    public String getLength() {
        return length;
    }

    public String getUrlStreaming() {
        return urlStreaming;
    }

    /**
     * Returns packageName, the value of the package key.
     */
    public String getPackage() {
        return packageName;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPrice() {
        return price;
    }

    public String getClipCode() {
        return clipCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getTrailer() {
        return trailer;
    }

    /**
     * Returns the event id as text, not as a number.
     */
    public String geteId() {
        return eId;
    }

    public String geteName() {
        return eName;
    }

    public String geteMenuTitle() {
        return eMenuTitle;
    }

    public String geteSubTitle() {
        return eSubTitle;
    }

    public String geteDesc() {
        return eDesc;
    }

    public String geteLocation() {
        return eLocation;
    }

    public String geteStartDate() {
        return eStartDate;
    }

    public String geteEndDate() {
        return eEndDate;
    }

    public String geteThumbImage() {
        return eThumbImage;
    }

    public String getePosterImage() {
        return ePosterImage;
    }

    public String geteExtraContent() {
        return eExtraContent;
    }

    public String geteExtraUrlStreaming() {
        return eExtraUrlStreaming;
    }

    public String geteTrailer() {
        return eTrailer;
    }

    public String geteExtraVideo() {
        return eExtraVideo;
    }
}
