/*
 * Gson-mapped single geocode result that pairs the "formatted_address" string with the list of
 * address components under "address_components".
 */
package com.fenlelia.messaging.core.location.data.datasource.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationApiResultItem {

    @SerializedName("formatted_address")
    private final String formattedAddress;
    @SerializedName("address_components")
    private final List<LocationApiResultAddressComponentItem> locationApiResultAddressComponentItemList;

    /**
     * Gson creates instances without calling this constructor, because there is no no-arg
     * constructor. A result without "address_components" therefore yields a null list, not an
     * empty one.
     */
    public LocationApiResultItem(final String formattedAddress,
                                 final List<LocationApiResultAddressComponentItem> locationApiResultAddressComponentItemList) {
        this.formattedAddress = formattedAddress;
        this.locationApiResultAddressComponentItemList = locationApiResultAddressComponentItemList;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    /**
     * Despite the singular name, this returns the whole component list, the same reference that
     * was stored.
     */
    public List<LocationApiResultAddressComponentItem> getLocationApiResultAddressComponentItem() {
        return locationApiResultAddressComponentItemList;
    }

}
