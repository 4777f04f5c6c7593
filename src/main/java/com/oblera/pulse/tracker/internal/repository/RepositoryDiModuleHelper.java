/*
 * Static helpers that read database settings from the environment's options for dependency setup.
 */
package com.oblera.pulse.tracker.internal.repository;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.utils.ObjectUtils;

final class RepositoryDiModuleHelper {

    static String retrieveDatabaseName(PulseEnvironment environment) {
        return (String) ObjectUtils.requireNonNull(environment.getConfigurationOption("database_name"));
    }

    static boolean shouldUseInMemoryDatabase(PulseEnvironment environment) {
        // Only a Boolean TRUE enables the in-memory database; a missing option, or a value of any
        // other type, gives false.
        return Boolean.TRUE.equals(environment.getConfigurationOption("enable_advanced_testing"));
    }

}
