/*
 * Maps the class names of mediator widget interfaces to concrete views, so a layout can name an
 * interface while this factory builds the feature module's implementation. Each call constructs a
 * new view from the given context and attributes.
 */
package app.features

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.mediator.ViewInflater
import by.zalrezo.counter.BasketCounter
import by.zalrezo.map.ui.widget.MapSectionWidgetImpl
import by.zalrezo.map.ui.widget.MapSectionWithPointsWidgetImpl
import by.zalrezo.mediator.widget.AdvertWidget
import by.zalrezo.mediator.widget.BasketCounterWidget
import by.zalrezo.mediator.widget.FilterChipsWidget
import by.zalrezo.mediator.widget.MapSectionWidget
import by.zalrezo.mediator.widget.MapSectionWithPointsWidget
import by.zalrezo.mediator.widget.SearchWidget
import by.zalrezo.mediator.widget.UpdateReminderPlateWidget

class WidgetFactory : ViewInflater {

    /**
     * Returns null for an empty name or an unknown name, so another inflater or the default can
     * handle the view.
     */
    override fun createView(
        context: Context,
        name: String,
        attrs: AttributeSet,
    ): View? {
        // name is the fully qualified class name of a mediator widget interface
        if (name.isEmpty()) return null
        // Matching is exact string equality against Class.getName, so the name must be fully
        // qualified and use the same form that getName returns.
        return when (name) {
            // The implementation has the same simple name as the imported interface, so it is
            // written fully qualified to avoid a clash.
            SearchWidget::class.java.name -> {
                by.zalrezo.filter.ui.search.widget.SearchWidget(context, attrs)
            }

            AdvertWidget::class.java.name -> {
                by.zalrezo.adverts.widget.advert.AdvertWidget(context, attrs)
            }

            UpdateReminderPlateWidget::class.java.name -> {
                by.zalrezo.updatereminder.ui.UpdateReminderPlateWidget(context, attrs)
            }

            FilterChipsWidget::class.java.name -> {
                by.zalrezo.filter.ui.widget.chips.FilterChipsWidget(context, attrs)
            }

            // BasketCounter from the counter module backs the BasketCounterWidget interface.
            BasketCounterWidget::class.java.name -> {
                BasketCounter(context, attrs)
            }

            // Both map widgets take their implementations from the map UI module.
            MapSectionWidget::class.java.name -> {
                MapSectionWidgetImpl(context, attrs)
            }

            MapSectionWithPointsWidget::class.java.name -> {
                MapSectionWithPointsWidgetImpl(context, attrs)
            }

            else -> null
        }
    }

}
