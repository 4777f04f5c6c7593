/*
 * Supplies advert cards in two forms: a view-based widget built from a Context, and a Compose
 * card.
 */
package advertwidget

import adverts.listitem.AdvertUIModel
import android.content.Context
import androidx.compose.runtime.Composable
import app.navigation.AdvertWidgetProvider
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.adverts.widget.advert.AdvertWidget
import by.zalrezo.adverts.widget.advert.compose.BigAdvertWidget
import soltadex.SoltaDex

class AdvertWidgetProviderImpl : AdvertWidgetProvider {

    /**
     * Returns a new view on each call; nothing is cached.
     */
    override fun createWidget(context: Context): by.zalrezo.mediator.widget.AdvertWidget =
        AdvertWidget(context)

    /**
     * The Compose advert card has a single form, the big card, so every style draws it.
     */
    @Composable
    override fun renderWidget(
        widgetStyle: AdvertWidgetStyle,
        advertUIModel: AdvertUIModel,
        onSoltaDex: (SoltaDex) -> Unit,
    ) {
        // The model and the callback are passed straight to the big card.
        BigAdvertWidget(advertUIModel, onSoltaDex)
    }
}
