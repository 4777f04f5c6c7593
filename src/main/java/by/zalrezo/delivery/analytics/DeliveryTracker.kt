/*
 * Reports delivery screens and the delivery button to Pulse, using fixed page-view names. It also
 * reports button clicks to AppsFlyer. Callers choose which event to log, and the class keeps no
 * state apart from the injected AppsFlyer client.
 */
package by.zalrezo.delivery.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.delivery.model.av.ParticipantType

open class DeliveryTracker(private val appsFlyer: AppsFlyerAnalytics) : Tracker {

	fun logDeliveryButtonDisplayed(ad: AnalyticsAdvert) {
		PulseAnalyticsAndroid.logDeliveryAVShown(ad)
	}

	fun logDeliveryButtonClick(ad: AnalyticsAdvert) {
		PulseAnalyticsAndroid.logDeliveryAVClick(ad)
		// The click goes to both Pulse and AppsFlyer; the AppsFlyer event carries no parameters.
		appsFlyer.logEvent("buy_with_delivery_clicked", emptyMap())
	}

	fun logMyOrders() {
		PulseAnalyticsAndroid.logPageViewEvent("my-account-my-orders")
	}

	fun logOrderPlacement() {
		PulseAnalyticsAndroid.logPageViewEvent("delivery-attempt-form-viewed")
	}

	fun logOrderDetails() {
		PulseAnalyticsAndroid.logPageViewEvent("delivery-order-details")
	}

	fun logDeliveryInfoScreen(participantType: ParticipantType) {
		// SELLER logs "about-delivery-buyer"; every other participant type logs
		// "about-delivery-seller".
		val valueToLog =
			if (participantType == ParticipantType.SELLER) "about-delivery-buyer" else "about-delivery-seller"
		PulseAnalyticsAndroid.logPageViewEvent(valueToLog)
	}

	fun logOrderCancellation() {
	}

}
