/*
 * Serves as the tracker's public entry point, which accepts calls at once even though its
 * collaborators are built later on a background thread. The constructor starts two low-priority
 * handler threads and an Initializer, which builds the modules on the business thread and calls
 * inject. Until inject runs, each public call is stored as a Runnable in a queue guarded by this
 * object's monitor. inject replays the queue in arrival order, sets isInitialized and then
 * configures. After that, calls go straight to the identity client, event client or network task
 * manager.
 */
package com.oblera.pulse.tracker.internal;

import android.os.HandlerThread;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.config.ConfigurationManager;
import com.oblera.pulse.tracker.internal.event.client.EventClient;
import com.oblera.pulse.tracker.internal.event.dispatcher.DispatchManager;
import com.oblera.pulse.tracker.internal.identity.client.IdentityClient;
import com.oblera.pulse.tracker.internal.identity.livedata.LiveDataManager;
import com.oblera.pulse.tracker.internal.identity.manager.IdentificationManager;
import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;
import com.oblera.pulse.tracker.internal.startup.StartupManager;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;
import com.oblera.pulse.tracker.internal.utils.ObjectUtils;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Engine {

    /**
     * This field is volatile because getInstance reads it outside the lock, so a thread that sees
     * a non-null value also sees the engine's constructor writes.
     */
    private volatile static Engine instance;

    private final PulseEnvironment environment;
    private final Initializer initializer;
    /**
     * LinkedList is not thread-safe, so it is only touched inside synchronized (this) blocks.
     */
    private final Queue<Runnable> runnables;

    /**
     * These fields are written once, on the business thread, before the volatile write to
     * isInitialized, so a thread that reads isInitialized as true also sees them.
     */
    private StartupManager startupManager;
    private IdentityClient identityClient;
    private EventClient eventClient;
    private NetworkTaskManager networkTaskManager;
    private ConfigurationManager configurationManager;
    private IdentificationManager identificationManager;
    private DispatchManager dispatchManager;
    private LiveDataManager liveDataManager;

    private volatile boolean isInitialized;

    private Engine(PulseEnvironment pulseEnvironment) {
        this.environment = pulseEnvironment;
        this.runnables = new LinkedList<>();
        // Boolean.TRUE.equals treats a missing or non-Boolean option as false; when the option is
        // true, no handler threads are started.
        if (Boolean.TRUE.equals(pulseEnvironment.getConfigurationOption("enable_advanced_testing"))) {
            this.initializer = new Initializer(this, HandlerWrapper.create(null), HandlerWrapper.create(null));
        } else {
            // Each HandlerThread must be started before getLooper, which waits until that thread
            // has prepared its looper.
            HandlerThread businessHandlerThread = new HandlerThread("BusinessThread", Thread.MIN_PRIORITY);
            businessHandlerThread.start();
            HandlerThread clientHandlerThread = new HandlerThread("ClientThread", Thread.MIN_PRIORITY);
            clientHandlerThread.start();
            this.initializer = new Initializer(this, HandlerWrapper.create(businessHandlerThread.getLooper()),
                    HandlerWrapper.create(clientHandlerThread.getLooper()));
        }
    }

    public static Engine getInstance(PulseEnvironment pulseEnvironment) {
        // In testing mode, every call builds and starts a fresh engine that is never stored in
        // instance.
        if (Boolean.TRUE.equals(pulseEnvironment.getConfigurationOption("enable_advanced_testing"))) {
            return createInstance(pulseEnvironment);
        }
        // Reading the volatile field into a local lets the common path, once an instance exists,
        // return without taking the lock.
        Engine result = instance;
        if (result == null) {
            synchronized (Engine.class) {
                // The field is read again under the lock so that two threads racing past the first
                // check create only one engine.
                result = instance;
                if (result == null) {
                    // Only the first environment passed here is used; later calls get the stored
                    // engine, whatever environment they pass.
                    instance = result = createInstance(pulseEnvironment);
                }
            }
        }
        return result;
    }

    private static Engine createInstance(PulseEnvironment pulseEnvironment) {
        Engine engine = new Engine(pulseEnvironment);
        // This only posts the module build to the business thread, so getInstance returns before
        // inject runs and early calls get queued.
        engine.initialize();
        return engine;
    }

    private void initialize() {
        initializer.start();
    }

    PulseEnvironment getPulseEnvironment() {
        return environment;
    }

    /**
     * Initializer calls this on the business thread once the modules are built.
     */
    void inject(StartupManager startupManager, IdentityClient identityClient, EventClient eventClient,
                NetworkTaskManager networkTaskManager, ConfigurationManager configurationManager,
                IdentificationManager identificationManager, DispatchManager dispatchManager,
                LiveDataManager liveDataManager) {
        this.startupManager = startupManager;
        this.identityClient = identityClient;
        this.eventClient = eventClient;
        this.networkTaskManager = networkTaskManager;
        this.configurationManager = configurationManager;
        this.identificationManager = identificationManager;
        this.dispatchManager = dispatchManager;
        this.liveDataManager = liveDataManager;
        processQueuedRunnablesAndConfigure();
    }

    private void processQueuedRunnablesAndConfigure() {
        // Only these four collaborators are asserted; the startup, identification, dispatch and
        // live-data managers are stored unchecked.
        AssertionUtils.assertNotNull("IdentityClient is null.", this.identityClient);
        AssertionUtils.assertNotNull("EventClient is null.", this.eventClient);
        AssertionUtils.assertNotNull("NetworkTaskManager is null.", this.networkTaskManager);
        AssertionUtils.assertNotNull("ConfigurationManager is null.", this.configurationManager);
        // Public calls use the same monitor, so nothing can be queued between draining the queue
        // and setting the flag. The queued runnables run here on the business thread, and they
        // call the Internal methods directly, so none of them queues itself again.
        synchronized (this) {
            if (!this.isInitialized) {
                while (!this.runnables.isEmpty()) {
                    Runnable runnable = this.runnables.remove();
                    runnable.run();
                }
                // The flag is set only after draining. A call that arrives during the drain waits
                // on the monitor, then finds the flag true and runs after every earlier queued
                // call, which keeps the calls in order.
                this.isInitialized = true;
                // configure runs once, after all early calls are replayed; a second inject finds
                // the flag already set and does nothing inside this block.
                this.configurationManager.configure();
            }
        }
    }

    /**
     * The unlocked check is the fast path after startup. The locked re-check catches an inject
     * that finished between the two reads; without it, a call could be queued after the drain and
     * never run.
     */
    public void setUserIdentified(final String sdrnFormattedUserId) {
        if (isInitialized) {
            setUserIdInternal(sdrnFormattedUserId);
        } else {
            synchronized (this) {
                if (isInitialized) {
                    setUserIdInternal(sdrnFormattedUserId);
                } else {
                    runnables.add(new Runnable() {
                        @Override
                        public void run() {
                            setUserIdInternal(sdrnFormattedUserId);
                        }
                    });
                }
            }
        }
    }

    /**
     * Anonymous is expressed by passing a null user id to the identity client.
     */
    public void setUserAnonymous() {
        if (isInitialized) {
            setUserIdInternal(null);
        } else {
            synchronized (this) {
                if (isInitialized) {
                    setUserIdInternal(null);
                } else {
                    runnables.add(new Runnable() {
                        @Override
                        public void run() {
                            setUserIdInternal(null);
                        }
                    });
                }
            }
        }
    }

    void setUserIdInternal(String sdrnFormattedUserId) {
        ObjectUtils.requireNonNull(this.identityClient).setUserId(sdrnFormattedUserId);
    }

    public void resetEnvironmentId() {
        if (isInitialized) {
            resetEnvironmentIdInternal();
        } else {
            synchronized (this) {
                if (isInitialized) {
                    resetEnvironmentIdInternal();
                } else {
                    runnables.add(new Runnable() {
                        @Override
                        public void run() {
                            resetEnvironmentIdInternal();
                        }
                    });
                }
            }
        }
    }

    void resetEnvironmentIdInternal() {
        ObjectUtils.requireNonNull(this.identityClient).resetEnvironmentId();
    }

    public void postEvent(final String event) {
        // With a null latch, the caller does not wait for the event to be handled.
        postEventWithLatch(event, null);
    }

    public void postEventBlocking(final String event, Long timeout, TimeUnit unit) {
        // Timeout and unit must both be given or both be null; for example timeout 5 with a null
        // unit fails this check.
        AssertionUtils.assertTrue("If you want to set timeout, you must provide both value and unit. "
                        + "Provided timeout: " + timeout + ", unit: " + unit,
                timeout == null && unit == null || timeout != null && unit != null);
        // The latch is handed to the event client with the event, and this method returns once the
        // latch reaches zero. If the engine is not yet initialized, the wait also covers the time
        // until inject replays the queued call.
        CountDownLatch latch = new CountDownLatch(1);
        postEventWithLatch(event, latch);
        try {
            if (timeout != null) {
                // With a timeout, the method returns when the time runs out, even if the latch
                // never reaches zero.
                latch.await(timeout, unit);
            } else {
                latch.await();
            }
        } catch (InterruptedException e) { }
    }

    private void postEventWithLatch(final String event, final CountDownLatch latch) {
        if (isInitialized) {
            postEventInternal(event, latch);
        } else {
            synchronized (this) {
                if (isInitialized) {
                    postEventInternal(event, latch);
                } else {
                    runnables.add(new Runnable() {
                        @Override
                        public void run() {
                            postEventInternal(event, latch);
                        }
                    });
                }
            }
        }
    }

    /**
     * Both postEvent and postEventBlocking end here, whether they run directly or from the queue.
     */
    void postEventInternal(String event, CountDownLatch latch) {
        ObjectUtils.requireNonNull(this.eventClient).put(event, latch);
    }

    public void setTracking(final boolean trackingEnabled) {
        if (isInitialized) {
            setTrackingInternal(trackingEnabled);
        } else {
            synchronized (this) {
                if (isInitialized) {
                    setTrackingInternal(trackingEnabled);
                } else {
                    runnables.add(new Runnable() {
                        @Override
                        public void run() {
                            setTrackingInternal(trackingEnabled);
                        }
                    });
                }
            }
        }
    }

    void setTrackingInternal(boolean trackingEnabled) {
        // 1 enables tracking, 2 disables it
        ObjectUtils.requireNonNull(this.identityClient).setTracking(trackingEnabled ? 1 : 2);
    }

    /**
     * Queued like the other calls when made before inject.
     */
    public void retryNetworkOperations() {
        if (isInitialized) {
            retryNetworkOperationsInternal();
        } else {
            synchronized (this) {
                if (isInitialized) {
                    retryNetworkOperationsInternal();
                } else {
                    runnables.add(new Runnable() {
                        @Override
                        public void run() {
                            retryNetworkOperationsInternal();
                        }
                    });
                }
            }
        }
    }

    /**
     * Unlike the other calls, this one goes to the network task manager rather than a client.
     */
    private void retryNetworkOperationsInternal() {
        ObjectUtils.requireNonNull(this.networkTaskManager).retryNetworkOperations();
    }

}
