/*
 * Loads a class by name through reflection. getClassIfPresent creates an instance only when the
 * class is a MessagingTracker subtype, using its no-argument constructor, and returns null if the
 * class is missing, is not a tracker or cannot be instantiated. isPresent only checks that the
 * class can be loaded.
 */
package com.oblera.domain.messaging.utils

import com.oblera.domain.messaging.tracking.MessagingTracker
import timber.log.Timber

/**
 * Returns whether or not the MessagingTracking is found in the classpath
 */
class ClassChecker {

    fun <T> getClassIfPresent(classPath: String): T? {
        var messagingTracker: MessagingTracker<*>? = null

        try {
            val clazz = Class.forName(classPath)

            // A class that loads but is not a MessagingTracker gives null rather than an instance.
            if (MessagingTracker::class.java.isAssignableFrom(clazz)) {
                messagingTracker = clazz.newInstance() as MessagingTracker<*>
            } else {
                messagingTracker = null
            }
        } catch (ce: ClassNotFoundException) {
           Timber.i("Oblera MessagingTracking not found in the classpath")
            messagingTracker = null
        } catch (ie: InstantiationException) {
            Timber.i(
                "Oblera MessagingTracking gave an exception while instantiating: %s", ie.message
            )
            messagingTracker = null
        } catch (iae: IllegalAccessException) {
            Timber.i("Oblera MessagingTracking has no public to constructor: %s", iae.message)
            messagingTracker = null
        }

        // Generics are erased, so this cast to T is unchecked; a mismatched T fails only where the
        // caller uses the result.
        return messagingTracker as T?
    }

    /**
     * Loads the class but neither checks its type nor instantiates it.
     */
    fun isPresent(classPath: String): Boolean {
        var isPresent = false

        try {
            Class.forName(classPath)
            isPresent = true
        } catch (e: ClassNotFoundException) {
            // Is not present
        }

        return isPresent
    }

}
