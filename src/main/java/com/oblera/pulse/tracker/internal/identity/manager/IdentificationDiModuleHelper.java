/*
 * Resolves the identity service URL for dependency setup: an explicit cis_url environment option
 * comes first, then the stored configuration's cis field.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.repository.Configuration;
import com.oblera.pulse.tracker.internal.repository.ConfigurationDao;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

final class IdentificationDiModuleHelper {

    private IdentificationDiModuleHelper() {
    }

    static String retrieveCisUrl(PulseEnvironment environment, ConfigurationDao configurationDao) {
        String configUrl = (String) environment.getConfigurationOption("cis_url");
        // Only null is checked, so an empty option string is still returned.
        if (configUrl != null) {
            return configUrl;
        }

        Configuration configuration = configurationDao.get();
        if (configuration != null && !TextUtils.isEmpty(configuration.cis)) {
            return configuration.cis;
        }

        // When neither source has a URL, the empty string is returned rather than null.
        return "";
    }

}
