/*
 * Gives Epoxy carousels a new PagerSnapHelper on each call, so scrolling settles on one item at a
 * time.
 */
package by.zalrezo.re.ui.epoxy.carousel

import android.content.Context
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel

object PagerSnapFactory : Carousel.SnapHelperFactory() {

    override fun buildSnapHelper(context: Context?): SnapHelper = PagerSnapHelper()
}
