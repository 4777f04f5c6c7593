/*
 * Five action kinds, each paired with the lowercase string returned by getType, plus a fixed key
 * string. A Parcel carries only the ordinal of the constant, and createFromParcel indexes values()
 * with it, so writer and reader must share the same constant order, and an out-of-range int throws
 * ArrayIndexOutOfBoundsException.
 */
package se.alvotia.belarus.models.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum AdActionType implements Parcelable {

    CHECK_ACCOUNT("check_account"),
    LOGIN("login"),
    INSERT_AD("insert_ad"),
    EDIT_AD("edit_ad"),
    SEARCH("search");

    public static final String KEY_ACTION_TYPE = "action_type";

    private String type;

    AdActionType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<AdActionType> CREATOR = new Creator<AdActionType>() {

        @Override
        public AdActionType createFromParcel(Parcel source) {
            return AdActionType.values()[source.readInt()];
        }

        @Override
        public AdActionType[] newArray(int size) {
            return new AdActionType[size];
        }
    };

}
