/*
 * Contract for fetching one localized config by key, wrapped in Result.
 */
package by.zalrezo.myadsapi.repository.config

import by.zalrezo.myadsapi.backend.model.LocalizedConfigResponse

interface LocalizedConfigRepository {

    suspend fun getConfig(configKey: String): Result<LocalizedConfigResponse>
}
