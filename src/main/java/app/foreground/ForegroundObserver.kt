/*
 * Exposes foreground state as a flow of wrapped booleans and a direct check.
 */
package app.foreground

import marker.KeepMarker
import kotlinx.coroutines.flow.Flow

interface ForegroundObserver {
  val state: Flow<IsInForeground>

  fun isInForeground(): Boolean

  @KeepMarker
  @JvmInline
  value class IsInForeground(val value: Boolean)
}
