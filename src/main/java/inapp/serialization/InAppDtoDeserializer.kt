/*
 * Turns raw in-app config into DTOs: the whole config from a string, then the frequency, targeting
 * and form parts from j_2 values; every result is nullable.
 */
package inapp.serialization

import com.google.gson.j_2

import inapp.dto.FrequencyDto
import inapp.dto.InAppConfigDto
import inapp.dto.InAppFormDto
import cloud.mindbox.mobile_sdk.models.g_2

interface InAppDtoDeserializer {
    fun deserializeToConfigDtoBlank(inAppConfig: String): InAppConfigDto?
    fun deserializeToFrequencyDto(frequencyString: j_2): FrequencyDto?
    fun deserializeToInAppTargetingDto(inAppTreeTargeting: j_2): g_2?
    fun deserializeToInAppFormDto(inAppForm: j_2): InAppFormDto?
}
