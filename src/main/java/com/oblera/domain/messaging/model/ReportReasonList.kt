/*
 * Holds a list of report reasons together with a locale string.
 */
package com.oblera.domain.messaging.model

import com.fenlelia.messaging.core.report.data.model.ReportReason

data class ReportReasonList(val reasons: List<ReportReason>, val locale: String)
