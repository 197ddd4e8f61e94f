/*
 * Describes a sleep activity that is posted as the body of createDreamActivity, and also carries
 * flags and an id for a locally kept copy. Gson maps the annotated fields to the snake_case JSON
 * keys named in SerializedName. The accessors read and write the fields directly, with no
 * validation and no copying of the lists.
 */
package com.prinovan.childrentracker.retrofit.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddDreamRequest {
    /**
     * Boxed so it can stay null. Gson omits null fields unless serializeNulls is enabled, so an
     * unset id produces no id key at all.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The child is nested as a CommonObject rather than sent as a bare number.
     */
    @SerializedName("child")
    @Expose
    private CommonObject child;
    /**
     * Start and end are kept as Long values. Nothing in this class relates dateStart to dateEnd,
     * and either one may be null.
     */
    @SerializedName("date_end")
    @Expose
    private Long dateEnd;
    @SerializedName("date_start")
    @Expose
    private Long dateStart;
    /**
     * The three method lists start as null rather than empty. Their getters return null until a
     * setter runs, and callers iterating them must handle that case.
     */
    @SerializedName("extension_methods")
    @Expose
    private List<CommonObject> extensionMethods = null;
    /**
     * Boxed Booleans have three states, and null leaves the key out of the JSON. The primitive
     * flags further down always hold true or false.
     */
    @SerializedName("feeling_unwell")
    @Expose
    private Boolean feelingUnwell;
    @SerializedName("nipple")
    @Expose
    private Boolean nipple;
    @SerializedName("sleeping_methods")
    @Expose
    private List<CommonObject> sleepingMethods = null;
    /**
     * A single Long, separate from the start and end dates; it is not computed from them.
     */
    @SerializedName("sleeping_preparation_duration")
    @Expose
    private Long sleepingPreparationDuration;
    @SerializedName("sleeping_preparations")
    @Expose
    private List<CommonObject> sleepingPreparations = null;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * These five fields have no SerializedName or Expose. If the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation they are skipped; otherwise Gson writes them under
     * their Java field names.
     */
    private boolean isLocal;
    private boolean isEdited;
    private boolean isDeleted;
    /**
     * Kept apart from id; neither setter touches the other field.
     */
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

    public List<CommonObject> getExtensionMethods() {
        return extensionMethods;
    }

    public void setExtensionMethods(List<CommonObject> extensionMethods) {
        this.extensionMethods = extensionMethods;
    }

    public Boolean getFeelingUnwell() {
        return feelingUnwell;
    }

    public void setFeelingUnwell(Boolean feelingUnwell) {
        this.feelingUnwell = feelingUnwell;
    }

    public Boolean getNipple() {
        return nipple;
    }

    public void setNipple(Boolean nipple) {
        this.nipple = nipple;
    }

    public List<CommonObject> getSleepingMethods() {
        return sleepingMethods;
    }

    public void setSleepingMethods(List<CommonObject> sleepingMethods) {
        this.sleepingMethods = sleepingMethods;
    }

    public Long getSleepingPreparationDuration() {
        return sleepingPreparationDuration;
    }

    public void setSleepingPreparationDuration(Long sleepingPreparationDuration) {
        this.sleepingPreparationDuration = sleepingPreparationDuration;
    }

    public List<CommonObject> getSleepingPreparations() {
        return sleepingPreparations;
    }

    public void setSleepingPreparations(List<CommonObject> sleepingPreparations) {
        this.sleepingPreparations = sleepingPreparations;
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
