/*
 * Stores one image of an ad as a database row through ORMLite, with a foreign key to its AdE, and
 * lets it travel between Android components as a Parcelable. The imageUri and isEmpty fields have
 * no column, so they are never stored in the database. The parcel carries the URL, id, image ID,
 * order, isEmpty and yamsStorage, but not the ad or imageUri. update copies the stored content
 * fields from another instance while keeping this row's id and ad.
 */
package se.alvotia.belarus.models.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import se.alvotia.belarus.utils.ParcelableUtils;

@DatabaseTable(tableName = AdImageE.TABLE_NAME)
public class AdImageE implements Parcelable {

    public static final String TABLE_NAME = "adImage";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_AD = "ad";
    public static final String FIELD_IMAGE_URL = "imageUrl";
    public static final String FIELD_IMAGE_ID = "imageID";
    public static final String FIELD_YAMS_STORAGE = "yams_storage";
    public static final String FIELD_ORDER = "_order";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * With foreignAutoRefresh, ORMLite loads the whole AdE when this row is read, not just its id.
     */
    @DatabaseField(columnName = FIELD_AD, foreign = true, foreignAutoRefresh = true)
    private AdE ad;

    @DatabaseField(columnName = FIELD_IMAGE_URL)
    private String imageUrl;

    @DatabaseField(columnName = FIELD_IMAGE_ID)
    private String imageID;

    /**
     * Defaults to false, so rows made by either constructor store false until it is set.
     */
    @DatabaseField(columnName = FIELD_YAMS_STORAGE)
    private Boolean yamsStorage = false;

    @DatabaseField(columnName = FIELD_ORDER)
    private Long order;

    /**
     * Starts as true on every new instance, including rows loaded from the database, because it
     * has no column; only a parcel can carry another value across.
     */
    private Boolean isEmpty = true;

    /**
     * Not written to the parcel, so an instance rebuilt by CREATOR has null here.
     */
    private Uri imageUri;

    public AdImageE() {
        super();
    }

    public AdImageE (String imageID, String imageUrl, Long order) {
        this.imageID = imageID;
        this.imageUrl = imageUrl;
        this.order = order;
    }

    public AdImageE(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Copies image ID, URL, order and yamsStorage only; id, ad, isEmpty and imageUri keep their
     * current values.
     */
    public void update(AdImageE image) {
        setImageID(image.getImageID());
        setImageUrl(image.getImageUrl());
        setOrder(image.getOrder());
        setYamsStorage(image.getYamsStorage());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public AdE getAd() {
        return ad;
    }

    public void setAd(AdE ad) {
        this.ad = ad;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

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

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public Boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(Boolean empty) {
        isEmpty = empty;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri localImageUri) {
        this.imageUri = localImageUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, getImageUrl());
        ParcelableUtils.write(dest, getId());
        ParcelableUtils.write(dest, getImageID());
        ParcelableUtils.write(dest, getOrder());
        ParcelableUtils.write(dest, isEmpty());
        ParcelableUtils.write(dest, getYamsStorage());
    }

    /**
     * Reads the same six values in the same order writeToParcel wrote them.
     */
    private void readFromParcel(Parcel in) {
        setImageUrl(ParcelableUtils.readString(in));
        setId(ParcelableUtils.readInteger(in));
        setImageID(ParcelableUtils.readString(in));
        setOrder(ParcelableUtils.readLong(in));
        setEmpty(ParcelableUtils.readBoolean(in));
        setYamsStorage(ParcelableUtils.readBoolean(in));
    }

    /**
     * Android finds this field by name to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<AdImageE> CREATOR = new Parcelable.Creator<AdImageE>() {
        @Override
        public AdImageE createFromParcel(Parcel in) {
            return new AdImageE(in);
        }

        @Override
        public AdImageE[] newArray(int size) {
            return new AdImageE[size];
        }
    };
}
