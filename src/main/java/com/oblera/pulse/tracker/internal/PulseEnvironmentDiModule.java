package com.oblera.pulse.tracker.internal;

import com.oblera.pulse.tracker.environment.PulseEnvironment;

/**
 * Dependency injection module holding the {@link PulseEnvironment} the tracker was built with.
 */
public class PulseEnvironmentDiModule {

    final PulseEnvironment pulseEnvironment;

    public PulseEnvironmentDiModule(PulseEnvironment pulseEnvironment) {
        this.pulseEnvironment = pulseEnvironment;
    }

    public PulseEnvironment providePulseEnvironment() {
        return pulseEnvironment;
    }
}
