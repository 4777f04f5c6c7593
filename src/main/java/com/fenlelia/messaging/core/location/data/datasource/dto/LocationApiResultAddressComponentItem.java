package com.fenlelia.messaging.core.location.data.datasource.dto;

/**
 * One entry of a geocoding result's "address_components" list (LocationApiResultItem). No caller
 * reads its parts, so it declares none.
 */
public class LocationApiResultAddressComponentItem {
}
