/*
 * Supplies the device's push registration token from the Play services InstanceID API as an
 * Observable. The token is fetched only when a subscriber arrives, on that subscriber's thread. A
 * call from the main thread is turned into an error instead of a blocking lookup.
 */
package com.oblera.domain.messaging.notifications.gcm;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func0;

public class AndroidDeviceTokenProvider implements DeviceTokenProvider {

    private static final String GCM_MESSAGING_SCOPE = "GCM";

    private final Context applicationContext;
    private final String authorizedEntity;

    public AndroidDeviceTokenProvider(Context applicationContext, String authorizedEntity) {
        this.applicationContext = applicationContext;
        this.authorizedEntity = authorizedEntity;
    }

    @Override
    public Observable<String> provideDeviceToken() {
        // defer postpones getRegistrationToken to subscription time, and any IOException,
        // including the main-thread refusal, is delivered through onError rather than thrown.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                Observable<String> observable;
                try {
                    String registrationId = getRegistrationToken();
                    observable = Observable.just(registrationId);
                } catch (IOException e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        });
    }

    private String getRegistrationToken() throws IOException {
        // InstanceID.getToken blocks, so callers must subscribe on a background scheduler to get a
        // token at all.
        if (isMainThread()) {
            throw new IOException("MAIN_THREAD");
        }

        InstanceID instanceID = InstanceID.getInstance(applicationContext);
        return instanceID.getToken(authorizedEntity, GCM_MESSAGING_SCOPE);
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
