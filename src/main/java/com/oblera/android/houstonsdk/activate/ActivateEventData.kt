/*
 * Holds the details of one activation; every field is nullable, and errorMessage defaults to null
 * when it is omitted.
 */
package com.oblera.android.houstonsdk.activate

internal data class ActivateEventData(
  val experimentId: Int?,
  val alias: String?,
  val variant: String?,
  val assignmentId: String?,
  val status: String?,
  val attributes: Map<String, String>?,
  val errorMessage: String? = null
)
