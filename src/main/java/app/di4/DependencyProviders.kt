/*
 * Gets the service map from a ServiceRegistry, imported here as HasComponentDependencies, for a
 * Context, a View, an activity or a fragment. Every function checks that the expected host
 * implements it and otherwise throws IllegalStateException through error().
 */
package app.di4

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.di.ServiceRegistry as HasComponentDependencies

fun Context.contextDependencies(): Map<Class<*>, Any> {
    // Only applicationContext is checked, so a Context that implements the registry itself is
    // never used.
    if (applicationContext !is HasComponentDependencies) {
        error("Can not find suitable dagger provider for $this")
    }

    return (applicationContext as HasComponentDependencies).getServices()
}

fun View.viewDependencies(): Map<Class<*>, Any> {
    if (context.applicationContext !is HasComponentDependencies) {
        error("Can not find suitable dagger provider for $this")
    }

    return (context.applicationContext as HasComponentDependencies).getServices()
}

fun AppCompatActivity.activityDependencies(): Map<Class<*>, Any> {
    // Checks application and not the activity itself, whereas fragmentDependencies tries the
    // activity first.
    if (application !is HasComponentDependencies) {
        error("Can not find suitable dagger provider for $this")
    }
    return (application as HasComponentDependencies).getServices()
}

// Looks for the nearest parent fragment providing dependencies, then the activity, then the application.
fun Fragment.fragmentDependencies(): Map<Class<*>, Any> {
    // generateSequence starts at parentFragment and ends at the first null parent, so a fragment
    // with no parent gives an empty sequence and germane is null.
    val germane = generateSequence(parentFragment) {
        it.parentFragment
    }.search<HasComponentDependencies>()

    val registry = when {
        germane != null -> germane
        activity is HasComponentDependencies -> activity as HasComponentDependencies
        // When activity is null, activity?.application is also null and fails the is check, so the
        // else branch throws.
        activity?.application is HasComponentDependencies -> activity?.application as HasComponentDependencies
        else -> error("Can not find suitable dagger provider for $this")
    }

    return registry.getServices()
}

private inline fun <reified T> Sequence<*>.search(): T? {
    // find returns the first element of type T, or null when nothing matches; as? then returns
    // that null as a T? instead of throwing.
    val item = find {
        it is T
    }
    return item as? T
}
