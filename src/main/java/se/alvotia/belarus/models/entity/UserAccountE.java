/*
 * Extends AccountE with a stored accountID column and a lazily loaded collection of
 * UserAccountManageEmailE rows whose foreign key points to this account. Parceling writes the
 * superclass fields first, then accountID, then the collection as a typed list. The parcel
 * constructor reads them back in that same order. update copies both added fields after the
 * superclass fields.
 */
package se.alvotia.belarus.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = UserAccountE.TABLE_NAME)
public class UserAccountE extends AccountE {

    public static final String TABLE_NAME = "userAccountE";
    public static final String FIELD_ACCOUNT_ID = "account_id";

    /**
     * With eager set to false, ORMLite supplies a collection that queries the database when it is
     * iterated, rather than when the account is loaded.
     */
    @ForeignCollectionField(eager = false)
    private Collection<UserAccountManageEmailE> accountManageEmailCollection;

    @DatabaseField(columnName = FIELD_ACCOUNT_ID)
    private Long accountID;

    public UserAccountE() {
        super();
    }

    public Collection<UserAccountManageEmailE> getAccountManageEmailCollection() {
        return accountManageEmailCollection;
    }

    public void setAccountManageEmailCollection(Collection<UserAccountManageEmailE> accountManageEmailCollection) {
        this.accountManageEmailCollection = accountManageEmailCollection;
    }

    @Override
    public void update(AccountE account) {
        super.update(account);
        UserAccountE userAccountE = (UserAccountE) account;
        setAccountID(userAccountE.getAccountID());
        setAccountManageEmailCollection(userAccountE.getAccountManageEmailCollection());
    }

    public Long getAccountID() {
        return accountID;
    }

    public void setAccountID(Long accountID) {
        this.accountID = accountID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.accountID);
        // A null collection is written as an empty list, so the parcel constructor always produces
        // a non-null ArrayList. Copying into an ArrayList iterates a lazy ORMLite collection,
        // which runs its query.
        if (this.accountManageEmailCollection == null) {
            dest.writeTypedList(new ArrayList<UserAccountManageEmailE>());
        } else {
            dest.writeTypedList(new ArrayList<>(this.accountManageEmailCollection));
        }
    }

    protected UserAccountE(Parcel in) {
        super(in);
        // readValue with the Long class loader matches writeValue and keeps a null accountID as
        // null.
        this.accountID = (Long) in.readValue(Long.class.getClassLoader());
        List<UserAccountManageEmailE> collection = new ArrayList<>();
        in.readTypedList(collection, UserAccountManageEmailE.CREATOR);
        this.accountManageEmailCollection = collection;
    }

    /**
     * Android finds this field by name to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<UserAccountE> CREATOR = new Parcelable.Creator<UserAccountE>() {
        public UserAccountE createFromParcel(Parcel source) {
            return new UserAccountE(source);
        }

        public UserAccountE[] newArray(int size) {
            return new UserAccountE[size];
        }
    };
}
