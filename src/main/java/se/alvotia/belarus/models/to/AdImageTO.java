package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

/**
 * One picture of an ad in the older API's "thumbs" list (keys as by.zalrezo.myads.backend.entities.Thumb
 * reads them); AdImageConverter builds its URL from the id.
 */
public class AdImageTO {

    @SerializedName("image_id")
    private String imageID;

    @SerializedName("yams_storage")
    private Boolean yamsStorage;

    public String getImageID() {
        return imageID;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public Boolean getYamsStorage() {
        return yamsStorage;
    }

    public void setYamsStorage(Boolean yamsStorage) {
        this.yamsStorage = yamsStorage;
    }
}
