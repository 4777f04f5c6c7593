/*
 * Checks that the promo carousel holder opens its pager on the saved page the first time it is
 * bound. The layout is inflated under the app theme and handed to the holder's protected bindView
 * by reflection, as the recycler library would do. bind then receives three placeholders, a
 * listener that does nothing, and saved page 2.
 */
package by.zalrezo.menu.ui.adapter.viewholder

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import by.zalrezo.menu.R
import by.zalrezo.menu.ui.data.PromoItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromoBlocksViewHolderTest {

    // The first bind of the promo carousel shows the saved page, not the first one.
    @Test
    fun firstBindShowsTheSavedPage() {
        // The themed context lets the layout's theme attributes resolve when it is inflated.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(),
            by.zalrezo.resources.R.style.Theme_Zalrezo)
        val view = LayoutInflater.from(context).inflate(R.layout.menu_view_promo_blocks, null)
        val holder = PromoBlocksViewHolder.ViewHolder()
        // bindView is protected: Epoxy calls it when it creates the holder
        BaseEpoxyHolder::class.java.getDeclaredMethod("bindView", View::class.java)
            .apply { isAccessible = true }.invoke(holder, view)
        val listener = object : PromoBlocksViewHolder.Listener {
            override fun onActionClick(promoItem: PromoItem.Block) {}
            override fun onPromoShow(promoItem: PromoItem.Block) {}
        }

        // Three placeholders give pages 0 to 2, so saved page 2 is the last one and differs from
        // the default first page.
        holder.bind(listener, List(3) { PromoItem.Placeholder }, 2)

        assertEquals(2, view.findViewById<ViewPager2>(R.id.promos).currentItem)
    }
}
