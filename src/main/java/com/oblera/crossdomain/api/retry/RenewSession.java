/*
 * Builds a login call through the session REST API for the given credentials. It maps the reply to
 * a SessionDTO and runs the sessionSave consumer on each mapped session before subscribers see it.
 */
package com.oblera.crossdomain.api.retry;

import com.oblera.crossdomain.api.RestBuilder;
import com.oblera.crossdomain.session.repository.SessionDTO;
import com.oblera.crossdomain.session.repository.sources.networkAPI.AccountLoginRequest;
import com.oblera.crossdomain.session.repository.sources.networkAPI.SessionApiRest;
import com.oblera.crossdomain.session.repository.sources.networkAPI.SessionDTOMapper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class RenewSession {
    /**
     * share() lets concurrent subscribers use one upstream subscription, so they share a single
     * login. Subscribing again after it finishes starts a new one.
     */
    public Observable<SessionDTO> buildRenewSessionObserver(final RestBuilder restBuilder, final String email, final String password, final Consumer<? super SessionDTO> sessionSave) {
        return restBuilder
                .build(SessionApiRest.class)
                .login(new AccountLoginRequest(email, password))
                .map(new SessionDTOMapper())
                .doOnNext(sessionSave)
                .share();
    }
}
