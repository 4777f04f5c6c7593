/*
 * Registers and unregisters a device's push token through two separate repositories and reduces
 * each response DTO to a Boolean. Registration runs inside AuthenticatedAgent.executeWithSession,
 * so the user comes from the current messaging session. Unregistration takes the user id from the
 * caller and consults no session.
 */
package com.oblera.domain.messaging;

import com.google.auto.value.AutoValue;
import com.oblera.domain.messaging.base.session.AuthenticatedAgent;
import com.oblera.domain.messaging.repositories.repository.RegisterDeviceRepository;
import com.oblera.domain.messaging.repositories.repository.UnregisterDeviceRepository;
import com.oblera.domain.messaging.repositories.source.push.RegisterDeviceDTO;
import com.oblera.domain.messaging.repositories.source.push.RegisterDeviceRequest;
import com.oblera.domain.messaging.repositories.source.push.UnregisterDeviceDTO;
import com.oblera.domain.messaging.repositories.source.push.UnregisterDeviceRequest;

import io.reactivex.Single;

@AutoValue
public abstract class RegisterDeviceAgent {

    RegisterDeviceAgent() {}


    /**
     * PUBLIC API
     */

    public static RegisterDeviceAgent create(RegisterDeviceRepository registerDeviceRepository,
            UnregisterDeviceRepository unregisterDeviceRepository,
            AuthenticatedAgent authenticatedAgent) {
        return new AutoValue_RegisterDeviceAgent(registerDeviceRepository,
                unregisterDeviceRepository, authenticatedAgent);
    }

    public Single<Boolean> registerDevice(final String token, String deviceId) {
        // The request takes its arguments as (session id, deviceId, token), not in this method's
        // order, and the user comes from the session, never from the caller. singleOrError turns
        // the result into a Single that fails if the stream emits nothing or more than one item.
        return authenticatedAgent().executeWithSession(messagingSession ->
                registerDeviceRepository().registerDevice(
                        RegisterDeviceRequest.create(messagingSession.getId(), deviceId, token))
        ).map(RegisterDeviceDTO::isRegistered).singleOrError();
    }

    public Single<Boolean> unregisterDevice(final String userId, final String token,
                                              String deviceId) {
        // The request order is (userId, deviceId, token), which differs from this method's
        // parameter order.
        return unregisterDeviceRepository().unregisterDevice(UnregisterDeviceRequest.create(userId, deviceId, token))
                .map(UnregisterDeviceDTO::isUnregistered);
    }

    /**
     * ABSTRACT METHODS
     */

    abstract AuthenticatedAgent authenticatedAgent();

    abstract RegisterDeviceRepository registerDeviceRepository();

    abstract UnregisterDeviceRepository unregisterDeviceRepository();
}
