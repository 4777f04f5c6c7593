/*
 * Defines the closed set of blocks that make up an advert view screen, each carrying only the data
 * its block needs. The string passed to the base constructor is the block's identifier. Most kinds
 * use a fixed constant. The two placeholders pass null. PaymentLink and WebLink derive theirs from
 * a hash, and ServerDrivenUiComponent takes the key of its component.
 */
package by.zalrezo.adview.data

import app.ads2.AdsDependencies
import adview.model.AdContent
import adview.model.AvParameter
import adview.model.Link
import adview.model.ListingAdvertItem
import adview.model.TextEntry
import adview.model.VasRecommendationItem
import adview.models.BuyButtonModel
import adview.models.CallAndChatButtonModel
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import by.zalrezo.adview.backend.entity.Chip
import by.zalrezo.adview.data.interactor.GetBookingDataInteractor
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.sdui.data.Metadata
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.adview.ui.AdViewVM
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.adview.ui.data.BookingCancellationItem
import by.zalrezo.adview.ui.data.ServiceLabel
import by.zalrezo.delivery.legacy.ui.DeliveryState
import by.zalrezo.re.ui.widget.halva.InstallmentView
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent
import usercard.UserCard
import feedback2.ReviewData
import java.util.UUID
import kotlin.properties.Delegates
import promo3.AvPromo

/**
 * Ids are not unique across kinds: Address and ServiceAddress both use "ADDRESS", and the
 * placeholders share null. Code that tells items apart must also check the subclass.
 */
sealed class AdViewItem(val id: String?) {
    /**
     * A plain class rather than a data class, so two placeholders are equal only if they are the
     * same instance. count uses a notNull delegate, so reading it before it is assigned throws
     * IllegalStateException.
     */
    class Placeholder : AdViewItem(null) {
        var count: Int by Delegates.notNull()
    }

    data class Promo(val promo: AvPromo) : AdViewItem("PROMO")

    /**
     * Every constructor field, including screenAnalytics and the serviceLabels list, takes part in
     * data-class equality. A change to any of them yields an unequal Header with the same "HEADER"
     * id.
     */
    data class Header(
        val advert: AdvertAV,
        val isFavorite: Boolean,
        val showIsFavorite: Boolean,
        val showTime: Boolean,
        val showPrice: Boolean,
        val bookingPrice: String?,
        val showBookingZalrezoCardPromo: Boolean,
        val screenAnalytics: AdViewVM.ScreenAnalytics,
        val serviceLabels: List<ServiceLabel>
    ) : AdViewItem("HEADER")

    data class BookingLabels(
        val isSuperhost: Boolean,
        val isChecked: Boolean,
        val guestChoices: List<Int>
    ) : AdViewItem("BOOKING_SUPER_HOST_CARD")

    object BookingReportCard : AdViewItem("BOOKING_REPORT_CARD")
    data class MessageTemplates(val templates: List<TextEntry>) : AdViewItem("MESSAGE_TEMPLATES")

    data class Labels(
        val labels: List<Label>
    ) : AdViewItem("LABELS") {

        /**
         * Shared label instances. Delivery and installment carry a description resource, while the
         * VIN and guarantee labels leave description null through the default.
         */
        companion object {

            val DELIVERY_LABEL = Label(
                R.string.adview_pro_advantage_delivery,
                R.string.adview_pro_advantage_delivery_description
            )

            val INSTALLMENT_LABEL = Label(
                R.string.adview_pro_advantage_installment,
                R.string.adview_pro_advantage_installment_description
            )

            val VIN_LABEL = Label(R.string.vin_label)

            val GUARANTEE_LABEL = Label(R.string.guarantee_label)
        }

        /**
         * Both fields hold the Int ids of R.string resources, as the companion values show. A null
         * description means the label has a title only.
         */
        data class Label(val title: Int, val description: Int? = null)
    }

    data class Body(
        val advert: AdvertAV,
        val isCollapsable: Boolean
    ) : AdViewItem("BODY")

    /**
     * Like Placeholder, installmentType must be assigned before it is read, or the notNull
     * delegate throws.
     */
    class InstallmentPlaceholder : AdViewItem(null) {
        var installmentType: InstallmentView.Companion.TYPE by Delegates.notNull()
    }

    data class DateId(val advert: AdvertAV) : AdViewItem("DATE_ID")
    data class OwnersPhone(val phones: List<String>) : AdViewItem("OWNERS_PHONE")

    data class Params(
        val advert: AdvertAV,
        val parameters: List<AvParameter>,
        val isCollapsable: Boolean,
        val isServices: Boolean
    ) : AdViewItem("PARAMS")

    data class Photo3D(val modelLink: String) : AdViewItem("PHOTO_3D")

    /**
     * groupOrder and itemOrder default to 0 when not given. Items without an explicit order
     * therefore tie.
     */
    data class GroupParams(
        val groupId: Int,
        val groupLabel: String?,
        val groupOrder: Int = 0,
        val items: List<GroupItem>,
        val isPrimaryGroup: Boolean = false
    ) : AdViewItem("GROUP_PARAMS") {
        data class GroupItem(
            val title: String,
            val value: String,
            val key: String,
            val itemOrder: Int = 0
        )
    }

    data class Address(
        val advert: AdvertAV
    ) : AdViewItem("ADDRESS")

    data class AdvertLink(val link: String) : AdViewItem("ADVERT_LINK")
    data class Region(val advert: AdvertAV) : AdViewItem("REGION")

    /**
     * The id "RESPONSIBILITY" does not follow the class name, unlike most kinds.
     */
    data class Disclaimer(val showCheckDisclaimer: Boolean, val showPaymentDislacimer: Boolean) :
        AdViewItem("RESPONSIBILITY")

    object Complain : AdViewItem("COMPLAIN")

    /** A notice to the owner in place of the management buttons (the screen hides them while it is listed). */
    object OwnerNotice : AdViewItem("OWNER_NOTICE")

    /**
     * The uuid is part of equality, so two banners for the same advert and helper but different
     * UUIDs are unequal even though both report "BANNER".
     */
    data class Banner(val advert: AdvertAV, val helper: AdsDependencies, val uuid: UUID) : AdViewItem("BANNER")

    data class BuyButtonPromo(val data: BuyButtonModel.BuyButtonData) : AdViewItem("BUY_BUTTON_PROMO")

    data class CallAndChatButton(val data: CallAndChatButtonModel.CallAndChatData) : AdViewItem("CALL_AND_CHAT_BUTTONS")

    data class FreeCancellation(
        val title: String,
        val isError: Boolean,
        val cancellationInfoItems: List<BookingCancellationItem>
    ) : AdViewItem("TRAVELING_FREE_CANCELLATION")

    /**
     * The id is "CREDIT_" followed by the link's hashCode. Equal links give the same id, so two
     * payment links can be told apart by id only when their hashes differ.
     */
    data class PaymentLink(val creditLink: Link) : AdViewItem("CREDIT_" + creditLink.hashCode())

    data class Delivery(
        val deliveryHelper: DeliveryState,
        val isLanvoMexEnabled: Boolean,
        val lanvoMexInfoBuyer: SpanContent? = null,
        val lanvoMexInfoSeller: SpanContent? = null,
        val belPostPrice: String,
        val euroPostPrice: String,
        val bestPostPrice: String,
        val deliveryBallBack: String
    ) : AdViewItem("DELIVERY")

    /**
     * The id is just the url's hash as decimal text, with no prefix. Two links with the same url
     * but different text share one id.
     */
    data class WebLink(val url: String, val text: String) : AdViewItem(url.hashCode().toString())

    object MonthlyRentZalrezoMessagingInfo : AdViewItem("MONTHLY_RENT_ZALREZO_MESSAGING_INFO")

    data class BookingSuccessRate(val bookingData: GetBookingDataInteractor.BookingData) :
        AdViewItem("BOOKING_SUCCESS_RATE")

    /**
     * title here is an Int, while BuyWithThisProductAdverts takes a nullable String title.
     */
    data class SimilarAdverts(
        val title: Int,
        val adverts: List<AdContent>,
        val type: SimilarAdvertsRepository.SimilarAdvertsType,
        val isMlRecommendedAdverts: Boolean
    )
        : AdViewItem("OTHER_ADVERTS")

    data class SimilarAdvertsZalrezoMarket(val adverts: List<ListingAdvertItem>)
        : AdViewItem("OTHER_ADVERTS_ZALREZO_MARKET")

    data class SimilarAdvertsPro(
        val title: Int,
        val adverts: List<ListingAdvertItem>,
        val isMlRecommendedAdverts: Boolean
    )
        : AdViewItem("OTHER_ADVERTS_PRO")

    /**
     * advertsByChip is nullable, and nothing here requires selectedChip to be one of its keys or
     * one of chips.
     */
    data class BuyWithThisProductAdverts(
        val title: String?,
        val chips: List<Chip>,
        val selectedChip: String,
        val advertsByChip: Map<String, List<ListingAdvertItem>>?
    ) : AdViewItem("BUY_WITH_THIS_PRODUCT_ADVERTS")

    /**
     * userWidgetInfo is a var inside a data class. Reassigning it changes the item's equals and
     * hashCode after creation.
     */
    data class UserWidgetInfo(var userWidgetInfo: UserCard) : AdViewItem("USER_INFO")
    data class Rating(
        val rating: Float,
        val numOfScores: Int,
        val adId: Long,
        val userId: String,
        val isServices: Boolean,
        val showEmptyFeedbackTitle: Boolean = false
    ) : AdViewItem("RATING")

    data class RatingsPreview(
        val rating: Float,
        val numOfScores: Int,
        val adId: Long,
        val userId: String,
        val reviews: List<ReviewData>,
        val isServices: Boolean
    ) : AdViewItem("RATINGS_PREVIEW")

    /**
     * The id comes straight from uiComponent.key, so any two components with the same key get the
     * same id.
     */
    data class ServerDrivenUiComponent(val uiComponent: UiComponent, val metadata: Metadata) :
        AdViewItem(id = uiComponent.key)

    data class PaymentsAndDelivery(
        val deliveryMethods: List<DeliveryMethod>,
        val paymentMethods: List<PaymentMethod>,
        val description: String?
    ) : AdViewItem("PAYMENTS_AND_DELIVERY") {

        // icon is a drawable resource id and text a string resource id, as the annotations
        // require.
        data class DeliveryMethod(
            @DrawableRes val icon: Int,
            @StringRes val text: Int
        )
        data class PaymentMethod(@StringRes val text: Int)
    }

    /**
     * Reuses the "ADDRESS" id of Address. Only the subclass and fields distinguish the two.
     */
    data class ServiceAddress(
        val address: String,
        val hasCoordinates: Boolean
    ) : AdViewItem("ADDRESS")

    /**
     * Declared as a data object, so unlike the plain objects above it gets a generated toString
     * showing its name.
     */
    data object MedicineDisclaimer : AdViewItem("MEDICAL_DISCLAIMER")

    /**
     * Every field is nullable, so the block can be built with any subset of code, number, titles
     * and values.
     */
    data class SparesPartNumberDescription(
        val sparesPartsCode: String?,
        val sparesPartsNumber: String?,
        val partsNumberTitle: String?,
        val partsNumberValue: String?,
        val partsCodeTitle: String?,
        val partsCodeValue: String?
    ) : AdViewItem("SPARES_PART_NUMBER")

    /**
     * vin and vinFull are separate nullable fields, either of which may be absent.
     */
    data class VinParams(
        val vin: String?,
        val vinFull: String?
    ) : AdViewItem("VIN_PARAMS")

    data class VasRecommendation(
        val items: List<VasRecommendationItem>
    ) : AdViewItem("VAS_RECOMMENDATION")
}
