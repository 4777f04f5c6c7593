package by.zalrezo.analytics.rudder.events.entity

import org.junit.Assert.assertEquals
import org.junit.Test

class RudderObjectTest {

    // The integration click and shown events carry the integration's id.
    @Test
    fun theIntegrationIdIsSent() {
        val obj = RudderObject(type = RudderObject.Type.UI_ELEMENT, integrationId = "delivery")
        assertEquals("delivery", obj.parameters["integration_id"])
    }
}
