/*
 * Reports by reflection whether a tracker class of a fixed name can be loaded and implements
 * KnockerEventTracker.
 */
package com.oblera.knocker.android;

import android.util.Log;

import com.oblera.knocker.android.tracking.KnockerEventTracker;

class DependenciesClassChecker {

    private static final String TAG = DependenciesClassChecker.class.getSimpleName();

    private static final String TRACKING_PACKAGE = "com.oblera.knocker.android";
    private static final String TRACKING_CLASSPATH = TRACKING_PACKAGE + ".SPTKnockerEventTracker";

    static boolean isSPTKnockerEventTrackerPresent() {
        try {
            // forName also initialises the class; only ClassNotFoundException is caught, so other
            // loading errors propagate.
            Class clazz = Class.forName(TRACKING_CLASSPATH);

            return clazz != null && KnockerEventTracker.class.isAssignableFrom(clazz);

        } catch (ClassNotFoundException e) {
            Log.i(TAG, "SPTKnockerEventTracker not found in the classpath");

            return false;
        }
    }

}
