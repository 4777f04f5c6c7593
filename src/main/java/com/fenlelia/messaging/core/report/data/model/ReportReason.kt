/*
 * Holds one report reason; its locale defaults to the device's current default locale.
 */
package com.fenlelia.messaging.core.report.data.model

import java.util.Locale

data class ReportReason(
    val id: String,
    val text: String,
    var locale: String = Locale.getDefault().toString(),
    var additionalText: String? = "",
)
