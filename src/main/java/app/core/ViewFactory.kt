/*
 * Declares a hook that builds a View from a tag name and XML attributes, with a nullable result.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface ViewFactory {
    fun createView(context: Context, name: String, attrs: AttributeSet): View?
}
