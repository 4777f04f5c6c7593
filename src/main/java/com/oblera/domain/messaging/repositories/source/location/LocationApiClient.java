/*
 * Looks up a location for a formatted address through a REST client, using a stored API key. It
 * maps each result to a LocationAddressDTO and exposes it as an Observable.
 */
package com.oblera.domain.messaging.repositories.source.location;

import com.oblera.domain.messaging.repositories.mapper.LocationAddressDTOMapper;
import com.oblera.domain.messaging.repositories.model.dto.LocationAddressDTO;

import com.fenlelia.messaging.core.location.data.datasource.LocationApiRest;

import io.reactivex.Observable;

public class LocationApiClient implements LocationDataSource {

    private final LocationApiRest locationApiRest;
    private final LocationAddressDTOMapper locationAddressDTOMapper;
    private final String googleApiKey;

    public LocationApiClient(String googleApiKey, LocationApiRest locationApiRest,
            LocationAddressDTOMapper locationAddressDTOMapper) {
        this.googleApiKey = googleApiKey;
        this.locationApiRest = locationApiRest;
        this.locationAddressDTOMapper = locationAddressDTOMapper;
    }

    @Override
    public Observable<LocationAddressDTO> getLocation(String formattedAddress) {
        // Only null is checked; in that case the stream fails at once with an
        // IllegalStateException that has no message, and no request is made.
        if (googleApiKey == null) {
            return Observable.error(new IllegalStateException());
        } else {
            // The mapper is applied as the map function to the REST result, then turned into an
            // Observable to match the LocationDataSource signature.
            return locationApiRest.getLocation(formattedAddress, googleApiKey)
                    .map(locationAddressDTOMapper)
                    .toObservable();
        }

    }
}
