/*
 * Resolves an address string into a LocationAddress by asking the LocationRepository and mapping
 * each emitted result through the LocationAddressMapper.
 */
package com.oblera.domain.messaging;

import com.oblera.domain.messaging.model.LocationAddress;
import com.oblera.domain.messaging.model.LocationAddressMapper;
import com.oblera.domain.messaging.repositories.repository.LocationRepository;

import io.reactivex.Observable;

public class LocationAgent {
    private final LocationRepository locationRepository;
    private final LocationAddressMapper locationAddressMapper;

    public LocationAgent(LocationRepository locationRepository, LocationAddressMapper locationAddressMapper) {
        this.locationRepository = locationRepository;
        this.locationAddressMapper = locationAddressMapper;
    }

    public Observable<LocationAddress> getLocation(String address) {
        // Errors and completion from the repository pass through unchanged; only emitted items are
        // converted.
        return locationRepository.getLocation(address).map(locationAddressMapper);
    }

}
