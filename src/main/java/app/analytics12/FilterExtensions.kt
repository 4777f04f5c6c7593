/*
 * Reads a filter's "type" and "company_ad" parameters and maps them to analytics values through
 * PulseEventTracker.
 */
package app.analytics12

import by.zalrezo.filter.Filter

fun Filter.getAdType(): String? {
	return PulseEventTracker.normalizeListingType(this.getParameterText("type"))
}

fun Filter.getSellerType(): String? {
	return PulseEventTracker.mapSellerType(this.getParameterText("company_ad"))
}
