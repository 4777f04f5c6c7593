/*
 * Runs a one-time configuration download and tells listeners when configuration is settled.
 * configure() starts at most one NetworkTask; when it succeeds, the result is saved through the
 * DAO before listeners hear onConfigured. If no URL is known, configuration is treated as done
 * without downloading, so listeners are still released.
 */
package com.oblera.pulse.tracker.internal.config;

import android.util.Log;

import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.repository.Configuration;
import com.oblera.pulse.tracker.internal.repository.ConfigurationDao;
import com.oblera.pulse.tracker.internal.utils.SafeList;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

public class ConfigurationManager {
    private final Provider<String> baseUrlProvider;
    private final NetworkTaskFactory networkTaskFactory;
    private final ConfigurationDao configurationDao;
    private final SafeList<Listener> listeners;
    private NetworkTask networkTask;
    private boolean isConfigured;

    ConfigurationManager(Provider<String> baseUrlProvider, NetworkTaskFactory networkTaskFactory, ConfigurationDao configurationDao) {
        this.baseUrlProvider = baseUrlProvider;
        this.networkTaskFactory = networkTaskFactory;
        this.configurationDao = configurationDao;
        listeners = new SafeList<>();
    }

    /**
     * A listener added after configuration has finished is called at once, so late subscribers do
     * not wait for a notification that has already gone out.
     */
    public void addAndInvokeListener(Listener listener) {
        listeners.add(listener);
        if (isConfigured) {
            listener.onConfigured();
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void configure() {
        // networkTask is never reset, so once a download has started, later calls do nothing even
        // while it is still running or retrying.
        if (networkTask != null || isConfigured) {
            return;
        }
        if (TextUtils.isEmpty(baseUrlProvider.get())) {
            // The log call is wrapped so that a failing log call cannot stop listeners from being
            // notified.
            try {
                Log.w("PULSE", "Configuration routine disabled because URL unknown.");
            } catch (Exception ignored) {
                // ignored
            }
            notifyListeners();
            return;
        }
        networkTask = networkTaskFactory.create(new NetworkTask.Callback() {
            @Override
            public void onConfigurationDownloaded(Configuration configuration) {
                // Saving comes first so listeners reacting to onConfigured can read the stored
                // configuration.
                saveConfiguration(configuration);
                notifyListeners();
            }
        });
        networkTask.start();
    }

    void saveConfiguration(Configuration configuration) {
        configurationDao.insert(configuration);
    }

    void notifyListeners() {
        isConfigured = true;
        for (Listener listener : listeners) {
            listener.onConfigured();
        }
    }

    public interface Listener {
        void onConfigured();
    }
}
