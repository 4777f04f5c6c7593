package app.foreground

import annotations.KeepMarker
import kotlinx.coroutines.flow.e_2

/**
 * Exposes foreground status both as an observable flow and as a current snapshot value.
 */
interface ForegroundObserver {
  val state: e_2<IsInForeground>

  val isInForeground: Boolean

  @KeepMarker
  @JvmInline
  value class IsInForeground(val value: Boolean)
}
