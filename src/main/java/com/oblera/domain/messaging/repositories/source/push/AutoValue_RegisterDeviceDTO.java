/*
 * Immutable holder for the registered flag, with equality and hashing based on that flag alone.
 */
package com.oblera.domain.messaging.repositories.source.push;

final class AutoValue_RegisterDeviceDTO extends RegisterDeviceDTO {

    private final boolean registered;

    AutoValue_RegisterDeviceDTO(
            boolean registered) {
        this.registered = registered;
    }

    @Override
    public boolean isRegistered() {
        return registered;
    }

    @Override
    public String toString() {
        return "RegisterDeviceDTO{"
                + "registered=" + registered
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any RegisterDeviceDTO through its accessor, so other implementations
        // with the same flag count as equal.
        if (o instanceof RegisterDeviceDTO) {
            RegisterDeviceDTO that = (RegisterDeviceDTO) o;
            return (this.registered == that.isRegistered());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= registered ? 1231 : 1237;
        return h;
    }
}
