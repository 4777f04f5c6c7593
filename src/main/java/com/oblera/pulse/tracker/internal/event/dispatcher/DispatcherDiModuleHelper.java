/*
 * Static helpers that resolve the data collector URL and the dispatch interval from the
 * environment's options, with the URL falling back to the stored configuration.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.repository.Configuration;
import com.oblera.pulse.tracker.internal.repository.ConfigurationDao;
import com.oblera.pulse.tracker.internal.utils.ObjectUtils;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

final class DispatcherDiModuleHelper {

    private DispatcherDiModuleHelper() {
    }

    static String retrieveDataCollectorUrl(PulseEnvironment environment, ConfigurationDao configurationDao) {
        String configUrl = (String) environment.getConfigurationOption("data_collector_url");
        // Only null is checked, so an empty data_collector_url option still wins over the stored
        // configuration.
        if (configUrl != null) {
            return configUrl;
        }

        Configuration configuration = configurationDao.get();
        if (configuration != null && !TextUtils.isEmpty(configuration.datacollector)) {
            return configuration.datacollector;
        }

        // When neither source has a URL, the empty string is returned rather than null.
        return "";
    }

    static long retrieveDispatchInterval(PulseEnvironment environment) {
        // The option must hold a Long, because the value is cast to Long and then unboxed to long.
        return (Long) ObjectUtils.requireNonNull(environment.getConfigurationOption("interval_between_dispatches"));
    }

}
