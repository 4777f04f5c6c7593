/*
 * Single-letter ad types, each pairing a code string with a string resource id for its label.
 * getAdTypeByType turns a code back into a constant, and a Parcel carries the ordinal, read back
 * by indexing values().
 */
package se.alvotia.belarus.models.enums;

import android.os.Parcel;
import android.os.Parcelable;

import se.alvotia.belarus.R;

public enum AdType implements Parcelable {

    a("a", R.string.a),
    s("s", R.string.s),
    u("u", R.string.u),
    h("h", R.string.h),
    k("k", R.string.k);

    private String type;

    private int resID;

    AdType(String type, int resID) {
        this.type = type;
        this.resID = resID;
    }

    public String getType() {
        return type;
    }

    public int getResID() {
        return resID;
    }

    /**
     * Exact, case-sensitive match on the code; null or any unmatched string falls through to s, so
     * "A" or "x" both give s, never null.
     */
    public static AdType getAdTypeByType(String adType) {
        if (adType != null) {
            if (adType.equals(a.type))
                return a;
            else if (adType.equals(s.type))
                return s;
            else if (adType.equals(u.type))
                return u;
            else if (adType.equals(h.type))
                return h;
            else if (adType.equals(k.type))
                return k;
        }
        return s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<AdType> CREATOR = new Creator<AdType>() {

        @Override
        public AdType createFromParcel(Parcel source) {
            return AdType.values()[source.readInt()];
        }

        @Override
        public AdType[] newArray(int size) {
            return new AdType[size];
        }
    };
}
