/*
 * Fetches a user's configuration from the REST interface and converts it to the domain
 * Configuration as an Observable. By default the mapper is built from an IntegrationMapper and the
 * system time provider, and a caller may pass its own.
 */
package com.oblera.domain.messaging.repositories.source.configuration

import com.fenlelia.messaging.core.common.data.repositories.source.configuration.ConfigurationApiRest
import com.oblera.domain.messaging.base.time.SystemTimeProvider
import com.oblera.domain.messaging.model.Configuration
import com.oblera.domain.messaging.model.ConfigurationMapper
import com.oblera.domain.messaging.repositories.mapper.IntegrationMapper
import io.reactivex.Observable

class ConfigurationApiClient(
    private val configurationApiRest: ConfigurationApiRest,
    private val mapper: ConfigurationMapper = ConfigurationMapper(IntegrationMapper(), SystemTimeProvider())
) : ConfigurationDataSource {

    /**
     * Mapping runs before the conversion to Observable, so a failed fetch or mapping arrives as an
     * error with no emission.
     */
    override fun getConfiguration(userId: String): Observable<Configuration> =
            configurationApiRest.getConfiguration(userId).map(mapper).toObservable()
}
