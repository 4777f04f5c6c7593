/*
 * Models an advert decoded by Moshi from JSON, with three optional prices each tagged with its
 * currency through an annotation. Lazy properties index the parameter lists by name and derive
 * numeric category ids. The category checks compare against those ids, and paid-service flags read
 * as false when the services object is absent.
 */
package by.zalrezo.re.core.backend.entity

import by.zalrezo.re.core.moshi.annotations.PriceCurrency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class Advert(@Json(name = "ad_id") val id: Long,
				  @Json(name = "list_time") val listTime: ZonedDateTime?,
				  @Json(name = "paid_services") val paidServices: PaidServices?,
				  @Json(name = "ad_parameters") val internalParameters: List<Parameter>,
				  @Json(name = "account_id") val accountId: Long,
				  @Json(name = "account_parameters") val internalAccountParameters: List<Parameter>,
				  @Json(name = "list_id") val listId: Long?,
				  @Json(name = "images") val images: List<Image>,
				  @Json(name = "price_usd") @PriceCurrency(currency = Price.Currency.USD) val priceUsd: Price?,
				  @Json(name = "price_eur") @PriceCurrency(currency = Price.Currency.EUR) val priceEur: Price?,
				  @Json(name = "price_byn") @PriceCurrency(currency = Price.Currency.BYN) val priceByn: Price?,
				  @Json(name = "remuneration_type") val renumerationType: String?,
				  @Json(name = "company_ad") val isCompanyAdvert: Boolean?,
				  @Json(name = "phone") val phone: String?,
				  @Json(name = "category") val category: String?,
				  @Json(name = "subject") val subject: String?,
				  @Json(name = "body") val body: String?,
				  @Json(name = "type") val type: String?,
				  @Json(name = "ad_link") val adLink: String?) {

	val parameters by lazy {
		// If two parameters share a name, toMap keeps the last one.
		internalParameters.map { it.name to it }.toMap()
	}

	val accountParameters by lazy {
		internalAccountParameters.map { it.name to it }.toMap()
	}

	// Parent category is the category id rounded down to the thousand
	val parentId by lazy {
		// A null or empty category gives null, and a non-numeric one is logged and gives null; for
		// example, "2150" gives 2000.
		category?.takeIf { it.isNotEmpty() }?.let {
			try {
				(it.toLong() / 1000) * 1000
			} catch (e: Exception) {
				Timber.e(e)
				null
			}
		}
	}

	val categoryId by lazy {
		// Unlike parentId, a non-numeric category yields null here without logging.
		category?.toLongOrNull()
	}

	/**
	 * Category "2150" gives parentId 2000, so this returns true.
	 */
	fun isAuto() = parentId == 2000L

	fun isRealEstate() = parentId == 1000L

	/**
	 * A missing paidServices object counts as false, not null.
	 */
	fun isVip() = paidServices?.polepos ?: false

	fun isHalva() = paidServices?.halva ?: false

	fun isHighlight() = paidServices?.highlight ?: false

	fun ribbons() = paidServices?.ribbons
}
