/*
 * Exposes the configuration stream from ConfigurationAgent unchanged, as an Observable of
 * Configuration.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.ConfigurationAgent
import com.oblera.domain.messaging.model.Configuration
import io.reactivex.Observable

class GetConfiguration(private val configurationAgent: ConfigurationAgent) {

    fun execute(): Observable<Configuration> = configurationAgent.configuration()
}
