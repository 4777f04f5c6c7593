/*
 * Holds at most one SessionDTO in memory: populate stores it, resetSession drops it, and
 * getSession replays it. The account and login calls always complete without items, so a caller
 * trying sources in turn moves on to the next one.
 */
package com.oblera.crossdomain.session.repository.sources.memCache;

import com.oblera.crossdomain.session.repository.SessionDTO;
import com.oblera.crossdomain.session.repository.ThirdPartyTokenType;
import com.oblera.crossdomain.session.repository.sources.SessionDataSource;

import io.reactivex.Observable;

public class SessionDataSourceMemCache implements SessionDataSource {

    /**
     * Null until populate is given a value, and null again after resetSession.
     */
    private SessionDTO sessionDTO;

    @Override
    public void populate(SessionDTO sessionDTO) {
        this.sessionDTO = sessionDTO;
    }

    @Override
    public void resetSession() {
        sessionDTO = null;
    }

    @Override
    public Observable<SessionDTO> getSession() {
        // With nothing cached, the stream completes with no items instead of emitting null, which
        // RxJava's just() does not accept.
        if (sessionDTO == null) {
            return Observable.empty();
        }
        return Observable.just(sessionDTO);
    }

    @Override
    public Observable<SessionDTO> createAccount(String email, String password, String name) {
        return Observable.empty();
    }

    @Override
    public Observable<SessionDTO> login(String email, String password) {
        return Observable.empty();
    }

    @Override
    public Observable<SessionDTO> loginOrCreateAccountThirdParty(String token, ThirdPartyTokenType tokenType) {
        return Observable.empty();
    }
}
