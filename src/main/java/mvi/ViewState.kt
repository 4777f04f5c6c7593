package mvi

/**
 * Base of the screen states an MVI view model holds and a screen renders.
 */
abstract class ViewState
