/*
 * Supplies the current session, of a type bounded by HLSession, as a direct value rather than a
 * stream.
 */
package com.oblera.domain.messaging.repositories.source;

import com.oblera.crossdomain.session.repository.HLSession;

public interface MessagingSessionProvider<T extends HLSession> {

    T getSession();
}
