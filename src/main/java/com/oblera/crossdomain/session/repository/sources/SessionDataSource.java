/*
 * Declares what every session source offers: storing and clearing a session, reading it back, and
 * three sign-in flows. Each returns SessionDTO values as an RxJava Observable.
 */
package com.oblera.crossdomain.session.repository.sources;

import com.oblera.crossdomain.session.repository.SessionDTO;
import com.oblera.crossdomain.session.repository.ThirdPartyTokenType;

import io.reactivex.Observable;

public interface SessionDataSource {

    void populate(SessionDTO sessionDTO);

    void resetSession();

    Observable<SessionDTO> getSession();

    Observable<SessionDTO> createAccount(String email, String password, String name);

    Observable<SessionDTO> login(String email, String password);

    Observable<SessionDTO> loginOrCreateAccountThirdParty(String token, ThirdPartyTokenType tokenType);

}
