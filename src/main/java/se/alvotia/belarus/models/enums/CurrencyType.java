/*
 * Currencies, each with a string resource id for its label and a separate index string. A constant
 * can be found by its name through getCurrencyType or by its index through getCurrencyTypeByIndex,
 * while a Parcel carries the ordinal; the index does not follow declaration order.
 */
package se.alvotia.belarus.models.enums;

import android.os.Parcel;
import android.os.Parcelable;

import se.alvotia.belarus.R;

public enum CurrencyType implements Parcelable {

    /**
     * Index values differ from ordinals: BYR has ordinal 0 but index "1", and USD has ordinal 1
     * but index "0".
     */
    BYR(new Integer(R.string.currency_type_byr), "1"),
    USD(new Integer(R.string.currency_type_usd), "0"),
    EUR(new Integer(R.string.currency_type_eur), "2"),
    KUF(new Integer(R.string.currency_type_kuf), "3");

    private Integer currencyResID;

    private String index;

    CurrencyType(Integer currencyResID, String index) {
        this.currencyResID = currencyResID;
        this.index = index;
    }

    public Integer getCurrencyResID() {
        return currencyResID;
    }

    public String getIndex() {
        return index;
    }

    /**
     * toString is not overridden, so this matches the exact, case-sensitive constant name; "usd",
     * null or any other text returns null.
     */
    public static CurrencyType getCurrencyType(String type) {
        if (BYR.toString().equals(type)) {
            return BYR;
        } else if (USD.toString().equals(type)) {
            return USD;
        } else if (EUR.toString().equals(type)) {
            return EUR;
        } else if (KUF.toString().equals(type)) {
            return KUF;
        }
        return null;
    }

    /**
     * A null index throws NullPointerException; any unmatched index, such as "7", falls back to
     * BYR.
     */
    public static CurrencyType getCurrencyTypeByIndex(String index) {
        if (index.equals(BYR.getIndex())) {
            return BYR;
        } else if (index.equals(USD.getIndex())) {
            return USD;
        } else if (index.equals(EUR.getIndex())) {
            return EUR;
        } else if (index.equals(KUF.getIndex())) {
            return KUF;
        }

        return BYR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not the index, so USD travels as 1.
        dest.writeInt(ordinal());
    }

    public static final Creator<CurrencyType> CREATOR = new Creator<CurrencyType>() {

        @Override
        public CurrencyType createFromParcel(Parcel source) {
            return CurrencyType.values()[source.readInt()];
        }

        @Override
        public CurrencyType[] newArray(int size) {
            return new CurrencyType[size];
        }
    };

}
