/*
 * Keeps only the integration providers shown in a given area, using the configured default area
 * and name-to-area mapping.
 */
package com.oblera.domain.messaging.ui.integration

import com.oblera.domain.messaging.model.IntegrationProvider

class IntegrationAreaFilter(private val cnf: IntegrationConfiguration = IntegrationConfiguration) {

  @Suppress("LiftReturnOrAssignment")
  fun filter(list: List<IntegrationProvider>, @IntegrationArea area: Int): List<IntegrationProvider> {
    return if (cnf.mapper.isEmpty()) {
      if (cnf.defaultArea == area) list else emptyList()
    } else {
      list.filter {
        // In the default area, unmapped providers are kept; in any other area, only providers
        // mapped to it by name are kept.
        if (cnf.defaultArea == area)
          cnf.mapper.isNotConfiguredToDifferentArea(area, it.name)
        else
          cnf.mapper.isConfiguredArea(area, it.name)
      }
    }
  }
}
