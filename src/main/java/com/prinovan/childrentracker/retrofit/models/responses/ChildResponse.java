/*
 * Maps one child's profile to and from JSON through Gson, binding each @Expose field to its
 * snake_case key. The mapped data covers name, sex, birth dates, feeding flags, sleep and wake
 * figures, status, ownership and three reminder slots. Each reminder slot pairs an active flag
 * with a time string. The image key is read into a nested PhotosResponse. local_id, isEdited,
 * isLocal and the three reminderBridge Id fields carry no key and are filled only through setters.
 * Each method reads or writes one field with no checks.
 */
package com.prinovan.childrentracker.retrofit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildResponse {

    /**
     * The JSON "id" lands here; local_id beside it has no key and stays null after parsing until
     * set.
     */
    @Expose
    @SerializedName("id")
    private Integer server_id;
    private Integer local_id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("sex")
    private String sex;

    /**
     * Both dates stay the raw strings from JSON; nothing here parses or checks their format, so
     * callers must parse them.
     */
    @Expose
    @SerializedName("date_birth")
    private String dateBirth;

    @Expose
    @SerializedName("date_birth_estimated")
    private String dateBirthEstimated;

    /**
     * Boolean wrappers: an absent breast_feeding or bottle_feeding key leaves null, which is
     * distinct from false.
     */
    @Expose
    @SerializedName("breast_feeding")
    private Boolean breastFeeding;

    @Expose
    @SerializedName("bottle_feeding")
    private Boolean bottleFeeding;

    /**
     * These sleep and wake figures are Integers copied as received; a missing key leaves null, and
     * no range or unit is applied here.
     */
    @Expose
    @SerializedName("day_sleeping")
    private Integer daySleeping;

    @Expose
    @SerializedName("summary_day_sleeping")
    private Integer summaryDaySleeping;

    @Expose
    @SerializedName("night_sleeping")
    private Integer nightSleeping;

    @Expose
    @SerializedName("wake_period")
    private Integer wakePeriod;

    /**
     * Read as a nested object with its own id and url; a missing or null image key leaves this
     * null, so getImage may return null.
     */
    @Expose
    @SerializedName("image")
    private PhotosResponse image;

    /**
     * Neither flag has a JSON key, so parsing leaves both false; they change only through
     * setEdited and setLocal.
     */
    private boolean isEdited;
    private boolean isLocal;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Primitive, so a missing is_own key gives false, whereas ActivitiesResponse reads the same
     * key into a nullable Boolean.
     */
    @Expose
    @SerializedName("is_own")
    private boolean is_own;

    /**
     * Reminder slot 1 of 3: the active flag and time string come from JSON, while
     * reminderBridge1Id is set only in code; slots 2 and 3 repeat this with their own keys.
     */
    @Expose
    @SerializedName("reminder_bridge1_active")
    private boolean isReminderBridge1Active;

    /**
     * The time stays a raw string. Flag and time are read independently, so this can be null while
     * the active flag is true.
     */
    @Expose
    @SerializedName("reminder_bridge1_time")
    private String reminderBridge1TimeString;

    /**
     * A Long with no JSON key, so it stays null after parsing until setReminderBridge1Id runs.
     */
    private Long reminderBridge1Id;

    @Expose
    @SerializedName("reminder_bridge2_active")
    private boolean isReminderBridge2Active;

    @Expose
    @SerializedName("reminder_bridge2_time")
    private String reminderBridge2TimeString;

    private Long reminderBridge2Id;

    @Expose
    @SerializedName("reminder_bridge3_active")
    private boolean isReminderBridge3Active;

    @Expose
    @SerializedName("reminder_bridge3_time")
    private String reminderBridge3TimeString;

    private Long reminderBridge3Id;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDateBirth() {
        return dateBirth;
    }

    public void setDateBirth(String dateBirth) {
        this.dateBirth = dateBirth;
    }

    public String getDateBirthEstimated() {
        return dateBirthEstimated;
    }

    public void setDateBirthEstimated(String dateBirthEstimated) {
        this.dateBirthEstimated = dateBirthEstimated;
    }

    public Boolean getBreastFeeding() {
        return breastFeeding;
    }

    public void setBreastFeeding(Boolean breastFeeding) {
        this.breastFeeding = breastFeeding;
    }

    public Boolean getBottleFeeding() {
        return bottleFeeding;
    }

    public void setBottleFeeding(Boolean bottleFeeding) {
        this.bottleFeeding = bottleFeeding;
    }

    public Integer getDaySleeping() {
        return daySleeping;
    }

    public void setDaySleeping(Integer daySleeping) {
        this.daySleeping = daySleeping;
    }

    public Integer getSummaryDaySleeping() {
        return summaryDaySleeping;
    }

    public void setSummaryDaySleeping(Integer summaryDaySleeping) {
        this.summaryDaySleeping = summaryDaySleeping;
    }

    public Integer getNightSleeping() {
        return nightSleeping;
    }

    public void setNightSleeping(Integer nightSleeping) {
        this.nightSleeping = nightSleeping;
    }

    public Integer getWakePeriod() {
        return wakePeriod;
    }

    public void setWakePeriod(Integer wakePeriod) {
        this.wakePeriod = wakePeriod;
    }

    public PhotosResponse getImage() {
        return image;
    }

    public void setImage(PhotosResponse image) {
        this.image = image;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Named getIs_own, not isOwn; it returns false when the key was absent because the field is
     * primitive.
     */
    public boolean getIs_own() {
        return is_own;
    }

    public void setIs_own(boolean is_own) {
        this.is_own = is_own;
    }

    public boolean isReminderBridge1Active() {
        return isReminderBridge1Active;
    }

    public void setReminderBridge1Active(boolean reminderBridge1Active) {
        isReminderBridge1Active = reminderBridge1Active;
    }

    public boolean isReminderBridge2Active() {
        return isReminderBridge2Active;
    }

    public void setReminderBridge2Active(boolean reminderBridge2Active) {
        isReminderBridge2Active = reminderBridge2Active;
    }

    public boolean isReminderBridge3Active() {
        return isReminderBridge3Active;
    }

    public void setReminderBridge3Active(boolean reminderBridge3Active) {
        isReminderBridge3Active = reminderBridge3Active;
    }

    public String getReminderBridge1TimeString() {
        return reminderBridge1TimeString;
    }

    public void setReminderBridge1TimeString(String reminderBridge1TimeString) {
        this.reminderBridge1TimeString = reminderBridge1TimeString;
    }

    public String getReminderBridge2TimeString() {
        return reminderBridge2TimeString;
    }

    public void setReminderBridge2TimeString(String reminderBridge2TimeString) {
        this.reminderBridge2TimeString = reminderBridge2TimeString;
    }

    public String getReminderBridge3TimeString() {
        return reminderBridge3TimeString;
    }

    public void setReminderBridge3TimeString(String reminderBridge3TimeString) {
        this.reminderBridge3TimeString = reminderBridge3TimeString;
    }

    public Long getReminderBridge1Id() {
        return reminderBridge1Id;
    }

    public void setReminderBridge1Id(Long reminderBridge1Id) {
        this.reminderBridge1Id = reminderBridge1Id;
    }

    public Long getReminderBridge2Id() {
        return reminderBridge2Id;
    }

    public void setReminderBridge2Id(Long reminderBridge2Id) {
        this.reminderBridge2Id = reminderBridge2Id;
    }

    public Long getReminderBridge3Id() {
        return reminderBridge3Id;
    }

    public void setReminderBridge3Id(Long reminderBridge3Id) {
        this.reminderBridge3Id = reminderBridge3Id;
    }
}
