/*
 * Value implementation of IntegrationListenerManager wrapping one required listener list. Equality
 * and hashing follow that list's current contents.
 */
package com.oblera.domain.messaging.ui.actions;

import java.util.List;

final class AutoValue_IntegrationListenerManager extends IntegrationListenerManager {

    private final List<IntegrationListenerManager.IntegrationListener> integrationListenerList;

    AutoValue_IntegrationListenerManager(
            List<IntegrationListenerManager.IntegrationListener> integrationListenerList) {
        if (integrationListenerList == null) {
            throw new NullPointerException("Null integrationListenerList");
        }
        // Keeps the caller's list reference; create() passes a fresh ArrayList, and add/remove in
        // the base class mutate this same list.
        this.integrationListenerList = integrationListenerList;
    }

    @Override
    List<IntegrationListenerManager.IntegrationListener> integrationListenerList() {
        return integrationListenerList;
    }

    @Override
    public String toString() {
        return "IntegrationListenerManager{"
                + "integrationListenerList=" + integrationListenerList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IntegrationListenerManager) {
            IntegrationListenerManager that = (IntegrationListenerManager) o;
            // Accepts any IntegrationListenerManager, compared through its accessor, so equality
            // depends only on list contents.
            return this.integrationListenerList.equals(that.integrationListenerList());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash is (1 * 1000003) ^ list hash; with no listeners an ArrayList hashes to 1, giving
        // 1000003 ^ 1 = 1000002, and it changes as listeners are added or removed.
        int h = 1;
        h *= 1000003;
        h ^= integrationListenerList.hashCode();
        return h;
    }

}
