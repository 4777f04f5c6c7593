/*
 * Exposes a factory that wraps the IntegrationViewClosedTracker constructor; JvmName makes Java
 * callers find it on IntegrationViewClosedTrackerKt.
 */
@file:JvmName("IntegrationViewClosedTrackerKt")

package com.oblera.domain.messaging.tracking

import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.pulse.tracker.PulseTracker

fun provideIntegrationViewClosedTracker(
        tracker: PulseTracker,
        sessionProvider: () -> SessionMessaging
): IntegrationViewClosedTracker {
    return IntegrationViewClosedTracker(tracker, sessionProvider)
}
