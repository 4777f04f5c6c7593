/*
 * Wraps a FilterType so it can cross Android parcels and bundles, as an int tag plus a Bundle of
 * extra data. fromFilterType chooses the tag and packs any data, and filterType rebuilds the
 * FilterType when read. writeToParcel writes the int and then the bundle, and the parcel
 * constructor reads them back in that same order.
 */
package by.zalrezo.filter.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.navigation.FilterConfig.FilterType
import app.navigation.FilterConfig.FilterType.BlackSearchType
import app.navigation.FilterConfig.FilterType.FiltersType
import app.navigation.FilterConfig.FilterType.MarketFilterKind

class FilterTypeParcelable(private val type: Int, private val data: Bundle) : Parcelable {
    /**
     * A null bundle becomes Bundle.EMPTY, so filterType can still read from it with defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readBundle(Bundle::class.java.classLoader) ?: Bundle.EMPTY
    )

    /**
     * Rebuilt on every access, and an unknown tag falls back to BlackSearchType.
     */
    val filterType: FilterType
        get() = when (type) {
            FILTER_TYPE_BLACK_SEARCH -> BlackSearchType
            FILTER_TYPE_FILTERS -> {
                // A missing key gives an empty user id.
                val userId = data.getString(KEY_USER_ID, "")
                FiltersType(userId)

            }
            FILTER_TYPE_MARKET_FILTER -> MarketFilterKind
            else -> BlackSearchType
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeBundle(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val FILTER_TYPE_BLACK_SEARCH = 1
        private const val FILTER_TYPE_FILTERS = 2
        private const val FILTER_TYPE_MARKET_FILTER = 3
        private const val KEY_USER_ID = "KEY_USER_ID"

        /**
         * The when has no else branch, so it covers every FilterType case, and only FiltersType
         * carries data (its userId).
         */
        fun fromFilterType(filterType: FilterType): FilterTypeParcelable = when (filterType) {
            is BlackSearchType -> FilterTypeParcelable(
                FILTER_TYPE_BLACK_SEARCH,
                Bundle.EMPTY
            )
            is FiltersType -> FilterTypeParcelable(
                FILTER_TYPE_FILTERS,
                bundleOf(KEY_USER_ID to filterType.userId)
            )
            is MarketFilterKind -> FilterTypeParcelable(
                FILTER_TYPE_MARKET_FILTER,
                Bundle.EMPTY
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterTypeParcelable> {
            override fun createFromParcel(parcel: Parcel): FilterTypeParcelable {
                return FilterTypeParcelable(parcel)
            }

            override fun newArray(size: Int): Array<FilterTypeParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
