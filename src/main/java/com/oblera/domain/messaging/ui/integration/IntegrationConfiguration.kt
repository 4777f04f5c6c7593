/*
 * Process-wide integration area settings: a default area and a mapper filled by add, which
 * IntegrationAreaFilter uses by default.
 */
package com.oblera.domain.messaging.ui.integration

object IntegrationConfiguration {

  @IntegrationArea
  var defaultArea: Int = INPUT_ACTION_AREA
  val mapper = IntegrationAreaMapper()

  fun add(
    @IntegrationArea integrationArea: Int,
    integrationName: String
  ) {
    mapper.add(integrationArea, integrationName)
  }
}
