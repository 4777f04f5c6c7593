/*
 * Every lookup ends in one of four app.di4 extension calls, one per receiver kind: fragment,
 * activity, view or context. The from and locate names and the top-level functions only forward to
 * findDependencies and cache nothing, so each call runs the app.di4 lookup again.
 */
package dependencies

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.di4.activityDependencies
import app.di4.contextDependencies
import app.di4.fragmentDependencies
import app.di4.viewDependencies

/**
 * Finds the feature dependencies a screen builds its Dagger component from: the map of the
 * nearest parent fragment, activity or application that provides one (see app.di4). Each lookup
 * fails with an error when no provider is found.
 */
object DependencyLocator {

    fun findDependencies(fragment: Fragment): Map<Class<*>, Any> = fragment.fragmentDependencies()

    /**
     * Overloads are picked by static type. An AppCompatActivity held in a Context variable goes to
     * the Context overload and contextDependencies, not to activityDependencies.
     */
    fun findDependencies(activity: AppCompatActivity): Map<Class<*>, Any> = activity.activityDependencies()

    fun findDependencies(view: View): Map<Class<*>, Any> = view.viewDependencies()

    fun findDependencies(context: Context): Map<Class<*>, Any> = context.contextDependencies()

    fun from(fragment: Fragment): Map<Class<*>, Any> = findDependencies(fragment)

    fun from(activity: AppCompatActivity): Map<Class<*>, Any> = findDependencies(activity)

    fun from(view: View): Map<Class<*>, Any> = findDependencies(view)

    fun from(context: Context): Map<Class<*>, Any> = findDependencies(context)

    fun locate(fragment: Fragment): Map<Class<*>, Any> = findDependencies(fragment)

    fun locate(activity: AppCompatActivity): Map<Class<*>, Any> = findDependencies(activity)

    fun locate(view: View): Map<Class<*>, Any> = findDependencies(view)

    fun locate(context: Context): Map<Class<*>, Any> = findDependencies(context)
}

/**
 * These are plain-argument forms of the receiver lookups. They can share names with the receiver
 * forms because a call with an argument and a call on a receiver resolve to different functions.
 */
fun findComponentDependencies(fragment: Fragment): Map<Class<*>, Any> = DependencyLocator.findDependencies(fragment)

fun findComponentDependencies(activity: AppCompatActivity): Map<Class<*>, Any> = DependencyLocator.findDependencies(activity)

fun findDependencies(fragment: Fragment): Map<Class<*>, Any> = DependencyLocator.findDependencies(fragment)

fun findDependencies(activity: AppCompatActivity): Map<Class<*>, Any> = DependencyLocator.findDependencies(activity)
