/*
 * Keeps the most recent device location from Google Play's fused location provider in a single
 * process-wide instance. The first getInstance call builds the provider and, through initialize,
 * asks once for the last known location and subscribes to periodic updates; both paths store their
 * result through setLocation. getLocation and setLocation share one lock, and readers get a copy
 * of the stored Location.
 */
package com.oblera.pulse.tracker.internal.gpservices;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.TimeUnit;

public class GPLocationProvider {

    private static volatile GPLocationProvider instance;

    private final FusedLocationProviderClient fusedLocationClient;
    private final LocationRequest locationRequest;
    private final InternalCallbacks internalCallbacks;

    private Location location;

    public static GPLocationProvider getInstance(Context context) {
        GPLocationProvider localRef = instance;
        if (localRef == null) {
            synchronized (GPLocationProvider.class) {
                localRef = instance;
                if (localRef == null) {
                    FusedLocationProviderClient fusedLocationClient =
                            LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
                    localRef = new GPLocationProvider(fusedLocationClient);
                    // initialize runs before the volatile field is assigned, so another thread
                    // never gets an instance whose location requests have not yet been made.
                    localRef.initialize();
                    instance = localRef;
                }
            }
        }
        return localRef;
    }

    private GPLocationProvider(FusedLocationProviderClient fusedLocationClient) {
        this.fusedLocationClient = fusedLocationClient;
        // Balanced power accuracy, with updates about every 60 seconds and never faster than every
        // 30 seconds.
        this.locationRequest = new LocationRequest()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(TimeUnit.SECONDS.toMillis(60))
                .setFastestInterval(TimeUnit.SECONDS.toMillis(30));
        this.internalCallbacks = new InternalCallbacks();
    }

    private void initialize() {
        try {
            fusedLocationClient.getLastLocation().addOnSuccessListener(internalCallbacks);
            fusedLocationClient.requestLocationUpdates(locationRequest, internalCallbacks, null);
        } catch (Error | Exception ignored) {
        }
    }

    public synchronized Location getLocation() {
        if (location != null) {
            // We return a copy, so there is no way to access this instance from outside.
            return new Location(location);
        } else {
            return null;
        }
    }

    synchronized void setLocation(Location location) {
        this.location = location;
    }

    private class InternalCallbacks extends LocationCallback implements OnSuccessListener<Location> {

        @Override
        public void onSuccess(Location location) {
            setLocation(location);
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A null result, like a null location delivered to onSuccess, overwrites any earlier
            // location with null.
            Location location = locationResult != null ? locationResult.getLastLocation() : null;
            setLocation(location);
        }

    }

}
