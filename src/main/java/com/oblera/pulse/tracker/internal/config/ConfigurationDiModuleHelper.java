/*
 * Static helpers that read the configuration URL and configuration name from the environment's
 * options for dependency setup.
 */
package com.oblera.pulse.tracker.internal.config;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.utils.ObjectUtils;

final class ConfigurationDiModuleHelper {

    private ConfigurationDiModuleHelper() {
    }

    static String retrieveBaseUrl(PulseEnvironment environment) {
        String baseUrl = (String) environment.getConfigurationOption("configuration_url");
        // An explicit configuration_url option overrides the environment's own configuration URL.
        return baseUrl != null ? baseUrl : environment.getConfigurationUrl();
    }

    static String retrieveConfigurationName(PulseEnvironment environment) {
        // Unlike the URL, the name has no fallback value.
        return (String) ObjectUtils.requireNonNull(environment.getConfigurationOption("configuration_name"));
    }

}
