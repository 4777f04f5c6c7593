/*
 * Builds the event for a successfully inserted ad, choosing both the event name and the parameters
 * by the provider's runtime type. An AnalyticsTracker and an AnalyticsLogger each get a name
 * derived from the ad's global category. Each also gets a map of the category, region and area ids
 * as strings, filled by separate helpers that currently write the same keys. For any other
 * provider both methods return null.
 */
package ad.insertion.analytics

import analytics.firebase.AnalyticsLogger
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider
import analytics.AnalyticsProvider
import analytics4.AnalyticsTracker
import by.zalrezo.analytics.entity.AnalyticsAdvert
import categories.getGlobalCategoryId
import json.JsonMapBuilder
import json.buildMap

internal class AdInsertionAdvertAnalytics(private val advert: AnalyticsAdvert) : AnalyticsEvent, AnalyticsNameProvider {
	override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? = when (analyticsProvider) {
		is AnalyticsTracker -> {
			buildAdvertParameters()
		}
		is AnalyticsLogger -> {
			buildAdvertParametersForProvider()
		}
		else -> null
	}

	override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? = when (analyticsProvider) {
		is AnalyticsTracker -> {
			getInsertSuccessEventName(advert.categoryId)
		}
		is AnalyticsLogger -> {
			getInsertSuccessEventNameForProvider(advert.categoryId)
		}
		else -> null
	}

	private fun buildAdvertParameters(): Map<String, Any> {
		return buildMap { fillAdvertIds(this@AdInsertionAdvertAnalytics) }
	}

	private fun buildAdvertParametersForProvider(): Map<String, Any> {
		return buildMap { fillAdvertIdsForProvider(this@AdInsertionAdvertAnalytics) }
	}

	// Global category ids of real estate and booking get their own event names
	private fun getInsertSuccessEventName(category: Long?): String {
		// getGlobalCategoryId maps the ad's category id, which may be null, to a global id. For
		// example, global id 25000 yields booking_ad_insert_success, and every id not listed falls
		// through to GE_ad_insert_success.
		return when (category.getGlobalCategoryId()) {
			1000L -> "RE_ad_insert_success"
			25000L -> "booking_ad_insert_success"
			else -> "GE_ad_insert_success"
		}
	}

	private fun getInsertSuccessEventNameForProvider(category: Long?): String {
		return when (category.getGlobalCategoryId()) {
			1000L -> "RE_ad_insert_success"
			25000L -> "booking_ad_insert_success"
			else -> "GE_ad_insert_success"
		}
	}

	private companion object {
		/**
		 * Each id is converted with a safe call, so a null id reaches put as null rather than as
		 * the text "null".
		 */
		fun JsonMapBuilder.fillAdvertIds(advert: AdInsertionAdvertAnalytics) {
			put("category", advert.advert.categoryId?.toString())
			put("region", advert.advert.regionId?.toString())
			put("area", advert.advert.areaId?.toString())
		}

		fun JsonMapBuilder.fillAdvertIdsForProvider(advert: AdInsertionAdvertAnalytics) {
			put("category", advert.advert.categoryId?.toString())
			put("region", advert.advert.regionId?.toString())
			put("area", advert.advert.areaId?.toString())
		}
	}
}
