/*
 * Narrows the session provider the constructor accepts to an ImmutableSessionProvider; all header
 * behaviour is inherited unchanged.
 */
package com.oblera.domain.messaging.repositories.source;

public class ImmutableMessagingRequestInterceptor extends MessagingRequestInterceptor {

    public ImmutableMessagingRequestInterceptor(ImmutableSessionProvider sessionProvider, String authHeaderName,
                                                String authValuePrefix) {
        super(sessionProvider, authHeaderName, authValuePrefix);
    }
}
