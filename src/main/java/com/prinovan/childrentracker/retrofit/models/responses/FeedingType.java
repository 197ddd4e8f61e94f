/*
 * Serves both as a Gson model and as a local row. Only id and name are exchanged with the server;
 * local_id and the activity keys are filled in through the setters. Nothing in the class sets or
 * checks the link to an activity, so the caller storing an entry must set one of the two activity
 * keys.
 */
package com.prinovan.childrentracker.retrofit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One directory entry chosen for an activity, stored in table FeedingType. It belongs to its
 * activity through activityServerId or activityLocalId, which stay local.
 */
public class FeedingType {

    private Integer local_id;

    /**
     * Holds the server's "id", separate from local_id, so the same entry keeps both keys.
     */
    @Expose
    @SerializedName("id")
    private Integer server_id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Not sent to the server; it links the entry to an activity by server id, while
     * activityLocalId covers activities known only locally.
     */
    private Integer activityServerId;

    private Integer activityLocalId;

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

    public Integer getActivityServerId() {
        return activityServerId;
    }

    public void setActivityServerId(Integer activityServerId) {
        this.activityServerId = activityServerId;
    }

    public Integer getActivityLocalId() {
        return activityLocalId;
    }

    public void setActivityLocalId(Integer activityLocalId) {
        this.activityLocalId = activityLocalId;
    }
}
