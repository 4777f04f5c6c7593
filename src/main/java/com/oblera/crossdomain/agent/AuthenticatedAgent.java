/*
 * Base for agents whose remote calls need a session. executeWithSession takes the session stream
 * from the SessionProvider, treats a session with a null or empty id as absent, and runs the
 * caller's function with each valid session.
 */
package com.oblera.crossdomain.agent;

import com.oblera.crossdomain.StringUtils;
import com.oblera.crossdomain.exceptions.LoginRequiredException;
import com.oblera.crossdomain.session.repository.HLSession;
import com.oblera.crossdomain.session.repository.SessionProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public abstract class AuthenticatedAgent<S extends HLSession> {

  private final SessionProvider<S> sessionProvider;

  public AuthenticatedAgent(SessionProvider<S> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  protected <T> Observable<T> executeWithSession(Function<S, Observable<T>> function) {
    // If the provider emits nothing or only invalid sessions, the stream fails with
    // LoginRequiredException instead of completing empty. flatMap merges the results of every
    // valid session.
    return sessionProvider.getSession()
        .filter(isValidSession())
        .switchIfEmpty(Observable.<S>error(new LoginRequiredException()))
        .flatMap(function);
  }

  protected Predicate<S> isValidSession() {
    return new Predicate<S>() {
      @Override public boolean test(S session) {
        return !StringUtils.isEmpty(session.getId());
      }
    };
  }

}
