/*
 * Builds a two-page pager over one DeliveryInfo. Position 0 is the FAQ page and every other
 * position is the comparison page. getItem makes a DeliveryInfoContentFragment from the matching
 * list and controller state. getPageTitle follows the same split for its title string.
 */
package by.zalrezo.feature.delivery.info.ui

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.info.model.DeliveryInfo
import by.zalrezo.feature.delivery.info.ui.adapter.DeliveryInfoEpoxyController
import by.zalrezo.feature.delivery.info.ui.content.DeliveryInfoContentFragment

class DeliveryInfoPagerAdapter(private val context: Context,
                               private val deliveryInfo: DeliveryInfo,
                               fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    companion object {
        private const val POS_FAQ = 0
        private const val POS_COMPARISON = 1
    }

    /**
     * Any position other than POS_FAQ falls to the comparison branch, so POS_COMPARISON is never
     * checked and the branches must stay in step with getCount.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            POS_FAQ -> DeliveryInfoContentFragment.newInstance(DeliveryInfoEpoxyController.State.FAQ, deliveryInfo.faqInfo)
            else -> DeliveryInfoContentFragment.newInstance(DeliveryInfoEpoxyController.State.COMPARISON, deliveryInfo.comparisonInfo)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            POS_FAQ -> context.getString(R.string.delivery_faq_fragment_title)
            else -> context.getString(R.string.delivery_comparison_fragment_title)
        }
    }

    override fun getCount(): Int {
        // The count matches the two branches above; raising it without adding branches would
        // repeat the comparison page.
        return 2
    }
}
