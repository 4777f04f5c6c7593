/*
 * Implements ResourcesProvider on an Android Context, resolving strings through Context.getString
 * and drawables through ContextCompat.
 */
package by.zalrezo.re.core.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import androidx.core.content.ContextCompat

class ResourcesProviderAndroid(private val context: Context) : ResourcesProvider {

    override fun getString(@StringRes id: Int): String = context.getString(id)

    /**
     * A null id short-circuits to null without touching the Context.
     */
    override fun getDrawable(@DrawableRes id: Int?): Drawable? = id?.let {
        ContextCompat.getDrawable(
            context,
            it
        )
    }
}
