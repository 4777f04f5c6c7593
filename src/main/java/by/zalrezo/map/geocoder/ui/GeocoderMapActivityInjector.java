/*
 * Sets dependencies straight into three fields of a GeocoderMapActivity, one static method per
 * field, with no null checks and no required order between calls.
 */
package by.zalrezo.map.geocoder.ui;

import location.BaseLocationProvider;

import androidx.lifecycle.ViewModelProvider;

import app.permissions.core.PermissionManager;

public final class GeocoderMapActivityInjector {
    public static void injectViewModelFactory(GeocoderMapActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Despite its name, this sets the permission manager.
     */
    public static void injectSuggestions(GeocoderMapActivity instance, PermissionManager permissions) {
        instance.permissions = permissions;
    }

    /**
     * Despite its name, this sets the location provider.
     */
    public static void injectSettings(GeocoderMapActivity instance, BaseLocationProvider locationProvider) {
        instance.locationProvider = locationProvider;
    }
}
