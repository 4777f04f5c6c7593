package app.booking.serialization

import org.junit.Assert.assertEquals
import org.junit.Test

class MapSerializerTest {

    // What serialize writes, deserialize reads back as the same map.
    @Test
    fun aSerializedMapDeserializesToTheSameMap() {
        val map = mapOf("guests" to "2", "children" to "")
        assertEquals(map, map.serialize().deserialize())
    }
}
