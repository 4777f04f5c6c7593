/*
 * Response body that adds the list of Counter objects from the "counters" key to the fields of
 * ResponseTO; the list is null if the key is missing.
 */
package se.alvotia.belarus.models.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.alvotia.belarus.models.to.ResponseTO;

public class MyAdsCountersResponse extends ResponseTO {

    @SerializedName("counters")
    private List<Counter> counters;

    public List<Counter> getCounters() {
        return counters;
    }

}
