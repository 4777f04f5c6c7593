/*
 * Turns each not-ready identity from the data source into a ready one. It first merges the
 * identity with the one stored just before it. If the merged result is still not ready, it passes
 * that result to a single reused network task. Both paths end in saveIdentityAndFinish, which
 * stores the identity, tells the listener and only then requests the next item.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.internal.components.DataProcessor;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

class Processor extends DataProcessor<Identity> {

    private final IdentityDao identityDao;
    private final MergeHelper mergeHelper;
    private final NetworkTask task;
    private final IdentificationManager.Listener callback;

    Processor(IdentityDao identityDao, MergeHelper mergeHelper, NetworkTaskFactory networkTaskFactory, IdentificationManager.Listener callback) {
        this.identityDao = identityDao;
        this.mergeHelper = mergeHelper;
        this.callback = callback;

        task = networkTaskFactory.create(new NetworkTask.Callback() {

            @Override
            public void onIdentityObtainedFromCis(Identity identity) {
                saveIdentityAndFinish(identity);
            }
        });
    }

    @Override
    protected void process(Identity notReadyIdentity) {
        // Ids are treated as consecutive, so for id 5 the identity with id 4 is read. For id 0 the
        // previous id is -1, no lookup is made, and null is merged.
        long previousId = notReadyIdentity.id - 1;

        Identity previousIdentity = null;
        if (previousId >= 0) {
            previousIdentity = identityDao.get(previousId);
        }

        Identity mergedIdentity = mergeHelper.mergeWithPreviousReadyIdentity(previousIdentity, notReadyIdentity);
        if (mergedIdentity.isReady()) {
            saveIdentityAndFinish(mergedIdentity);
        } else {
            task.start(mergedIdentity);
        }
    }

    void saveIdentityAndFinish(Identity identity) {
        AssertionUtils.assertTrue("Identification finished but identity is still not ready.", identity.isReady());

        identityDao.update(identity);
        callback.onIdentificationDone();
        requestNewItem();
    }
}
