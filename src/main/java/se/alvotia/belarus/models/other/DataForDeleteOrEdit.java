/*
 * Carries the identifiers and labels of one ad needed to delete or edit it, and passes them
 * between Android components as a Parcelable. Instances are built from a database Cursor row, from
 * an AdE entity or from a public constructor, then written to and rebuilt from a Parcel through
 * writeToParcel and readFromParcel, whose field orders must match.
 */
package se.alvotia.belarus.models.other;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.enums.AdType;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.ParcelableUtils;

public class DataForDeleteOrEdit implements Parcelable {

    private Long adID;
    private Long adListID;
    private String title;
    private AdType adType;
    private Status adStatus;
    private Long regionID;
    private Long actionID;
    private Long categoryID;
    private Long categoryGroupID;
    private Boolean isCompanyAd;

    /**
     * Called only by fromCursor, which fills every field through setters.
     */
    private DataForDeleteOrEdit() {}

    /**
     * Leaves adType, adStatus, regionID and isCompanyAd null.
     */
    public DataForDeleteOrEdit(Long adID, Long adListID, String title, Long categoryGroupID, Long categoryID, Long actionID) {
        this.adID = adID;
        this.adListID = adListID;
        this.title = title;
        this.categoryGroupID = categoryGroupID;
        this.categoryID = categoryID;
        this.actionID = actionID;
    }

    public DataForDeleteOrEdit(Long adID,
                               Long adListID,
                               String title,
                               Long categoryGroupID,
                               Long categoryID,
                               Long regionID,
                               Long actionID,
                               AdType adType,
                               Boolean isCompanyAd) {
        // Delegates the shared fields to the six-argument constructor, then sets the three extra
        // ones; adStatus stays null.
        this(adID, adListID, title, categoryGroupID, categoryID, actionID);
        this.adType = adType;
        this.isCompanyAd = isCompanyAd;
        this.regionID = regionID;
    }

    /**
     * Reads each field from the cursor's current row by column name through Controller helpers, so
     * the cursor must already be positioned on a row. Column names differ from field names:
     * subject feeds title, categoryGroup feeds categoryGroupID and isCompanyAdvert feeds
     * isCompanyAd.
     */
    public static DataForDeleteOrEdit fromCursor(Cursor cursor) {

        DataForDeleteOrEdit data = new DataForDeleteOrEdit();
        String adType = Controller.getItemStringValue(cursor, "type");
        String adStatus = Controller.getItemStringValue(cursor, "adStatus");

        data.setAdID(Controller.getItemLongValue(cursor, "adID"));
        data.setAdListID(Controller.getItemLongValue(cursor, "adListID"));
        data.setTitle(Controller.getItemStringValue(cursor, "subject"));
        data.setCategoryGroupID(Controller.getItemLongValue(cursor, "categoryGroup"));
        data.setCategoryID(Controller.getItemLongValue(cursor, "category"));
        data.setRegionID(Controller.getItemLongValue(cursor, "region"));
        data.setActionID(Controller.getItemLongValue(cursor, "actionID"));
        // A missing type string keeps adType null instead of being passed to
        // AdType.getAdTypeByType.
        data.setAdType(adType != null ? AdType.getAdTypeByType(adType) : null);
        data.setIsCompanyAd(Controller.getItemBooleanValue(cursor, "isCompanyAdvert"));
        // A non-null status string always gives a Status, because getStatusByStr falls back to
        // active; for example "unknown" becomes active, while a null column leaves adStatus null.
        data.setAdStatus(adStatus != null ? Status.getStatusByStr(adStatus) : null);

        return data;
    }

    /**
     * Region and company flag come from the ad's extra account, so getExtraAccount must not return
     * null; adStatus is not copied and stays null.
     */
    public static DataForDeleteOrEdit fromAdE(AdE ad) {
        return new DataForDeleteOrEdit(ad.getAdID(),
                ad.getAdListID(),
                ad.getSubject(),
                ad.getCategoryGroupID(),
                ad.getCategoryID(),
                ad.getExtraAccount().getRegionID(),
                ad.getActionID(),
                ad.getType(),
                ad.getExtraAccount().getIsCompanyAd()
                );
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel.
     */
    public DataForDeleteOrEdit(Parcel in) {
        readFromParcel(in);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getAdID() {
        return adID;
    }

    public void setAdID(Long adID) {
        this.adID = adID;
    }

    public Long getAdListID() {
        return adListID;
    }

    public void setAdListID(Long adListID) {
        this.adListID = adListID;
    }

    public AdType getAdType() {
        return adType;
    }

    public Status getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(Status adStatus) {
        this.adStatus = adStatus;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public Boolean getIsCompanyAd() {
        return isCompanyAd;
    }

    public void setIsCompanyAd(Boolean isCompanyAd) {
        this.isCompanyAd = isCompanyAd;
    }

    public Long getRegionID() {
        return regionID;
    }

    public void setRegionID(Long regionID) {
        this.regionID = regionID;
    }

    public Long getActionID() {
        return actionID;
    }

    public void setActionID(Long actionID) {
        this.actionID = actionID;
    }

    public Long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Long categoryID) {
        this.categoryID = categoryID;
    }

    public Long getCategoryGroupID() {
        return categoryGroupID;
    }

    public void setCategoryGroupID(Long categoryGroupID) {
        this.categoryGroupID = categoryGroupID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is adID, adListID, title, categoryGroupID, categoryID, isCompanyAd, regionID,
        // actionID, adType, adStatus; readFromParcel reads in exactly this order, so any added
        // field must go at the same place in both.
        ParcelableUtils.write(dest, this.getAdID());
        ParcelableUtils.write(dest, this.getAdListID());
        ParcelableUtils.write(dest, this.getTitle());
        ParcelableUtils.write(dest, this.getCategoryGroupID());
        ParcelableUtils.write(dest, this.getCategoryID());
        ParcelableUtils.write(dest, this.getIsCompanyAd());
        ParcelableUtils.write(dest, this.getRegionID());
        ParcelableUtils.write(dest, this.getActionID());
        ParcelableUtils.writeParcelable(dest, this.getAdType(), flags);
        // Status is written through its own writeToParcel, which stores only its ordinal.
        ParcelableUtils.writeParcelable(dest, this.getAdStatus(), flags);
    }

    private void readFromParcel(Parcel in) {
        setAdID(ParcelableUtils.readLong(in));
        setAdListID(ParcelableUtils.readLong(in));
        setTitle(ParcelableUtils.readString(in));
        setCategoryGroupID(ParcelableUtils.readLong(in));
        setCategoryID(ParcelableUtils.readLong(in));
        setIsCompanyAd(ParcelableUtils.readBoolean(in));
        setRegionID(ParcelableUtils.readLong(in));
        setActionID(ParcelableUtils.readLong(in));
        // The casts assume the Parcel holds the types written above; anything else throws
        // ClassCastException.
        setAdType((AdType) ParcelableUtils.readParcelable(in));
        setAdStatus((Status) ParcelableUtils.readParcelable(in));
    }

    public static final Parcelable.Creator<DataForDeleteOrEdit> CREATOR = new Parcelable.Creator<DataForDeleteOrEdit>() {
        @Override
        public DataForDeleteOrEdit createFromParcel(Parcel in) {
            return new DataForDeleteOrEdit(in);
        }

        @Override
        public DataForDeleteOrEdit[] newArray(int size) {
            return new DataForDeleteOrEdit[size];
        }
    };
}
