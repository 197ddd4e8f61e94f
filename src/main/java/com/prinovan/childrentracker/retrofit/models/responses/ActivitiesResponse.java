/*
 * Maps one activity record to and from JSON through Gson, binding each @Expose field to the
 * snake_case key in its @SerializedName. Nested arrays become lists of SleepingMethod,
 * ExtensionMethod, SleepingPreparation and FeedingType, and the wake_period_type object becomes a
 * WakePeriodType. local_id, isActive, isDeleted, isEdited, isLocal and childName have no key and
 * change only through their setters. Each method reads or writes one field with no checks.
 */
package com.prinovan.childrentracker.retrofit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivitiesResponse {

    /**
     * Has no JSON key, so a parsed object leaves it null until setLocal_id runs; the JSON "id"
     * goes to server_id instead.
     */
    private Integer local_id;

    @Expose
    @SerializedName("id")
    private Integer server_id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("child")
    private Integer child;

    /**
     * Both dates are Long wrappers, so a missing date_start or date_end key leaves null rather
     * than 0, and callers must check before unboxing.
     */
    @Expose
    @SerializedName("date_start")
    private Long dateStart;

    @Expose
    @SerializedName("date_end")
    private Long dateEnd;

    @Expose
    @SerializedName("duration")
    private Integer duration;

    /**
     * Boolean wrapper: an absent is_own key leaves null, and getOwn returns that null.
     */
    @Expose
    @SerializedName("is_own")
    private Boolean isOwn;

    private boolean isActive;

    /**
     * Primitive, unlike isOwn: an absent nipple or feeling_unwell key leaves false, so a missing
     * key and an explicit false look the same.
     */
    @Expose
    @SerializedName("nipple")
    private boolean nipple;

    @Expose
    @SerializedName("feeling_unwell")
    private boolean feelingUnwell;

    @Expose
    @SerializedName("sleeping_preparation_duration")
    private Long sleepingPreparationDuration;

    /**
     * The explicit null equals the default; a missing key keeps the list null, so callers must
     * check before iterating any of these four lists.
     */
    @Expose
    @SerializedName("sleeping_methods")
    private List<SleepingMethod> sleepingMethods = null;

    @Expose
    @SerializedName("extension_methods")
    private List<ExtensionMethod> extensionMethods = null;

    @Expose
    @SerializedName("sleeping_preparations")
    private List<SleepingPreparation> sleepingPreparations = null;

    @Expose
    @SerializedName("feeding_types")
    private List<FeedingType> feedingTypes = null;

    @Expose
    @SerializedName("wake_period_type")
    private WakePeriodType wakePeriodType;

    private boolean isDeleted;

    private boolean isEdited;

    private boolean isLocal;

    private String childName;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getChild() {
        return child;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public Long getDateStart() {
        return dateStart;
    }

    public void setDateStart(Long dateStart) {
        this.dateStart = dateStart;
    }

    public Long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Boolean getOwn() {
        return isOwn;
    }

    public void setOwn(Boolean own) {
        isOwn = own;
    }

    public boolean getNipple() {
        return nipple;
    }

    public void setNipple(boolean nipple) {
        this.nipple = nipple;
    }

    /**
     * Boxes the primitive field, so the result is never null despite the Boolean return type.
     */
    public Boolean getFeelingUnwell() {
        return feelingUnwell;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setFeelingUnwell(Boolean feelingUnwell) {
        this.feelingUnwell = feelingUnwell;
    }

    public Long getSleepingPreparationDuration() {
        return sleepingPreparationDuration;
    }

    public void setSleepingPreparationDuration(Long sleepingPreparationDuration) {
        this.sleepingPreparationDuration = sleepingPreparationDuration;
    }

    public List<SleepingMethod> getSleepingMethods() {
        return sleepingMethods;
    }

    public void setSleepingMethods(List<SleepingMethod> sleepingMethods) {
        this.sleepingMethods = sleepingMethods;
    }

    public List<ExtensionMethod> getExtensionMethods() {
        return extensionMethods;
    }

    public void setExtensionMethods(List<ExtensionMethod> extensionMethods) {
        this.extensionMethods = extensionMethods;
    }

    public List<SleepingPreparation> getSleepingPreparations() {
        return sleepingPreparations;
    }

    public void setSleepingPreparations(List<SleepingPreparation> sleepingPreparations) {
        this.sleepingPreparations = sleepingPreparations;
    }

    public List<FeedingType> getFeedingTypes() {
        return feedingTypes;
    }

    public void setFeedingTypes(List<FeedingType> feedingTypes) {
        this.feedingTypes = feedingTypes;
    }

    public WakePeriodType getWakePeriodType() {
        return wakePeriodType;
    }

    public void setWakePeriodType(WakePeriodType wakePeriodType) {
        this.wakePeriodType = wakePeriodType;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Not read from JSON; the record names its child only by the Integer in child, so the name has
     * to be set in code.
     */
    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }
}
