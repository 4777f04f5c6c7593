/*
 * Adds Parcelable support to the location address value by writing its two string fields in a
 * fixed order and reading them back in that same order to rebuild an instance.
 */
package com.oblera.domain.messaging.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LocationAddress extends $AutoValue_LocationAddress {
    public static final Parcelable.Creator<AutoValue_LocationAddress> CREATOR
            = new Parcelable.Creator<AutoValue_LocationAddress>() {
        @Override
        public AutoValue_LocationAddress createFromParcel(Parcel in) {
            // Reads must follow writeToParcel's order: formatted address first, then short
            // address; swapping either side would silently swap the two fields.
            return new AutoValue_LocationAddress(
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_LocationAddress[] newArray(int size) {
            return new AutoValue_LocationAddress[size];
        }
    };

    AutoValue_LocationAddress(String formattedAddress, String shortAddress) {
        super(formattedAddress, shortAddress);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getFormattedAddress());
        dest.writeString(getShortAddress());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

}
