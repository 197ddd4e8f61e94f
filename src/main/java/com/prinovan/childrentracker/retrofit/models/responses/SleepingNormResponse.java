/*
 * Maps one sleep-norm entry from JSON through Gson. The entry is an age range from min_age and
 * max_age, plus a minimum and maximum for day, night and summary sleeping, each bound by
 * @SerializedName. local_id has no key and is set only in code. Each method reads or writes a
 * single field.
 */
package com.prinovan.childrentracker.retrofit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SleepingNormResponse {

    /**
     * No JSON key, so parsing leaves it null; the JSON "id" goes to server_id.
     */
    private Integer local_id;

    @Expose
    @SerializedName("id")
    private Integer server_id;

    /**
     * Each bound is an Integer copied as received, so a missing key leaves null, and the class
     * does not compare a min with its max. Callers testing whether an age or duration lies in a
     * range must handle null and choose whether the bounds are inclusive.
     */
    @Expose
    @SerializedName("min_age")
    private Integer minAge;

    @Expose
    @SerializedName("max_age")
    private Integer maxAge;

    @Expose
    @SerializedName("min_day_sleeping")
    private Integer minDaySleeping;

    @Expose
    @SerializedName("max_day_sleeping")
    private Integer maxDaySleeping;

    @Expose
    @SerializedName("min_night_sleeping")
    private Integer minNightSleeping;

    @Expose
    @SerializedName("max_night_sleeping")
    private Integer maxNightSleeping;

    /**
     * The summary bounds are read from their own keys, not computed from the day and night values,
     * so they need not equal those sums.
     */
    @Expose
    @SerializedName("min_summary_sleeping")
    private Integer minSummarySleeping;

    @Expose
    @SerializedName("max_summary_sleeping")
    private Integer maxSummarySleeping;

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

    public Integer getMinDaySleeping() {
        return minDaySleeping;
    }

    public void setMinDaySleeping(Integer minDaySleeping) {
        this.minDaySleeping = minDaySleeping;
    }

    public Integer getMaxDaySleeping() {
        return maxDaySleeping;
    }

    public void setMaxDaySleeping(Integer maxDaySleeping) {
        this.maxDaySleeping = maxDaySleeping;
    }

    public Integer getMinNightSleeping() {
        return minNightSleeping;
    }

    public void setMinNightSleeping(Integer minNightSleeping) {
        this.minNightSleeping = minNightSleeping;
    }

    public Integer getMaxNightSleeping() {
        return maxNightSleeping;
    }

    public void setMaxNightSleeping(Integer maxNightSleeping) {
        this.maxNightSleeping = maxNightSleeping;
    }

    public Integer getMinSummarySleeping() {
        return minSummarySleeping;
    }

    public void setMinSummarySleeping(Integer minSummarySleeping) {
        this.minSummarySleeping = minSummarySleeping;
    }

    public Integer getMaxSummarySleeping() {
        return maxSummarySleeping;
    }

    public void setMaxSummarySleeping(Integer maxSummarySleeping) {
        this.maxSummarySleeping = maxSummarySleeping;
    }
}
