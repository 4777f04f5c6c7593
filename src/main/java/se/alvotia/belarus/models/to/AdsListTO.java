/*
 * Gson model holding two ID lists from the server: all ad IDs and the active ad IDs.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdsListTO extends ResponseTO {

    @SerializedName("all_ad_ids")
    private ArrayList<Long> allAdsIDs;

    @SerializedName("active_list_ids")
    private ArrayList<Long> activeAdsIDs;

    /**
     * Both getters return the stored lists directly; each list is null when its key is missing
     * from the JSON.
     */
    public ArrayList<Long> getAllAdsIDs() {
        return allAdsIDs;
    }

    public void setAllAdsIDs(ArrayList<Long> ids) {
        this.allAdsIDs = ids;
    }

    public ArrayList<Long> getActiveAdsIDs() {
        return activeAdsIDs;
    }

    public void setActiveAdsIDs(ArrayList<Long> ids) {
        this.activeAdsIDs = ids;
    }
}
