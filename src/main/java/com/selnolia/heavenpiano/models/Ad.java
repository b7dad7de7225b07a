/*
 * Holds one promoted app's id, package name and image address, copied once from a JSON object; a
 * missing key, or an id that is not a number, makes the constructor throw JSONException.
 */
package com.selnolia.heavenpiano.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app promoted by the house-ad server, read from its JSON answer.
 */
public class Ad {

    private int adId;
    private String imageUrl;
    private String packageName;

    public Ad(JSONObject json) throws JSONException {
        adId = json.getInt("id");
        packageName = json.getString("package_name");
        imageUrl = json.getString("image_url");
    }

    public int getAdId() {
        return adId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}
