package views

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val title: TextView by bindView(R.id.title)`: the view is looked up on first read, after
 * setContentView or inflation, and kept. A missing id fails on that read, naming the property.
 */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    LazyViewBinding { activity, _ -> activity.findViewById<V>(id) }

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> =
    LazyViewBinding { view, _ -> view.findViewById<V>(id) }

private class LazyViewBinding<in T, out V : View>(
    private val finder: (T, KProperty<*>) -> V?
) : ReadOnlyProperty<T, V> {

    private var value: V? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V =
        value ?: (finder(thisRef, property)
            ?: throw IllegalStateException("View for '${property.name}' not found.")).also { value = it }
}
