/*
 * Carries the wake_period_type object nested in ActivitiesResponse, with Gson reading "id" into
 * wakeServer_id and "name" into wakeName.
 */
package com.prinovan.childrentracker.retrofit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WakePeriodType {

    /**
     * Has no JSON key, so it stays null after parsing until setWakeLocal_id is called.
     */
    private Integer wakeLocal_id;

    @Expose
    @SerializedName("id")
    private Integer wakeServer_id;

    @Expose
    @SerializedName("name")
    private String wakeName;

    public Integer getWakeLocal_id() {
        return wakeLocal_id;
    }

    public void setWakeLocal_id(Integer wakeLocal_id) {
        this.wakeLocal_id = wakeLocal_id;
    }

    public Integer getWakeServer_id() {
        return wakeServer_id;
    }

    public void setWakeServer_id(Integer wakeServer_id) {
        this.wakeServer_id = wakeServer_id;
    }

    public String getWakeName() {
        return wakeName;
    }

    public void setWakeName(String wakeName) {
        this.wakeName = wakeName;
    }
}
