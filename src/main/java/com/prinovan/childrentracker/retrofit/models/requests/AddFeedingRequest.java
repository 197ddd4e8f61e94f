/*
 * Describes a feeding activity that is posted as the body of createFeedingActivity, plus the same
 * local flags and local id as the sleep and wake request models. Gson maps the annotated fields to
 * the listed JSON keys. The accessors read and write fields directly.
 */
package com.prinovan.childrentracker.retrofit.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddFeedingRequest {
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
     * Stored independently of dateStart and dateEnd. Nothing here derives one from the others, so
     * a mismatched duration is sent exactly as set.
     */
    @SerializedName("duration")
    @Expose
    private Long duration;
    /**
     * One feeding can list several types. The list stays null until set and is then handed over as
     * the same list object, not a copy.
     */
    @SerializedName("feeding_types")
    @Expose
    private List<CommonObject> feedingTypes = null;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Like the sleep model, these fields carry no Gson annotations. Whether they appear in the
     * posted JSON depends on whether the Gson instance excludes fields without Expose.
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

    public List<CommonObject> getFeedingTypes() {
        return feedingTypes;
    }

    public void setFeedingTypes(List<CommonObject> feedingTypes) {
        this.feedingTypes = feedingTypes;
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
