package com.oblera.domain.messaging.ui.actions;

import java.util.ArrayList;
import java.util.List;

/**
 * A mediator between publisher and his listeners for integration module.
 */
public abstract class IntegrationListenerManager {

    abstract List<IntegrationListener> integrationListenerList();

    /**
     * Static method to instantiate a new one.
     *
     * @return instance.
     */
    public static IntegrationListenerManager create() {
        // The backing list is a plain ArrayList: it allows duplicates and is not thread-safe.
        return new AutoValue_IntegrationListenerManager(new ArrayList<>());
    }

    /**
     * Subscribe a {@link IntegrationListenerManager.IntegrationListener} to the integration manager.
     *
     * @param integrationListener the listener to subscribe.
     */
    public void add(final IntegrationListener integrationListener) {
        integrationListenerList().add(integrationListener);
    }

    /**
     * Unsubscribe a {@link IntegrationListenerManager.IntegrationListener} from the integration manager.
     *
     * @param integrationListener the listener to unsubscribe.
     */
    public void remove(final IntegrationListener integrationListener) {
        // Removes only the first matching entry when the listener was added twice.
        integrationListenerList().remove(integrationListener);
    }

    /**
     * Update every subscriber.
     */
    public void execute() {
        // A listener that adds or removes a listener during this loop triggers
        // ConcurrentModificationException.
        for (final IntegrationListener integrationListener : integrationListenerList()) {
            integrationListener.onIntegrationFinished();
        }
    }

    public interface IntegrationListener {
        void onIntegrationFinished();
    }
}
