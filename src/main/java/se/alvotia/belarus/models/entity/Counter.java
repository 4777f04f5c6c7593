/*
 * Holds one counter with a status and an integer value, which Gson fills from the JSON keys
 * "status" and "value".
 */
package se.alvotia.belarus.models.entity;

import com.google.gson.annotations.SerializedName;

import se.alvotia.belarus.models.enums.Status;

public class Counter {

    @SerializedName("status")
    private Status status;

    /**
     * Stays 0 if the key is absent.
     */
    @SerializedName("value")
    private int value;

    public Status getStatus() {
        return status;
    }

    public int getValue() {
        return value;
    }

}
