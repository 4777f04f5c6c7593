/*
 * Shares one lazily created PublishRelay of AuthEvent; subscribers get only events emitted after
 * they subscribe.
 */
package by.zalrezo.re.auth.session.event

import com.jakewharton.rxrelay2.PublishRelay

object AuthEventsBus {

    private val eventBus: PublishRelay<AuthEvent> by lazy {
        PublishRelay.create<AuthEvent>()
    }

    fun provideBus(): PublishRelay<AuthEvent> = eventBus
}
