/*
 * Decides which identity's events are offered next to the dispatch processor, and when.
 * retrieveData looks at the oldest stored event and yields its identity only when that identity is
 * ready, so events wait behind an identity that is still being identified. New events and finished
 * identifications both call throttle, which posts a single delayed offerNextData on the business
 * thread handler. offerNextData then hands over to offerNext from DataSource.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.oblera.pulse.tracker.internal.components.DataProcessor;
import com.oblera.pulse.tracker.internal.components.DataSource;
import com.oblera.pulse.tracker.internal.event.client.EventClient;
import com.oblera.pulse.tracker.internal.identity.manager.IdentificationManager;
import com.oblera.pulse.tracker.internal.repository.Event;
import com.oblera.pulse.tracker.internal.repository.EventDao;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

class Source extends DataSource<Identity> {

    private final HandlerWrapper businessThreadHandler;
    private final EventDao eventDao;
    private final IdentityDao identityDao;
    private final EventClient eventClient;
    private final IdentificationManager identificationManager;
    private final long delay;

    private final Runnable offerNextDataRunnable;

    private boolean isScheduled;

    Source(HandlerWrapper businessThreadHandler,
           DataProcessor<Identity> dataProcessor,
           EventDao eventDao,
           IdentityDao identityDao,
           EventClient eventClient,
           IdentificationManager identificationManager,
           long delay) {
        super(businessThreadHandler, dataProcessor);
        this.businessThreadHandler = businessThreadHandler;
        this.eventDao = eventDao;
        this.identityDao = identityDao;
        this.eventClient = eventClient;
        this.identificationManager = identificationManager;
        this.delay = delay;

        offerNextDataRunnable = new Runnable() {
            @Override
            public void run() {
                offerNextData();
            }
        };

        // Schedule offering new data when a new event arrives.
        this.eventClient.addListener(new EventClient.Listener() {
            @Override
            public void onNewEvent() {
                throttle();
            }
        });

        // Schedule offering new data when the result of an identification arrives.
        this.identificationManager.addListener(new IdentificationManager.Listener() {
            @Override
            public void onIdentificationDone() {
                throttle();
            }
        });
    }

    @Override
    protected Identity retrieveData() {
        Event oldestEvent = eventDao.getOldest();
        if (oldestEvent == null) {
            return null;
        }

        // The built identity keeps the event's own negative id, so the processor works on the
        // events stored under that id.
        if (oldestEvent.identity < 0) {
            // This is a placeholder identity that is directly ready.
            // We only have positive values as database ids.
            return new Identity(oldestEvent.identity, 0, "", null, "", 2, 2, true);
        }

        Identity identity = identityDao.get(oldestEvent.identity);
        AssertionUtils.assertNotNull("The oldest event references identity (id: " + oldestEvent.identity + ") that doesn't exists.", identity);

        // An identity that is not ready yields null, so nothing is offered until a later trigger,
        // such as a finished identification, schedules another try.
        return identity.isReady() ? identity : null;
    }

    void throttle() {
        // Coalesces triggers: with a delay of 500 ms, events at 0, 100 and 300 ms lead to one
        // offer at 500 ms, because the later two find isScheduled already set.
        if (isScheduled) {
            return;
        }

        isScheduled = true;
        businessThreadHandler.postDelayed(offerNextDataRunnable, delay);
    }

    void offerNextData() {
        // Cleared before offerNext, so a trigger arriving during or after the offer schedules a
        // fresh run instead of being dropped.
        isScheduled = false;
        offerNext();
    }

}
