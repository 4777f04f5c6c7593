/*
 * Models one location result: a formatted address string from "formatted_address" and its address
 * components from "address_components". The component item type comes from a separate location
 * data-source package.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.messaging.core.location.data.datasource.dto.LocationApiResultAddressComponentItem;

import java.util.List;

public class LocationApiResultItem {

    @SerializedName(value = "formatted_address")
    private final String formattedAddress;

    @SerializedName(value = "address_components")
    private final List<LocationApiResultAddressComponentItem> locationApiResultAddressComponentItemList;

    public LocationApiResultItem(final String formattedAddress, final List<LocationApiResultAddressComponentItem> locationApiResultAddressComponentItemList) {
        this.formattedAddress = formattedAddress;
        this.locationApiResultAddressComponentItemList = locationApiResultAddressComponentItemList;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    /**
     * Despite the singular name, this returns the whole component list, in the order the JSON
     * array gave it.
     */
    public List<LocationApiResultAddressComponentItem> getLocationApiResultAddressComponentItem() {
        return locationApiResultAddressComponentItemList;
    }
}
