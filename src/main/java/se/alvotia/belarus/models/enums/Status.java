/*
 * Maps each ad status key string to Android resource IDs for its label, an optional info text and
 * a color, and lets the status travel in a Parcel. Statuses are parsed from strings with
 * getStatusByStr and parcelled by ordinal, so writeToParcel and CREATOR both depend on the same
 * constant order.
 */
package se.alvotia.belarus.models.enums;

import android.os.Parcel;
import android.os.Parcelable;

import se.alvotia.belarus.R;

public enum Status implements Parcelable {

    /**
     * Arguments are, in order, the key string compared by getStatusByStr, the label string
     * resource, the info text string resource and the color resource.
     */
    active("active", R.string.ad_status_active, R.string.my_ads_info_text_active, R.color.green),
    pending_slot("pending_slot", R.string.ad_status_pending_slot, R.string.my_ads_info_text_pending_slot, R.color.green),
    inactive("inactive", R.string.ad_status_inactive, R.string.my_ads_info_text_inactive, R.color.yellow),
    /**
     * Several constants pass 0 as infoTextID, and Android never assigns 0 to a resource, so
     * callers must check getInfoTextID before resolving it.
     */
    pending_review_after_edit("pending_review_after_edit", R.string.ad_status_pending_review_after_edit, 0, R.color.yellow),
    pending_review_after_activation("pending_review_after_activation", R.string.ad_status_pending_review_after_activation, 0, R.color.yellow),
    pending_review("pending_review", R.string.ad_status_pending_review, 0, R.color.yellow),
    deleted("deleted", R.string.ad_status_deleted, 0, R.color.red),
    refused("refused", R.string.ad_status_refused, R.string.my_ads_info_text_refused, R.color.red),
    hidden("hidden", R.string.ad_status_hidden, 0, R.color.red),
    deactivated("deactivated", R.string.ad_status_deactivated, R.string.my_ads_info_text_deactivated, R.color.gray_blue);

    private int statusResID;
    private int infoTextID;
    private int colorResId;
    private String status;

    Status(String status, int statusResID, int infoTextID, int colorResId) {
        this.status = status;
        this.statusResID = statusResID;
        this.infoTextID = infoTextID;
        this.colorResId = colorResId;
    }

    public int getStatusResID() {
        return statusResID;
    }
    public int getColorResId() {
        return colorResId;
    }

    public String getStatus() {
        return status;
    }
    public int getInfoTextID() {
        return infoTextID;
    }

    /**
     * Checks the listed keys one by one with exact, case-sensitive equals called on the constant's
     * key, so a null argument does not throw and simply matches nothing. Any string not matched,
     * such as "ACTIVE" or null, falls through to active.
     */
    public static Status getStatusByStr(String statusStr) {

        if (inactive.getStatus().equals(statusStr)) {
            return inactive;
        } else if (pending_review.getStatus().equals(statusStr)) {
            return pending_review;
        } else if (pending_review_after_activation.getStatus().equals(statusStr)) {
            return pending_review_after_activation;
        } else if (pending_review_after_edit.getStatus().equals(statusStr)) {
            return pending_review_after_edit;
        } else if (active.getStatus().equals(statusStr)) {
            return active;
        } else if (refused.getStatus().equals(statusStr)) {
            return refused;
        } else if (deleted.getStatus().equals(statusStr)) {
            return deleted;
        } else if (deactivated.getStatus().equals(statusStr)) {
            return deactivated;
        } else if (hidden.getStatus().equals(statusStr)) {
            return hidden;
        } else {
            return active;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so adding, removing or reordering constants changes which
        // status a given int stands for.
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        public Status createFromParcel(Parcel in) {
            // An int outside 0..9 throws ArrayIndexOutOfBoundsException.
            return Status.values()[in.readInt()];
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
