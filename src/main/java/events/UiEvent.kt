package events

/**
 * Base of the screens' user actions; the screens' own action classes (in their packages) extend it.
 */
abstract class UiEvent
