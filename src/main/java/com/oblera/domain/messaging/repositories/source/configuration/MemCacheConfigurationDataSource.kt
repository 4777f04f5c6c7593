/*
 * Holds at most one Configuration in memory, which populate replaces and clear drops.
 */
package com.oblera.domain.messaging.repositories.source.configuration

import com.oblera.domain.messaging.model.Configuration
import io.reactivex.Observable

class MemCacheConfigurationDataSource : ConfigurationDataSource {

    private var configuration: Configuration? = null

    /**
     * The userId is ignored, so the cached value serves every user. When nothing is cached, the
     * Observable completes without emitting.
     */
    override fun getConfiguration(userId: String): Observable<Configuration> = configuration?.run { Observable.just(this) } ?: Observable.empty()

    override fun populate(configuration1: Configuration) {
        this.configuration = configuration1
    }

    override fun clear() {
        configuration = null
    }

}
