/*
 * Registers a device through the REST endpoint and turns the HTTP outcome into a
 * RegisterDeviceDTO. It records nothing locally after a response.
 */
package com.oblera.domain.messaging.repositories.source.push;

import io.reactivex.Observable;

public class RegisterDeviceApiDataSource implements RegisterDeviceDataSource {

    private final RegisterDeviceApiRest registerDeviceApiRest;

    public RegisterDeviceApiDataSource(RegisterDeviceApiRest registerDeviceApiRest) {
        this.registerDeviceApiRest = registerDeviceApiRest;
    }

    @Override
    public Observable<RegisterDeviceDTO> registerDevice(RegisterDeviceRequest registerDeviceRequest) {
        String userId = registerDeviceRequest.getUserId();
        // The user id goes into the URL path because it is left out of the serialized body;
        // isSuccessful is true only for 2xx codes, so an error status gives registered=false
        // instead of an error signal.
        return registerDeviceApiRest.registerDevice(userId, registerDeviceRequest)
                .map(bodyResponse -> RegisterDeviceDTO.create(bodyResponse.isSuccessful()));
    }

    /**
     * Leaving this empty means the remote source stores nothing after a registration result.
     */
    @Override
    public void populateRegistration(RegisterDeviceRequest request, RegisterDeviceDTO registerDeviceDTO) {
    }

}
