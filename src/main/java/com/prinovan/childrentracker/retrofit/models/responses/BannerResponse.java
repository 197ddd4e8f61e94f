package com.prinovan.childrentracker.retrofit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the banner is shown, and the page it opens. The image itself is loaded from "banner".
 */
public class BannerResponse {

    @Expose
    @SerializedName("is_on")
    private boolean isOn;

    @Expose
    @SerializedName("link")
    private String link;

    public boolean getIsOn() {
        return isOn;
    }

    public String getLink() {
        return link;
    }
}
