/*
 * Looks up strings and drawables by resource id; a drawable id or result may be null.
 */
package by.zalrezo.re.core.resources

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ResourcesProvider {

    fun getString(@StringRes id: Int): String

    fun getDrawable(@DrawableRes id: Int?): Drawable?
}
