/*
 * Pairs a list of report reasons with one locale string that applies to the whole list.
 */
package com.fenlelia.messaging.core.report.data.model

data class ReportReasonList(val reasons: List<ReportReason>, val locale: String)
