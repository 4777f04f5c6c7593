package com.oblera.pulse.tracker.internal.identity.client;

import com.oblera.pulse.tracker.internal.identity.reference.IdentityHolder;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.utils.SafeList;

import java.util.LinkedList;
import java.util.List;

/**
 * Records identity changes. Each change becomes a new, not yet ready identity holding only what
 * changed; identification later fills in the rest. The holder moves to the new id at once, so
 * events tracked after the call belong to the new identity.
 */
public class IdentityClient {

    private final HandlerWrapper businessThreadHandler;
    private final HandlerWrapper clientThreadHandler;
    private final IdentityDao identityDao;
    private final IdentityHolder identityHolder;
    private final List<Identity> identities;
    private final SafeList<Listener> listeners;
    private final Runnable saveIdentityRunnable;
    private final Runnable notifyListenersRunnable;

    IdentityClient(HandlerWrapper businessThreadHandler, HandlerWrapper clientThreadHandler,
                   IdentityDao identityDao, IdentityHolder identityHolder) {
        this.businessThreadHandler = businessThreadHandler;
        this.clientThreadHandler = clientThreadHandler;
        this.identityDao = identityDao;
        this.identityHolder = identityHolder;
        identities = new LinkedList<>();
        listeners = new SafeList<>();
        saveIdentityRunnable = new Runnable() {
            @Override
            public void run() {
                saveIdentity();
            }
        };
        notifyListenersRunnable = new Runnable() {
            @Override
            public void run() {
                notifyListeners();
            }
        };
        // A fresh installation starts with an identity to be identified.
        if (identityHolder.get() < 0) {
            addIdentity(Identity.CHANGE_INITIAL, null, Identity.TRACKING_UNKNOWN);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * @param userId the SDRN of the identified user, or null for an anonymous user
     */
    public void setUserId(String userId) {
        addIdentity(Identity.CHANGE_USER, userId, Identity.TRACKING_UNKNOWN);
    }

    public void resetEnvironmentId() {
        addIdentity(Identity.CHANGE_ENVIRONMENT, null, Identity.TRACKING_UNKNOWN);
    }

    /**
     * @param doTracking 1 to enable tracking, 2 to disable it
     */
    public void setTracking(int doTracking) {
        addIdentity(Identity.CHANGE_TRACKING, null, doTracking);
    }

    private void addIdentity(int changeType, String userId, int doTrackingApp) {
        synchronized (this) {
            long id = identityHolder.next();
            identities.add(new Identity(id, changeType, null, userId, null, doTrackingApp,
                    Identity.TRACKING_UNKNOWN, false));
        }
        clientThreadHandler.post(saveIdentityRunnable);
    }

    void saveIdentity() {
        final Identity identity;
        synchronized (this) {
            identity = identities.remove(0);
        }
        identityDao.add(identity);
        businessThreadHandler.post(notifyListenersRunnable);
    }

    void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onNewIdentity();
        }
    }

    public interface Listener {
        void onNewIdentity();
    }
}
