package com.oblera.domain.messaging.action

import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

class GetTimestampFromUUIDTest {

    // A random (version 4) UUID carries no time, so it gives 0 like any other id without one.
    @Test
    fun aRandomUuidGivesZero() {
        val timestampFromUUID = GetTimestampFromUUID(object : GetTimestampFromUUID.UUIDProvider {
            override fun fromString(timeBasedUuidString: String): UUID = UUID.fromString(timeBasedUuidString)
        })

        assertEquals(0L, timestampFromUUID.execute("3f2b8c1e-5a4d-4e7b-9c21-7d6e5f4a3b2c"))
    }
}
