/*
 * A source-only annotation alongside three integer status constants, 0 to 2.
 */
package com.fenlelia.messaging.core.common.data.model

@Retention(AnnotationRetention.SOURCE)
annotation class InitializedStatus

const val NOT_INITIALIZED = 0
const val INITIALIZED = 1
const val EMPTY_CONVERSATION = 2
