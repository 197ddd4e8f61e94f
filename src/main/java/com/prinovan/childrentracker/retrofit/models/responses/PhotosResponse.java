/*
 * Carries an image reference, with Gson reading the JSON "id" and "url" into photo_server_id and
 * photo_url; ChildResponse uses it as the type of its image field.
 */
package com.prinovan.childrentracker.retrofit.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotosResponse {

    /**
     * Neither local field has a JSON key, so both stay null after parsing until their setters run.
     */
    private Integer photo_local_id;
    private String photo_local_url;

    @Expose
    @SerializedName("id")
    private Integer photo_server_id;

    @Expose
    @SerializedName("url")
    private String photo_url;

    public Integer getPhoto_local_id() {
        return photo_local_id;
    }

    public void setPhoto_local_id(Integer photo_local_id) {
        this.photo_local_id = photo_local_id;
    }

    public Integer getPhoto_server_id() {
        return photo_server_id;
    }

    public void setPhoto_server_id(Integer photo_server_id) {
        this.photo_server_id = photo_server_id;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getPhoto_local_url() {
        return photo_local_url;
    }

    public void setPhoto_local_url(String photo_local_url) {
        this.photo_local_url = photo_local_url;
    }
}
