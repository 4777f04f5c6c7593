/*
 * Starts identification once a configuration is known. The constructor subscribes to the
 * configuration manager, and each configuration callback runs setup. Setup checks the CIS URL,
 * builds a Processor whose completion callback fans out to this manager's listeners, builds a
 * Source feeding that Processor, and asks the Source for the next identity. Without a CIS URL
 * nothing is built, and identification waits for a later configuration that supplies one.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import android.util.Log;

import com.oblera.pulse.tracker.internal.config.ConfigurationManager;
import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.utils.SafeList;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

/**
 * Makes new identities ready, one at a time, once the configuration (which names CIS) is known.
 */
public class IdentificationManager {

    public interface Listener {
        void onIdentificationDone();
    }

    private final Provider<String> cisUrlProvider;
    private final ProcessorFactory processorFactory;
    private final SourceFactory sourceFactory;
    private final SafeList<Listener> listeners;

    /**
     * Replaced by every setup that finds a URL, so only the most recent Source and Processor pair
     * is referenced here.
     */
    private Source source;
    private Processor processor;

    IdentificationManager(ConfigurationManager configurationManager,
                          Provider<String> cisUrlProvider,
                          ProcessorFactory processorFactory,
                          SourceFactory sourceFactory) {
        this.cisUrlProvider = cisUrlProvider;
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

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * The URL provider is read afresh on every call, so a configuration that adds a CIS URL later
     * switches identification on.
     */
    void setup() {
        if (TextUtils.isEmpty(cisUrlProvider.get())) {
            // A Log call that throws is caught, so setup still returns normally.
            try {
                Log.w("PULSE", "Identification routine disabled because URL unknown.");
            } catch (Exception ignore) {}
            return;
        }
        // The Processor is built first because the Source is created around it.
        processor = processorFactory.create(new Listener() {
            @Override
            public void onIdentificationDone() {
                invokeListeners();
            }
        });
        source = sourceFactory.create(processor);
        // Starts the first identification; from here the Source and Processor carry on without
        // further calls from this class.
        source.offerNext();
    }

    /**
     * Runs on whatever thread the Processor uses when it reports completion.
     */
    void invokeListeners() {
        for (Listener listener : listeners) {
            listener.onIdentificationDone();
        }
    }
}
