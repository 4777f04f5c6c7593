/*
 * Configuration source contract in which getConfiguration is required, while populate and clear
 * default to doing nothing.
 */
package com.oblera.domain.messaging.repositories.source.configuration

import com.oblera.domain.messaging.model.Configuration
import io.reactivex.Observable

interface ConfigurationDataSource {

    fun populate(configuration1: Configuration) {
        // Nothing by default
    }

    fun getConfiguration(userId: String): Observable<Configuration>

    fun clear() {
        // Nothing by default
    }

}
