/*
 * Plain data holder with setters for all fields, so the same object can be filled by Gson from the
 * server or built by hand from a stored row.
 */
package com.prinovan.childrentracker.retrofit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A directory entry, stored in table WakePeriodTypeResponse. local_id is the local key; server_id
 * is the server's "id".
 */
public class WakePeriodTypeResponse {

    private Integer local_id;

    @Expose
    @SerializedName("id")
    private Integer server_id;

    @Expose
    @SerializedName("name")
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
