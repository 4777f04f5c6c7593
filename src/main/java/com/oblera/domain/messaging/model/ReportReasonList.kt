package com.oblera.domain.messaging.model

/**
 * Holds the report reasons together with the locale they are in.
 */
data class ReportReasonList(val reasons: List<ReportReason>, val locale: String)
