/*
 * Holds composable lambdas as properties of one object, so each is created once when the object
 * initializes and the same instance is returned on every read. Two of them call
 * ZalrezoImagePlaceholder with a 24 dp size and are otherwise identical. The third renders
 * AdItemVertical for a fully populated ListingAdvertItem paired with AnalyticsAdvert(1L). Its
 * click and shown callbacks ignore their argument, so interacting with it has no effect.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImagePlaceholder
import by.zalrezo.searchapi.backend.entity.Image
import by.zalrezo.searchapi.backend.entity.PriceType
import kotlin.collections.listOf
import adview.model.ListingAdvertItem

/**
 * In the sample advert the subject repeats one phrase seven times, giving a title far longer than
 * one line. The single image has every nullable field null and its flag false. Flags such as
 * isFree, isUnderReserve, isDeliveryEnabled and both contact buttons are on, while archive, paid
 * and promotion flags are off.
 */
internal object ComposableSingletonsAdItemVerticalKt {
    /**
     * Parameterless composable that emits only the 24 dp placeholder.
     */
    val `lambda-1`: @Composable () -> Unit = { ZalrezoImagePlaceholder(24.dp) }

    /**
     * Same content as lambda-1 but a separate instance.
     */
    val `lambda-2`: @Composable () -> Unit = { ZalrezoImagePlaceholder(24.dp) }

    // Sample advert used for the preview
    @JvmField
    val `lambda-3`: @Composable () -> Unit =
        {
            AdItemVertical(
                item =
                    ListingAdvertItem(
                        ListingAdvert(
                            listId = 1,
                            categoryName = "Category",
                            priceByn = 10,
                            priceUsd = 20,
                            priceEur = 1,
                            subject = "Платье Zara хлопок Платье Zara хлопок Платье Zara хлопок Платье Zara хлопок  Платье Zara хлопок  Платье Zara хлопок  Платье Zara хлопок",
                            dateTime = "Сегодня 18:11",
                            isShowDateTime = true,
                            isFree = true,
                            isVisitorFavorite = true,
                            isArchived = false,
                            isPayedAd = false,
                            isPromotion = false,
                            showMap = false,
                            isAuction = false,
                            lifeCycleIcon = null,
                            lifeCycleText = null,
                            address = "Город, ул. Примерная, 1",
                            imageCount = "100",
                            mainImageCount = "30",
                            mainPrice = Pair(first = PriceType.PRICE, second = "100 р."),
                            images =
                                listOf(
                                    Image(
                                        null,
                                        null,
                                        null,
                                        false,
                                    ),
                                ),
                            infoPhone = "+000 00 000 00 00",
                            sellerStatus = "Any name",
                            isCompany = false,
                            isUnderReserve = true,
                            hideAddress = false,
                            hideUrgent = false,
                            hideActions = false,
                            isDeliveryEnabled = true,
                            isLanvoMex = true,
                            showMessageButton = true,
                            showCallButton = true,
                            separateOldPriceStrikethrough = true,
                        ),
                        AnalyticsAdvert(1L),
                    ),
                onAdvertClick = { _: AnalyticsAdvert -> },
                onAdvertShown = { _: AnalyticsAdvert -> },
            )
        }
}
