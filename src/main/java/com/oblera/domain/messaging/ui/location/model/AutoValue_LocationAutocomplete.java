/*
 * Parcelable form of the location autocomplete value: writes place id, address and city as
 * CharSequences through TextUtils and reads them back in the same order to rebuild an instance.
 */
package com.oblera.domain.messaging.ui.location.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

final class AutoValue_LocationAutocomplete extends $AutoValue_LocationAutocomplete {
    public static final Parcelable.Creator<AutoValue_LocationAutocomplete> CREATOR
            = new Parcelable.Creator<AutoValue_LocationAutocomplete>() {
        @Override
        public AutoValue_LocationAutocomplete createFromParcel(Parcel in) {
            // CHAR_SEQUENCE_CREATOR restores supported text spans as well as plain characters, and
            // the three reads must follow writeToParcel's order.
            return new AutoValue_LocationAutocomplete(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
        }

        @Override
        public AutoValue_LocationAutocomplete[] newArray(int size) {
            return new AutoValue_LocationAutocomplete[size];
        }
    };

    AutoValue_LocationAutocomplete(CharSequence placeId, CharSequence address, CharSequence city) {
        super(placeId, address, city);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // TextUtils.writeToParcel keeps supported spans along with the text, and the flags are
        // passed through to it.
        TextUtils.writeToParcel(getPlaceId(), dest, flags);
        TextUtils.writeToParcel(getAddress(), dest, flags);
        TextUtils.writeToParcel(getCity(), dest, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
