package com.oblera.domain.messaging.action

import java.util.UUID

class GetTimestampFromUUID(private val uuidProvider: UUIDProvider) {

    fun execute(uuid: String): Long {
        // An empty string, or anything fromString rejects with IllegalArgumentException, gives 0.
        // UUID.timestamp() also throws for UUIDs that are not time-based (version 1).
        return try {
            when {
                // UUID timestamps count 100ns units since 1582-10-15; shift to the Unix epoch and convert to milliseconds
                !uuid.isEmpty() -> (uuidProvider.fromString(uuid).timestamp() - 122192928000000000L) / 10000L
                else -> 0L
            }
        } catch (ex: IllegalArgumentException) {
            0L
        } catch (ex: UnsupportedOperationException) {
            0L
        }
    }

    /**
     * Parses a time-based UUID string; it is separate from the class so parsing can be replaced.
     */
    interface UUIDProvider {
        fun fromString(timeBasedUuidString: String): UUID
    }
}
