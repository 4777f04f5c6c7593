/*
 * Stores an account's details that are attached to a single ad, in their own table, and adds a
 * link to that ad. It also adds two in-memory values, accountID and isHaveAccount, which are
 * parceled but not persisted. Parceling extends the base: the inherited fields are written and
 * read first, then the ad, accountID and isHaveAccount in the same order.
 */
package se.alvotia.belarus.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = AdExtraAccountE.TABLE_NAME)
public class AdExtraAccountE extends AccountE {

    public static final String TABLE_NAME = "adExtraAaccountE";
    public static final String FIELD_AD = "ad";

    /**
     * The ad is loaded automatically through foreignAutoRefresh when this row is read, and it is
     * parceled as a nested Parcelable.
     */
    @DatabaseField(columnName = AdExtraAccountE.FIELD_AD, foreign = true, foreignAutoRefresh = true)
    private AdE ad;

    private Long accountID;
    private Boolean isHaveAccount;

    public AdExtraAccountE() {

    }

    /**
     * Copies the base fields, then the ad; the argument must be an AdExtraAccountE or the cast
     * throws ClassCastException, and accountID and isHaveAccount are not copied.
     */
    @Override
    public void update(AccountE accountE) {
        super.update(accountE);
        setAd(((AdExtraAccountE) accountE).getAd());
    }

    public AdE getAd() {
        return ad;
    }

    public void setAd(AdE ad) {
        this.ad = ad;
    }

    public Long getAccountID() {
        return accountID;
    }

    public void setAccountID(Long accountID) {
        this.accountID = accountID;
    }

    public Boolean getIsHaveAccount() {
        return isHaveAccount;
    }

    public void setIsHaveAccount(Boolean isHaveAccount) {
        this.isHaveAccount = isHaveAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.ad, flags);
        dest.writeValue(this.accountID);
        dest.writeValue(this.isHaveAccount);
    }

    /**
     * super(in) must run first because the base fields sit at the front of the parcel.
     */
    protected AdExtraAccountE(Parcel in) {
        super(in);
        this.ad = in.readParcelable(AdE.class.getClassLoader());
        this.accountID = (Long) in.readValue(Long.class.getClassLoader());
        this.isHaveAccount = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdExtraAccountE> CREATOR = new Parcelable.Creator<AdExtraAccountE>() {
        @Override
        public AdExtraAccountE createFromParcel(Parcel source) {
            return new AdExtraAccountE(source);
        }

        @Override
        public AdExtraAccountE[] newArray(int size) {
            return new AdExtraAccountE[size];
        }
    };
}
