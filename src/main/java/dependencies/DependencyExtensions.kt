package dependencies

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The receiver forms of the lookups in [DependencyLocator], for use inside a screen. */
fun Fragment.findComponentDependencies(): Map<Class<*>, Any> = DependencyLocator.findDependencies(this)

fun AppCompatActivity.findComponentDependencies(): Map<Class<*>, Any> = DependencyLocator.findDependencies(this)

fun Fragment.findDependencies(): Map<Class<*>, Any> = DependencyLocator.findDependencies(this)

fun AppCompatActivity.findDependencies(): Map<Class<*>, Any> = DependencyLocator.findDependencies(this)
