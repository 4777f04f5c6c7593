/*
 * Supplies sessions of a chosen HLSession subtype as an Observable stream.
 */
package com.oblera.crossdomain.session.repository;

import io.reactivex.Observable;

public interface SessionProvider<T extends HLSession> {

    Observable<T> getSession();
}
