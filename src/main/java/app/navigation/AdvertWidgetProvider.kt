package app.navigation

import adverts.listitem.AdvertUIModel
import soltadex.SoltaDex
import android.content.Context
import androidx.compose.runtime.Composable
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.mediator.widget.AdvertWidget

/**
 * createWidget builds a view-based widget; renderWidget draws the same advert in Compose and
 * reports user actions through onSoltaDex.
 */
interface AdvertWidgetProvider {
    fun createWidget(context: Context): AdvertWidget

    @Composable
    fun renderWidget(
        widgetStyle: AdvertWidgetStyle,
        advertUIModel: AdvertUIModel,
        onSoltaDex: (SoltaDex) -> Unit,
    )
}
