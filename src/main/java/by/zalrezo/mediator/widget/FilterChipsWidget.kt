/*
 * Declares a filter chips view whose setup runs through an initializer built on
 * WidgetInitilizationDelegate, so callers can suspend until setup is reported complete.
 */
package by.zalrezo.mediator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.analytics9.AnalyticsData
import app.navigation.FilterConfig.FilterType

abstract class FilterChipsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun getInitializer(): FilterChipsInitializer

    abstract class FilterChipsInitializer : WidgetInitilizationDelegate() {
        /**
         * Suspends. The analytics factory is optional, defaults to null, and is passed as a lambda
         * rather than as a ready value.
         */
        abstract suspend fun initAndWait(type: FilterType, analyticsDataMaker: (() -> AnalyticsData?)? = null)
    }
}
