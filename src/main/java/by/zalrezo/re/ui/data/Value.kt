/*
 * Parcelable contract that pairs a display title with a typed value.
 */
package by.zalrezo.re.ui.data

import android.os.Parcelable

public interface Value<T> : Parcelable {
    public val title: String

    public val value: T
}
