/*
 * Stores named events and announces them while keeping the callers' thread free. put() creates the
 * event on the calling thread, queues it with an optional latch under the object lock, and posts a
 * save to the client thread. Each save takes the oldest pending pair, writes it to the DAO,
 * releases the latch, then posts a listener notification to the business thread. Events therefore
 * reach the database in the order put() was called, and listeners get one onNewEvent per saved
 * event.
 */
package com.oblera.pulse.tracker.internal.event.client;

import com.oblera.pulse.tracker.internal.repository.Event;
import com.oblera.pulse.tracker.internal.repository.EventDao;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.utils.SafeList;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EventClient {
    private final HandlerWrapper businessThreadHandler;
    private final HandlerWrapper clientThreadHandler;
    private final EventFactory eventFactory;
    private final EventDao eventDao;
    /**
     * events and latches are parallel queues: each index pairs an event with its latch, which may
     * be null, so they are always changed together under the lock.
     */
    private final List<Event> events;
    private final List<CountDownLatch> latches;
    private final SafeList<Listener> listeners;

    /**
     * Both runnables are created once and reused for every post instead of allocating a new one
     * per event.
     */
    private final Runnable saveEventRunnable;
    private final Runnable notifyListenersRunnable;

    EventClient(
            HandlerWrapper businessThreadHandler,
            HandlerWrapper clientThreadHandler,
            EventFactory eventFactory,
            EventDao eventDao
    ) {
        this.businessThreadHandler = businessThreadHandler;
        this.clientThreadHandler = clientThreadHandler;
        this.eventFactory = eventFactory;
        this.eventDao = eventDao;
        events = new LinkedList<>();
        latches = new LinkedList<>();
        listeners = new SafeList<>();

        saveEventRunnable = new Runnable() {
            @Override
            public void run() {
                saveEvent();
            }
        };
        notifyListenersRunnable = new Runnable() {
            @Override
            public void run() {
                notifyListeners();
            }
        };
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores the event on the client thread. The optional latch is counted down once the event
     * has been added to the database.
     */
    public void put(String eventName, final CountDownLatch latch) {
        final Event event = eventFactory.create(eventName);
        addToDbAndNotify(event, latch);
    }

    private void addToDbAndNotify(Event event, CountDownLatch latch) {
        // The lock is needed because put() may run on any thread while saveEvent() drains the same
        // lists on the client thread.
        synchronized (this) {
            events.add(event);
            latches.add(latch);
        }
        // One post per put() keeps the number of saves equal to the number of queued events; for
        // example, putting A and then B queues [A, B] and two saves, the first saving A and the
        // second B.
        clientThreadHandler.post(saveEventRunnable);
    }

    void saveEvent() {
        final Event event;
        final CountDownLatch latch;
        synchronized (this) {
            // Removing from index 0 of both lists keeps the FIFO order and the event-latch
            // pairing.
            event = events.remove(0);
            latch = latches.remove(0);
        }
        eventDao.add(event);
        // The latch is released only after the DAO write, so a caller waiting on it knows the
        // event is stored.
        if (latch != null) {
            latch.countDown();
        }
        // Listeners are notified on the business thread, not the client thread that did the write.
        businessThreadHandler.post(notifyListenersRunnable);
    }

    // Access via threads handle to ensure it's run from the correct thread.
    @SuppressWarnings("squid:UnusedPrivateMethod")
    void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onNewEvent();
        }
    }

    public interface Listener {
        void onNewEvent();
    }
}
