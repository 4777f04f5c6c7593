/*
 * Integer ids for two integration areas, plus a source-only annotation that marks values holding
 * one.
 */
package com.oblera.domain.messaging.ui.integration

const val INPUT_ACTION_AREA = 0
const val REPLY_BAR_AREA = 1

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class IntegrationArea
