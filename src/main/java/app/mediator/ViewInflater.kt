/*
 * Declares a single hook that builds a View from a name and attributes, or returns null.
 */
package app.mediator

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface ViewInflater {
    fun createView(context: Context, name: String, attrs: AttributeSet): View?
}
