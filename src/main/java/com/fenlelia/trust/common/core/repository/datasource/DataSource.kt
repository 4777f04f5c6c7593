/*
 * Base contract for data sources, whose requests can be cancelled through a nullable id.
 */
package com.fenlelia.trust.common.core.repository.datasource

interface DataSource {

  fun cancel(requestId: String?)
}
