/*
 * Factory function that builds an IntegrationViewEventTracker from the given tracker and session
 * supplier, adding nothing else.
 */
package com.oblera.domain.messaging.tracking

import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.pulse.tracker.PulseTracker

fun provideIntegrationViewPresentedTracker(
        tracker: PulseTracker,
        sessionProvider: () -> SessionMessaging
): IntegrationViewEventTracker {
    return IntegrationViewEventTracker(tracker, sessionProvider)
}
