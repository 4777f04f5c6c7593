/*
 * Base Epoxy holder that keeps the bound item view and its context, finds child views by id on
 * demand, and writes text into EditText fields without firing their text watchers. Watchers
 * registered through addTextWatcher are stored in a list kept in a view tag, so bindText can
 * remove them all before setText and add them back after. bindView must run before a property from
 * bindViewById is first read, since the lookup uses itemView.
 */
package app.epoxy.base

import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.IdRes
import app.viewbinding.PropertyGetter
import by.zalrezo.core.android.ktx.isContentDifferent
import by.zalrezo.resources.R
import com.airbnb.epoxy.EpoxyHolder
import kotlin.reflect.KProperty

open class EditTextEpoxyHolder : EpoxyHolder() {

    lateinit var itemView: View
        protected set

    protected lateinit var context: Context

    /**
     * Resource id used as the tag key under which each EditText stores its watcher list.
     */
    private val editTextBindTag = R.integer.edit_text_bindtag

    override fun bindView(itemView: View) {
        this.itemView = itemView
        this.context = itemView.context
    }

    /**
     * The view is looked up on first read and cached, so it stays tied to the itemView current at
     * that moment; a later bindView with another view does not refresh it.
     */
    protected fun <V : View> bindViewById(@IdRes id: Int): PropertyGetter<Any, V> =
        LazyValue { thisRef, _ ->
            itemView.findViewById<V>(id)
        }

    protected fun EditText.bindText(bindText: CharSequence?) {
        val textValue = if (text.isNullOrBlank()) null else text
        val bindTextValue = if (bindText.isNullOrBlank()) null else bindText

        // Blank text on either side counts as null, so "" and " " match. An unfocused field is
        // always rewritten. A focused field returns early when it is attached and gets non-blank
        // text, or when its text already equals the bound text; for example, a focused "ab" bound
        // to "ab" returns here.
        if ((isAttachedToWindow && !bindText.isNullOrBlank() || !textValue.isContentDifferent(bindTextValue)) && isFocused) {
            // Leave a focused field untouched
            return
        }
        // Watchers are removed first so setText does not report the bound text to them as an edit,
        // then restored below.
        detachWatchers()
        setText(bindText)
        if (isFocused) {
            // Puts the cursor at the end of the new text; null text gives position 0.
            setSelection(bindText?.length ?: 0)
        }
        reattachWatchers()
    }

    protected fun EditText.addTextWatcher(textWatcher: TextWatcher) {
        // Duplicates are judged by hashCode, so a watcher whose hash matches one already stored is
        // not added again.
        val hasWatcher = watcherHolder.watchers.find {
            it.hashCode() == textWatcher.hashCode()
        } != null

        if (hasWatcher) {
            return
        }
        watcherHolder.watchers.add(textWatcher)
        addTextChangedListener(textWatcher)
    }


    /**
     * Watchers are kept in a tag on the EditText so they can be detached and reattached around setText.
     */
    private val EditText.watcherHolder: WatcherHolder
        get() {
            ensureWatcherHolder()
            return getTag(editTextBindTag) as WatcherHolder
        }

    /**
     * Creates the empty list on first use for each EditText; the tag stays on the view across
     * rebinds.
     */
    private fun EditText.ensureWatcherHolder() {
        if (getTag(editTextBindTag) == null) {
            setTag(editTextBindTag, WatcherHolder(ArrayList()))
        }
    }

    private fun EditText.reattachWatchers() {
        watcherHolder.watchers.forEach { addTextChangedListener(it) }
    }

    /**
     * Detaches and forgets every stored watcher, so a later bindText will not reattach them.
     */
    protected fun EditText.clearWatchers() {
        detachWatchers()
        watcherHolder.watchers.clear()
    }

    private fun EditText.detachWatchers() {
        watcherHolder.watchers.forEach { removeTextChangedListener(it) }
    }

    private class WatcherHolder(val watchers: MutableList<TextWatcher>)

    /**
     * Runs the initializer once per delegate; the private marker lets a computed null be told
     * apart from a value not yet computed.
     */
    private class LazyValue<T, V>(private val initializer: (T, KProperty<*>) -> V) : PropertyGetter<T, V> {
        private var value: Any? = UninitializedMarker

        override fun getValue(thisRef: T, property: KProperty<*>): V {
            if (value == UninitializedMarker) {
                value = initializer(thisRef, property)
            }

            @Suppress("UNCHECKED_CAST")
            return value as V
        }

        private object UninitializedMarker
    }
}
