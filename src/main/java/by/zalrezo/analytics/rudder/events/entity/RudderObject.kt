/*
 * RudderObject holds the optional attributes of an analytics "object" entity and exposes them as a
 * parameter map through ParametersSource. Every read of parameters runs buildMap, where the
 * companion's fillParameters writes each property under its wire key. Enum properties are written
 * as their label strings, and pro contact data is nested as a sub-map under "contacts". The nested
 * Moshi-annotated classes describe the price and promocode entries placed into that map as lists
 * or single values. Only type is required; every other property defaults to null.
 */
package by.zalrezo.analytics.rudder.events.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import json.JsonMapBuilder
import json.buildMap
import rudder.ParametersSource

data class RudderObject(
	val id: String? = null,
	val type: Type,
	val position: Any? = null,
	val name: String? = null,
	val category: String? = null,
	val categoryId: String? = null,
	val subCategoryId: String? = null,
	val elementType: RudderObject.ElementType? = null,
	val adId: Long? = null,
	val sortingType: String? = null,
	val reviewType: String? = null,
	val source: String? = null,
	val feedbackId: String? = null,
	val isCompanyAd: Boolean? = null,
	val accountId: String? = null,
	val vasType: String? = null,
	val vasSubType: String? = null,
	val adInsertion: String? = null,
	val insertionId: String? = null,
	val orderId: String? = null,
	val adType: RudderObject.AdType? = null,
	val text: String? = null,
	val payMethod: String? = null,
	val clickType: String? = null,
	val quickPayButton: String? = null,
	val shopUserType: String? = null,
	val url: String? = null,
	val activationSource: RudderObject.ActivationSource? = null,
	val numItems: Int? = null,
	val conversationId: String? = null,
	val status: String? = null,
	val score: Int? = null,
	val integrationId: String? = null,
	val proContact: ProContact? = null,
	val vasPriceAnalytics: List<AnalyticsVasPrice>? = null,
	val paymentsPriceAnalytics: List<AnalyticsPayMethod>? = null,
	val template: String? = null,
	val togglePosition: String? = null,
	val errorId: String? = null,
	val errorReason: String? = null,
	val emailType: String? = null,
	val query: Map<String, String>? = null,
	val availablePromocodes: String? = null,
	val promocodes: List<AnalyticsPromocode>? = null,
	val promocodeChosen: AnalyticsPromocode? = null,
	val vertical: String? = null,
	val region: String? = null,
	val locality: String? = null,
	val feedback: String? = null,
	val rating: Int? = null,
	val generation: Int? = null

) : ParametersSource {

	// This getter has no backing field, so every read calls buildMap and fillParameters again;
	// nothing is cached between reads.
	override val parameters: Map<String, Any?>
		get() = buildMap {
		fillParameters(this@RudderObject, this)
	}

	// This is a fixed event name for events that carry this entity, and it does not depend on any
	// property value.
	val eventName: String
		get() = "object"

	// The label, not the enum constant's name, is what gets written under "@type"; for example,
	// FULLSCREEN_STORY is sent as "FullStory".
	enum class Type(val label: String) {
		UI_ELEMENT("UIElement"),
		PAGE("Page"),
		CLASSIFIED_AD("ClassifiedAd"),
		FORM("Form"),
		BUSINESS_TRANSACTION("BusinessTransaction"),
		MESSAGE("Message"),
		FULLSCREEN_STORY("FullStory")
	}

	// The label is written under the "adType" key.
	enum class AdType(val label: String) {
		SELL("sell"),
		LET("let")
	}

	// The label is written under the "activation_source" key.
	enum class ActivationSource(val label: String) {
		MY_ADS("my_ads"),
		AD_MANAGEMENT_POPUP("ad_management_popup"),
		ACTIVATION_MESSAGE_POPUP("activation_message_popup")
	}

	// The label is written under "elementType"; for example, UPDATE_BLOCK_RED becomes
	// "Update_block_red".
	enum class ElementType(val label: String) {
		STORIES("Stories"),
		BUTTON("Button"),
		FILTER("Filter"),
		WHITE("White"),
		BLUE("Blue"),
		AD("Ad"),
		BLOCK("Block"),
		UPDATE_BLOCK_YELLOW("Update_block_yellow"),

		UPDATE_BLOCK_RED("Update_block_red")
	}

	enum class AuthSource(val label: String) {
		LOGIN_BY_CODE("login_by_code"),
		LOGIN_BY_PHONE("login_by_phone")
	}

	// This is written only when the proContact property is non-null, as a nested map with phones
	// under "telephone" and vatNumber under "vat_number".
	data class ProContact(val phones: List<String>, val vatNumber: String?)

	// The generated Moshi adapter serialises each entry as an object with the keys vas_subtype and
	// price, and price stays a String.
	@JsonClass(generateAdapter = true)
	data class AnalyticsVasPrice(
		@Json(name = "vas_subtype") val vas_subtype: String,
		@Json(name = "price") val price: String
	)

	@JsonClass(generateAdapter = true)
	data class AnalyticsPayMethod(
		@Json(name = "pay_method") val pay_method: String,
		@Json(name = "price") val price: String
	)

	// promocodeName is serialised under the key "promocode_name", which differs from the Kotlin
	// property name.
	@JsonClass(generateAdapter = true)
	data class AnalyticsPromocode(
		@Json(name = "promocode_name") val promocodeName: String,
		@Json(name = "discount") val discount: String
	)

	companion object {

		/**
		 * Key names mix camelCase, snake_case and "@"-prefixed styles, so renaming a Kotlin
		 * property must leave its key string unchanged. Otherwise the emitted map changes for
		 * whatever consumes it.
		 */
		private fun fillParameters(obj: RudderObject, builder: JsonMapBuilder) {
			builder["@id"] = obj.id
			// type is non-null, so "@type" always receives a label.
			builder["@type"] = obj.type.label
			builder["name"] = obj.name
			// position is typed Any?, so whatever value was supplied is passed to the builder as
			// is.
			builder["position"] = obj.position
			builder["category"] = obj.category
			builder["subcategory_id"] = obj.subCategoryId
			builder["category_id"] = obj.categoryId
			// The safe call keeps a null elementType as null instead of looking up a label.
			builder["elementType"] = obj.elementType?.label
			builder["adId"] = obj.adId
			builder["sortingType"] = obj.sortingType
			builder["source"] = obj.source
			builder["feedbackId"] = obj.feedbackId
			builder["isCompanyAd"] = obj.isCompanyAd
			builder["accountId"] = obj.accountId
			builder["vas_type"] = obj.vasType
			builder["vas_subtype"] = obj.vasSubType
			builder["adinsertion"] = obj.adInsertion
			builder["insertionId"] = obj.insertionId
			builder["orderId"] = obj.orderId
			builder["adType"] = obj.adType?.label
			builder["text"] = obj.text
			builder["payment_method"] = obj.payMethod
			builder["clickType"] = obj.clickType
			builder["quick_pay_button"] = obj.quickPayButton
			builder["shopUserType"] = obj.shopUserType
			builder["url"] = obj.url
			builder["activation_source"] = obj.activationSource?.label
			builder["numItems"] = obj.numItems
			builder["status"] = obj.status
			builder["score"] = obj.score
			builder["conversation_id"] = obj.conversationId
			builder["integration_id"] = obj.integrationId
			builder["prices"] = obj.vasPriceAnalytics
			builder["prices"] = obj.paymentsPriceAnalytics
			builder["reviewType"] = obj.reviewType
			builder["template"] = obj.template
			builder["togglePosition"] = obj.togglePosition
			builder["errorId"] = obj.errorId
			builder["errorReason"] = obj.errorReason
			builder["emailType"] = obj.emailType
			builder["query"] = obj.query
			builder["available_promocodes"] = obj.availablePromocodes
			builder["promocodes"] = obj.promocodes
			builder["promocode_chosen"] = obj.promocodeChosen

			builder["vertical"] = obj.vertical
			builder["region"] = obj.region
			builder["locality"] = obj.locality
			builder["feedback"] = obj.feedback
			builder["rating"] = obj.rating
			builder["generation"] = obj.generation

			// Copying proContact into a local lets the null check decide whether the nested
			// "contacts" map is built at all.
			val proContact = obj.proContact
			if (proContact != null) {
				builder["contacts"] = buildMap {
					fillContacts(obj, this)
				}
			}
		}

		/**
		 * This is called only from the branch above, after proContact has been checked non-null.
		 */
		private fun fillContacts(obj: RudderObject, builder: JsonMapBuilder) {
			builder["telephone"] = obj.proContact!!.phones
			builder["vat_number"] = obj.proContact.vatNumber
		}


	}
}
