package com.oblera.pulse.tracker;

import com.google.gson.JsonObject;
import com.oblera.pulse.tracker.environment.PulseEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * Basic interface of pulse tracker.
 *
 * <p>This interface and its implementations are immutable, because each updating operation
 * ({@link #update(Transform)}) creates and returns a new instance of {@link PulseTracker}.
 *
 * <p>It means that <strong>two different tracker
 * instances may duplicate the data and track the same events</strong>, unless intentionally
 * created for the different purpose.
 *
 */
public interface PulseTracker {

    /**
     * Provides an instance of {@link GlobalPulseTracker}, {@link PulseEnvironment} and
     * enabling/disabling tracking.
     *
     * @return instance of {@link GlobalPulseTracker}
     */
    GlobalPulseTracker global();

    /**
     * Provides a current instance of {@link PulseEnvironment}.
     *
     * @return current instance of {@link PulseEnvironment}
     */
    PulseEnvironment getPulseEnvironment();

    /**
     * Creates a new tracker object that reuses a state the original tracker. However, the new
     * instance contains a certain transformation function that will be applied when
     * {@link PulseTracker#track(JsonObject)} is being called.
     *
     * <p>Static properties should be set here.
     *
     * <p>This method does not have any side-effects and is always safe to call.
     *
     * @param properties transform function
     * @return new instance of {@link PulseTracker}
     */
    PulseTracker update(Transform properties);

    /**
     * Builds a Pulse Tracker JSON object.
     * @param properties event properties
     * @return the built event object
     */
    JsonObject build(JsonObject properties);

    /**
     * Converts event to valid Pulse event and then posts it. The preconfigured properties
     * which usually contain static values will be added to the event.
     */
    void track();

    /**
     * Converts event to valid Pulse event and then posts it. The preconfigured properties
     * which usually contain static values will be added to the event.
     * @param properties event properties
     */
    void track(JsonObject properties);

    /**
     * Converts event to valid Pulse event and then posts it blocking. The
     * preconfigured properties which usually contain static values will be added to the event.
     */
    void trackBlocking();

    /**
     * Converts event to valid Pulse event and then posts it blocking. The
     * preconfigured properties which usually contain static values will be added to the event.
     *
     * @param properties event properties
     * @param timeout the maximum time to wait
     * @param unit the time unit of the timeout argument
     */
    void trackBlocking(JsonObject properties, Long timeout, TimeUnit unit);
}
