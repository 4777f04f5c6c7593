package se.alvotia.belarus.messaging.providers

import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.base.session.SessionProvider

import io.reactivex.Observable
import io.reactivex.Single

object ZalrezoSessionProvider : SessionProvider {
    override fun getSession(): Observable<SessionMessaging> {
        return Observable.just(ZalrezoSessionMessaging)
    }

    /**
     * Built from the session observable, which emits the same ZalrezoSessionMessaging object each
     * time.
     */
    override fun getSingleSession(): Single<SessionMessaging> {
        return Single.fromObservable(session)
    }
}
