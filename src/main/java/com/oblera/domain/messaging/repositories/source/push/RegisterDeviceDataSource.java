/*
 * Contract for a registration source: it answers a request and can record the result it receives
 * back.
 */
package com.oblera.domain.messaging.repositories.source.push;

import io.reactivex.Observable;

public interface RegisterDeviceDataSource {

    Observable<RegisterDeviceDTO> registerDevice(RegisterDeviceRequest registerDeviceRequest);

    void populateRegistration(RegisterDeviceRequest request, RegisterDeviceDTO registerDeviceDTO);

}
