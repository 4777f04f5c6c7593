/*
 * Turns the stored events of one identity into request-sized batches, keeping the DAO's order. An
 * event that is not yet ready is first brought up to date through EventUpdater. It is then
 * appended to the last batch, or to a new batch when the last one would overflow. Events that stay
 * unready, or that are too long on their own, are deleted from the DAO after the pass.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.oblera.pulse.tracker.internal.repository.Event;
import com.oblera.pulse.tracker.internal.repository.EventDao;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Loads the {@link Event}s by the identity id.
 */
class EventLoader {

    /**
     * Limit on the JSON length of one batch, and therefore of any single event, in the units used
     * by Batch.getJsonLength and Event.getJsonLength.
     */
    private static final int MAX_REQUEST_SIZE = 100 * 1000;

    private final EventDao eventDao;
    private final EventUpdater eventUpdater;

    /**
     * Collects the events to delete during one call; it is cleared once they are deleted.
     */
    private final List<Event> temp;

    EventLoader(EventDao eventDao, EventUpdater eventUpdater) {
        this.eventDao = eventDao;
        this.eventUpdater = eventUpdater;
        temp = new LinkedList<>();
    }

    public List<Batch> getBatchesForIdentity(Identity identity) {
        LinkedList<Batch> batches = new LinkedList<>();
        for (Event event : eventDao.getEventsForIdentity(identity.id)) {
            //update events if needed
            Event updatedEvent = updateEventIfNeeded(event, identity);

            //discard un-updatable or too long events
            if (!updatedEvent.isReady || !hasSuitableLength(updatedEvent)) {
                temp.add(event);
                continue;
            }

            Batch currentBatch = batches.peekLast();
            if (currentBatch != null) {
                currentBatch.add(updatedEvent);
                if (hasSuitableLength(currentBatch)) {
                    continue;
                } else {
                    // The event overflowed the current batch, so it is taken back out and starts a
                    // new batch below: with lengths 60000 and 50000 the sum already exceeds
                    // 100000, so the second event opens a second batch.
                    currentBatch.removeLast();
                }
            }

            currentBatch = new Batch();
            batches.add(currentBatch);
            currentBatch.add(updatedEvent);
            // A one-item batch reports only that event's length, which already passed the check
            // above.
            AssertionUtils.assertTrue(
                    "Event alone has suitable length but a brand new batch with this " +
                            "event hasn't. How is this possible?",
                    hasSuitableLength(currentBatch)
            );
        }

        if (!temp.isEmpty()) {
            eventDao.delete(temp);
            temp.clear();
        }

        return batches;
    }

    private Event updateEventIfNeeded(Event event, Identity identity) {
        if (!event.isReady) {
            return eventUpdater.update(event, identity);
        } else {
            return event;
        }
    }

    private static boolean hasSuitableLength(Event event) {
        return event.getJsonLength() <= MAX_REQUEST_SIZE;
    }

    private static boolean hasSuitableLength(Batch batch) {
        return batch.getJsonLength() <= MAX_REQUEST_SIZE;
    }
}
