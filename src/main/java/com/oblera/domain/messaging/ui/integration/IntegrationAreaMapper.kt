/*
 * Records the area each integration name is assigned to, keeping every name in at most one area's
 * list.
 */
package com.oblera.domain.messaging.ui.integration

class IntegrationAreaMapper {
  private val map = HashMap<Int, ArrayList<String>>()

  fun add(integrationArea: Int, integrationName: String) {
    // Removing the name everywhere first makes re-adding a move: add(0,"a") then add(1,"a") leaves
    // "a" only under 1.
    map.forEach { entry -> entry.value.remove(integrationName) }
    if (map.containsKey(integrationArea)) map[integrationArea]!!.add(integrationName)
    else map[integrationArea] = arrayListOf(integrationName)
  }

  /**
   * True unless another area's list holds the name; once false, it stays false.
   */
  fun isNotConfiguredToDifferentArea(area: Int, name: String): Boolean {
    var noIntegration = true
    map.forEach { entry ->
      if (noIntegration && (!entry.value.contains(name) || entry.key == area))
        noIntegration = true
      else
        noIntegration = false
    }
    return noIntegration
  }

  fun isConfiguredArea(area: Int, name: String): Boolean {
    return map[area]?.contains(name) ?: false
  }

  fun isEmpty() = map.isEmpty()
}
