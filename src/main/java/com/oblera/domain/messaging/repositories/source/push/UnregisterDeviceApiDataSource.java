/*
 * Unregisters a device through the REST client and turns the HTTP result into an
 * UnregisterDeviceDTO. It keeps no local state.
 */
package com.oblera.domain.messaging.repositories.source.push;

import io.reactivex.Observable;

public class UnregisterDeviceApiDataSource implements UnregisterDeviceDataSource {

    private final UnregisterDeviceApiRest unregisterDeviceApiRest;

    public UnregisterDeviceApiDataSource(UnregisterDeviceApiRest unregisterDeviceApiRest) {
        this.unregisterDeviceApiRest = unregisterDeviceApiRest;
    }

    @Override
    public void populateUnregistration(UnregisterDeviceRequest request,
            UnregisterDeviceDTO unregisterDeviceDTO) {
        //No action required
    }

    @Override
    public Observable<UnregisterDeviceDTO> unregisterDevice(UnregisterDeviceRequest unregisterDeviceRequest) {
        String userId = unregisterDeviceRequest.getUserId();
        String deviceType = unregisterDeviceRequest.getDeviceType();
        String deviceToken = unregisterDeviceRequest.getDeviceToken();
        // The user id, device type and token are passed as separate arguments; a non-2xx response
        // gives unregistered=false instead of an error.
        return unregisterDeviceApiRest.unregisterDevice(userId, deviceType, deviceToken)
                .map(bodyResponse -> UnregisterDeviceDTO.create(bodyResponse.isSuccessful()));
    }

}
