package se.alvotia.belarus.models.enums;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * The paid service a payment screen is opened for (the "pr" argument of MPaymentFragment).
 * toString() gives the lower-case name, the form the payment requests and MyAdsTracker use for
 * the services ("bump", "highlight", "vip", "ribbon").
 */
public enum PaymentType implements Parcelable {
    BUMP,
    HIGHLIGHT,
    VIP,
    RIBBON,
    WALLET_REFILL;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Creator<PaymentType> CREATOR = new Creator<PaymentType>() {
        @Override
        public PaymentType createFromParcel(Parcel in) {
            return PaymentType.valueOf(in.readString());
        }

        @Override
        public PaymentType[] newArray(int size) {
            return new PaymentType[size];
        }
    };
}
