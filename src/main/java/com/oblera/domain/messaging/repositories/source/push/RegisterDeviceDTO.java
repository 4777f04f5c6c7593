/*
 * Immutable result of a registration attempt, holding only whether it succeeded.
 */
package com.oblera.domain.messaging.repositories.source.push;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RegisterDeviceDTO {

    public abstract boolean isRegistered();

    public static RegisterDeviceDTO create(boolean isRegistered) {
        return new AutoValue_RegisterDeviceDTO(isRegistered);
    }

}
