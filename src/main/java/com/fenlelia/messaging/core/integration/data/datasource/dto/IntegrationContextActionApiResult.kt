/*
 * One integration context action: label, link target and optional extra string data.
 */
package com.fenlelia.messaging.core.integration.data.datasource.dto

class IntegrationContextActionApiResult(
    val label: String,
    val href: String,
    val extraInfo: Map<String, String>?
)
