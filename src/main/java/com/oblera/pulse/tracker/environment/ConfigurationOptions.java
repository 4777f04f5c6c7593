/*
 * Names the keys of the environment's configuration options map and their default values.
 * createDefault seeds a map with these defaults. PulseEnvironment.Builder then overwrites entries
 * through setConfigurationOption, and PulseEnvironment reads them through getConfigurationOption.
 */
package com.oblera.pulse.tracker.environment;

import java.util.HashMap;
import java.util.Map;

public final class ConfigurationOptions {

    @Deprecated
    public static final String PREPARATION_DELAY = "preparation_delay";
    @Deprecated
    public static final long PREPARATION_DELAY_VALUE = 30000L;
    @Deprecated
    public static final String ENABLE_HTTP_LOGGING = "enable_http_logging";
    @Deprecated
    public static final boolean ENABLE_HTTP_LOGGING_VALUE = false;

    /**
     * Milliseconds: the builder's debug mode stores TimeUnit.SECONDS.toMillis(10) under this key,
     * and the default 120000 is two minutes.
     */
    public static final String INTERVAL_BETWEEN_DISPATCHES = "interval_between_dispatches";
    public static final long INTERVAL_BETWEEN_DISPATCHES_VALUE = 120000L;

    public static final String CIS_URL = "cis_url";
    /**
     * Null means no URL is set. The same holds for the data collector and configuration URLs
     * below.
     */
    public static final String CIS_URL_VALUE = null;

    public static final String DATA_COLLECTOR_URL = "data_collector_url";
    public static final String DATA_COLLECTOR_URL_VALUE = null;

    public static final String CONFIGURATION_URL = "configuration_url";
    public static final String CONFIGURATION_URL_VALUE = null;

    public static final String CONFIGURATION_NAME = "configuration_name";
    public static final String CONFIGURATION_NAME_VALUE = "default";

    public static final String DATABASE_NAME = "database_name";
    public static final String DATABASE_NAME_VALUE = "PulseDatabase";

    /**
     * PulseEnvironment treats this as on only when the stored value equals Boolean.TRUE, so a
     * string "true" leaves it off.
     */
    public static final String ENABLE_ADVANCED_TESTING = "enable_advanced_testing";
    public static final boolean ENABLE_ADVANCED_TESTING_VALUE = false;

    private ConfigurationOptions() {
        // Not allowed to create instances
    }

    /**
     * Each call returns a new mutable HashMap, so builders don't share state. The null URL
     * defaults are stored as real entries, so get returns null for them just as it would for an
     * absent key.
     */
    static Map<String, Object> createDefault() {
        Map<String, Object> options = new HashMap<>();

        options.put(ENABLE_HTTP_LOGGING, ENABLE_HTTP_LOGGING_VALUE);

        options.put(INTERVAL_BETWEEN_DISPATCHES, INTERVAL_BETWEEN_DISPATCHES_VALUE);

        options.put(CIS_URL, CIS_URL_VALUE);

        options.put(DATA_COLLECTOR_URL, DATA_COLLECTOR_URL_VALUE);

        options.put(CONFIGURATION_URL, CONFIGURATION_URL_VALUE);

        options.put(CONFIGURATION_NAME, CONFIGURATION_NAME_VALUE);

        options.put(DATABASE_NAME, DATABASE_NAME_VALUE);

        options.put(ENABLE_ADVANCED_TESTING, ENABLE_ADVANCED_TESTING_VALUE);

        return options;
    }
}
