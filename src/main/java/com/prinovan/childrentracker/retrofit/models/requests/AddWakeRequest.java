/*
 * Describes a wake period that is posted as the body of createWakeActivity, alongside the same
 * local flags and local id used by the other activity request models. Gson maps the annotated
 * fields to their snake_case keys. The accessors only read and write fields.
 */
package com.prinovan.childrentracker.retrofit.models.requests;

import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddWakeRequest {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("child")
    @Expose
    private CommonObject child;
    @SerializedName("date_end")
    @Expose
    private Long dateEnd;
    @SerializedName("date_start")
    @Expose
    private Long dateStart;
    /**
     * Duration is held beside the two dates with no check that it matches dateEnd minus dateStart.
     */
    @SerializedName("duration")
    @Expose
    private Long duration;
    /**
     * Unlike child, which is a CommonObject, this field uses WakePeriodType from the response
     * models, so the request shares that type with the server's replies.
     */
    @SerializedName("wake_period_type")
    @Expose
    private WakePeriodType wakePeriodType;

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * These fields have no SerializedName or Expose, so whether Gson sends them depends on how the
     * Gson instance is configured. With excludeFieldsWithoutExposeAnnotation they are dropped;
     * otherwise they appear under their Java names.
     */
    private boolean isLocal;
    private boolean isEdited;
    private boolean isDeleted;
    private Integer localId;
    private boolean isOwn;

    public boolean isOwn() {
        return isOwn;
    }

    public void setOwn(boolean own) {
        isOwn = own;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public CommonObject getChild() {
        return child;
    }

    public void setChild(CommonObject child) {
        this.child = child;
    }

    public Long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Long getDateStart() {
        return dateStart;
    }

    public void setDateStart(Long dateStart) {
        this.dateStart = dateStart;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public WakePeriodType getWakePeriodType() {
        return wakePeriodType;
    }

    public void setWakePeriodType(WakePeriodType wakePeriodType) {
        this.wakePeriodType = wakePeriodType;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }
}
