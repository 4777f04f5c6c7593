/*
 * Converts a network SessionApi reply into a SessionDTO by copying the id, token, name, email and
 * just-created flag, for use as an RxJava map step.
 */
package com.oblera.crossdomain.session.repository.sources.networkAPI;

import com.oblera.crossdomain.session.repository.SessionDTO;

import io.reactivex.functions.Function;

public class SessionDTOMapper implements Function<SessionApi, SessionDTO> {
    @Override
    public SessionDTO apply(SessionApi sessionApi) {
        final String id = sessionApi.getId();
        final String token = sessionApi.getToken();
        final String name = sessionApi.getName();
        final String email = sessionApi.getEmail();
        final boolean justCreated = sessionApi.isJustCreated();
        // The argument order differs from the getter order: justCreated goes third.
        return new SessionDTO(id, token, justCreated, name, email);
    }
}
