/*
 * Holds the counters for one listing as parsed from JSON: views, phone views and favourites,
 * identified by the listing id.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

public class StatisticsItemTO {

    /**
     * The fields are boxed Longs, so a key missing from the JSON leaves that field null rather
     * than 0.
     */
    @SerializedName("list_id")
    private Long listID;

    @SerializedName("view")
    private Long views;

    /**
     * The JSON key "phone" fills phoneViews, and "favorite" fills favourites.
     */
    @SerializedName("phone")
    private Long phoneViews;

    @SerializedName("favorite")
    private Long favourites;

    public Long getListID() {
        return listID;
    }

    public void setListID(Long listID) {
        this.listID = listID;
    }

    public Long getViews() {
        return views;
    }

    public void setViews(Long views) {
        this.views = views;
    }

    public Long getPhoneViews() {
        return phoneViews;
    }

    public void setPhoneViews(Long phoneViews) {
        this.phoneViews = phoneViews;
    }

    public Long getFavourites() {
        return favourites;
    }

    public void setFavourites(Long favourites) {
        this.favourites = favourites;
    }
}
