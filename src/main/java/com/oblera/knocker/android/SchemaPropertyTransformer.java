/*
 * Pulse Transform that stamps a fixed schema identifier onto each event it is given; the two
 * factory methods pick the view or engagement schema string. apply mutates the passed object and
 * returns it.
 */
package com.oblera.knocker.android;

import com.google.gson.JsonObject;
import com.oblera.pulse.tracker.Transform;
import com.oblera.pulse.tracker.environment.PulseEnvironment;

public class SchemaPropertyTransformer implements Transform {
    static final String VIEW_SCHEMA = "http://schema.example/events/engagement-event.json/184.json#";
    static final String ENGAGEMENT_SCHEMA = "http://schema.example/events/engagement-event.json/210.json#";

    static SchemaPropertyTransformer createTrackingSchema() {
        return new SchemaPropertyTransformer(VIEW_SCHEMA);
    }

    static SchemaPropertyTransformer createEngagementSchema() {
        return new SchemaPropertyTransformer(ENGAGEMENT_SCHEMA);
    }

    private final String schema;

    private SchemaPropertyTransformer(String schema) {
        this.schema = schema;
    }

    @Override
    public JsonObject apply(JsonObject eventList, PulseEnvironment pulseEnvironment) {
        // addProperty replaces any existing "schema" value, so applying the transform twice leaves
        // the last schema in place.
        eventList.addProperty("schema", schema);
        return eventList;
    }
}
