/*
 * Stores one email setting of a user account as a database row: a parameter ID, Russian and
 * Belarusian labels, a Boolean value, and a foreign key to the owning UserAccountE. UserAccountE's
 * foreign collection is filled from rows of this table that point to it. Parceling writes the id,
 * the three strings, the value and then the account, and the parcel constructor reads them back in
 * that order. update copies the four content fields and keeps the id and the owning account.
 */
package se.alvotia.belarus.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = UserAccountManageEmailE.TABLE_NAME)
public class UserAccountManageEmailE implements Parcelable {

    public static final String TABLE_NAME = "accountManageEmail";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_USER_ACCOUNT = "userAccount";
    public static final String FIELD_PARAMETER_ID = "parameterID";
    public static final String FIELD_LABEL_RU = "label_ru";
    public static final String FIELD_LABEL_BY = "label_by";
    public static final String FIELD_VALUE = "value";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * UserAccountE's foreign collection is built from rows whose value in this column is that
     * account's id. foreignAutoRefresh loads the full account when this row is read.
     */
    @DatabaseField(columnName = FIELD_USER_ACCOUNT, foreign = true, foreignAutoRefresh = true)
    private UserAccountE userAccount;

    @DatabaseField(columnName = FIELD_PARAMETER_ID)
    private String parameterID;

    @DatabaseField(columnName = FIELD_LABEL_RU)
    private String labelRU;

    @DatabaseField(columnName = FIELD_LABEL_BY)
    private String labelBY;

    /**
     * A Boolean object, so it can be null as well as true or false.
     */
    @DatabaseField(columnName = FIELD_VALUE)
    private Boolean value;

    public UserAccountManageEmailE() {
        super();
    }

    /**
     * Only parameter ID, both labels and value are copied, so the row keeps its key and owner.
     */
    public void update(UserAccountManageEmailE accountManageEmail) {
        setParameterID(accountManageEmail.getParameterID());
        setLabelRU(accountManageEmail.getLabelRU());
        setLabelBY(accountManageEmail.getLabelBY());
        setValue(accountManageEmail.getValue());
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

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    public UserAccountE getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccountE userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer id and the Boolean value, so nulls survive the round
        // trip where a primitive write would not.
        dest.writeValue(this.id);
        dest.writeString(this.parameterID);
        dest.writeString(this.labelRU);
        dest.writeString(this.labelBY);
        dest.writeValue(this.value);
        // writeParcelable records the account's class name before its own fields, and a null
        // account is written as null.
        dest.writeParcelable(this.userAccount, flags);
    }

    protected UserAccountManageEmailE(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parameterID = in.readString();
        this.labelRU = in.readString();
        this.labelBY = in.readString();
        this.value = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Must come last to match the write order, and it uses UserAccountE's class loader so its
        // CREATOR can be found.
        this.userAccount = in.readParcelable(UserAccountE.class.getClassLoader());
    }

    /**
     * UserAccountE's parcel constructor passes this CREATOR to readTypedList to rebuild each item
     * in its collection.
     */
    public static final Parcelable.Creator<UserAccountManageEmailE> CREATOR = new Parcelable.Creator<UserAccountManageEmailE>() {
        public UserAccountManageEmailE createFromParcel(Parcel source) {
            return new UserAccountManageEmailE(source);
        }

        public UserAccountManageEmailE[] newArray(int size) {
            return new UserAccountManageEmailE[size];
        }
    };
}
