/*
 * Abstraction over obtaining the push registration token as an Observable.
 */
package com.oblera.domain.messaging.notifications.gcm;

import rx.Observable;

public interface DeviceTokenProvider {
    Observable<String> provideDeviceToken();
}
