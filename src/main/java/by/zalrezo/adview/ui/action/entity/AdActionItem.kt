package by.zalrezo.adview.ui.action.entity

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of an ad actions sheet. A null tint leaves the icon's own colours in place.
 */
abstract class AdActionItem(
    @DrawableRes val iconRes: Int,
    @StringRes val title: Int,
    val iconTint: Int? = null
) : Parcelable {
    /** The VasType constant a paid-service action buys; empty for the other actions. */
    open val vasName: String get() = ""
}
