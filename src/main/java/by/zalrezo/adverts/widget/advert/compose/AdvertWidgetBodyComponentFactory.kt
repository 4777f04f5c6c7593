/*
 * Renders a single body element of an advert widget by matching the runtime type of the
 * AdvertUIItem and calling the composable for that type. The style and widget type arguments are
 * passed on only to the branches that use them.
 */
package by.zalrezo.adverts.widget.advert.compose

import adverts.listitem.AdvertUIItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.advertsapi.models.AdvertWidgetType
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer

@Composable
fun AdvertWidgetBodyComponentFactory(uiItem: AdvertUIItem, advertWidgetType: AdvertWidgetType, specialAdvertDetailsStyle: SpecialAdvertDetailsStyle) {
    // Branches take different inputs. Attributes and Address get both specialAdvertDetailsStyle
    // and advertWidgetType. MetroView and Time get only the style. The rest get only the item or
    // fields taken from it, such as rating and count.
    when (uiItem) {
        is AdvertUIItem.EcomPriceUIItem -> EcomPriceView(uiItem)
        is AdvertUIItem.PriceUIItem -> PriceView(uiItem)
        is AdvertUIItem.InstallmentPriceUIItem -> InstallmentPrice(uiItem.installmentPrice)
        is AdvertUIItem.SubjectUIItem -> SubjectView(uiItem)
        is AdvertUIItem.PartNumberDescriptionUIItem -> PartNumberDescription(uiItem)
        is AdvertUIItem.RatingUIItem -> RatingView(uiItem.rating, uiItem.count)
        is AdvertUIItem.AttributesUIItem -> Attributes(uiItem, specialAdvertDetailsStyle, advertWidgetType)
        is AdvertUIItem.AddressUIItem -> Address(uiItem, specialAdvertDetailsStyle, advertWidgetType)
        is AdvertUIItem.MetroUIItem -> MetroView(uiItem, specialAdvertDetailsStyle)
        is AdvertUIItem.BodyUIItem -> Body(uiItem)
        is AdvertUIItem.TimeUIItem -> Time(uiItem, specialAdvertDetailsStyle)
        is AdvertUIItem.LabelsUIItem -> LabelsView(uiItem)
        is AdvertUIItem.BadgesUIItem -> BadgesView(uiItem)
        is AdvertUIItem.ShopNameUIItem -> ShopName(uiItem)
        is AdvertUIItem.SpacerUIItem -> KufarHeightSpacer(uiItem.height.dp)
    }
}
