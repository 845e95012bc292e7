/*
 * Carries the sound names that Gson reads from the JSON keys break, step, place, hit and fall into
 * the matching fields. A key missing from the JSON leaves its field, and so its getter's result,
 * null.
 */
package me.calrotia.blockscreate.models;

import com.google.gson.annotations.SerializedName;

public class Sounds {
    /**
     * Break is a Java keyword, so the field has another name and the annotation keeps the JSON
     * key.
     */
    @SerializedName("break")
    private String onBreak;

    @SerializedName("step")
    private String onStep;

    @SerializedName("place")
    private String onPlace;

    @SerializedName("hit")
    private String onHit;

    @SerializedName("fall")
    private String onFall;

    public String getOnBreak() {
        return onBreak;
    }

    public String getOnStep() {
        return onStep;
    }

    public String getOnPlace() {
        return onPlace;
    }

    public String getOnHit() {
        return onHit;
    }

    public String getOnFall() {
        return onFall;
    }
}
