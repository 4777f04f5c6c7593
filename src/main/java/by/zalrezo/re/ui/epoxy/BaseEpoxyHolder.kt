/*
 * Base Epoxy holder that keeps the bound root view and its context, and hands out lazily resolved
 * child-view delegates. Subclasses declare properties with bindView or bindOptionalView. Each
 * delegate runs findViewById on its first read and caches the result, so these properties must be
 * read only after Epoxy has called bindView(itemView).
 */
package by.zalrezo.re.ui.epoxy

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class BaseEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View
    lateinit var context: Context

    override fun bindView(itemView: View) {
        this.itemView = itemView
        this.context = itemView.context
    }

    fun <V : View> bindView(@IdRes id: Int): ReadOnlyProperty<Any, V> =
        Lazy<Any, V> { _, _ -> itemView.findViewById(id) }

    fun <V : View> bindOptionalView(@IdRes id: Int): ReadOnlyProperty<Any, V?> =
        Lazy<Any, V?> { _, _ -> itemView.findViewById(id) }

    // Computes the value on first access and caches it afterwards
    private class Lazy<in T, out V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
        private object EMPTY

        /**
         * EMPTY marks the not-yet-computed state, so a null lookup result is still cached and
         * never searched for again.
         */
        private var value: Any? = EMPTY

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: T, property: KProperty<*>): V {
            if (value == EMPTY) {
                value = initializer(thisRef, property)
            }
            return value as V
        }
    }
}
