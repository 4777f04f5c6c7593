/*
 * Immutable holder for the unregistered flag, with equality and hashing based only on that
 * boolean.
 */
package com.oblera.domain.messaging.repositories.source.push;

final class AutoValue_UnregisterDeviceDTO extends UnregisterDeviceDTO {

    private final boolean unregistered;

    AutoValue_UnregisterDeviceDTO(
            boolean unregistered) {
        this.unregistered = unregistered;
    }

    @Override
    public boolean isUnregistered() {
        return unregistered;
    }

    @Override
    public String toString() {
        return "UnregisterDeviceDTO{"
                + "unregistered=" + unregistered
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any UnregisterDeviceDTO, of whatever implementation, is compared through its accessor.
        if (o instanceof UnregisterDeviceDTO) {
            UnregisterDeviceDTO that = (UnregisterDeviceDTO) o;
            return (this.unregistered == that.isUnregistered());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Same boolean constants that Boolean.hashCode returns: 1231 for true and 1237 for false.
        h ^= unregistered ? 1231 : 1237;
        return h;
    }
}
