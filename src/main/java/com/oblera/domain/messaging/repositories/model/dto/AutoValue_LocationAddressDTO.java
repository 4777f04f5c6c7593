/*
 * Parcelable form of the location address DTO: writes the formatted address string and then the
 * list of address component items, and reads them back in that order to rebuild an instance.
 */
package com.oblera.domain.messaging.repositories.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.oblera.domain.messaging.repositories.model.api.LocationApiResultAddressComponentItem;

import java.util.List;

final class AutoValue_LocationAddressDTO extends $AutoValue_LocationAddressDTO {
    public static final Parcelable.Creator<AutoValue_LocationAddressDTO> CREATOR
            = new Parcelable.Creator<AutoValue_LocationAddressDTO>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_LocationAddressDTO createFromParcel(Parcel in) {
            // The list is read with the item class's class loader so its elements can be rebuilt;
            // the unchecked cast is needed because readArrayList returns a raw ArrayList.
            return new AutoValue_LocationAddressDTO(
                    in.readString(),
                    (List<LocationApiResultAddressComponentItem>) in.readArrayList(
                            LocationApiResultAddressComponentItem.class.getClassLoader()));
        }

        @Override
        public AutoValue_LocationAddressDTO[] newArray(int size) {
            return new AutoValue_LocationAddressDTO[size];
        }
    };

    AutoValue_LocationAddressDTO(String formattedAddress,
                                 List<LocationApiResultAddressComponentItem> addressComponents) {
        super(formattedAddress, addressComponents);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getFormattedAddress());
        // Each element must be a value Parcel.writeValue supports, otherwise writing throws at
        // runtime; the list must be written after the string to match createFromParcel.
        dest.writeList(getAddressComponents());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

}
