/*
 * Writes five dependencies straight into MapFragment fields, one static method per field, with no
 * null checks and no required order between calls.
 */
package by.zalrezo.map.ui;

import androidx.lifecycle.ViewModelProvider;

import app.di.source.BraviMex;
import app.mediator.FeatureProvider;
import app.permissions.core.PermissionManager;

import by.zalrezo.core.android.prefs.AppPreferences;

public final class MapFragmentInjector {
    public static void injectViewModelFactory(MapFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Despite the event bus name, this sets the FeatureProvider into the mediator field.
     */
    public static void injectEventBus(MapFragment instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }

    /**
     * Sets the permission manager, not a router.
     */
    public static void injectRouter(MapFragment instance, PermissionManager permissions) {
        instance.permissions = permissions;
    }

    public static void injectPreferences(MapFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAnalytics(MapFragment instance, BraviMex tracker) {
        instance.tracker = tracker;
    }
}
