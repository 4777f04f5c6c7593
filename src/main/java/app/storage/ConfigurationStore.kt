package app.storage

import cloud.mindbox.mobile_sdk.models.Configuration
import kotlinx.coroutines.flow.e_2

/**
 * Configuration store
 */
interface ConfigurationStore {
    /**
     * Save configuration
     */
    fun saveConfiguration(configuration: Configuration)

    /**
     * Get saved configuration
     */
    fun get(): Configuration

    /**
     * Observe configuration changes
     */
    fun observeConfiguration(): e_2<Configuration?>
}
