/*
 * Stores one extra parameter that belongs to an ad: its RU and BY values and labels, a suffix, a
 * param string and an isMultiple flag, in its own table linked to the ad. The value and label
 * fields are kept only in memory and travel in parcels alongside the stored columns. Parceling
 * goes through ParcelableUtils helpers, and readFromParcel must read in the same order and with
 * the same types that writeToParcel writes. The public Parcel constructor, and through it CREATOR,
 * both route through readFromParcel.
 */
package se.alvotia.belarus.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import se.alvotia.belarus.utils.ParcelableUtils;

@DatabaseTable(tableName = AdExtraParameterE.TABLE_NAME)
public class AdExtraParameterE implements Parcelable {

    public static final String TABLE_NAME = "adExtraParameters";

    public static final String FIELD_ID = "_id";
    public static final String FIELD_PARAMETER_ID = "parameterID";
    public static final String FIELD_VALUE_RU = "value_ru";
    public static final String FIELD_VALUE_BY = "value_by";
    public static final String FIELD_LABEL_RU = "label_ru";
    public static final String FIELD_LABEL_BY = "label_by";
    public static final String FIELD_SUFFIX = "suffix";
    public static final String FIELD_PARAM = "param";
    public static final String FIELD_AD = "ad";
    public static final String FIELD_IS_MULTIPLE = "isMultiple";

    /**
     * With generatedId, the database assigns the key on insert, so the id stays null until the row
     * is created.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_PARAMETER_ID)
    private String parameterID;

    @DatabaseField(columnName = FIELD_VALUE_RU)
    private String valueRU;

    @DatabaseField(columnName = FIELD_VALUE_BY)
    private String valueBY;

    @DatabaseField(columnName = FIELD_LABEL_RU)
    private String labelRU;

    @DatabaseField(columnName = FIELD_LABEL_BY)
    private String labelBY;

    @DatabaseField(columnName = FIELD_SUFFIX)
    private String suffix;

    /**
     * Links this parameter to one ad, and many parameter rows may point to the same ad; with
     * foreignAutoRefresh, the ad row is loaded whenever this row is read.
     */
    @DatabaseField(columnName = AdExtraParameterE.FIELD_AD, foreign = true, foreignAutoRefresh = true)
    private AdE ad;

    @DatabaseField(columnName = FIELD_PARAM)
    private String param;

    @DatabaseField(columnName = FIELD_IS_MULTIPLE)
    private Boolean isMultiple;

    /**
     * These two fields have no DatabaseField, so they are never stored; they live only in memory
     * and in parcels.
     */
    private String value;
    private String label;

    public AdExtraParameterE() {
    }

    /**
     * This constructor is public so that CREATOR can build an instance, and all reading is
     * delegated to readFromParcel.
     */
    public AdExtraParameterE(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    /**
     * Copies the stored descriptive columns from another parameter, and nulls in the source
     * overwrite values here. The id and ad are left unchanged, so this row keeps its key and
     * owner, and the in-memory value and label are not copied.
     */
    public void update(AdExtraParameterE extraParameterE) {
        setParameterID(extraParameterE.getParameterID());
        setLabelRU(extraParameterE.getLabelRU());
        setLabelBY(extraParameterE.getLabelBY());
        setValueRU(extraParameterE.getValueRU());
        setValueBY(extraParameterE.getValueBY());
        setParam(extraParameterE.getParam());
        setSuffix(extraParameterE.getSuffix());
        setIsMultiple(extraParameterE.getIsMultiple());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getParameterID() {
        return parameterID;
    }

    public void setParameterID(String parameterID) {
        this.parameterID = parameterID;
    }

    public String getValueRU() {
        return valueRU;
    }

    public void setValueRU(String valueRU) {
        this.valueRU = valueRU;
    }

    public String getValueBY() {
        return valueBY;
    }

    public void setValueBY(String valueBY) {
        this.valueBY = valueBY;
    }

    public String getLabelRU() {
        return labelRU;
    }

    public void setLabelRU(String labelRU) {
        this.labelRU = labelRU;
    }

    public String getLabelBY() {
        return labelBY;
    }

    public void setLabelBY(String labelBY) {
        this.labelBY = labelBY;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }


    public AdE getAd() {
        return ad;
    }

    public void setAd(AdE ad) {
        this.ad = ad;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(Boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    /**
     * Returns 0 as the content flags. Android treats this value as a bit
     * mask, and it is not used by the parceling code here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, this.getId());
        ParcelableUtils.write(dest, this.getParameterID());
        ParcelableUtils.write(dest, this.getValueRU());
        ParcelableUtils.write(dest, this.getValueBY());
        ParcelableUtils.write(dest, this.getValue());
        ParcelableUtils.write(dest, this.getParam());
        ParcelableUtils.write(dest, this.getLabelRU());
        ParcelableUtils.write(dest, this.getLabelBY());
        ParcelableUtils.write(dest, this.getLabel());
        ParcelableUtils.write(dest, this.getIsMultiple());
        ParcelableUtils.write(dest, this.getSuffix());
        ParcelableUtils.writeParcelable(dest, this.getAd(), flags);
    }

    /**
     * Each read must match the type of the write at the same position: readInteger for the id,
     * readBoolean for isMultiple, readParcelable for the ad, and readString for all the others.
     */
    private void readFromParcel(Parcel source) {
        this.setId(ParcelableUtils.readInteger(source));
        this.setParameterID(ParcelableUtils.readString(source));
        this.setValueRU(ParcelableUtils.readString(source));
        this.setValueBY(ParcelableUtils.readString(source));
        this.setValue(ParcelableUtils.readString(source));
        this.setParam(ParcelableUtils.readString(source));
        this.setLabelRU(ParcelableUtils.readString(source));
        this.setLabelBY(ParcelableUtils.readString(source));
        this.setLabel(ParcelableUtils.readString(source));
        this.setIsMultiple(ParcelableUtils.readBoolean(source));
        this.setSuffix(ParcelableUtils.readString(source));
        // The Parcelable comes back untyped and is cast to AdE; the ad was written last, so this
        // is the final read.
        this.setAd((AdE) ParcelableUtils.readParcelable(source));
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, and newArray
     * supplies typed arrays of the right size.
     */
    public static final Parcelable.Creator<AdExtraParameterE> CREATOR = new Parcelable.Creator<AdExtraParameterE>() {

        @Override
        public AdExtraParameterE createFromParcel(Parcel source) {
            return new AdExtraParameterE(source);
        }

        @Override
        public AdExtraParameterE[] newArray(int size) {
            return new AdExtraParameterE[size];
        }
    };
}
