/*
 * Mirrors one night-feeding record. Gson fills the @Expose fields from "id", "min_age", "max_age"
 * and "night_feeding", and local_id is left for the app to set. The class does no matching of an
 * age to a range; it only carries the values.
 */
package com.prinovan.childrentracker.retrofit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Night feeding norm from the directory for an age range.
 */
public class NightFeedingNormResponse {

    private Integer local_id;

    @Expose
    @SerializedName("id")
    private Integer server_id;

    /**
     * minAge and maxAge are Integer wrappers, so missing keys give null, not 0, and must be
     * checked before unboxing.
     */
    @Expose
    @SerializedName("min_age")
    private Integer minAge;

    @Expose
    @SerializedName("max_age")
    private Integer maxAge;

    /**
     * Kept as the text the server sends; nothing here parses it into a number.
     */
    @Expose
    @SerializedName("night_feeding")
    private String nightFeeding;

    public Integer getLocal_id() {
        return local_id;
    }

    public void setLocal_id(Integer local_id) {
        this.local_id = local_id;
    }

    public Integer getServer_id() {
        return server_id;
    }

    public void setServer_id(Integer server_id) {
        this.server_id = server_id;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public String getNightFeeding() {
        return nightFeeding;
    }

    public void setNightFeeding(String nightFeeding) {
        this.nightFeeding = nightFeeding;
    }
}
