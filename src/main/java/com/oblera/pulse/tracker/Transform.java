package com.oblera.pulse.tracker;

import com.google.gson.JsonObject;
import com.oblera.pulse.tracker.environment.PulseEnvironment;

/**
 * A transformation applied to an event when it is built by a {@link PulseTracker}, e.g. to add
 * static properties.
 */
public interface Transform {

    /**
     * Applies this transformation.
     *
     * @param event       the event built so far
     * @param environment the current environment of the tracker
     * @return the transformed event
     */
    JsonObject apply(JsonObject event, PulseEnvironment environment);
}
