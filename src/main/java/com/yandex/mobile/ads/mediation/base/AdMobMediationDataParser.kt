/*
 * Reads AdMob request settings out of two maps. In the server extras every value arrives as a
 * string; in the local extras values keep their runtime type. Most parse methods look up one key
 * and return null when the key is missing or the value has the wrong type. The AdChoices and media
 * aspect ratio methods instead translate a server string through a lookup table and fall back to a
 * fixed default. Width and height use the same keys in both maps, so callers can compare the
 * server size with the local size.
 */
package com.yandex.mobile.ads.mediation.base

import android.location.Location
import android.view.Gravity
import com.google.android.gms.ads.nativead.NativeAdOptions

internal class AdMobMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String?>
) {

    companion object {

        private const val AD_UNIT_ID = "ad_unit_id"
        private const val AGE = "age"
        private const val AGE_RESTRICTED_USER = "age_restricted_user"
        private const val AD_CHOICES = "ad_choices"
        private const val AD_WIDTH = "width"
        private const val AD_HEIGHT = "height"
        private const val CONTENT_URL = "admob_content_url"
        private const val CONTEXT_TAGS = "context_tags"
        private const val LOCATION = "location"
        private const val USER_CONSENT = "user_consent"
        private const val MEDIA_ASPECT_RATIO = "media_aspect_ratio"

        private const val BOTTOM_LEFT = "bottom_left"
        private const val BOTTOM_RIGHT = "bottom_right"
        private const val TOP_LEFT = "top_left"
        private const val TOP_RIGHT = "top_right"

        /**
         * Used when the server sends no AdChoices value, or one that isn't among the four names.
         * It matches the TOP_RIGHT entry of the gravity map, just as the position default matches
         * TOP_RIGHT below.
         */
        private const val DEFAULT_AD_CHOICES_GRAVITY = Gravity.TOP or Gravity.RIGHT
        private const val DEFAULT_AD_CHOICES_POSITION = NativeAdOptions.ADCHOICES_TOP_RIGHT

        /**
         * Shares its four keys with AD_CHOICES_POSITIONS, so both AdChoices methods accept the
         * same server strings. Each value combines two Android Gravity flags with bitwise or.
         */
        private val AD_CHOICES_GRAVITIES = mapOf(
            TOP_LEFT to (Gravity.TOP or Gravity.LEFT),
            TOP_RIGHT to (Gravity.TOP or Gravity.RIGHT),
            BOTTOM_LEFT to (Gravity.BOTTOM or Gravity.LEFT),
            BOTTOM_RIGHT to (Gravity.BOTTOM or Gravity.RIGHT),
        )

        private val AD_CHOICES_POSITIONS = mapOf(
            TOP_LEFT to NativeAdOptions.ADCHOICES_TOP_LEFT,
            TOP_RIGHT to NativeAdOptions.ADCHOICES_TOP_RIGHT,
            BOTTOM_LEFT to NativeAdOptions.ADCHOICES_BOTTOM_LEFT,
            BOTTOM_RIGHT to NativeAdOptions.ADCHOICES_BOTTOM_RIGHT,
        )

        private const val MEDIA_ASPECT_RATIO_ANY = "any"
        private const val MEDIA_ASPECT_RATIO_LANDSCAPE = "landscape"
        private const val MEDIA_ASPECT_RATIO_PORTRAIT = "portrait"
        private const val MEDIA_ASPECT_RATIO_SQUARE = "square"

        /**
         * Returned when the aspect ratio string is missing or is not one of the four names.
         */
        private const val DEFAULT_MEDIA_ASPECT_RATIO = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN

        private val MEDIA_ASPECT_RATIO_VALUES = mapOf(
            MEDIA_ASPECT_RATIO_ANY to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY,
            MEDIA_ASPECT_RATIO_LANDSCAPE to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE,
            MEDIA_ASPECT_RATIO_PORTRAIT to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT,
            MEDIA_ASPECT_RATIO_SQUARE to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE,
        )
    }

    fun parseAdUnitId(): String? {
        return serverExtras[AD_UNIT_ID]
    }

    fun parseKeywords(): List<String>? {
        // The cast only tests that the value is a List, because element types are erased at
        // runtime.
        return localExtras[CONTEXT_TAGS] as? List<String>
    }

    fun parseContentUrl(): String? {
        return localExtras[CONTENT_URL] as? String
    }

    fun parseAdChoicesGravity(): Int {
        // A missing server value looks up a null key, which also misses the map and so takes the
        // default.
        return AD_CHOICES_GRAVITIES[serverExtras[AD_CHOICES]] ?: DEFAULT_AD_CHOICES_GRAVITY
    }

    fun parseAdChoicesPlacement(): Int {
        return AD_CHOICES_POSITIONS[serverExtras[AD_CHOICES]] ?: DEFAULT_AD_CHOICES_POSITION
    }

    fun parseLocation(): Location? {
        return localExtras[LOCATION] as? Location
    }

    fun parseAge(): String? {
        // Accepts a value of any type and turns it into text, so an Int 25 becomes the string
        // "25".
        return localExtras[AGE]?.toString()
    }

    fun parseUserConsent(): Boolean? {
        return localExtras[USER_CONSENT] as? Boolean
    }

    fun parseAgeRestrictedUser(): Boolean? {
        return localExtras[AGE_RESTRICTED_USER] as? Boolean
    }

    /**
     * The server value is text. A non-numeric string such as "320dp" makes toInt throw; the
     * exception is caught and the method returns null, just as for a missing key.
     */
    fun parseServerAdWidth(): Int? {
        return try {
            serverExtras[AD_WIDTH]?.toInt()
        } catch (_: Exception) {
            null
        }
    }

    fun parseServerAdHeight(): Int? {
        return try {
            serverExtras[AD_HEIGHT]?.toInt()
        } catch (_: Exception) {
            null
        }
    }

    fun parseLocalAdWidth(): Int? {
        // A local size must already be a boxed Int. A String or Long under the same key gives null
        // and is not converted.
        return localExtras[AD_WIDTH] as? Int
    }

    fun parseLocalAdHeight(): Int? {
        return localExtras[AD_HEIGHT] as? Int
    }

    fun parseMediaAspectRatio(): Int {
        return MEDIA_ASPECT_RATIO_VALUES[serverExtras[MEDIA_ASPECT_RATIO]] ?: DEFAULT_MEDIA_ASPECT_RATIO
    }
}
