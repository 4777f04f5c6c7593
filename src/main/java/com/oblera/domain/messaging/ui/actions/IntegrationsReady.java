/*
 * Relays lists of integration providers from callers of the setter to subscribers of the getter's
 * Observable, through a PublishSubject that holds no last value.
 */
package com.oblera.domain.messaging.ui.actions;

import com.oblera.domain.messaging.model.IntegrationProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public class IntegrationsReady {

    /**
     * Each subscriber sees only lists pushed after it subscribed, so a list set before anyone
     * subscribes is not replayed.
     */
    private Subject<List<IntegrationProvider>> integrationProviderListObservable = PublishSubject
            .create();

    public static IntegrationsReady create() {
        return new IntegrationsReady();
    }

    public Observable<List<IntegrationProvider>> getIntegrationProviders() {
        return integrationProviderListObservable;
    }

    public void setIntegrationProviders(List<IntegrationProvider> integrationProviderList) {
        integrationProviderListObservable.onNext(integrationProviderList);
    }
}
