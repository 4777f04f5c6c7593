/*
 * Checks that a log request carries a non-blank request id and device id, and non-blank from and
 * to values whose d() result is not midnight 1970-01-01 UTC, which serves as the default time.
 * isValidLogRequest joins the four checks with &&, so it stops at the first one that fails.
 * hasValidTimestamp applies the same default-time comparison to a monitoring entity and is not
 * part of isValidLogRequest.
 */
package monitoring

import cloud.mindbox.mobile_sdk.d
import cloud.mindbox.mobile_sdk.f
import cloud.mindbox.mobile_sdk.monitoring.data.room.entities.MonitoringEntity
import logrequest.LogRequest
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class LogRequestValidator {
    fun isValidLogRequest(logRequest: LogRequest): Boolean {
        return hasRequestId(logRequest) && hasDeviceId(logRequest) && hasValidFrom(logRequest) && hasValidTo(logRequest)
    }

    fun hasRequestId(logRequest: LogRequest): Boolean {
        val requestId = logRequest.requestId
        return !(requestId == null || requestId.isBlank())
    }

    fun hasDeviceId(logRequest: LogRequest): Boolean {
        val deviceId = logRequest.deviceId
        return !(deviceId == null || deviceId.isBlank())
    }

    fun hasValidFrom(logRequest: LogRequest): Boolean {
        val defaultZonedDateTime = LocalDateTime.parse(
            "1970-01-01T00:00:00",
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        ).atZone(ZoneOffset.UTC)
        val from = logRequest.from
        // A null or blank from returns false before d() is called. The == true comparison is what
        // rules out null and lets from be smart-cast for the d() call.
        return from?.isNotBlank() == true && from.d() != defaultZonedDateTime
    }

    fun hasValidTo(logRequest: LogRequest): Boolean {
        val defaultZonedDateTime = LocalDateTime.parse(
            "1970-01-01T00:00:00",
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        ).atZone(ZoneOffset.UTC)
        val to = logRequest.to
        return to?.isNotBlank() == true && to.d() != defaultZonedDateTime
    }

    fun hasValidTimestamp(monitoringEntity: MonitoringEntity): Boolean {
        val defaultZonedDateTime = LocalDateTime.parse(
            "1970-01-01T00:00:00",
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        ).atZone(ZoneOffset.UTC)
        return monitoringEntity.c().f() != defaultZonedDateTime
    }
}
