package by.zalrezo.main.ui.widget.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomnavigation.BottomNavigationView as MaterialBottomNavigationView

/**
 * The main screen's bottom bar (R.layout.main_activity, items from R.menu.main_bottom_navigation).
 */
class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.bottomNavigationStyle,
) : MaterialBottomNavigationView(context, attrs, defStyleAttr) {

    /**
     * The main screen's bar holds six items (listing, market, add, favorites, messages, profile), one more than
     * Material's bottom bar takes; its menu is sized from this count while the view is built.
     */
    override fun getMaxItemCount(): Int = 6
}
