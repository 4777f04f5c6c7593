/*
 * Tracks whether this app bar is fully collapsed or fully expanded. It recomputes two public flags
 * on every offset change that AppBarLayout reports.
 */
package by.zalrezo.userpofile.ui.shop.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

public class ShopAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    public var isFullyCollapsed = false
    public var isFullyExpanded = false

    init {
        addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateScrollState(appBarLayout, verticalOffset)
        }
    }

    private fun ShopAppBarLayout.updateScrollState(
            layout: AppBarLayout,
            offset: Int
        ) {
            // Offsets run from 0 down to minus totalScrollRange. With a range of 200, an offset of
            // -200 sets collapsed and clears expanded. With a range of 0, an offset of 0 sets both
            // flags.
            isFullyCollapsed = abs(offset) == totalScrollRange
            isFullyExpanded = offset == 0
        }
}
