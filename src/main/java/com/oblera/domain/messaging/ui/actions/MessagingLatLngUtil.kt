/*
 * Gets map coordinates either from message text that holds a maps.google.com "q=loc:" link or from
 * a Message's latitude and longitude attributes, and reads its name and address attributes. For
 * text, hasGoogleMapLatLng gates the parse, the text is split at the link root, and the first
 * "lat,lng" pair after it is parsed into doubles. Parse failures are logged through Timber and
 * give null instead of throwing.
 */
package com.oblera.domain.messaging.ui.actions

import com.google.android.gms.maps.model.LatLng
import com.oblera.domain.messaging.model.message.Message

import timber.log.Timber

class MessagingLatLngUtil : LatLngUtil {

    override fun hasGoogleMapLatLng(message: String): Boolean {
        // Newlines are stripped because ".*" does not cross line breaks and matches() must cover
        // the whole string. Signs like "+1.5" or bare ".5" do not match, so such text yields
        // false.
        return !message.isEmpty() && message.replace("\n".toRegex(), "").matches(GOOGLE_MAPS_LINK_REGEX.toRegex())
    }

    override fun extractGoogleMapsLatLng(message: String): LatLng? {
        var googleMapLatLng: LatLng? = null
        message.takeIf { hasGoogleMapLatLng(it) }
                ?.split(GOOGLE_MAP_ROOT_REGEX.toRegex())
                ?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray()
                ?.let {
                    if (it.size > 1) {
                        (LAT_LNG_LITERAL_REGEX.toRegex().find(it[1])?.value ?: it[1]).split(COMA_LITERAL.toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                                .let {
                                    if (it.size > 1) {
                                        try {
                                            googleMapLatLng = LatLng(it[0].toDouble(), it[1].toDouble())
                                        } catch (ex: NumberFormatException) {
                                            // The spread passes the split pieces as format
                                            // arguments.
                                            Timber.e(ex, "extractGoogleMapsLatLng(..) latLogString: %s", *it)
                                        }
                                    }
                                }
                    }

                }
        return googleMapLatLng
    }

    override fun extractGoogleMapsLatLng(message: Message): LatLng? {
        // Both keys must be present; a non-numeric value is logged and gives null.
        return  message.typeAttributes?.takeIf { it.containsKey("latitude") && it.containsKey("longitude") }
                ?.let {
                    try {
                        LatLng(it["latitude"]!!.toDouble(),
                                it["longitude"]!!.toDouble())
                    } catch (ex: NumberFormatException) {
                        Timber.e(ex, "extractGoogleMapsLatLng... messageTypeAttributes: %s",message.typeAttributes)
                        null
                    }
                }
    }

    override fun extractTitleFromMessage(message: Message?): String? {
        return message?.typeAttributes?.get("name")

    }

    override fun extractAddressFromMessage(message: Message?): String? {
        return message?.typeAttributes?.get("address")
    }

    companion object {
        private const val GOOGLE_MAPS_LINK_REGEX = ".*(https?)://maps\\.google\\.com/maps\\?q=loc:(-)?\\d+(\\.\\d+)?,(-)?\\d+(\\.\\d+)?.*"
        private const val GOOGLE_MAP_ROOT_REGEX = "(https?)://maps\\.google\\.com/maps\\?q=loc:"
        private const val COMA_LITERAL = ","
        private const val LAT_LNG_LITERAL_REGEX = "(-)?\\d+(\\.\\d+)?,(-)?\\d+(\\.\\d+)?"
        private const val ONE_NUMBER = "(-)?\\d+(\\.\\d+)?"
    }
}
