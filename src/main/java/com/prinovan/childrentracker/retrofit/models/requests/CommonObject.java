package com.prinovan.childrentracker.retrofit.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reference by id (child, directory entry) inside the activity requests. checked is only the
 * state of a row in the pickers and is never sent.
 */
public class CommonObject {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    private boolean checked;

    public CommonObject(Integer id) {
        this.id = id;
    }

    public CommonObject(Integer id, boolean checked, String name) {
        this.id = id;
        this.checked = checked;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
