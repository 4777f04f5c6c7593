/*
 * Builds trackers: create wraps the environment and the Engine from Engine.getInstance in a root
 * PulseTrackerImpl, and the other overloads chain update so their transform runs on top of that
 * root.
 */
package com.oblera.pulse.tracker;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.Engine;

public final class PulseTrackerFactory {

    private PulseTrackerFactory() {
        // prevent instantiation
    }

    public static PulseTracker create(PulseEnvironment pulseEnvironment) {
        Engine engine = Engine.getInstance(pulseEnvironment);
        return new PulseTrackerImpl(pulseEnvironment, engine);
    }

    public static PulseTracker create(PulseEnvironment pulseEnvironment, Transform properties) {
        return create(pulseEnvironment).update(properties);
    }

    /**
     * Root plus GenericTrackerEventProperties, so each event gets the provider, device, tracker
     * and related fields.
     */
    public static PulseTracker createWithDefaults(PulseEnvironment pulseEnvironment) {
        return create(pulseEnvironment, new GenericTrackerEventProperties());
    }
}
