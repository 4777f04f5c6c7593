package com.fenlelia.houston.event.data.shared

/**
 * Describes the device using the environment id.
 * @property environmentId An anonymous identifier which the user gets assigned when
 * using the Oblera Accounts client library on its first login attempt.
 */
data class Device(
    val environmentId: String
) {
    companion object {
        /**
         * Creates a [Device] with the environment id
         * and adds the environment id prefix if it is not present.
         * @property envId An anonymous identifier.
         */
        fun create(envId: String) = Device(
            environmentId = when {
                // Any id containing sdrn: anywhere is taken as already complete and kept as is;
                // every other id, even an empty one, gets the full environment prefix, so "abc"
                // becomes "sdrn:oblera:environment:abc".
                !envId.contains("sdrn:") -> "sdrn:oblera:environment:$envId"
                else -> envId
            }
        )
    }
}
