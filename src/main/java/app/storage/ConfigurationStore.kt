package app.storage

import cloud.mindbox.mobile_sdk.models.Configuration
import kotlinx.coroutines.flow.Flow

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
    fun observeConfiguration(): Flow<Configuration?>
}
