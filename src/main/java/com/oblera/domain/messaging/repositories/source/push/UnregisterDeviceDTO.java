/*
 * Immutable result of an unregistration attempt, holding only whether it succeeded.
 */
package com.oblera.domain.messaging.repositories.source.push;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UnregisterDeviceDTO {

    public abstract boolean isUnregistered();

    public static UnregisterDeviceDTO create(boolean isUnregistered) {
        return new AutoValue_UnregisterDeviceDTO(isUnregistered);
    }

}
