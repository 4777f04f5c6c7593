/*
 * Starts the dispatching routine whenever configuration arrives and relays each finished dispatch
 * to registered listeners. The constructor registers setup as a configuration listener. setup
 * reads the data collector URL through its provider. When a URL is known, setup creates a
 * processor whose done callback calls invokeListeners, then creates a source bound to that
 * processor and calls offerNext on it.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import android.util.Log;

import com.oblera.pulse.tracker.internal.config.ConfigurationManager;
import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.utils.SafeList;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

/**
 * Manages the creation and execution of event dispatches.
 */
public class DispatchManager {

    /**
     * A listener to receive events regarding dispatch.
     */
    public interface Listener {

        /**
         * Indicates that one dispatch is completed.
         */
        void onDispatchDone();
    }

    private final ConfigurationManager configurationManager;
    private final Provider<String> dataCollectorUrlProvider;
    private final ProcessorFactory processorFactory;
    private final SourceFactory sourceFactory;

    private final SafeList<Listener> listeners;

    /**
     * Replaced on each setup call that finds a URL; both stay null until such a call.
     */
    private Source source;
    private Processor processor;

    DispatchManager(ConfigurationManager configurationManager,
                    Provider<String> dataCollectorUrlProvider,
                    ProcessorFactory processorFactory,
                    SourceFactory sourceFactory) {

        this.configurationManager = configurationManager;
        this.dataCollectorUrlProvider = dataCollectorUrlProvider;
        this.processorFactory = processorFactory;
        this.sourceFactory = sourceFactory;
        listeners = new SafeList<>();
        configurationManager.addAndInvokeListener(new ConfigurationManager.Listener() {
            @Override
            public void onConfigured() {
                setup();
            }
        });
    }

    /**
     * Adds a {@link DispatchManager.Listener} to be informed about dispatch operations.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Removes a {@link DispatchManager.Listener} that was previously added.
     */
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    void setup() {
        // The URL is read through the provider on every setup call, not at construction, so a URL
        // stored after an earlier empty reading is picked up on the next configuration callback.
        if (TextUtils.isEmpty(dataCollectorUrlProvider.get())) {
            String warning = "Dispatching routine disabled because URL unknown.";
            // Any exception from Log.w is swallowed, so a logging failure cannot escape setup.
            try {
                Log.w("PULSE", warning);
            } catch (Exception ignore) {}
            return;
        }

        // The processor's done callback fans out to every listener registered at the time it
        // fires.
        processor = processorFactory.create(new Listener() {
            @Override
            public void onDispatchDone() {
                invokeListeners();
            }
        });
        source = sourceFactory.create(processor);
        source.offerNext();
    }

    void invokeListeners() {
        for (Listener listener : listeners) {
            listener.onDispatchDone();
        }
    }
}
