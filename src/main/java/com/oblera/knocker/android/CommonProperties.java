/*
 * Adds shared fields to a tracking event JsonObject from the PulseEnvironment, mutating and
 * returning the same object.
 */
package com.oblera.knocker.android;

import com.google.gson.JsonObject;
import com.oblera.pulse.tracker.Transform;
import com.oblera.pulse.tracker.environment.PulseEnvironment;

import java.util.Date;

import static com.oblera.pulse.tracker.Helpers.formatDate;
import static com.oblera.pulse.tracker.JsonObjectFactories.createActor;
import static com.oblera.pulse.tracker.JsonObjectFactories.createDevice;
import static com.oblera.pulse.tracker.JsonObjectFactories.createGeoCoordinates;
import static com.oblera.pulse.tracker.JsonObjectFactories.createProvider;
import static com.oblera.pulse.tracker.JsonObjectFactories.createTracker;

public class CommonProperties implements Transform {

    @Override
    public JsonObject apply(JsonObject jsonObject, PulseEnvironment environment) {
        String deployStageTag = environment.getDeployStage();
        // The stage is written only when set and not "pro", so for example "dev" appears but "pro"
        // leaves the key out.
        if (deployStageTag != null && !"pro".equals(deployStageTag)) {
            jsonObject.addProperty("deployStage", deployStageTag);
        }

        String deployTag = environment.getDeployTag();
        if (deployTag != null) {
            jsonObject.addProperty("deployTag", deployTag);
        }

        jsonObject.add("provider", createProvider(environment));
        // Every event gets the fixed id "0"; like the other add calls, this replaces any value the
        // key already had.
        jsonObject.addProperty("@id", "0");
        jsonObject.add("actor", createActor());
        // Stamped at the moment apply runs.
        jsonObject.addProperty("creationDate", formatDate(new Date()));
        jsonObject.add("device", createDevice(environment));
        jsonObject.add("tracker", createTracker(environment));

        JsonObject geoCoordinates = createGeoCoordinates(environment);
        // Location is left out entirely when the environment yields no coordinates.
        if (geoCoordinates != null) {
            jsonObject.add("location", geoCoordinates);
        }

        return jsonObject;
    }
}
