package com.oblera.domain.messaging.base.session;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Supplies the messaging session either as an ongoing stream or as a one-shot value for callers
 * needing only the current one.
 */
public interface SessionProvider {
    /**
     * @return flow of current session.
     */
    Observable<SessionMessaging> getSession();

    /**
     * @return Single with current session.
     */
    Single<SessionMessaging> getSingleSession();
}
