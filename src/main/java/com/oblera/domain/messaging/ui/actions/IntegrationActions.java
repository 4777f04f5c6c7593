/*
 * Relays lists of integration actions from callers of the setter to subscribers of the getter's
 * Observable, through a PublishSubject that holds no last value.
 */
package com.oblera.domain.messaging.ui.actions;

import com.fenlelia.messaging.core.integration.data.model.IntegrationAction;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public class IntegrationActions {

    /**
     * A list set while nobody is subscribed reaches no one, so subscribers must attach before
     * lists are pushed.
     */
    private Subject<List<IntegrationAction>> integrationActionListObservable = PublishSubject
            .create();

    public static IntegrationActions create() {
        return new IntegrationActions();
    }

    public Observable<List<IntegrationAction>> getIntegrationActions() {
        return integrationActionListObservable;
    }

    public void setIntegrationActions(List<IntegrationAction> integrationActionList) {
        integrationActionListObservable.onNext(integrationActionList);
    }
}
