/*
 * Feeds not-ready identities to the processor in id order. The first retrieval takes the oldest
 * not-ready identity from storage. Later retrievals look only at the id right after the last one
 * offered. A new-identity event from the client calls offerNext, which pulls data through
 * retrieveData.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.internal.components.DataProcessor;
import com.oblera.pulse.tracker.internal.components.DataSource;
import com.oblera.pulse.tracker.internal.identity.client.IdentityClient;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;

class Source extends DataSource<Identity> {

    private final IdentityDao identityDao;
    private final IdentityClient identityClient;
    /**
     * -1 means nothing has been offered yet; after that it holds the id of the last identity
     * returned.
     */
    private long lastOffered = -1;

    Source(HandlerWrapper businessHandler, DataProcessor<Identity> dataProcessor, IdentityDao identityDao, IdentityClient identityClient) {
        super(businessHandler, dataProcessor);

        this.identityDao = identityDao;
        this.identityClient = identityClient;

        this.identityClient.addListener(new IdentityClient.Listener() {
            @Override
            public void onNewIdentity() {
                offerNext();
            }
        });
    }

    @Override
    protected Identity retrieveData() {
        Identity identity;
        if (lastOffered == -1) {
            identity = identityDao.getOldestNotReady();
        } else {
            // After id 7 was offered, only id 8 is checked. If id 8 is missing or already ready,
            // null is returned and lastOffered stays 7, so the next attempt checks id 8 again.
            identity = retrieveNotReadyIdentity(lastOffered + 1);
        }
        if (identity == null) {
            return null;
        }
        lastOffered = identity.id;
        return identity;
    }

    private Identity retrieveNotReadyIdentity(long identityId) {
        Identity identity = identityDao.get(identityId);
        if (identity == null || identity.isReady()) {
            return null;
        }
        return identity;
    }
}
