/*
 * Mirrors one growth-leap record. Every field except local_id carries @Expose and is filled by
 * Gson from the JSON key named beside it, while local_id is set by the app. The class only carries
 * data and does no comparison of ages itself. Setters exist for every field, so an object can also
 * be rebuilt by hand from stored values.
 */
package com.prinovan.childrentracker.retrofit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A growth leap from the directory: the age range it falls in, its peak, name and description.
 */
public class GrowthLeapResponse {

    private Integer local_id;

    @Expose
    @SerializedName("id")
    private Integer server_id;

    /**
     * minAge and maxAge are Integer, not int, so a key missing from the JSON leaves null rather
     * than 0; code comparing ages must check for null before unboxing.
     */
    @Expose
    @SerializedName("min_age")
    private Integer minAge;

    @Expose
    @SerializedName("max_age")
    private Integer maxAge;

    /**
     * Also an Integer, so it is null when the server omits "peak".
     */
    @Expose
    @SerializedName("peak")
    private Integer peak;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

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

    public Integer getPeak() {
        return peak;
    }

    public void setPeak(Integer peak) {
        this.peak = peak;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
