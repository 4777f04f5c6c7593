/*
 * Supplies two fixed pages to a FragmentPagerAdapter: position 0 is the predefined sell filter and
 * position 1 is the rent filter. Both are created with an empty source string. Page titles come
 * from string resources.
 */
package by.zalrezo.re.filter.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.FiltersFragment

class FilterPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Only positions 0 and 1 are handled, and any other value, for example 2, throws.
     */
    override fun getItem(position: Int): Fragment =
        when (position) {
            FILTER_SELL_POSITION -> FiltersFragment.predefinedSellFilter("")
            FILTER_RENT_POSITION -> FiltersFragment.predefinedRentFilter("")
            else -> throw RuntimeException("Position must be in range 0..1, but was $position")
        }

    /**
     * Unlike getItem, this returns null for an unknown position.
     */
    override fun getPageTitle(position: Int): CharSequence? =
        when (position) {
            FILTER_SELL_POSITION -> context.getString(R.string.ad_type_sell)
            FILTER_RENT_POSITION -> context.getString(R.string.ad_type_rent)
            else -> null
        }

    override fun getCount(): Int =
        FILTERS_COUNT

    private companion object {
        /**
         * This count must match the positions handled in getItem and getPageTitle, so the pager
         * never asks for position 2.
         */
        private const val FILTERS_COUNT = 2
        private const val FILTER_SELL_POSITION = 0
        private const val FILTER_RENT_POSITION = 1
    }
}
