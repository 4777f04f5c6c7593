/*
 * Mirrors the newest ready identity into the environment's LiveData holders. The constructor
 * registers with the IdentificationManager and then publishes once, and every later identification
 * reported by that manager publishes again.
 */
package com.oblera.pulse.tracker.internal.identity.livedata;

import com.oblera.pulse.tracker.environment.LiveDataHolder;
import com.oblera.pulse.tracker.internal.identity.manager.IdentificationManager;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;

/**
 * Publishes the newest ready identity through the environment's LiveData: at start and after
 * every identification.
 */
public class LiveDataManager {

    private final IdentityDao identityDao;

    LiveDataManager(IdentityDao identityDao, IdentificationManager identificationManager) {
        this.identityDao = identityDao;
        identificationManager.addListener(new IdentificationManager.Listener() {
            @Override
            public void onIdentificationDone() {
                publish();
            }
        });
        publish();
    }

    /**
     * Reads the DAO on the calling thread. At construction that is whichever thread first asks for
     * the manager; later it is the thread that reports identification done.
     */
    void publish() {
        Identity identity = identityDao.getLastReady();
        // Until some identity is ready nothing is posted, so the LiveData keep whatever values
        // they already held.
        if (identity == null) {
            return;
        }
        LiveDataHolder.environmentIdLiveData.postValue(identity.environmentId);
        LiveDataHolder.jweTokenLiveData.postValue(identity.jweToken);
        LiveDataHolder.userIdLiveData.postValue(identity.userId);
        // Posts the combined result of isTrackingAllowed rather than the raw app or CIS tracking
        // value.
        LiveDataHolder.doTrackingLiveData.postValue(identity.isTrackingAllowed());
    }
}
