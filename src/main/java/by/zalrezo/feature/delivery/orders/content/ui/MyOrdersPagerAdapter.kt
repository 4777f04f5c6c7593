/*
 * Supplies a two-page pager of order lists, buyer at position 0 and seller at position 1, each
 * page a MyOrdersContentFragment built for that type. Titles come from string resources, and the
 * seller title can carry a coloured count of new orders taken from newOrdersCounter.
 */
package by.zalrezo.feature.delivery.orders.content.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import by.zalrezo.feature.delivery.R

import by.zalrezo.feature.delivery.orders.content.interactor.Type as DeliveryOrderType

class MyOrdersPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Read only when the seller title is built, so a change shows up once getPageTitle is called
     * again.
     */
    var newOrdersCounter: Int = 0

    override fun getCount(): Int = 2

    /**
     * The literals 0 and 1 match POS_BUYER and POS_SELLER; any other position falls back to the
     * buyer list, as getPageTitle does.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MyOrdersContentFragment.newInstance(DeliveryOrderType.BUYER)
            1 -> MyOrdersContentFragment.newInstance(DeliveryOrderType.SELLER)
            else -> MyOrdersContentFragment.newInstance(DeliveryOrderType.BUYER)
        }
    }

    override fun getPageTitle(position: Int): CharSequence = when (position) {

        POS_BUYER -> context.getString(R.string.my_orders_tab_buyer)

        POS_SELLER -> {
            val text = SpannableStringBuilder(context.getString(R.string.my_orders_tab_seller))

            if (newOrdersCounter > 0) {
                // With a counter of 3 the suffix is " +3", so the span runs from length minus 3 to
                // the end; being exclusive-inclusive, text appended later at the end would take
                // the colour too.
                val count = " +$newOrdersCounter"
                text.append(count)
                text.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.my_orders_counter)),
                    text.length - count.length,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            text
        }

        else -> context.getString(R.string.my_orders_tab_buyer)
    }

    companion object {
        const val POS_BUYER = 0

        const val POS_SELLER = 1
    }
}
