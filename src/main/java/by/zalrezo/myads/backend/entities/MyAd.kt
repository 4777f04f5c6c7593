package by.zalrezo.myads.backend.entities

import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.sharedmodels.moshi.IntBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * One advert of the user's list (the older my-ads response, MyAdsResponse.ads), as its generated
 * MyAdJsonAdapter reads it: the parameters in the adapter's order, the ones the adapter requires
 * without defaults, the 0/1 flags read as booleans (@IntBoolean).
 */
@JsonClass(generateAdapter = true)
data class MyAd(
    @Json(name = "ad_id")
    val adId: String,
    @Json(name = "list_id")
    val listId: String? = null,
    @Json(name = "action_id")
    val actionId: String,
    @Json(name = "ad_status")
    val status: MyAdStatus,
    @Json(name = "db_status")
    val dbStatus: MyAdStatus,
    @Json(name = "body")
    val body: String? = null,
    @Json(name = "category")
    val category: String,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "category_parent")
    val categoryParent: String,
    @Json(name = "category_parent_name")
    val categoryParentName: String,
    @IntBoolean
    @Json(name = "company_ad")
    val isCompanyAd: Boolean = false,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "date")
    val date: ZonedDateTime? = null,
    @Json(name = "delete_from_date")
    val deleteDate: ZonedDateTime? = null,
    @IntBoolean
    @Json(name = "highlight")
    val isHighlighted: Boolean = false,
    @Json(name = "phone_hidden")
    val phoneHidden: String,
    @IntBoolean
    @Json(name = "polepos")
    val isVip: Boolean = false,
    @Json(name = "price")
    val price: String? = null,
    @IntBoolean
    @Json(name = "prolong_perm")
    val isCanBeProlonged: Boolean = false,
    @Json(name = "ribbons")
    var ribbons: String? = null,
    @Json(name = "subject")
    val subject: String? = null,
    @Json(name = "remuneration_type")
    val remunerationType: String? = null,
    @Json(name = "thumbs")
    val thumbs: List<Thumb> = emptyList(),
    @Json(name = "statistics")
    val statistics: MyAdStatistics? = null,
    @IntBoolean
    @Json(name = "delivery_enabled")
    var isDeliveryEnabled: Boolean = false,
    @IntBoolean
    @Json(name = "halva")
    var isInstallmentEnabled: Boolean = false,
    @IntBoolean
    @Json(name = "delete_perm")
    var isCanBeDeleted: Boolean = false,
    @Json(name = "region")
    var region: String = "0",
    @Json(name = "region_name")
    var regionName: String? = null,
    @IntBoolean
    @Json(name = "activate_perm")
    var isCanBeActivated: Boolean = false,
    @IntBoolean
    @Json(name = "is_favourite")
    var isFavorite: Boolean = false,
    @Json(name = "link")
    var link: String? = null
)
