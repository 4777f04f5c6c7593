package by.zalrezo.adverts.design.data

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filters
import by.zalrezo.filter.extensions.booking.getBookingData
import by.zalrezo.resources.R
import by.zalrezo.searchapi.backend.entity.Advert
import by.zalrezo.searchapi.backend.entity.Attribute2
import by.zalrezo.searchapi.backend.entity.BookingAdvert
import by.zalrezo.searchapi.backend.entity.FeedbackInfo
import by.zalrezo.searchapi.backend.entity.Image
import by.zalrezo.searchapi.backend.entity.Price
import by.zalrezo.searchapi.backend.entity.PriceType
import app.device.LocaleSource
import app.format.AdvertParamsFormatter
import app.format.PriceFormatter
import by.zalrezo.searchapi.backend.entity.GeoHelper
import app.math.roundFloatToInt
import app.network2.ApiUrls
import app.resources.StringProvider
import java.util.UUID
import kotlin.math.min
import kotlin.math.round

/**
 * Объявление, адаптированное для списков и просмотра.
 *
 * Содержит поля для отображения объявления в списке и на экране просмотра:
 * - Основная информация: идентификаторы, название, цены, категория, локация, статус
 * - Данные продавца: имя, телефон, контактное лицо
 * - Медиа-контент: изображения, видео
 * - Атрибуты и параметры: для различных типов объявлений (недвижимость, авто, товары, бронирование)
 * - Флаги состояния: избранное, скрытый телефон, бронирование
 *
 * Класс является универсальным представлением [Advert] и [BookingAdvert] в UI-слое.
 *
 * @property advertId Идентификатор объявления.
 * @property category Текст категории.
 * @property parentId Идентификатор родительской категории.
 * @property categoryId Идентификатор текущей категории.
 * @property listId Идентификатор списка.
 * @property subject Заголовок объявления.
 * @property time Строковое представление времени публикации.
 * @property isFavorite Флаг, добавлено ли объявление в избранное.
 * @property isHalva Флаг, имеет ли объявление "Халву".
 * @property hasDelivery Флаг, доступна ли доставка для данного объявления.
 * @property vinIsIndicated Флаг, указан ли полный VIN-номер для автомобильных объявлений.
 * @property isVip Флаг, является ли объявление VIP.
 * @property fromVipAdsApi Флаг, пришло ли объявление из VIP ADS API.
 * @property isHighlight Флаг, подсвечено ли объявление.
 * @property isExchange Флаг, доступен ли обмен для данного объявления.
 * @property ribbon Строка с лейблами объявления.
 * @property attributes Строка с атрибутами (основная информация об объявлении).
 * @property address Строка с локацией объявления.
 * @property priceByn Текстовое значение цены в белорусских рублях.
 * @property priceUsd Текстовое значение цены в долларах США.
 * @property priceType Пара, где первое значение - это тип цены [PriceType], а второе - его текстовое представление
 * @property images Список изображений объявления.
 * @property phone Номер телефона.
 * @property anyName Имя продавца, отображаемое в списке.
 * @property isSpecial Флаг, является ли объявление недвижимостью, авто или бронированием.
 * @property hasLanvoMex Флаг, доступна ли безопасная сделка для данного объявления.
 * @property hasBooking Флаг, доступно ли бронирование для данного объявления.
 * @property isDailyRent Флаг, является ли объявление предложением посуточной аренды.
 * @property phoneHidden Флаг, скрыт ли номер телефона продавца.
 * @property enableImagesSlider Флаг, нужно ли показывать слайдер изображений.
 * @property additionalPriceInfo Дополнительная информация о цене (например, цена за м²).
 * @property pricePostfix Строковый постфикс цены.
 * @property video Ссылка на видео объявления.
 * @property phoneProgress Флаг загрузки телефона.
 * @property uid Уникальный идентификатор элемента.
 * @property isMultiRegion Флаг, указывающий, разрешена ли доставка по всей Беларуси.
 * @property multiRegionTextRes Ресурс строки для метки мультирегиональной доставки, если применимо.
 * @property deliveryProEnabled Флаг, включена ли функция "Доставка Pro" для данного объявления.
 * @property installmentProEnabled Флаг, включена ли функция "Рассрочка Pro" для данного объявления.
 * @property isCompany Флаг, является ли объявление компании.
 * @property photo3d Флаг, имеет ли объявление 3D-фото.
 * @property contactPerson Контактное лицо, указанное в объявлении.
 * @property shopName Имя магазина или бренда, отображаемое в объявлении.
 * @property ecomPrice Цены с информацией о скидке
 * @property checkoutStatus Доступность B2C-оформления (false для маркета).
 * @property photoStyle Стиль отображения фото ([PhotoStyle]).
 * @property isLimitSubect Флаг ограничения заголовка (false для маркета).
 * @property isRealPrice Флаг "реальной" цены.
 * @property isBookingObjectChecked Флаг, проверен ли объект бронирования.
 * @property isBookingPrepayment Флаг, требуется ли предоплата для бронирования.
 * @property isSuperHost Флаг, является ли продавец "Суперхостом".
 * @property basketState Состояние корзины ([BasketState]).
 * @property b2cAvailable Флаг, доступно ли B2C-взаимодействие.
 * @property accountId Идентификатор аккаунта продавца.
 * @property isShowPhone Флаг, отображать ли телефон в списке/просмотре.
 * @property userName Имя пользователя продавца.
 * @property contactPersonName Имя контактного лица.
 * @property metro Информация о метро, указанном в объявлении.
 * @property body Основное тело объявления (для недвижимости).
 * @property isSeen Флаг, просмотрено ли объявление пользователем.
 * @property partNumberDescription Описание ключевых атрибутов (например, part number).
 * @property isMy Флаг, принадлежит ли объявление текущему пользователю.
 * @property isElectricCar Флаг, является ли объявление об электромобиле.
 * @property trademark Торговая марка.
 * @property isReInstantApproval Флаг мгновенного подтверждения.
 * @property currency Код валюты объявления.
 * @property isActive Флаг, активно ли объявление.
 * @property isCalculatedPrice Флаг, является ли цена расчётной.
 * @property bookingBallBack Значение BOOKING_BALL_BACK из фич-тоглов.
 * @property isHotel Флаг, относится ли объявление к отелю.
 * @property urlHotel Ссылка на страницу отеля.
 * @property isFreeCancellation Флаг, доступна ли бесплатная отмена бронирования.
 * @property isStartPrice Флаг, указана ли стартовая цена.
 * @property servicePriceFor Единица, за которую указана цена услуги.
 * @property isGuarantee Флаг, есть ли гарантия магазина.
 * @property bookingGuestChoice Метки "Выбор гостей".
 * @property feedbackInfo Пара (рейтинг: String, количество отзывов: Int) или null, если нет данных.
 */
data class ListingAdvert(
        val advertId: Long,
        val category: String?,
        val parentId: Long?,
        val categoryId: Long?,
        val listId: Long?,
        val subject: String?,
        val time: String?,
        val isFavorite: Boolean,
        val isHalva: Boolean,
        val hasDelivery: Boolean,
        val vinIsIndicated: Boolean,
        val isVip: Boolean,
        val fromVipAdsApi: Boolean,
        val isHighlight: Boolean,
        val isExchange: Boolean,
        val ribbon: String?,
        val attributes: String?,
        val address: String?,
        val priceByn: String?,
        val priceUsd: String?,
        val priceType: Pair<PriceType, String?>,
        val images: List<Image>,
        val phone: String?,
        val anyName: String?,
        val isSpecial: Boolean,
        val hasLanvoMex: Boolean,
        val hasBooking: Boolean,
        val isDailyRent: Boolean,
        val phoneHidden: Boolean,
        val enableImagesSlider: Boolean = false,
        val additionalPriceInfo: String? = null,
        val pricePostfix: String? = null,
        val video: String? = null,
        val phoneProgress: Boolean = false,
        val uid: String? = null,
        val isMultiRegion: Boolean = false,
        val multiRegionTextRes: Int? = null,
        val deliveryProEnabled: Boolean = false,
        val installmentProEnabled: Boolean = false,
        val isCompany: Boolean = false,
        val photo3d: Boolean = false,
        val contactPerson: String? = null,
        val shopName: String? = null,
        val ecomPrice: EcomPrice? = null,
        val checkoutStatus: Boolean? = null,
        val photoStyle: PhotoStyle = PhotoStyle.DEFAULT,
        val isLimitSubect: Boolean = true,
        val isRealPrice: Boolean = false,
        val isBookingObjectChecked: Boolean = false,
        val isBookingPrepayment: Boolean = false,
        val isSuperHost: Boolean = false,
        val basketState: BasketState = BasketState.Idle,
        val b2cAvailable: Boolean = false,
        val accountId: String = "",
        val isShowPhone: Boolean = false,
        val userName: String? = null,
        val contactPersonName: String? = null,
        val metro: String? = null,
        val body: String? = null,
        val isSeen: Boolean = false,
        val partNumberDescription: String? = null,
        val isMy: Boolean = false,
        val isElectricCar: Boolean = false,
        val trademark: String? = null,
        val isReInstantApproval: Boolean = false,
        val currency: String? = null,
        val isActive: Boolean? = null,
        val isCalculatedPrice: Boolean = false,
        val bookingBallBack: String = "",
        val isHotel: Boolean = false,
        val urlHotel: String = "",
        val isFreeCancellation: Boolean = false,
        val isStartPrice: Boolean = false,
        val servicePriceFor: String? = null,
        val isGuarantee: Boolean = false,
        val bookingGuestChoice: List<Int> = emptyList(),
        val feedbackInfo: Pair<String, Int>? = null,
) {
    /**
     * Типы стилей отображения фотографий.
     *
     * Определяет, как фото будут отображены в UI — стандартный стиль или стиль площадки ZALREZO MARKET.
     */
    enum class PhotoStyle {
        DEFAULT,
        ZALREZO_MARKET
    }

    /**
     * Состояния корзины объявления.
     *
     * Определяет текущее состояние товара в корзине или возможность его добавления.
     */
    sealed class BasketState {
        data class Active(val count: Long) : BasketState()
        object Inactive : BasketState()
        object Idle : BasketState()
        object Unavailable : BasketState()
    }

    /**
     * Цена с информацией о скидке.
     *
     * Используется для отображения старой цены, новой цены и размера скидки в процентах.
     *
     * @property oldPrice Старая цена (может быть null).
     * @property newPrice Новая цена (может быть null).
     * @property discount Размер скидки в процентах.
     */
    data class EcomPrice(
        val oldPrice: String?,
        val newPrice: String?,
        val discount: Float,
    )

    /**
     * Конвертер: преобразует доменные модели ([Advert], [BookingAdvert]) в [ListingAdvert].
     *
     * Обеспечивает единый механизм преобразования данных из различных API-представлений
     * объявлений в унифицированную структуру для использования в UI.
     *
     * Поддерживаемые цели:
     * - Обычный список (LISTING)
     * - Просмотр конкретного [Advert] (ADVIEW)
     * - Список новых товаров (LISTING_NEW_GOODS)
     * - ZALREZO MARKET (LISTING_ZALREZO_MARKET)
     *
     * @property resources Провайдер ресурсов для локализации строк.
     * @property appLocale Источник локали для локализации строк.
     * @property filters Набор фильтров для получения данных о бронировании.
     */
    open class Converter(
        private val resources: StringProvider,
        private val appLocale: LocaleSource? = null,
        private val filters: Filters? = null,
    ) {
        /**
         * Цели, для которых создаётся [ListingAdvert].
         *
         * @property LISTING Обычный просмотр списка.
         * @property ADVIEW Просмотр конкретного [Advert].
         * @property LISTING_NEW_GOODS Список новых товаров.
         * @property LISTING_ZALREZO_MARKET Список маркета.
         */
        enum class Target {
            LISTING,
            ADVIEW,
            LISTING_NEW_GOODS,
            LISTING_ZALREZO_MARKET,
        }

        companion object

        /**
         * Преобразует объявление в [ListingAdvert].
         *
         * Выполняет маршрутизацию по типу исходного объекта:
         * - [Advert] → [fromAdvert]
         * - [BookingAdvert] → [fromBookingAdvert]
         *
         * @param advert Исходное объявление (доменная модель).
         * @param fromVipAdsApi Флаг, указывающий, пришло ли объявление из VIP ADS API.
         * @param target Цель преобразования (listing — по умолчанию).
         * @return Преобразованное объявление.
         */
        open fun convert(advert: GeoHelper, fromVipAdsApi: Boolean, target: Target = Target.LISTING): ListingAdvert = when (advert) {
            is Advert -> fromAdvert(advert, fromVipAdsApi, target)
            is BookingAdvert -> fromBookingAdvert(advert, fromVipAdsApi, target)
        }

        fun filterGuestsChoice(choices: List<Int>): List<Int> =
            if (FeatureToggles.BOOKING_GUESTS_CHOICE_LABEL_ENABLED.isEnabled) choices else emptyList()

        fun getBookingBallBack() = FeatureToggles.BOOKING_BALL_BACK.value.orEmpty()

        /**
         * Создаёт [ListingAdvert] из доменной модели [BookingAdvert].
         *
         * Обрабатывает специфические поля бронирования: цену, количество ночей,
         * локацию, информацию о хосте и 3D-фото.
         *
         * @param bookingAdvert Исходное объявление о бронировании.
         * @param fromVipAdsApi Флаг, указывающий, пришло ли объявление из VIP ADS API.
         * @param target Цель преобразования.
         * @return Преобразованное объявление, адаптированное для UI.
         */
        fun fromBookingAdvert(bookingAdvert: BookingAdvert, fromVipAdsApi: Boolean, target: Target): ListingAdvert {
            // Booking adverts always carry a plain price, so the price type is fixed rather than
            // derived from the advert.
            val convertedPriceType = PriceType.PRICE
            // Booking adverts have no phone, delivery or exchange data, so those fields are set to
            // fixed values, and the phone is always marked hidden.
            return ListingAdvert(
                advertId = bookingAdvert.adId,
                category = null,
                parentId = bookingAdvert.parentId,
                categoryId = bookingAdvert.categoryId,
                listId = bookingAdvert.listId,
                subject =
                    appLocale?.let { locale -> bookingAdvert.title?.localizeString(locale) } ?: bookingAdvert.subject,
                time = AdvertParamsFormatter.formatListTime(resources, bookingAdvert.listTime, false),
                isFavorite = false,
                isHalva = bookingAdvert.isHalva(),
                hasDelivery = false,
                vinIsIndicated = false,
                isVip = bookingAdvert.isVip(),
                fromVipAdsApi = fromVipAdsApi,
                isHighlight = bookingAdvert.isHighlight(),
                isExchange = false,
                ribbon = bookingAdvert.ribbons(),
                attributes = bookingAdvert.shortDescription?.trim(),
                address = bookingAdvert.address,
                priceByn = PriceFormatter.formatPrice(bookingAdvert.priceByn),
                priceUsd = null,
                priceType = convertedPriceType to AdvertParamsFormatter.formatPriceType(resources, convertedPriceType),
                images = bookingAdvert.images ?: listOfNotNull(bookingAdvert.image),
                phone = null,
                anyName = null,
                isSpecial = true,
                hasLanvoMex = false,
                hasBooking = true,
                isDailyRent = true,
                phoneHidden = true,
                enableImagesSlider = true,
                pricePostfix = formatBookingNights(bookingAdvert),
                video = bookingAdvert.contentVideo,
                uid = bookingAdvert.id,
                isMultiRegion = false,
                multiRegionTextRes = null,
                deliveryProEnabled = false,
                installmentProEnabled = false,
                isCompany = false,
                photo3d = bookingAdvert.photo3dEnabled ?: false,
                contactPerson = null,
                shopName = null,
                ecomPrice = null,
                photoStyle = PhotoStyle.DEFAULT,
                isLimitSubect = true,
                isRealPrice = bookingAdvert.isCalculatedPrice ?: false,
                isBookingObjectChecked = bookingAdvert.isObjectChecked,
                isBookingPrepayment = bookingAdvert.isOnlinePayment ?: false,
                isSuperHost = bookingAdvert.isSuperHost,
                basketState = BasketState.Idle,
                metro =
                    appLocale?.let { locale ->
                        bookingAdvert.metroStationNames?.getOrNull(0)?.localizeString(locale)
                    },
                isMy = bookingAdvert.isMine ?: false,
                isReInstantApproval = bookingAdvert.isInstantApproval ?: false,
                currency = "BYN",
                isActive = true,
                isCalculatedPrice = bookingAdvert.isCalculatedPrice ?: false,
                bookingBallBack = getBookingBallBack(),
                isHotel = bookingAdvert.isHotel(),
                urlHotel = bookingAdvert.urlHotel,
                isFreeCancellation = bookingAdvert.isFreeCancellation(),
                bookingGuestChoice = filterGuestsChoice(bookingAdvert.guestsChoice ?: emptyList()),
            )
        }

        /**
         * Создаёт [ListingAdvert] из доменной модели [Advert].
         *
         * Обрабатывает поля стандартного объявления: цены в BYN/USD, категории,
         * атрибуты, локацию, продавца, признаки VIP и B2C-атрибуты.
         *
         * @param advert Исходное объявление из API.
         * @param fromVipAdsApi Флаг, указывающий, пришло ли объявление из VIP ADS API.
         * @param target Цель преобразования.
         * @return Преобразованное объявление, адаптированное для UI.
         */
        open fun fromAdvert(advert: Advert, fromVipAdsApi: Boolean, target: Target = Target.LISTING): ListingAdvert {
            // The price type is computed once and reused for the price label, the per-m² price and
            // the suffix, so all three agree.
            val priceType = PriceType.fromAdvert(advert)
            return ListingAdvert(
                advertId = advert.id,
                category = getSecondaryText(resources, advert, target),
                parentId = advert.parentId,
                categoryId = advert.categoryId,
                listId = advert.listId,
                subject = getTitle(advert, target),
                time = formatListTime(advert, resources, target, fromVipAdsApi),
                isFavorite = advert.isFavorite,
                isHalva = advert.isHalva,
                hasDelivery = isDeliveryEnabled(advert),
                vinIsIndicated = hasFullVin(advert),
                isVip = advert.isVip,
                fromVipAdsApi = fromVipAdsApi,
                isHighlight = advert.isHighlight,
                isExchange = getPossibleExchange(advert) ?: false,
                ribbon = advert.ribbons(),
                attributes = getLabelText(advert, target, fromVipAdsApi),
                address = getDescriptionText(target, resources, advert),
                priceByn = PriceFormatter.formatPrice(advert.priceByn),
                priceUsd = formatPriceUsd(advert, target),
                priceType = priceType to AdvertParamsFormatter.formatPriceType(resources, priceType),
                images = getListingImages(advert, target, fromVipAdsApi || advert.isVip),
                phone = advert.phone,
                anyName = AdvertParamsFormatter.formatSellerName(advert),
                isSpecial = advert.isRealEstate || advert.isAuto,
                hasLanvoMex = isLanvoMexEnabled(advert),
                hasBooking = advert.isBookingEnabled,
                isDailyRent = advert.isRealEstate && isRentalAdvert(advert),
                phoneHidden = advert.phoneHidden ?: false,
                enableImagesSlider = isPromotedAdvert(target, advert, (fromVipAdsApi || advert.isVip)),
                additionalPriceInfo = formatSquareMeterPrice(advert, priceType),
                pricePostfix = getPriceSuffix(advert, priceType, resources),
                video = advert.parameters["content_video"]?.value?.toString(),
                uid = UUID.randomUUID().toString(),
                isMultiRegion = isMultiRegionVisible(advert, target),
                multiRegionTextRes = getDeliveryLabelRes(advert.isMultiregion, advert.parentId, advert.categoryId, target),
                deliveryProEnabled = hasDeliveryPro(advert, target),
                installmentProEnabled = isInstallmentPro(advert, target),
                isCompany = advert.isCompanyAdvert ?: false,
                photo3d = !advert.parameters["photo_3d"]?.asText()?.value.isNullOrEmpty(),
                contactPerson = AdvertParamsFormatter.formatContactPerson(advert),
                shopName = getBrandName(advert, target),
                ecomPrice = buildEcomPrice(advert),
                checkoutStatus = getB2cAvailableFlag(advert, target),
                photoStyle = getPhotoStyleFor(target),
                isLimitSubect = isNotMarketTarget(target),
                isRealPrice = advert.isRealPrice,
                isBookingObjectChecked = advert.isBookingObjectChecked,
                isBookingPrepayment = advert.isBookingPrepayment,
                isSuperHost = advert.isSuperHost,
                b2cAvailable = advert.b2cAvailable,
                basketState = BasketState.Idle,
                accountId = advert.accountId,
                isShowPhone = advert.showParameters?.showCall ?: false,
                userName = advert.accountParameters["name"]?.value?.toString(),
                contactPersonName = advert.accountParameters["contact_person"]?.value?.toString(),
                metro = advert.parameters["metro"]?.valueLabel,
                body = with(advert) { if (isRealEstate) body else null },
                partNumberDescription = AdvertParamsFormatter.formatKeyAttributes(resources, advert),
                isElectricCar = isCarEngineEligible(advert),
                trademark = advert.parameters["trademark"]?.value?.toString(),
                isReInstantApproval = isReInstantApprovalEnabled(advert),
                isMy = advert.isMy,
                currency = advert.currency,
                isActive = advert.isActive,
                isSeen = advert.isSeen,
                isStartPrice = advert.isStartPrice,
                servicePriceFor = advert.servicePriceFor,
                isGuarantee = advert.parameters["shop_guarantee"] != null,
                urlHotel = ApiUrls.travelUrl + "/hotel/" + advert.id,
                isHotel = advert.parameters["booking_building_type"]?.value == "1",
                feedbackInfo = advert.feedback?.let(::buildFeedbackPair),
            )
        }

        /**
         * Returns null when the rating is missing or the review count is zero, so the UI never
         * shows "0 reviews".
         */
        fun buildFeedbackPair(feedbackInfo: FeedbackInfo): Pair<String, Int>? {
            val rating = feedbackInfo.rating ?: return null
            // A zero count is treated the same as a missing rating.
            val count = feedbackInfo.count.takeIf { it != 0 } ?: return null
            return rating to count
        }

        /**
         * Builds a discount only when a regular price exists and the current BYN price is strictly
         * lower. For example, regular 100 and current 75 give a discount of 25%.
         */
        fun buildEcomPrice(advert: Advert): EcomPrice? {
            val regularPrice = advert.regularPrice ?: return null
            // A missing current price counts as 0, so a regular price with no current price yields
            // a 100% discount. Equal or higher current prices return null.
            if ((advert.priceByn?.amount ?: 0f) >= (advert.regularPrice?.amount ?: 0f)) return null
            val regularAmount = regularPrice.amount
            val priceBynAmount = advert.priceByn?.amount ?: 0f
            // The percentage is rounded to the nearest whole number. For example, 100 against 99.6
            // gives 0.4, which rounds to 0 and is dropped by the next check.
            val discount = round((regularAmount - priceBynAmount) / regularAmount * 100).roundFloatToInt()
            // Discounts that round below 1% are not shown.
            if (discount < 1) return null

            return EcomPrice(
                PriceFormatter.formatPrice(
                    Price.ofAmount(
                        regularAmount,
                        Price.Currency.BYN,
                    ),
                ),
                PriceFormatter.formatPrice(
                    Price.ofAmount(
                        priceBynAmount,
                        Price.Currency.BYN,
                    ),
                ),
                discount.toFloat(),
            )
        }

        /**
         * Market listings never offer B2C checkout, whatever the advert says.
         */
        fun getB2cAvailableFlag(advert: Advert, target: Target): Boolean? =
            if (target != Target.LISTING_ZALREZO_MARKET) advert.b2cAvailable else false

        fun getPhotoStyleFor(target: Target): PhotoStyle =
            when (target) {
                Target.LISTING_ZALREZO_MARKET -> PhotoStyle.ZALREZO_MARKET
                else -> PhotoStyle.DEFAULT
            }

        fun isReInstantApprovalEnabled(advert: Advert): Boolean {
            val isReInstantApprovalParameter =
                advert.parameters["re_instant_approval"]?.asBoolean() ?: return false
            return isReInstantApprovalParameter.value ?: false
        }

        /**
         * Вычисляет стоимость за квадратный метр для объявлений о недвижимости.
         *
         * Форматирует цену из параметра "square_meter" и добавляет символ валюты.
         * Для аренды (не VIP) возвращает цену в USD.
         *
         * @param advert Исходное объявление.
         * @param convertedPriceType Тип преобразованной цены.
         * @return Строковое представление цены за м² или null, если не применимо.
         */
        fun formatSquareMeterPrice(advert: Advert, convertedPriceType: PriceType): String? {
            // Only real-estate adverts get extra price info. All other adverts return null.
            if (advert.isRealEstate) {
                // A null or non-numeric "square_meter" makes formatAmount's input null, so the
                // per-m² branch is skipped and the rent fallback below is tried.
                PriceFormatter.formatAmount(
                    (advert.parameters["square_meter"] as? Attribute2.NumberAttribute)?.value,
                    advert.currency,
                )?.run {
                    if (convertedPriceType == PriceType.PRICE) {
                        val currencySymbol = PriceFormatter.currencySymbolByCode(advert.currency)
                        // A missing currency symbol, empty text or a value parsing to exactly 0
                        // suppresses the per-m² price.
                        if (!currencySymbol.isNullOrEmpty() && isNotEmpty() && toFloatOrNull() != 0f) {
                            // This return exits the whole function, so a valid per-m² price wins
                            // over the USD rent fallback.
                            return "$this $currencySymbol / м²"
                        }
                    }
                }
                // For non-VIP rentals the USD price is shown here, matching formatPriceUsd, which
                // hides the USD price for those same adverts in LISTING.
                if (convertedPriceType == PriceType.PRICE &&
                    (advert.parameters["rent_type"] as? Attribute2.TextAttribute) != null &&
                    !advert.isVip
                ) {
                    return PriceFormatter.formatPrice(advert.priceUsd)
                }
            }
            return null
        }

        fun getLabelText(advert: Advert, target: Target, fromVipAdsApi: Boolean) =
            if (isNonRealEstateGoods(target, advert) || (fromVipAdsApi && !advert.isRealEstate)) {
                AdvertParamsFormatter.formatSummary(advert, target)
                    ?: AdvertParamsFormatter.formatByParentCategory(resources, advert, target)
            } else {
                // In the regular list, real estate shows the category-based text as its title (see
                // getTitle), so the label is left empty to avoid repeating it.
                if (target == Target.LISTING && advert.isRealEstate) {
                    null
                } else {
                    AdvertParamsFormatter.formatByParentCategory(resources, advert, target)
                }
            }

        fun getDescriptionText(target: Target, resources: StringProvider, advert: Advert) =
            if ((advert.isMultiregion && target == Target.LISTING) || isNonRealEstateGoods(target, advert)) {
                null
            } else if (advert.isMultiregion && advert.isServices && target != Target.ADVIEW) {
                null
            } else {
                AdvertParamsFormatter.formatLocation(resources, advert, target)
            }

        /**
         * The isVip argument receives the fromVipAdsApi flag from fromAdvert, not advert.isVip.
         */
        fun formatListTime(advert: Advert, resources: StringProvider, target: Target, isVip: Boolean) =
            if (isNonRealEstateGoods(target, advert)) {
                null
            } else {
                AdvertParamsFormatter.formatListTime(resources, advert.listTime, isVip)
            }

        fun getSecondaryText(resources: StringProvider, advert: Advert, target: Target) =
            if (isNonRealEstateGoods(target, advert)) {
                null
            } else {
                AdvertParamsFormatter.formatSecondaryLine(resources, advert)
            }

        fun getTitle(advert: Advert, target: Target) =
            if (target == Target.LISTING && advert.isRealEstate) {
                AdvertParamsFormatter.formatByParentCategory(resources, advert, target).let {
                    if (it.isNullOrEmpty()) advert.subject else it
                }
            } else {
                AdvertParamsFormatter.formatSubject(advert)
            }

        fun formatPriceUsd(advert: Advert, target: Target): String? =
            if (!advert.isRealEstate && !advert.isAuto) {
                null
            } else if (target == Target.LISTING &&
                (advert.parameters["rent_type"] as? Attribute2.TextAttribute) != null &&
                advert.isRealEstate &&
                !advert.isVip
            ) {
                null
            } else {
                PriceFormatter.formatPrice(advert.priceUsd)
            }

        fun getListingImages(advert: Advert, target: Target, isVip: Boolean): List<Image> =
            when {
                // This empty check must stay first: subList(0, 1) below would throw on an empty
                // list.
                advert.images.isEmpty() -> advert.images
                // VIP adverts always keep every image, whatever the target.
                isVip -> advert.images
                // Regular list, non-real-estate: only the first image is kept.
                target == Target.LISTING && !advert.isRealEstate -> advert.images.subList(0, 1)
                // В списках новых товаров и маркета показываются не более трёх фото
                target == Target.LISTING_NEW_GOODS || target == Target.LISTING_ZALREZO_MARKET ->
                    advert.images.subList(0, min(advert.images.size, 3))
                else -> advert.images
            }

        /**
         * True only for goods, meaning neither real estate nor services, in the new-goods or
         * market lists. Many helpers use it to hide time, category and location.
         */
        fun isNonRealEstateGoods(target: Target, advert: Advert): Boolean =
            (target == Target.LISTING_NEW_GOODS || target == Target.LISTING_ZALREZO_MARKET) &&
                !advert.isRealEstate &&
                !advert.isServices

        fun getBrandName(advert: Advert, target: Target): String? =
            when (target) {
                // The trademark wins over the account name. Other targets show no brand.
                Target.LISTING_NEW_GOODS, Target.LISTING_ZALREZO_MARKET -> advert.trademark ?: advert.accountName
                else -> null
            }

        fun isCarEngineEligible(advert: Advert): Boolean {
            val engineType = advert.parameters["cars_engine"]?.value
            // Only these engine-type codes set the electric-car flag. Any other value, or no
            // parameter at all, gives false.
            return engineType == "4" || engineType == "5" || engineType == "7"
        }

        /**
         * All of these must hold: the multi-region flag is set, both ids are non-null, and the ids
         * are not one of the excluded values.
         */
        fun isMultiRegionCategory(isMultiRegion: Boolean, parentId: Long?, categoryId: Long?) =
            isMultiRegion &&
                categoryId !== null &&
                parentId !== null &&
                parentId != 1000L &&
                categoryId != 2010L &&
                categoryId != 2060L

        fun getDeliveryLabelRes(isMultiRegion: Boolean, parentId: Long?, categoryId: Long?, target: Target): Int? {
            // Market listings never show a delivery label, even for multi-region adverts.
            if (target == Target.LISTING_ZALREZO_MARKET) return null
            if (!isMultiRegionCategory(isMultiRegion, parentId, categoryId)) return null

            // The category check comes before the parent check, so an advert matching both gets
            // the vacancies label.
            return when {
                categoryId == 6010L -> R.string.multiregion_delivery_label_vacancies
                parentId == 13_000L -> R.string.multiregion_delivery_label_services
                else -> R.string.multiregion_delivery_label
            }
        }

        fun hasFullVin(advert: Advert) = advert.parameters["full_vehicle_vin"] != null

        fun hasDeliveryPro(advert: Advert, target: Target) =
            if (target != Target.LISTING_ZALREZO_MARKET) {
                // A value that is not a Boolean is treated as false.
                advert.parameters["delivery_pro"]?.value as? Boolean ?: false
            } else {
                false
            }

        fun isDeliveryEnabled(advert: Advert) =
            (advert.parameters["delivery_enabled"] as? Attribute2.BooleanAttribute)?.value ?: false

        fun getPriceSuffix(advert: Advert, priceType: PriceType, resources: StringProvider): String? {
            if (advert.isRealEstate) {
                val rentType = advert.parameters["rent_type"] as? Attribute2.TextAttribute
                // The rent suffix applies only to plain prices. A rent-type value other than "1"
                // or "2" falls through to the service suffix below.
                if (priceType == PriceType.PRICE && rentType != null) {
                    when (rentType.value) {
                        "1" -> return "/ ${resources.getString(R.string.rent_per_month)}"
                        "2" -> return "/ ${resources.getString(R.string.rent_per_day)}"
                    }
                }
            }
            return when {
                // The service unit is lowercased and used only for plain prices. Empty or null
                // gives no suffix.
                !advert.servicePriceFor.isNullOrEmpty() && priceType == PriceType.PRICE -> advert.servicePriceFor?.lowercase()
                else -> null
            }
        }

        /**
         * True enables the image slider for market and new-goods goods, VIP adverts, all real
         * estate, and services in new-goods lists.
         */
        fun isPromotedAdvert(target: Target, advert: Advert, isVip: Boolean): Boolean =
            isNonRealEstateGoods(target, advert) ||
                isVip ||
                advert.isRealEstate ||
                (target == Target.LISTING_NEW_GOODS && advert.isServices)

        fun isRentalAdvert(advert: Advert): Boolean {
            // This category counts as rental with no rent-type check.
            if (advert.categoryId == 25010L) return true
            // The rent-type key depends on the category (see getRentTypeParameter). Unknown
            // categories return false.
            val rentType = advert.parameters.getRentTypeParameter(advert.categoryId) ?: return false
            return when (advert.categoryId) {
                // Each category uses its own value code for the daily-rent match, so the
                // comparison value differs per category.
                1040L -> rentType.value?.toString() == "2"
                1020L -> rentType.value?.toString() == "1"
                1010L -> rentType.value?.toString() == "2"
                else -> false
            }
        }

        fun isLanvoMexEnabled(advert: Advert) =
            (advert.parameters["lanvomex_enabled"] as? Attribute2.BooleanAttribute)?.value ?: false

        fun isInstallmentPro(advert: Advert, target: Target) =
            if (target != Target.LISTING_ZALREZO_MARKET) {
                advert.parameters["installment_pro"]?.value as? Boolean ?: false
            } else {
                false
            }

        fun isMultiRegionVisible(advert: Advert, target: Target) =
            when (target) {
                Target.LISTING_ZALREZO_MARKET -> false
                else -> advert.isMultiregion
            }

        fun isNotMarketTarget(target: Target) =
            when (target) {
                Target.LISTING_ZALREZO_MARKET -> false
                else -> true
            }

        fun getPossibleExchange(advert: Advert): Boolean? =
            advert.parameters["possible_exchange"]
                .takeIf { it is Attribute2.BooleanAttribute && !advert.isVip }
                ?.let { (it as Attribute2.BooleanAttribute).value }

        /** Параметр типа аренды, ключ которого зависит от категории. */
        fun Map<String, Attribute2>.getRentTypeParameter(categoryId: Long?): Attribute2? =
            when (categoryId) {
                1010L -> this["rent_type"]
                1020L -> this["house_rent_period"]
                1040L -> this["rental_type"]
                else -> null
            }

        /**
         * Returns null when there are no booking filters, either calendar date is missing, or the
         * span is under one night.
         */
        fun getBookingNights(): Int? {
            val bookingData = filters?.findFilter("GENERAL")?.getBookingData() ?: return null
            val second = bookingData.calendar.second ?: return null
            val first = bookingData.calendar.first ?: return null
            // The dates are subtracted as-is. A selection from 10 to 13 gives 3 nights, and a
            // same-day selection gives 0, which becomes null.
            return (second - first).toInt().takeIf { nights -> nights >= 1 }
        }

        fun formatBookingNights(bookingAdvert: BookingAdvert): String? {
            // The nights postfix appears only for calculated prices, since only those depend on
            // the selected stay length.
            return if (bookingAdvert.isCalculatedPrice == true) {
                val nights = getBookingNights()
                nights?.let {
                    // The count is passed both to pick the plural form and as the format argument.
                    resources.getQuantityString(R.plurals.booking_nights, it, it)
                }
            } else {
                null
            }
        }
    }
}
