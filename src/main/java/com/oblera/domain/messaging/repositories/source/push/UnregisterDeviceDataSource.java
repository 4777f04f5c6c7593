/*
 * Contract for an unregistration source: it answers a request and can record the result it gets
 * back.
 */
package com.oblera.domain.messaging.repositories.source.push;

import io.reactivex.Observable;

public interface UnregisterDeviceDataSource {

    Observable<UnregisterDeviceDTO> unregisterDevice(UnregisterDeviceRequest unregisterDeviceRequest);

    void populateUnregistration(UnregisterDeviceRequest unregisterDeviceRequest, UnregisterDeviceDTO unregisterDeviceDTO);

}
