package com.oblera.pulse.tracker;

/**
 * A {@link PulseTracker} with the operations that act on every tracker sharing its state:
 * enabling tracking and setting the user.
 */
public interface GlobalPulseTracker extends PulseTracker {

    /**
     * Enables or disables tracking.
     *
     * @param enabled whether events are tracked
     */
    void enableTracking(boolean enabled);

    /**
     * Sets the user as identified.
     *
     * @param uid the user id
     */
    void setUserIdentified(String uid);

    /**
     * Sets the user as anonymous.
     */
    void setUserAnonymous();

    /**
     * Drops the current environment id, so a new one is obtained.
     */
    void resetEnvironmentId();
}
